/*
 * Concrete binding that shows a label string in a title text next to an image button, built on
 * TextLabelBinding. setLabelText stores the text, sets dirty bit 1 and requests a rebind.
 * executeBindings then writes the text to titleText through TextViewBindingAdapter. Bit 4 marks a
 * full invalidation, and either bit causes the text to be written.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;

public class LessonThemeBinding extends TextLabelBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image button is found by id (slot 2); the root (slot 0) and the title text (slot 1)
    // are located by their binding tags.
    sViewsWithIds.put(R.id.lesson_after_select_theme_img_button, 2);
  }

  public long mDirtyFlags = -1L;

  public LessonThemeBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  private LessonThemeBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
    super(bindingComponent, view, 0, (ConstraintLayout) map[0], (ImageView) map[2],
        (AppCompatTextView) map[1]);
    // Both tag-located views have their tags cleared once mapping is done.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the full-invalidation bit that executeBindings tests together with bit 1.
      mDirtyFlags = 4L;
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
  public void setLabelText(String labelText) {
    this.mLabelText = labelText;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Property listeners are notified before the rebind is scheduled.
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void setLabelIndex(int labelIndex) {
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String labelText = this.mLabelText;
    // Example: after setLabelText alone the flags are 1, and 1 & 5 = 1. After invalidateAll they
    // are 4, and 4 & 5 = 4. Either way the current mLabelText is written.
    if ((dirtyFlags & 0x5L) != 0) {
      // titleText and buttonText are the same view in TextLabelBinding, so the label shows under
      // either field.
      TextViewBindingAdapter.setText(this.titleText, labelText);
    }
  }
}
