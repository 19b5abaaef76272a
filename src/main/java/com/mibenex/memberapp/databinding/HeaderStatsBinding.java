/*
 * Concrete binding for a header row of labeled views. The constructor gathers the root and nine
 * id-tagged children, eight text views and a spacer, into a ten-slot array and passes them to
 * AbstractTextBinding. Nothing is bound to variables, so the only state is a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class HeaderStatsBinding extends AbstractTextBinding {
  /**
   * Maps each child id to its slot index. Slot 0 stays with the root, so the nine ids take slots 1
   * to 9 in the order listed.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces the value with 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_top, 1);
    sViewsWithIds.put(R.id.header_waist, 2);
    sViewsWithIds.put(R.id.header_stomach, 3);
    sViewsWithIds.put(R.id.header_hip, 4);
    sViewsWithIds.put(R.id.header_thigh, 5);
    sViewsWithIds.put(R.id.header_weight, 6);
    sViewsWithIds.put(R.id.header_fat_percentage, 7);
    sViewsWithIds.put(R.id.header_skeletal_muscle, 8);
    sViewsWithIds.put(R.id.header_body_age, 9);
  }

  public HeaderStatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private HeaderStatsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The superclass takes the slots in its own order: 9, 7, 4, 8, 3, 5, then the spacer at 1,
    // then 2 and 6. If the map above is reordered without updating these casts, the wrong views
    // reach the fields.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.Space) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and requests a rebind pass; here that pass only resets the flag.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The local field count is 0, so there is nothing for this callback to route.
    return false;
  }
}
