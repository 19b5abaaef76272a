/*
 * Binds the caution layout by finding its views and two included layouts, filling them once with
 * constant values, and passing invalidation, pending-state checks, the lifecycle owner and binding
 * execution on to both included bindings. The constructor maps the view tree, registers the
 * included bindings and calls invalidateAll, which sets a single dirty bit and requests a rebind.
 * When the rebind runs, executeBindings applies the button flags and the next-button text only if
 * that bit is set, then lets each included binding run its own pending work. A change reported by
 * an included binding marks only its own bit, so it leads to executeBindingsOn without the
 * constants being applied again.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mibenex.memberapp.store.R;

public class CautionMessageBinding extends CautionBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // View index 1 holds two includes, which take indexes 2 and 3 in the bindings array; the
        // size of 6 also leaves room for indexes 4 and 5 from sViewsWithIds.
        sIncludes.setIncludes(1, new String[] {"parts_red_large_button", "parts_common_button_back_next"}, new int[] {2, 3}, new int[] {R.layout.parts_red_large_button, R.layout.parts_common_button_back_next});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caution_message, 4);
        sViewsWithIds.put(R.id.message_girl, 5);
    }

    public CautionMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // super() must come first, so the view tree is mapped here into an array indexed by
        // binding position and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CautionMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two included bindings, which are watched through
        // onFieldChange ids 0 and 1.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (ApngTextButtonBinding) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (TextLayoutBinding) bindings[2]
        );
        setContainedBinding(this.backNextButtons);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.redLargeButton);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so it drops any bits set by onFieldChange; they
            // need no separate handling because executeBindings runs both included bindings on
            // every pass.
            mDirtyFlags = 0x4L;
        }
        this.redLargeButton.invalidateAll();
        this.backNextButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (this.redLargeButton.hasPendingBindings()) {
                return true;
            }
            if (this.backNextButtons.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.redLargeButton.setLifecycleOwner(lifecycleOwner);
        this.backNextButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRedLargeButton((TextLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBackNextButtons((ApngTextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRedLargeButton(TextLayoutBinding RedLargeButton, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBackNextButtons(ApngTextButtonBinding BackNextButtons, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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

        if ((dirtyFlags & 0x4L) != 0) {



                this.backNextButtons.setFirstFlag(true);
                this.backNextButtons.setSecondFlag(false);
            this.redLargeButton.setText(this.getRoot().getResources().getString(R.string.next_button_text));
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.redLargeButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.backNextButtons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redLargeButton
        flag 1 (0x2L): backNextButtons
        flag 2 (0x4L): set by invalidateAll, applies the constant bindings
        flag mapping end*/
}
