/*
 * Concrete binding for a video explanation layout whose content is the included video player view,
 * held as a nested PlayerControlBinding. Changes in that nested binding set bit 0x1 through
 * onFieldChange, and invalidation, pending checks, lifecycle and execution are forwarded to it.
 * This binding writes no view values itself, so each pass just clears its flags and executes the
 * nested binding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBinding3 extends ActionButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root at 0, the include host at 1 and the video player include at 2.
        // There is no id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"layout_video_player_view"},
            new int[] {2},
            new int[] {com.mibenex.memberapp.store.R.layout.layout_video_player_view});
    }

    public VideoPlayerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private VideoPlayerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the nested binding, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.mibenex.memberapp.databinding.PlayerControlBinding) bindings[2]
            );
        // Registered as contained so the nested binding's rebinds run through this one.
        setContainedBinding(this.actionButton);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 and invalidates the nested binding before
                // scheduling one pass.
                mDirtyFlags = 0x4L;
        }
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding also counts as pending here.
        if (actionButton.hasPendingBindings()) {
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
    public void setSingleViewModel(@Nullable com.mibenex.memberapp.viewmodel.FragmentExplanationVideoViewModel SingleViewModel) {
        // Stores the reference only. No bit is set and no rebind is requested, so the screen does
        // not change from this call.
        mSingleViewModel = SingleViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionButton((com.mibenex.memberapp.databinding.PlayerControlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButton(com.mibenex.memberapp.databinding.PlayerControlBinding ActionButton, int fieldId) {
        // Only field id 0 marks a change, and other ids return false.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No flag is tested: whether 0x1 or 0x4 was set, the pass clears the flags and
            // executes the nested binding. Example: after a nested change, the flags go from 0x1
            // to 0.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionButton);
    }

    // 0x1: actionButton changed, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
