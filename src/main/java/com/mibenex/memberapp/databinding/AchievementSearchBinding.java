/*
 * Concrete binding for an achievement search layout, built over AbstractTextIconBinding.
 * mapBindings fills ten slots from the view tree: sViewsWithIds places nine views by id and slot 0
 * holds the root. The constructor casts each slot to the type the parent constructor expects. The
 * layout binds no expressions, so invalidateAll, hasPendingBindings and executeBindings just set,
 * test and clear one dirty flag.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AchievementSearchBinding extends AbstractTextIconBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.achievement_search, 1);
    sViewsWithIds.put(R.id.achievement_search_title, 2);
    sViewsWithIds.put(R.id.achievement_search_result, 3);
    sViewsWithIds.put(R.id.achievement_search_age, 4);
    sViewsWithIds.put(R.id.achievement_search_history, 5);
    sViewsWithIds.put(R.id.achievement_introduction_search_dialog, 6);
    sViewsWithIds.put(R.id.bubble_top, 7);
    sViewsWithIds.put(R.id.introduction_search_text, 8);
    sViewsWithIds.put(R.id.button_close, 9);
  }

  public long mDirtyFlags = -1L;

  public AchievementSearchBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
  }

  /**
   * Arguments follow the parent's parameter order, not slot order. The dialog container is slot 6
   * but comes first, and the search container, slot 1, comes second. Renumbering sViewsWithIds
   * therefore needs matching changes here.
   */
  private AchievementSearchBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
    super(bindingComponent, view, 0, (ConstraintLayout) map[6], (ConstraintLayout) map[1],
        (TextView) map[4], (TextView) map[5], (TextView) map[3], (TextView) map[2],
        (Space) map[7], (ImageView) map[9], (TextView) map[8]);
    ((ConstraintLayout) map[0]).setTag(null);
    // The binding is stored on the root under R.id.dataBinding after mapping has finished with the
    // root's tag.
    view.setTag(R.id.dataBinding, this);
    // invalidateAll replaces the initial all-bits value with 1 and schedules the first rebind.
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
