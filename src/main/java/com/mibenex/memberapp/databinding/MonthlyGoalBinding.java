/*
 * Holds the views of a monthly goal screen for its parent binding class but binds no data. With no
 * variables and no observed fields, executeBindings only clears the dirty flags. invalidateAll
 * sets bit 0x1, which keeps hasPendingBindings true until that first pass runs.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.CharByCharTextView;

public class MonthlyGoalBinding extends CharByCharBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eleven views are found by id at slots 1 to 11. Slot 0 is the root, found by its binding tag,
    // giving the twelve slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.monthly_goal_area, 1);
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.monthly_goal_girl, 3);
    sViewsWithIds.put(R.id.icon_anchor, 4);
    sViewsWithIds.put(R.id.monthly_goal_icon, 5);
    sViewsWithIds.put(R.id.monthly_goal_first_comment, 6);
    sViewsWithIds.put(R.id.monthly_goal_bubble, 7);
    sViewsWithIds.put(R.id.monthly_goal_comment_text, 8);
    sViewsWithIds.put(R.id.monthly_goal_notes, 9);
    sViewsWithIds.put(R.id.monthly_goal_bubble_guide_end, 10);
    sViewsWithIds.put(R.id.button_click_here, 11);
  }

  /**
   * All bits are set at construction, and the constructor's invalidateAll replaces them with 0x1.
   */
  public long mDirtyFlags = -1;

  public MonthlyGoalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // the views are mapped once and handed to the parent constructor
  private MonthlyGoalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing on this screen is observed.
    super(bindingComponent, root, 0, (ImageView) bindings[2]
        , (ImageView) bindings[11]
        , (Space) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (Guideline) bindings[10]
        , (CharByCharTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[9]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clearing is needed, since no expression reads the flags. Once they are 0,
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
