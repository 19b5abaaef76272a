/*
 * Binds a string to the description TextView of an information list row. setText, or setVariable
 * with id 32, stores the text and marks bit 0x1. invalidateAll marks bit 0x4, and executeBindings
 * pushes the text into the view when either bit is set. No fields are observed, so onFieldChange
 * always reports no change.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel;

public class InformationListBinding3 extends InformationListBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.information_new_icon, 2);
    sViewsWithIds.put(R.id.information_list_bottom, 3);
  }

  public long mDirtyFlags = -1;

  public InformationListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the description found by its binding tag, and
    // 2 and 3 the new icon and the bottom spacer found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // the views are mapped once and handed to the parent constructor
  private InformationListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Space) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.description.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String text = mText;

    // 0x5 = 0x4 | 0x1, so both a full refresh and a setText reach here. For example, flags 0x1
    // give 0x1 & 0x5 = 0x1.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, text);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, so the caller can tell that the variable does not belong to this
    // layout.
    if (32 == variableId) {
        setText((String) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(FragmentInformationListViewModel ViewModel) {
  }
  @Override
  public void setText(String text) {
      // Stored before the flag is set, and executeBindings reads mText after its flag snapshot, so
      // the pass sees the latest text.
      this.mText = text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }
}
