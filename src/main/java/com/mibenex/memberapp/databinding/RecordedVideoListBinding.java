/*
 * Binds a layout that includes four other layouts, one parts_common_button_back_next and three
 * parts_recorded_video_list_button, and keeps them in step with itself. The constructor maps ten
 * slots, registers each included binding as contained, and then invalidates. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to all four children. executeBindings gives
 * backNextButtons its starting flags after a full invalidation, then runs each child's pending
 * bindings. Bits 0x1 to 0x8 track changes reported by the four children, and 0x10 marks a full
 * invalidation.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class RecordedVideoListBinding extends com.mibenex.memberapp.databinding.ProgressStepsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(10) matches the ten slots. The view in slot 1 holds the include that
        // goes into slot 6, and the view in slot 2 holds the three includes that go into slots 3,
        // 4 and 5.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1, new String[]{"parts_common_button_back_next"},
                new int[]{6}, new int[]{R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(
                2, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button",
                        "parts_recorded_video_list_button"},
                new int[]{3, 4, 5}, new int[]{R.layout.parts_recorded_video_list_button,
                        R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
        // The remaining tagged views take slots 7 to 9; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_top, 7);
        sViewsWithIds.put(R.id.button_bottom, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    public long mDirtyFlags = -1L;

    public RecordedVideoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecordedVideoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches ids 0 to 3 in onFieldChange.
        // The casts follow the superclass constructor's parameter order, not slot order, so
        // bindings[8] comes before bindings[7].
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
        // register this binding as the container of each included binding
        ViewDataBinding backNextButtons = this.backNextButtons;
        if (backNextButtons != null) {
            // setContainedBinding makes this binding the child's container, so a rebind request
            // from the child is routed through this binding.
            setContainedBinding(backNextButtons);
        }
        // Clears the tags that mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding stepOne = this.stepOne;
        if (stepOne != null) {
            setContainedBinding(stepOne);
        }
        ViewDataBinding stepTwo = this.stepTwo;
        if (stepTwo != null) {
            setContainedBinding(stepTwo);
        }
        ViewDataBinding stepThree = this.stepThree;
        if (stepThree != null) {
            setContainedBinding(stepThree);
        }
        root.setTag(R.id.dataBinding, this);
        // Runs after all four children are registered, so the full invalidation reaches every one
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, so any pending child-change bits are replaced by the
                // full-invalidation bit; all four children still run in the next pass.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so every view in the tree rebinds on the next pass.
        stepOne.invalidateAll();
        stepTwo.invalidateAll();
        stepThree.invalidateAll();
        backNextButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order and the method returns at the first with pending work. It
        // returns false only when this binding and all four children are clean.
        if (stepOne.hasPendingBindings()) {
            return true;
        }
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (stepThree.hasPendingBindings()) {
            return true;
        }
        if (backNextButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 stand for stepOne, stepTwo, stepThree and backNextButtons, in that order; any
        // other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeStepOne((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 1 :
                return onChangeStepTwo((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 2 :
                return onChangeStepThree((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 3 :
                return onChangeBackNextButtons((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepOne(com.mibenex.memberapp.databinding.OutlineCardBinding StepOne, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0x1 and returns true so a rebind is scheduled; any
        // other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepTwo(com.mibenex.memberapp.databinding.OutlineCardBinding StepTwo, int fieldId) {
        // Same rule for stepTwo, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepThree(com.mibenex.memberapp.databinding.OutlineCardBinding StepThree, int fieldId) {
        // Same rule for stepThree, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackNextButtons(com.mibenex.memberapp.databinding.ApngTextButtonBinding BackNextButtons, int fieldId) {
        // Same rule for backNextButtons, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stepOne.setLifecycleOwner(lifecycleOwner);
        stepTwo.setLifecycleOwner(lifecycleOwner);
        stepThree.setLifecycleOwner(lifecycleOwner);
        backNextButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // initial values, set after a full invalidation
        if ((dirtyFlags & 0x10L) != 0L) {
            // Runs only when bit 0x10 is set. After invalidateAll the flags are 0x10, the test
            // passes, and backNextButtons gets TRUE and FALSE. A later change from stepTwo leaves
            // only 0x2, the test fails, and these flags are not set again.
            backNextButtons.setFirstFlag(java.lang.Boolean.TRUE);
            backNextButtons.setSecondFlag(java.lang.Boolean.FALSE);
        }
        // run the included bindings
        executeBindingsOn(stepOne);
        // Every child is executed on every pass, whatever dirty bits were set; each child's own
        // executeBindings decides what it updates.
        executeBindingsOn(stepTwo);
        executeBindingsOn(stepThree);
        executeBindingsOn(backNextButtons);
    }
}
