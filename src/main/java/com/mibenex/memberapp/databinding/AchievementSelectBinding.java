/*
 * Binds an achievement icon-selection screen, where six included icon-button bindings each get a
 * drawable. The constructor maps the view tree once and hands the views to ContentBinding. It then
 * registers the six children and calls invalidateAll(), which sets bit 0x40 and invalidates every
 * child. executeBindings() takes the flags and zeroes them under the lock, loads the six drawables
 * only when 0x40 was set, and then always runs each child's pending bindings. A change reported by
 * a child through onFieldChange() sets one of bits 0x1-0x20, which marks work as pending without
 * reloading any drawable.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AchievementSelectBinding extends ContentBinding  {

    /**
     * Records which slots are filled by included layouts rather than plain views, so mapBindings()
     * can create child bindings for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // 16 is the total number of view slots and must match the count passed to mapBindings() in the
        // constructor.
        includes = new ViewDataBinding.IncludedLayouts(16);
        // The container at slot 1 receives three copies of the same icon-button layout, placed
        // into slots 3, 4 and 5 of the bindings array.
        includes.setIncludes(1, new String[]{"parts_achievement_user_icon_button", "parts_achievement_user_icon_button", "parts_achievement_user_icon_button"}, new int[]{3, 4, 5}, new int[]{R.layout.parts_achievement_user_icon_button, R.layout.parts_achievement_user_icon_button, R.layout.parts_achievement_user_icon_button});
        // The container at slot 2 receives another three copies, placed into slots 6, 7 and 8.
        includes.setIncludes(2, new String[]{"parts_achievement_user_icon_button", "parts_achievement_user_icon_button", "parts_achievement_user_icon_button"}, new int[]{6, 7, 8}, new int[]{R.layout.parts_achievement_user_icon_button, R.layout.parts_achievement_user_icon_button, R.layout.parts_achievement_user_icon_button});
        // Slots 9-15 are views located by id only. Each index here must equal the index the
        // constructor casts from.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_area, 9);
        viewIdMap.put(R.id.title1, 10);
        viewIdMap.put(R.id.title2, 11);
        viewIdMap.put(R.id.icon_select_area, 12);
        viewIdMap.put(R.id.icon_select_title, 13);
        viewIdMap.put(R.id.achievement_footer, 14);
        viewIdMap.put(R.id.button_ok, 15);
    }
    /**
     * Bits 0x1-0x20 each mark a change reported by one of the six children, and 0x40 marks a full
     * refresh. It starts as -1 (every bit set) until the constructor's invalidateAll() replaces it
     * with 64.
     */
    public long dirtyFlags = -1L;
    
    public AchievementSelectBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // mapBindings() walks the tree under root once and returns a 16-element array indexed by
        // slot, which the private constructor unpacks.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, includes, viewIdMap));
    }
    
    // Views are mapped once and handed to the superclass.
    private AchievementSelectBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The 6 is the number of local fields, one per included binding, matching ids 0-5 in onFieldChange().
        // Every cast by index must follow the slots registered in the static block.
        super(component, root, 6, (ConstraintLayout) bindings[14], (ImageView) bindings[15], (ConstraintLayout) bindings[12], (TextView) bindings[13], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[9], (DrawableBinding) bindings[3], (DrawableBinding) bindings[4], (DrawableBinding) bindings[5], (DrawableBinding) bindings[6], (DrawableBinding) bindings[7], (DrawableBinding) bindings[8]);
        // Clears the tags that mapBindings() read to locate these layout views, now that the views
        // are held in fields.
        topLayout.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each non-null child is registered as contained in this binding. The null checks let the
        // code run when an include is absent from the inflated layout.
        ViewDataBinding child;
        if ((child = includedOne) != null) {
            setContainedBinding(child);
        }
        if ((child = includedTwo) != null) {
            setContainedBinding(child);
        }
        if ((child = includedThree) != null) {
            setContainedBinding(child);
        }
        if ((child = includedFour) != null) {
            setContainedBinding(child);
        }
        if ((child = includedFive) != null) {
            setContainedBinding(child);
        }
        if ((child = includedSix) != null) {
            setContainedBinding(child);
        }
        // Tags the root view with this binding so a lookup from the root view finds it.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so that the first executeBindings() loads all six drawables.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 (0x40) instead of ORing it in. A full refresh makes any partial child
            // bits redundant, because the children are run in every pass anyway.
            dirtyFlags = 64;
        }
        // The children are invalidated as well, so their own bindings rerun on the next pass.
        includedOne.invalidateAll();
        includedTwo.invalidateAll();
        includedThree.invalidateAll();
        includedFour.invalidateAll();
        includedFive.invalidateAll();
        includedSix.invalidateAll();
        // Schedules executeBindings() instead of running it here.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each child in order, and
        // returns true at the first one with pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedOne.hasPendingBindings()) {
            return true;
        }
        if (includedTwo.hasPendingBindings()) {
            return true;
        }
        if (includedThree.hasPendingBindings()) {
            return true;
        }
        if (includedFour.hasPendingBindings()) {
            return true;
        }
        if (includedFive.hasPendingBindings()) {
            return true;
        }
        if (includedSix.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // mLocalFieldId 0-5 selects one of the six children. Any other id returns false, which
        // asks for no rebind.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeIncludedOne((DrawableBinding) object, fieldId);
            }
            case 1: {
                return onChangeIncludedTwo((DrawableBinding) object, fieldId);
            }
            case 2: {
                return onChangeIncludedThree((DrawableBinding) object, fieldId);
            }
            case 3: {
                return onChangeIncludedFour((DrawableBinding) object, fieldId);
            }
            case 4: {
                return onChangeIncludedFive((DrawableBinding) object, fieldId);
            }
            case 5: {
                return onChangeIncludedSix((DrawableBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole child object, marks this binding dirty. Other property
     * ids return false. Example: if the third child (id 2) reports fieldId 0, dirtyFlags gains 0x4
     * and the call returns true.
     */
    private boolean onChangeIncludedOne(DrawableBinding includedOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedTwo(DrawableBinding includedTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedThree(DrawableBinding includedThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedFour(DrawableBinding includedFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedFive(DrawableBinding includedFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedSix(DrawableBinding includedSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The lifecycle owner is passed down to every child, so observers inside the children follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedOne.setLifecycleOwner(lifecycleOwner);
        includedTwo.setLifecycleOwner(lifecycleOwner);
        includedThree.setLifecycleOwner(lifecycleOwner);
        includedFour.setLifecycleOwner(lifecycleOwner);
        includedFive.setLifecycleOwner(lifecycleOwner);
        includedSix.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags_;
        synchronized (this) {
            // The flags are copied and zeroed inside one lock. A change that arrives during this
            // pass then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }
    
        // Only the full-refresh bit reloads the drawables. Example: 0x41 loads them and runs the
        // children, while 0x01 alone skips straight to the child passes.
        if ((dirtyFlags_ & 0x40L) != 0) {
            // AppCompatResources resolves each drawable from the root view's context, and it also
            // supports vector drawables on older platform versions.
            includedOne.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_achievement_user_icon_01));
            includedTwo.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_achievement_user_icon_02));
            includedThree.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_achievement_user_icon_03));
            includedFour.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_achievement_user_icon_04));
            includedFive.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_achievement_user_icon_05));
            includedSix.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_achievement_user_icon_06));
        }
        // The children are run after their drawables are set, so each new drawable is applied
        // within this same pass.
        executeBindingsOn(includedOne);
        executeBindingsOn(includedTwo);
        executeBindingsOn(includedThree);
        executeBindingsOn(includedFour);
        executeBindingsOn(includedFive);
        executeBindingsOn(includedSix);
    }
}
