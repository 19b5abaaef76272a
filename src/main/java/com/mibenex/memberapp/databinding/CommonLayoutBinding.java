/*
 * Binds a layout with no variables and no child bindings; only the root ConstraintLayout is held,
 * in slot 0 of a one-entry array. Invalidation sets bit 0x1 and schedules a pass. That pass just
 * clears the bit, so hasPendingBindings turns false without any view being changed.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.store.R;

public class CommonLayoutBinding extends EmptyBinding {

    public long mDirtyFlags = -1L;

    public CommonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CommonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones value left by the field
                // initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
