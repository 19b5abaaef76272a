/*
 * Binds a clickable label made of a root ConstraintLayout and a text view whose text comes from
 * the label string. Bit 0x1 marks a new label and 0x4 a full invalidation; executeBindings masks
 * these bits to decide which views to touch.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;

public class ButtonTextBinding2 extends StringLabelBinding {

    public long mDirtyFlags = -1L;

    public ButtonTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ButtonTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
    public void setLabelText(String LabelText) {
        // Storing, flagging, notifying and then requesting a rebind, in this order, means the next
        // pass sees bit 0x1 and writes the new text.
        this.mLabelText = LabelText;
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
        java.lang.String mLabelText = this.mLabelText;

        boolean clickable = false;
        // Either bit 0x2 or bit 0x4 makes the root clickable. With only the label bit 0x1 set, the
        // mask gives 0 and clickability is left as it is.
        long clickableFlags = dirtyFlags & 0x6L;
        if (clickableFlags != 0) {
            if (clickableFlags != 0) {
                dirtyFlags |= 0x10L;
            }
            clickable = true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setClickable(clickable);
        }
        // After setLabelText only bit 0x1 is set, and 0x1 & 0x5 = 0x1, so the text is updated; on
        // the first pass, 0x4 & 0x5 = 0x4 also writes it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mLabelText);
        }
    }
}
