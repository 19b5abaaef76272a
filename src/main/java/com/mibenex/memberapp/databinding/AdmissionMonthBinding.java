/*
 * Binds a layout of 24 views that mapBindings finds once and hands to the superclass, with no
 * variables or bound expressions. VIEW_IDS gives slots 1 to 23 to view ids, and slot 0 is the root
 * layout. The constructor calls invalidateAll, which schedules executeBindings through
 * requestRebind. executeBindings only clears dirtyFlags, so no view is ever written by this
 * binding.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AdmissionMonthBinding extends BaseAdmissionBinding {
  /**
   * Keys are view ids and values are slots in the array from mapBindings. The constructor reads
   * slots 1 to 23 by these numbers, so a renumbered slot must change there too.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.header_01, 1);
    VIEW_IDS.put(R.id.header_02, 2);
    VIEW_IDS.put(R.id.header_top, 3);
    VIEW_IDS.put(R.id.line_01, 4);
    VIEW_IDS.put(R.id.header_admission_month, 5);
    VIEW_IDS.put(R.id.admission_month_waist, 6);
    VIEW_IDS.put(R.id.admission_month_stomach, 7);
    VIEW_IDS.put(R.id.admission_month_hip, 8);
    VIEW_IDS.put(R.id.admission_month_thigh, 9);
    VIEW_IDS.put(R.id.admission_month_weight, 10);
    VIEW_IDS.put(R.id.admission_month_fat_percentage, 11);
    VIEW_IDS.put(R.id.admission_month_skeletal_muscle, 12);
    VIEW_IDS.put(R.id.admission_month_body_age, 13);
    VIEW_IDS.put(R.id.line_02, 14);
    VIEW_IDS.put(R.id.header_admission_changing_month, 15);
    VIEW_IDS.put(R.id.admission_changing_month_waist, 16);
    VIEW_IDS.put(R.id.admission_changing_month_stomach, 17);
    VIEW_IDS.put(R.id.admission_changing_month_hip, 18);
    VIEW_IDS.put(R.id.admission_changing_month_thigh, 19);
    VIEW_IDS.put(R.id.admission_changing_month_weight, 20);
    VIEW_IDS.put(R.id.admission_changing_month_fat_percentage, 21);
    VIEW_IDS.put(R.id.admission_changing_month_skeletal_muscle, 22);
    VIEW_IDS.put(R.id.admission_changing_month_body_age, 23);
  }

  /**
   * Every access holds this object's lock. The value -1 keeps hasPendingBindings true from
   * construction until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  public AdmissionMonthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
  }

  private AdmissionMonthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields, so nothing here is observed and onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[23]
        , (TextView) bindings[21]
        , (TextView) bindings[18]
        , (TextView) bindings[22]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[16]
        , (TextView) bindings[20]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[15]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[14]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on its root view under R.id.dataBinding, so code holding only the view
    // can reach this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only bit used here, and any nonzero value means a rebind is pending.
        dirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so it only resets the flags, which makes
   * hasPendingBindings return false.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
