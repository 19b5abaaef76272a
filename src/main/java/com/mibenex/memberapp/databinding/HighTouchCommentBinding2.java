/*
 * Concrete binding, built on CountBaseBinding, for a comment bubble showing a monthly figure and a
 * total figure, each with title, time and unit text. The constructor maps thirteen slots by view
 * id and passes them to the base in the base's own parameter order. It then tags the root with
 * this binding and schedules one bind. There are no variables or observed fields, so each bind
 * only clears the dirty flag.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class HighTouchCommentBinding2 extends CountBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 12 come from this id table. Slot 0 has no entry and is cast below to the root
    // ConstraintLayout.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.high_touch_comment_bubble, 2);
    sViewsWithIds.put(R.id.high_touch_comment_month_bubble_guide_top, 3);
    sViewsWithIds.put(R.id.high_touch_comment_month_area, 4);
    sViewsWithIds.put(R.id.high_touch_comment_month_title, 5);
    sViewsWithIds.put(R.id.high_touch_comment_month_time, 6);
    sViewsWithIds.put(R.id.high_touch_comment_month_unit, 7);
    sViewsWithIds.put(R.id.high_touch_comment_total_area, 8);
    // These ids are listed out of order, but the slots still pair title 9, time 10 and unit 11,
    // just as the month group uses 5, 6 and 7.
    sViewsWithIds.put(R.id.high_touch_comment_total_time, 10);
    sViewsWithIds.put(R.id.high_touch_comment_total_title, 9);
    sViewsWithIds.put(R.id.high_touch_comment_total_unit, 11);
    sViewsWithIds.put(R.id.high_touch_comment_month_bubble_guide_bottom, 12);
  }
  
  public long mDirtyFlags = -1;

  public HighTouchCommentBinding2(DataBindingComponent bindingComponent, View root) {
    // 13 is one more than the highest slot number, 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private HighTouchCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives slots in the order 2, 4, 12, 3, 6, 5, 7, 8, 10, 9, 11, 1. So the bottom
    // guide (12) comes before the top guide (3), and each time text comes before its title.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4],
        (Guideline) bindings[12], (Guideline) bindings[3],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7],
        (ConstraintLayout) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[11], (TextView) bindings[1]);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    this.invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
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
