/*
 * Binds the home achievement tutorial layout: a background image, a text view, a guideline and an
 * included red large button whose binding is titleBar. Bit 0x1 records a change reported by
 * titleBar and bit 0x2 a full invalidation; only a full invalidation sets the button text to the
 * close string. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * titleBar, and every pass ends by running titleBar's own bindings.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class HomeAchievementTutorialBinding extends FooterBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final android.util.SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 is the container holding the included button, 2 is the
        // button binding, and 3 to 5 are the views found by id through VIEW_IDS.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(
            1,
            new java.lang.String[] {"parts_red_large_button"},
            new int[] {2},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_red_large_button});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.home_achievement_tutorial_background, 3);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.home_achievement_tutorial_text, 4);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.home_exercise_tutorial_bubble_bottom_guide, 5);
    }

    public HomeAchievementTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private HomeAchievementTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is observed: titleBar, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.mibenex.memberapp.databinding.TextLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering titleBar as contained routes its rebind requests through this binding.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // titleBar is fully invalidated as well, so its next pass redraws everything rather than
        // only what it marked itself.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.mibenex.memberapp.databinding.TextLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A titleBar change with fieldId 0 sets bit 0x1. executeBindings has no branch for that bit,
     * but the pass it triggers still runs titleBar's bindings.
     */
    private boolean onChangeTitleBar(com.mibenex.memberapp.databinding.TextLayoutBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The text is read from the root view's resources on each full pass, so it follows the
            // strings of the current configuration.
            this.titleBar.setText(mRoot.getResources().getString(R.string.close_button_text));
        }
        executeBindingsOn(titleBar);
    }
}
