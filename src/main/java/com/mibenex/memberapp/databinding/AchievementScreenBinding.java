/*
 * Concrete binding for a screen with an achievement tab strip, view pager, footer and three image
 * buttons. The public constructor has ViewDataBinding.mapBindings fill a seven-slot array from the
 * view tree, using sViewsWithIds to place views found by id. It then hands the slots to
 * AchievementTabBinding. No expressions are bound, so the dirty-flag cycle only records that a
 * rebind is pending: invalidateAll sets a flag and executeBindings clears it.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mibenex.memberapp.store.R;

public class AchievementScreenBinding extends AchievementTabBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 is the root view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.achievement_tab, 1);
    sViewsWithIds.put(R.id.achievement_view_pager, 2);
    sViewsWithIds.put(R.id.achievement_footer, 3);
    sViewsWithIds.put(R.id.button_achievement_post, 4);
    sViewsWithIds.put(R.id.button_back, 5);
    sViewsWithIds.put(R.id.button_return_mypage, 6);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public AchievementScreenBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
  }

  private AchievementScreenBinding(DataBindingComponent bindingComponent, View view,
      Object[] map) {
    // The footer sits in slot 3 but is the second argument, so the slot number, not the argument
    // position, decides which view lands in which field.
    super(bindingComponent, view, 0, (ConstraintLayout) map[3], (TabLayout) map[1],
        (ViewPager2) map[2], (ImageView) map[4], (ImageView) map[5], (ImageView) map[6]);
    ((ConstraintLayout) map[0]).setTag(null);
    // Registers this binding on the root view under R.id.dataBinding so it can be looked up from
    // the view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings, which here only clears the flag.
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
