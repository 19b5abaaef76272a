/*
 * Binds a layout with a condition text and a go-button image under a ConstraintLayout root, and
 * hands both to IconLabelBinding4. With no bound variables, invalidateAll sets bit 0x1,
 * executeBindings clears it without writing any view, and onFieldChange always returns false.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class HistoryConditionBinding extends IconLabelBinding4 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_condition_text, 1);
        sViewsWithIds.put(R.id.button_go, 2);
    }

    public HistoryConditionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the text at 1 and the button image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HistoryConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button image (slot 2) is passed before the text (slot 1).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves bit 0x1 set, so hasPendingBindings stays true until the first executeBindings.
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
