/*
 * Binds a layout of a root and seven id'd views and binds no values, so a rebind only clears the
 * dirty flags. The public constructor has mapBindings collect the views into eight slots keyed by
 * the ids below. The private one passes slots 1 to 7 to the superclass in its own order and leaves
 * the root in slot 0 out.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class MaintenanceBindingImpl extends LabelGroupBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maintenance_logo, 1);
        sViewsWithIds.put(R.id.maintenance_title, 2);
        sViewsWithIds.put(R.id.maintenance_info_area, 3);
        sViewsWithIds.put(R.id.maintenance_sub_title, 4);
        sViewsWithIds.put(R.id.maintenance_date, 5);
        sViewsWithIds.put(R.id.maintenance_remarks, 6);
        sViewsWithIds.put(R.id.button_update, 7);
    }

    public MaintenanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight is the root slot plus the seven ids, whose highest slot is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass parameter order: slot 7 first, then 5, 3, 1, 6, 4 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is enough for hasPendingBindings to return
            // false.
            mDirtyFlags = 0;
        }
    }
}
