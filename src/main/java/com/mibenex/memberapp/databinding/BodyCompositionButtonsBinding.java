/*
 * Concrete binding that maps a layout of three image buttons into ThreeImageButtonsBinding.
 * mapBindings fills four slots: the root in slot 0 and the three buttons, found by id, in slots 1
 * to 3. The constructor passes the buttons in reverse slot order. No expressions are bound, so the
 * flag cycle only records a pending rebind.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class BodyCompositionButtonsBinding extends ThreeImageButtonsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_skeletal_muscle, 1);
    sViewsWithIds.put(R.id.button_fat_percentage, 2);
    sViewsWithIds.put(R.id.button_all, 3);
  }

  public long mDirtyFlags = -1L;

  public BodyCompositionButtonsBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private BodyCompositionButtonsBinding(DataBindingComponent bindingComponent, View view,
      Object[] map) {
    // Reverse order means firstImage is button_all (slot 3), secondImage is button_fat_percentage
    // (slot 2) and thirdImage is button_skeletal_muscle (slot 1).
    super(bindingComponent, view, 0, (ImageView) map[3], (ImageView) map[2], (ImageView) map[1],
        (ConstraintLayout) map[0]);
    // rootLayout is slot 0, the root view itself, so this clears the root's tag before the binding
    // is stored on it under R.id.dataBinding.
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
