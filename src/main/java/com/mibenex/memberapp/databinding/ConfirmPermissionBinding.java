/*
 * Connects a layout with four tagged views to its superclass and keeps no bound data. mapBindings
 * fills a five-slot array, with the root at 0 and the ids at 1 to 4. The private constructor casts
 * the slots in the order the superclass expects. The single dirty bit set by invalidateAll is what
 * hasPendingBindings reports until executeBindings sets it to zero.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class ConfirmPermissionBinding extends com.mibenex.memberapp.databinding.ImagePairBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_permission_text, 1);
        sViewsWithIds.put(R.id.confirm_permission_note, 2);
        sViewsWithIds.put(R.id.button_no, 3);
        sViewsWithIds.put(R.id.button_yes, 4);
    }
    public long mDirtyFlags = -1L;

    public ConfirmPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConfirmPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (3, 4, 2, 1); each cast must match the view type
        // at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the first rebind is scheduled only after all fields and tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // Returning false tells the framework that no observed change needs a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
