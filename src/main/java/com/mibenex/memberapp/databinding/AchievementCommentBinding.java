/*
 * Binds a layout made of a character-by-character text view, three image views, one container view
 * and an included "parts_red_large_button" layout, and hands the found views to CharTextBinding.
 * The constructor fills an 8-slot view array, registers the included binding as a child and calls
 * invalidateAll so the first pass binds everything. Dirty bits record either a change notice from
 * the included binding (0x1) or a full invalidation (0x2). executeBindings sets no values of its
 * own: it clears the bits and forwards binding to the included layout.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AchievementCommentBinding extends CharTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the slot count given to mapBindings. The include sits inside view
        // slot 1 and fills slot 2, which the private constructor casts to TextLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            8);
        sIncludes.setIncludes(
            1, new String[] {"parts_red_large_button"},
            new int[] {2},
            new int[] {R.layout.parts_red_large_button});
    
    }
    static {
        // Maps view ids to slots 3 through 7, and the private constructor casts those slots by
        // position. Slots 0 and 1 are the two container layouts found by tag, whose tags are
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.achievement_comment_area, 4);
        sViewsWithIds.put(R.id.achievement_comment_bubble, 5);
        sViewsWithIds.put(R.id.achievement_comment, 6);
        sViewsWithIds.put(R.id.achievement_comment_girl, 7);
    }

    public AchievementCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AchievementCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the only observed object is the included binding,
        // which arrives in onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (com.mibenex.memberapp.view.CharByCharTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.mibenex.memberapp.databinding.TextLayoutBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registering the include as a contained binding is what routes its change notices to
        // onFieldChange here.
        setContainedBinding(this.itemLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits set earlier are replaced. Because 0x2 is
                // non-zero, hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        itemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 exists, so any other id is ignored and returns false, meaning no
        // rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 is the data-binding "all properties" id. Only that notice marks the include
        // bit, and notices for single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because no view in this binding depends on
            // them; all remaining work belongs to the include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
