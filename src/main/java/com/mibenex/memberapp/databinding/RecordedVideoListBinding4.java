/*
 * Concrete binding for the recorded video list screen. It is composed of three instances of one
 * list-button layout, a back/next button row, two guidelines and a progress bar. The four includes
 * are observed as local fields, and a change in any of them sets its own bit through
 * onFieldChange. Invalidation, pending checks, lifecycle and execution are forwarded to all four,
 * so the screen binds as one unit. The only values written here are the two back/next flags, set
 * on a full rebind.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordedVideoListBinding4 extends ProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. Inside view 1 the back/next include goes to slot 6, and inside view 2 the
        // three list-button includes go to slots 3, 4 and 5 in layout order. The ids below fill
        // slots 7 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"parts_common_button_back_next"},
            new int[] {6},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(2, 
            new String[] {"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"},
            new int[] {3, 4, 5},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_recorded_video_list_button,
                com.mibenex.memberapp.store.R.layout.parts_recorded_video_list_button,
                com.mibenex.memberapp.store.R.layout.parts_recorded_video_list_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.button_top, 7);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.button_bottom, 8);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.loading, 9);
    }

    public RecordedVideoListBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecordedVideoListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, one per include, matching the four cases in onFieldChange.
        // The guideline arguments are taken from slots 8 then 7, so argument order follows the
        // superclass parameters, not the slot numbers.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (com.mibenex.memberapp.databinding.OutlineCardBinding) bindings[3]
            , (com.mibenex.memberapp.databinding.OutlineCardBinding) bindings[4]
            , (com.mibenex.memberapp.databinding.OutlineCardBinding) bindings[5]
            );
        // Each include is registered as contained so its rebinds are driven from this binding.
        setContainedBinding(this.buttonBackNext);
        // The tags on this container and on the layouts in slots 0 and 1 are needed only for
        // mapping, so they are cleared here.
        this.rootLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.stepFirst);
        setContainedBinding(this.stepSecond);
        setContainedBinding(this.stepThird);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All four includes are invalidated before the single requestRebind, so one pass
                // rebinds everything.
                mDirtyFlags = 0x10L;
        }
        stepFirst.invalidateAll();
        stepSecond.invalidateAll();
        stepThird.invalidateAll();
        buttonBackNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding first, then each include in order, returning at the first one with
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepFirst.hasPendingBindings()) {
            return true;
        }
        if (stepSecond.hasPendingBindings()) {
            return true;
        }
        if (stepThird.hasPendingBindings()) {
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
        // Local field ids 0 to 3 map to the back/next row and then the first, second and third
        // list buttons. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBackNext((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
            case 1 :
                return onChangeStepFirst((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 2 :
                return onChangeStepSecond((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 3 :
                return onChangeStepThird((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonBackNext(com.mibenex.memberapp.databinding.ApngTextButtonBinding ButtonBackNext, int fieldId) {
        // Each of these handlers reacts only to field id 0 and ORs in its own bit, so changes in
        // several includes accumulate until the next pass.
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
    private boolean onChangeStepFirst(com.mibenex.memberapp.databinding.OutlineCardBinding StepFirst, int fieldId) {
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
    private boolean onChangeStepSecond(com.mibenex.memberapp.databinding.OutlineCardBinding StepSecond, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStepThird(com.mibenex.memberapp.databinding.OutlineCardBinding StepThird, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Owner propagation lets live data inside each include follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        stepFirst.setLifecycleOwner(lifecycleOwner);
        stepSecond.setLifecycleOwner(lifecycleOwner);
        stepThird.setLifecycleOwner(lifecycleOwner);
        buttonBackNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full rebind. Example: if the second list button notified a change,
        // dirtyFlags is 0x4 and 0x4 & 0x10 is 0, so the back/next flags are left as they are while
        // all four includes still execute.
        if ((dirtyFlags & 0x10L) != 0) {
                this.buttonBackNext.setFirstFlag(true);
                this.buttonBackNext.setSecondFlag(false);
        }
        // Every include is executed on every pass, whichever bit was set, so each one flushes its
        // own pending changes.
        executeBindingsOn(stepFirst);
        executeBindingsOn(stepSecond);
        executeBindingsOn(stepThird);
        executeBindingsOn(buttonBackNext);
    }

    /* flag mapping
        flag 0 (0x1L): buttonBackNext
        flag 1 (0x2L): stepFirst
        flag 2 (0x4L): stepSecond
        flag 3 (0x8L): stepThird
        flag 4 (0x10L): full rebind
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
