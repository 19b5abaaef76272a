/*
 * Concrete binding for the achievement search header. The constructor maps the root and six
 * id-tagged children into a seven-slot array, hands them to ListHeaderBinding and schedules a
 * rebind. No variables are bound, so the only state is a dirty flag: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.store.R;

public class AchievementSearchBinding2 extends ListHeaderBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings builds; slot 0 is kept for
   * the root layout, so the ids start at 1.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 1, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.achievement_search, 1);
    sViewsWithIds.put(R.id.achievement_search_title, 2);
    sViewsWithIds.put(R.id.achievement_search_result, 3);
    sViewsWithIds.put(R.id.achievement_search_age, 4);
    sViewsWithIds.put(R.id.achievement_search_history, 5);
    sViewsWithIds.put(R.id.achievement_everyone_list_view, 6);
  }

  public AchievementSearchBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private AchievementSearchBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The slots are passed in the superclass's order: 6 is the list, 1 the search container, 4, 5
    // and 3 the image views, and 2 the title text.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers this instance under the dataBinding tag, so lookups on the same root view find it
    // and do not bind the view again.
    root.setTag(R.id.dataBinding, this);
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
    // Zero local fields were declared in the constructor, so no change ever arrives to be handled
    // here.
    return false;
  }
}
