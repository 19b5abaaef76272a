/*
 * Concrete binding, built on TextBaseBinding, for a layout with a background image, a girl image
 * and a text label. The constructor maps four slots from the inflated tree, registers itself on
 * the root and schedules a first bind. That bind only ever sets the label text to null, because
 * the binding has no variables and no observed fields.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;

public class BackgroundGirlBinding extends TextBaseBinding {
  /**
   * Slots 2 and 3 come from this id table. Slots 0 and 1 have no entry here and are cast below to
   * the root ConstraintLayout and the label.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.img_girl, 3);
  }
  public long mDirtyFlags = -1;
  public BackgroundGirlBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BackgroundGirlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3],
        (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    // Registering under R.id.dataBinding lets later lookups on the root view return this binding
    // instead of creating a second one.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 marks a full rebind. executeBindings tests the mask 0x3, and 0x2 & 0x3 = 0x2
        // is non-zero, so the label is set.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no object is observed and no change can mark this binding
    // dirty.
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a flag set while binding runs is kept
      // for the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.label, null);
    }
  }
}
