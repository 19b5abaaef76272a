/*
 * Binds a confirmation dialog layout, with a message text and close and OK buttons, to the fields
 * of its superclass. The three ids take slots 1 to 3, and mapBindings fills a four-slot array with
 * the root in slot 0. The constructor passes the views in the order close, OK, text. No variables
 * are bound, so each rebind pass only clears the single dirty bit set by invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

  public class ConfirmSubmitDialogBinding extends TwoImageBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new android.util.SparseIntArray();
    VIEW_ID_MAP.put(R.id.confirm_submit_text, 1);
    VIEW_ID_MAP.put(R.id.button_close, 2);
    VIEW_ID_MAP.put(R.id.button_ok, 3);
  }

  public ConfirmSubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // The slot count 4 is the three mapped ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }
  /**
   * Both ImageView casts succeed whichever way round slots 2 and 3 are passed. A mix-up would wire
   * the close and OK views backwards without any error.
   */
  private ConfirmSubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[2]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[1]
              );
      ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
      // Stores this binding on root under R.id.dataBinding so it can be retrieved from the view.
      root.setTag(R.id.dataBinding, this);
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
          if (mDirtyFlags != 0) {
              return true;
          }
          return false;
      }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is bound, so no change here ever requests a rebind.
      return false;
  }

  @Override
  public void executeBindings() {
      // Clearing the flag is the entire pass; no view is updated.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
