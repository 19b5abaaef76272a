/*
 * Concrete binding for a walk-through page that shows one image. mapBindings() fills two slots,
 * the image view in slot 1 goes to ImageHolderBinding, and the root is tagged with this binding.
 * The pass scheduled at construction is answered by executeBindings(), which only clears the
 * flags. onFieldChange() declines every report.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class WalkThroughBinding3 extends ImageHolderBinding {
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // walk_through_img takes slot 1 and the root takes slot 0, matching the count of 2 given
        // to mapBindings().
        VIEW_IDS.put(R.id.walk_through_img, 1);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1;

    public WalkThroughBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private WalkThroughBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (android.widget.ImageView) objects[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The value 2 marks a full rebind; only whether it is nonzero matters to hasPendingBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
