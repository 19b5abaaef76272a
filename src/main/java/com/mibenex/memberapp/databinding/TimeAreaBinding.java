/*
 * Holds references to a layout of text views, image views, inner layouts and two guidelines that
 * carry no binding expressions, so the binding only locates views and tracks whether a pass is
 * pending. The constructor maps 17 slots, slot 0 the root and slots 1 to 16 the ids in
 * sViewsWithIds, hands them to the superclass and calls invalidateAll(). That call sets a single
 * bit and requests a rebind, and executeBindings() only clears it again.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class TimeAreaBinding extends BaseScreenBinding {
  /**
   * Maps layout ids to slots 1 to 16 for mapBindings; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() or invalidateAll() overwrites the flags.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.high_touch_comment_bubble, 2);
    sViewsWithIds.put(R.id.time_area, 3);
    sViewsWithIds.put(R.id.time_area_guide_top, 4);
    sViewsWithIds.put(R.id.month_time, 5);
    sViewsWithIds.put(R.id.month_under_line, 6);
    sViewsWithIds.put(R.id.month_title, 7);
    sViewsWithIds.put(R.id.workout_month_minutes, 8);
    sViewsWithIds.put(R.id.month_minutes, 9);
    sViewsWithIds.put(R.id.total_time, 10);
    sViewsWithIds.put(R.id.total_under_line, 11);
    sViewsWithIds.put(R.id.total_title, 12);
    sViewsWithIds.put(R.id.workout_total_minutes, 13);
    sViewsWithIds.put(R.id.total_minutes, 14);
    sViewsWithIds.put(R.id.time_area_guide_bottom, 15);
    sViewsWithIds.put(R.id.disc_text, 16);
  }

  public TimeAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private TimeAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order; local field count 0 means
    // no field is observed.
    super(bindingComponent, root, 0, (TextView) bindings[16], (ImageView) bindings[2], (TextView) bindings[9],
        (ConstraintLayout) bindings[5], (TextView) bindings[7], (ImageView) bindings[6],
        (ConstraintLayout) bindings[3], (Guideline) bindings[15], (Guideline) bindings[4],
        (TextView) bindings[1], (TextView) bindings[14], (ConstraintLayout) bindings[10],
        (TextView) bindings[12], (ImageView) bindings[11], (TextView) bindings[8], (TextView) bindings[13]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object.
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-set initial flags with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, as no view has a bound value.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; it keeps hasPendingBindings() true until the next
        // executeBindings().
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so there is never a change to handle.
    return false;
  }
}
