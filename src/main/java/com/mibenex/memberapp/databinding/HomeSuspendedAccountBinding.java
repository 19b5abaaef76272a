/*
 * Binds a layout of one image and one text view that has no variables, includes or observed
 * fields, so binding only tracks whether a pass is pending. The constructor maps three slots,
 * clears the root's layout tag, registers itself on the root and calls invalidateAll(), which sets
 * 0x1 and schedules a rebind that executeBindings() answers by clearing the flags.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class HomeSuspendedAccountBinding extends IconTextBinding2 {

    public static final SparseIntArray VIEWS_BY_ID;
    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.home_suspended_account_text, 1);
        VIEWS_BY_ID.put(R.id.home_suspended_account_img, 2);
    }

    public long dirtyFlags = -1L;

    public HomeSuspendedAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, text 1, image 2, with no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_BY_ID));
    }

    // Takes the views already mapped from the layout
    private HomeSuspendedAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) objects[2]
                , (androidx.appcompat.widget.AppCompatTextView) objects[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass, after which
            // hasPendingBindings() reports false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
