/*
 * Concrete binding for an answer option row with an icon and a text view. mapBindings() fills a
 * three-slot array using SPARSE_IDS, the answer icon and the option text go to
 * ImageTextBaseBinding, and the root tag is cleared. Construction ends in invalidateAll(), but
 * executeBindings() only resets dirtyFlags, so no view values are written here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class OptionItemBinding extends ImageTextBaseBinding {
    /**
     * Slot 0 is the root, and the two ids take slots 1 and 2, which the private constructor casts
     * to ImageView and TextView.
     */
    public static final android.util.SparseIntArray SPARSE_IDS;

    static {
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(R.id.answer_icon, 1);
        SPARSE_IDS.put(R.id.option_text, 2);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1;

    public OptionItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, SPARSE_IDS));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (android.widget.ImageView) objects[1], (android.widget.TextView) objects[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The value 2 marks a full rebind for this binding; hasPendingBindings() treats any nonzero value as pending.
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
