/*
 * Binds a monthly-data layout: under the ConstraintLayout root sit a header text, a line layout
 * and eight value text views, which are handed to MonthlyDataBaseBinding. No variables are bound,
 * so invalidateAll only sets bit 0x1 and schedules a rebind, and executeBindings clears the flag
 * without writing any view.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class MonthlyDataBinding extends MonthlyDataBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ids take slots 1 to 10 in the order listed; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_01, 1);
        sViewsWithIds.put(R.id.header_monthly_data, 2);
        sViewsWithIds.put(R.id.monthly_data_waist, 3);
        sViewsWithIds.put(R.id.monthly_data_stomach, 4);
        sViewsWithIds.put(R.id.monthly_data_hip, 5);
        sViewsWithIds.put(R.id.monthly_data_thigh, 6);
        sViewsWithIds.put(R.id.monthly_data_weight, 7);
        sViewsWithIds.put(R.id.monthly_data_fat_percentage, 8);
        sViewsWithIds.put(R.id.monthly_data_skeletal_muscle, 9);
        sViewsWithIds.put(R.id.monthly_data_body_age, 10);
    }

    public MonthlyDataBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MonthlyDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
        );
        // All bits are set, so the binding counts as pending until invalidateAll narrows the flags
        // to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
