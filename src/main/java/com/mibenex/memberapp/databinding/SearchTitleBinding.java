/*
 * Binds a layout with a title text, a title line view and a search item area, and no variables,
 * includes or observed fields. Binding only tracks whether a pass is pending: invalidateAll() sets
 * 0x1 and schedules a rebind, and executeBindings() clears the flags.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class SearchTitleBinding extends LinearTextBinding {
  public static final SparseIntArray VIEWS_BY_ID;
  public long dirtyFlags = -1L;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    // VIEWS_BY_ID is assigned before the first put, so puts through either name fill the same
    // array.
    VIEWS_BY_ID = localSparseIntArray;
    localSparseIntArray.put(R.id.title, 1);
    VIEWS_BY_ID.put(com.mibenex.memberapp.store.R.id.title_line, 2);
    VIEWS_BY_ID.put(com.mibenex.memberapp.store.R.id.search_item_area, 3);
  }

  public SearchTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_BY_ID));
  }

  // Takes the views already mapped from the layout
  private SearchTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[3], (TextView)bindings[1], (View)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(com.mibenex.memberapp.store.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      // Returning inside the synchronized block still releases the lock.
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the same lock that invalidateAll() and executeBindings() use.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
