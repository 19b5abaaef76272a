/*
 * Binds a promotion screen that embeds the parts_red_large_button layout as the comment binding.
 * The constructor maps eight slots, hands the views and the include to AchievementGoalBinding,
 * links the include as contained and schedules a full rebind. Each lifecycle step fans out to the
 * include: invalidateAll(), hasPendingBindings(), executeBindings() and setLifecycleOwner() each
 * act on this binding first and then on comment. The two dirty bits only mark that a pass is
 * needed, since executeBindings() sets no views of its own and just flushes the include.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.CharByCharTextView;

public class AchievementPromotionBinding extends AchievementGoalBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the slot count passed to mapBindings(); the include goes into slot 2 under parent
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"parts_red_large_button"}, new int[] {2}, new int[] {R.layout.parts_red_large_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.achievement_promotion_comment_area, 4);
        sViewsWithIds.put(R.id.achievement_promotion_comment_bubble, 5);
        sViewsWithIds.put(R.id.achievement_promotion_comment, 6);
        sViewsWithIds.put(R.id.achievement_promotion_girl, 7);
    }

    public AchievementPromotionBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AchievementPromotionBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the observed field used by onFieldChange() case 0 for the included
        // comment.
        super(bindingComponent, root, 1
            , (CharByCharTextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextLayoutBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Links the include to this binding as its container so the include is handled as part of
        // this binding's tree.
        if (this.comment != null) {
            setContainedBinding(this.comment);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // Invalidating the include too makes a full rebind reach its views, not just this
        // binding's own state.
        comment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the include counts as pending here, because executeBindings()
        // is what flushes it.
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the only one; returning true from onChangeComment() tells
            // ViewDataBinding to request a rebind.
            return onChangeComment((TextLayoutBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(TextLayoutBinding Comment, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the only id handled; any other id from the include returns false and
            // leaves the flags as they are.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushing the include after clearing the flags runs its pending bindings in this same
        // pass; for example, flags of 0x1 after a comment change become 0 here, and the include's
        // own changes are then written.
        executeBindingsOn(comment);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so any LiveData it binds observes the same lifecycle as
        // this binding.
        this.comment.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flags: 0x1 included comment changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
