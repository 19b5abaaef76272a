/*
 * Holds references to a layout of three inner layouts and eighteen text views that carry no
 * binding expressions, so the binding only locates views and tracks whether a pass is pending. The
 * constructor maps 22 slots, slot 0 the root and slots 1 to 21 the ids in sViewsWithIds, and
 * passes them to the superclass in the order its constructor expects. invalidateAll() sets one bit
 * and requests a rebind, and executeBindings() has nothing to write, so it only clears the flags.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class MonthlyBodyDataBinding extends MonthlyBodyDataBase {
  /**
   * Maps layout ids to array slots so mapBindings can find views that have no binding expression;
   * slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits start set, so the binding counts as pending until executeBindings() or invalidateAll() replaces the flags.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds.put(R.id.header_01, 1);
    sViewsWithIds.put(R.id.line_01, 2);
    sViewsWithIds.put(R.id.header_recently_month, 3);
    sViewsWithIds.put(R.id.recently_month_waist, 4);
    sViewsWithIds.put(R.id.recently_month_stomach, 5);
    sViewsWithIds.put(R.id.recently_month_hip, 6);
    sViewsWithIds.put(R.id.recently_month_thigh, 7);
    sViewsWithIds.put(R.id.recently_month_weight, 8);
    sViewsWithIds.put(R.id.recently_month_fat_percentage, 9);
    sViewsWithIds.put(R.id.recently_month_skeletal_muscle, 10);
    sViewsWithIds.put(R.id.recently_month_body_age, 11);
    sViewsWithIds.put(R.id.line_02, 12);
    sViewsWithIds.put(R.id.header_recently_changing_month, 13);
    sViewsWithIds.put(R.id.recently_changing_month_waist, 14);
    sViewsWithIds.put(R.id.recently_changing_month_stomach, 15);
    sViewsWithIds.put(R.id.recently_changing_month_hip, 16);
    sViewsWithIds.put(R.id.recently_changing_month_thigh, 17);
    sViewsWithIds.put(R.id.recently_changing_month_weight, 18);
    sViewsWithIds.put(R.id.recently_changing_month_fat_percentage, 19);
    sViewsWithIds.put(R.id.recently_changing_month_skeletal_muscle, 20);
    sViewsWithIds.put(R.id.recently_changing_month_body_age, 21);
  }

  public MonthlyBodyDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 22 is the slot count, the root plus the 21 mapped ids; null means there are no included
    // layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private MonthlyBodyDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange() always returns
    // false; the casts follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[13],
        (TextView) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[12],
        (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[20],
        (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[18],
        (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[10],
        (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object.
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-set initial flags with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass; afterwards hasPendingBindings() reports false until
    // invalidateAll() sets 0x1 again.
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
        // Any nonzero value marks pending work; 0x1 is the only bit this class uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
