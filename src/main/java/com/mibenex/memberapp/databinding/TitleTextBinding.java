/*
 * Binds a single label into a text view and makes the container clickable. setLabel stores the
 * text, marks bit 0x1 and requests a rebind, and setVariable routes id 17 to it. executeBindings
 * sets the text when the label bit or the invalidate bit 0x4 is set, and sets the container
 * clickable only on invalidate.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.store.R;

public class TitleTextBinding extends SingleTextBinding  {

    public TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container at 0 and the tagged text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.container.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        boolean countIntegerGt10 = false;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x10L;
            }
                // The value is always true, so the container becomes clickable whenever this block
                // runs.
                countIntegerGt10 = true;
        }

        // For example, after construction dirtyFlags is 0x4; 0x4 & 0x6 is nonzero, so clickable is
        // set, and 0x4 & 0x5 is also nonzero, so the text is set too. After setLabel alone the
        // value is 0x1, so only the text is updated.
        if ((dirtyFlags & 0x6L) != 0) {
                this.container.setClickable(countIntegerGt10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 2 (0x4L): set by invalidateAll
        flag 4 (0x10L): container clickable
    flag mapping end*/
}
