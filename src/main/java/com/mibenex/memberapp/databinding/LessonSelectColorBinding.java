/*
 * Concrete binding for the color-selection lesson screen. It is built from two included layouts, a
 * title and a back/next button row, plus a container and two image buttons found by id. Changes
 * inside either include reach this binding through onFieldChange, which sets a bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to both
 * includes, so the three bindings are invalidated, checked and executed as one.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public class LessonSelectColorBinding extends ImageButtonsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, with the root in slot 0. Inside the view at index 1, the title include goes
        // to slot 2 and the back/next include to slot 3, and the three ids below fill slots 4 to
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"parts_common_title", "parts_common_button_back_next"},
            new int[] {2, 3},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_common_title,
                com.mibenex.memberapp.store.R.layout.parts_common_button_back_next});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.lesson_select_color_button, 4);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.lesson_select_color_button_pink, 5);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.lesson_select_color_button_blue, 6);
    }

    public LessonSelectColorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LessonSelectColorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one observed slot per include, matching the two cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.mibenex.memberapp.databinding.ImageTextBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering each include as contained makes its rebinds run through this binding rather
        // than on their own schedule.
        setContainedBinding(this.buttonBackNext);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.includeBase);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Parent and both includes are marked before requestRebind, so the single
                // scheduled pass finds every binding dirty.
                mDirtyFlags = 0x10L;
        }
        includeBase.invalidateAll();
        buttonBackNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include has a flag set, stopping at the
        // first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBase.hasPendingBindings()) {
            return true;
        }
        if (buttonBackNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title include and 1 is the back/next include. Any other id is not
        // observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((com.mibenex.memberapp.databinding.ImageTextBinding) object, fieldId);
            case 1 :
                return onChangeButtonBackNext((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.mibenex.memberapp.databinding.ImageTextBinding TitleInclude, int fieldId) {
        // Only field id 0 marks this binding dirty, and other ids return false and are ignored.
        // Returning true lets the data-binding runtime schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeButtonBackNext(com.mibenex.memberapp.databinding.ApngTextButtonBinding ButtonBackNext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Propagating the owner keeps live data inside both includes observed with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeBase.setLifecycleOwner(lifecycleOwner);
        buttonBackNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These values are constants, so they are written only when the full-rebind bit is set.
        // Example: after the back/next include changes, dirtyFlags is 0x2 and 0x2 & 0x10 is 0, so
        // this block is skipped while both includes below still run.
        if ((dirtyFlags & 0x10L) != 0) {
                this.buttonBackNext.setFirstFlag(false);
                this.buttonBackNext.setSecondFlag(false);
                this.includeBase.setFlag(true);
                // The title string comes from a resource and is applied to the title include
                // through BindingStrings, with the root view passed as the source of resources.
                BindingStrings.setTextFromResource(getRoot(), com.mibenex.memberapp.store.R.string.lesson_select_color_title, this.includeBase);
        }
        // Both includes are executed on every pass, whatever bits were set, so their own pending
        // changes are flushed here.
        executeBindingsOn(includeBase);
        executeBindingsOn(buttonBackNext);
    }

    @Override
    public void setLessonViewModel(FeedbackViewModel viewModel) {
    }

    @Override
    public void setApplication(CurvesApplication application) {
    }

    // 0x1: includeBase changed, 0x2: buttonBackNext changed, 0x10: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
