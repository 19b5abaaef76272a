/*
 * Holds a binding whose root layout maps to a single CheckedTextView, with no bound variables and
 * no observed fields, so a rebind only clears the dirty flags. The constructor marks the binding
 * dirty and requests a rebind. hasPendingBindings reports true until executeBindings resets the
 * flags to zero.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class CheckedTextBinding extends TextHolderBinding {

    public long dirtyFlags;

    public CheckedTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one view, and element 0 of the returned array is the
        // CheckedTextView handed to the superclass.
        super(bindingComponent, root, 0, ((CheckedTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1,
                null, null)[0]));
        dirtyFlags = -1L;
        ((CheckedTextView) mboundView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1 << 0;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whichever bits are set.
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
            dirtyFlags = 0;
        }
    }
}
