/*
 * Concrete binding, built on ImageButtonsBaseBinding, for a container holding five measurement
 * buttons: stomach, waist, hip, thigh and all. The constructor maps six slots by id, passes them
 * in the base's parameter order, registers itself on the root and schedules one bind. There are no
 * variables, so that bind only clears the flag.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class MeasurementButtonsBinding extends ImageButtonsBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button_measurement_stomach, 1);
    sViewsWithIds.put(R.id.button_measurement_waist, 2);
    sViewsWithIds.put(R.id.button_measurement_hip, 3);
    sViewsWithIds.put(R.id.button_measurement_thigh, 4);
    sViewsWithIds.put(R.id.button_measurement_all, 5);
  }
  
  public long mDirtyFlags = -1;

  public MeasurementButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MeasurementButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 5, 3, 1, 4, 2, 0, that is all, hip, stomach, thigh, waist and then the
    // container. The base's parameter order decides which field each one lands in.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[1],
        (ImageView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);

    // container is bindings[0], so this clears the root's tag.
    this.container.setTag(null);

    root.setTag(R.id.dataBinding, this);

    this.invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This single flag is set at construction and by any later invalidateAll, and cleared by
        // executeBindings.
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
      mDirtyFlags = 0;
    }
  }
}
