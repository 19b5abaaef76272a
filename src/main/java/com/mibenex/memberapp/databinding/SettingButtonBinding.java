/*
 * Binds one setting button, a ConstraintLayout holding a label, with title as its only bound
 * value. setTitle() stores the text, sets bit 0x1, notifies observers and requests a rebind;
 * executeBindings() copies and clears the flags under the lock and writes label when bit 0x1 or
 * the full-rebind bit 0x4 is set. setCount() has an empty body, so a count passed in is discarded.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class SettingButtonBinding extends TitleTextBinding3  {

    public SettingButtonBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // Both views are found by their binding tags, so no include table or id map is needed and
        // the array has two slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private SettingButtonBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, so the next executeBindings() always writes the label.
            mDirtyFlags = 4;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setCount(int Count) {
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x5 is 0x1 | 0x4: flags of 0x1 after setTitle() give 0x1 & 0x5 = 0x1, so label is
        // updated with the stored title.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
    // dirty flags: 0x1 title changed, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
