/*
 * Binds a layout of a tab text and a line image with no variables or includes, so binding only
 * tracks whether a pass is pending. The constructor maps three slots, clears the root's layout
 * tag, registers itself on the root and calls invalidateAll(), which sets 0x1 and schedules a
 * rebind; executeBindings() then just clears the flags.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class TabItemBinding extends IconLabelBinding3 {

    public static final SparseIntArray VIEWS_BY_ID;
    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.tab_text, 1);
        VIEWS_BY_ID.put(R.id.tab_line, 2);
    }

    public long dirtyFlags = -1L;

    public TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_BY_ID));
    }

    // Takes the views already mapped from the layout
    private TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // No local fields are observed, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) objects[2]
                , (android.widget.TextView) objects[1]);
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
