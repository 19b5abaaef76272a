package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

/**
 * Shows its position as text in the label view.
 */
public class SingleValueBinding extends TextItemBinding {
  /**
   * Bits: 0x1 means the position changed, and 0x2 marks the initial pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public SingleValueBinding(androidx.databinding.e bindingComponent, View root) {
    // Two slots: 0 for the root layout and 1 for the label. No id map is needed because both views
    // are taken by slot.
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, null, null));
  }

  private SingleValueBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    i();
  }

  @Override
  public void i() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    p();
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPosition(int position) {
    // The value is stored before the flag is set, so the next c() reads the new position.
    this.mPosition = position;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    a(9);
    p();
  }

  @Override
  public boolean m(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void c() {
    long dirtyFlags = 0;
    String textAppcompatTextViewAndroidTextValue = null;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int position = mPosition;

    // Mask 0x3 covers both the initial pass and a position change. For example, position 7 sets
    // the label text to "7".
    if ((dirtyFlags & 0x3L) != 0) {
        textAppcompatTextViewAndroidTextValue = Integer.toString(position);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.a.a(this.label, textAppcompatTextViewAndroidTextValue);
    }
  }
}
