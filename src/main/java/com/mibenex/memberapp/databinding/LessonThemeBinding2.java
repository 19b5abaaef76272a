/*
 * Concrete binding for a lesson theme item that writes a title string into its label. setTitle
 * stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings copies the title into the label whenever either bit is set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;

public class LessonThemeBinding2 extends ToggleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image button needs an id lookup. label (slot 1) is bound, so it is found
    // through its binding tag, which the constructor then clears.
    sViewsWithIds.put(R.id.lesson_after_select_theme_img_button, 2);
  }

  public LessonThemeBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Maps three slots: 0 the container, 1 the label and 2 the image button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LessonThemeBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The superclass takes container, image button, then label, that is slots 0, 2 and 1.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.container.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // title is read after the flags are cleared, so a setTitle that races this pass is either
    // picked up here or sets 0x1 again for the next pass.
    final String title = this.title;
    // Mask 0x5 covers both triggers. For example, a setTitle after the first pass leaves the flags
    // at 0x1, and 0x1 & 0x5 is 1, so the label updates; flags of 0x4 alone also pass the test.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.label, title);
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
      // Sets only the invalidate bit; the title bit is not needed because 0x5 already matches 0x4.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setPosition(final int index) {
    // Stores the index only; no dirty bit or rebind follows, and executeBindings does not read it.
    this.position = index;
  }

  @Override
  public void setTitle(@Nullable final String Title) {
    this.title = Title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the changed property under its generated id, then schedules the
    // rebind.
    notifyPropertyChanged(17);
    requestRebind();
  }
}
