/*
 * Binds a dialog with two included yellow buttons and sets their states and labels on a full
 * rebind. invalidateAll sets bit 4, which makes executeBindings configure both buttons. Changes
 * reported by the buttons set bits 1 and 2, which only schedule a pass that flushes the buttons'
 * own bindings.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class SquareYellowDialogBinding extends ShareButtonBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    static {
        // Six slots, 0 to 5: slot 1 hosts the same button layout twice, in slots 2 and 3, and the
        // two id-only views take slots 4 and 5.
        ViewDataBinding.IncludedLayouts eVar = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS = eVar;
        eVar.setIncludes(1, new String[]{"parts_square_yellow_button", "parts_square_yellow_button"}, new int[]{2, 3}, new int[]{R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.suspend_button_disc, 4);
        sparseIntArray.put(R.id.button_cancel, 5);
    }

    public SquareYellowDialogBinding(androidx.databinding.DataBindingComponent eVar, View view) {
        // mapBindings returns views by slot; the private constructor casts each slot for the base
        // class.
        this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private SquareYellowDialogBinding(androidx.databinding.DataBindingComponent eVar, View view, Object[] bindings) {
        // The 2 is the number of observed fields, one per included button (ids 0 and 1).
        super(eVar, view, 2, (ImageView) bindings[5], (ButtonTextBinding3) bindings[3], (ButtonTextBinding3) bindings[2], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[4]);
        // -1 is replaced by bit 4 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.leftButton;
        if (viewDataBinding != null) {
            // Registering each button binding as contained routes its rebind requests through this
            // binding.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.rightButton;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock keeps any change that arrives during the pass
            // for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll(), so states and labels are applied once per full rebind and not
        // again on button changes.
        if ((j & 4) != 0) {
            this.leftButton.setState(1);
            this.leftButton.setText(mRoot.getResources().getString(R.string.suspend_data_dialog_play));
            this.rightButton.setState(0);
            this.rightButton.setText(mRoot.getResources().getString(R.string.suspend_data_dialog_reload));
        }
        // The buttons are flushed after their setters run, so new states and labels reach their
        // views in this same pass.
        executeBindingsOn(this.rightButton);
        executeBindingsOn(this.leftButton);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 goes to onChangeFirstButton and field 1 to onChangeSecondButton; any other id
        // returns false.
        if (i == 0) {
            return onChangeFirstButton((ButtonTextBinding3) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeSecondButton((ButtonTextBinding3) obj, i2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        if (this.leftButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops bits 1 and 2; the next pass re-applies the states and labels and
            // flushes both buttons, which are invalidated too.
            this.dirtyFlags = 4L;
        }
        this.rightButton.invalidateAll();
        this.leftButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner mVar) {
        super.setLifecycleOwner(mVar);
        // Passing the owner down lets both buttons observe LiveData under the same lifecycle.
        this.rightButton.setLifecycleOwner(mVar);
        this.leftButton.setLifecycleOwner(mVar);
    }

    private boolean onChangeFirstButton(ButtonTextBinding3 buttonTextBinding3, int i) {
        // Only property id 0, a change of the whole button binding, sets bit 1; other ids return
        // false without a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondButton(ButtonTextBinding3 buttonTextBinding3, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Like bit 1, bit 2 selects no work in executeBindings beyond flushing the buttons.
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
