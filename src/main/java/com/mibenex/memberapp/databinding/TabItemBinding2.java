/*
 * Concrete binding for a tab item layout with a single text view. mapBindings() fills a two-slot
 * array from VIEW_IDS, the tab text goes to TextHolderBinding, and the root is tagged with this
 * binding before invalidateAll() schedules the first pass. No observable fields are used, so
 * onFieldChange() never marks anything dirty.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class TabItemBinding2 extends TextHolderBinding {
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // tab_text takes slot 1, and slot 0 is the root, which gives the count of 2 passed to
        // mapBindings().
        VIEW_IDS.put(R.id.tab_text, 1);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    public TabItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private TabItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (android.widget.TextView) objects[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets a nonzero flag and schedules a pass; since executeBindings() binds nothing, that pass only clears the
     * flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True only until the next executeBindings() clears the flags.
     */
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
