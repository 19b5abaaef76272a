/*
 * Shows an int position as text in a single label inside a root layout. setPosition() stores the
 * value and sets bit 0x1, invalidateAll() sets bit 0x2, and both request a rebind;
 * executeBindings() converts the stored position with Integer.toString and writes it to the label
 * when either bit is set.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class SingleValueBinding extends TextItemBinding {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public SingleValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root layout and 1 the label; there are no includes and no id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private SingleValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setPosition(int position) {
    // The value is stored before the flag is set, so the next executeBindings() reads the new position.
    this.position = position;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String textAppcompatTextViewAndroidTextValue = null;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int position = this.position;

    // Mask 0x3 covers both a position change and a full invalidation. With position 12 and flags
    // 0x1 the label shows "12", a negative value such as -3 gives "-3", and flags 0 leave the
    // label unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
        textAppcompatTextViewAndroidTextValue = Integer.toString(position);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, textAppcompatTextViewAndroidTextValue);
    }
  }
}
