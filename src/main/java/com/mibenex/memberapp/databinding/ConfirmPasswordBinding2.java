/*
 * Concrete binding, built on ImageBinding, for a password confirmation layout with a text, an
 * image and a close button. It maps four slots, registers itself on the root and schedules one
 * bind. It has no variables, so each bind only clears the dirty flag.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class ConfirmPasswordBinding2 extends ImageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.confirm_password_text, 1);
    sViewsWithIds.put(R.id.confirm_password_girl, 2);
    sViewsWithIds.put(R.id.button_close, 3);
  }
  
  public long mDirtyFlags = -1;

  public ConfirmPasswordBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConfirmPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The close button (slot 3) is passed first and the image (slot 2) second. This follows the
    // base constructor's parameter order, not the slot order.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
        (AppCompatTextView) bindings[1]);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    this.invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used. Any non-zero value makes hasPendingBindings report true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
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
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
