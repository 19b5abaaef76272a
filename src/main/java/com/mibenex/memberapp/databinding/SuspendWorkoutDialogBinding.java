/*
 * Binds a suspend-workout dialog layout, with a message text and cancel and close buttons, to the
 * fields of its superclass. The ids take slots 1 to 3, and mapBindings fills four slots with the
 * root in slot 0. The constructor passes cancel, close and the text in that order. No variables
 * are bound, so rebinding only clears the one dirty bit set by invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

  public class SuspendWorkoutDialogBinding extends TwoTextBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new android.util.SparseIntArray();
    VIEW_ID_MAP.put(R.id.suspend_workout_text, 1);
    VIEW_ID_MAP.put(R.id.button_cancel, 2);
    VIEW_ID_MAP.put(R.id.button_close, 3);
  }

  public SuspendWorkoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }
  /**
   * Both buttons are cast to AppCompatTextView, so swapping slots 2 and 3 would compile and cast
   * without error and bind cancel and close backwards.
   */
  private SuspendWorkoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
              , (android.widget.TextView) bindings[1]
              );
      ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Runs after the field initializer has set all ones, narrowing the flags to 0x1 and
      // scheduling the first pass.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Reports pending work until that first executeBindings clears the bit.
          if (mDirtyFlags != 0) {
              return true;
          }
          return false;
      }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
