package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

/**
 * Binds a root and image, showing the drawable set through setDrawable.
 */
public class DrawableImageBinding3 extends DrawableImageBinding2 {
  public long dirtyFlags = -1L;

  public DrawableImageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private DrawableImageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        );
    this.root.setTag(null);
    this.image.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x4 is the initial bind bit, 0x1 is a drawable change; the bind in executeBindings() checks both via
        // 0x5.
        dirtyFlags = 0x4L;
    }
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

  @Override
  public void setDrawable(Drawable drawable) {
    // Stores, marks the bit, notifies field 1, then schedules, so a repeat call before the bind
    // still shows only the last drawable.
    this.drawable = drawable;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setCount(int count) {
    // Stored only: no dirty bit is set and executeBindings() never reads it, so a count change alone rebinds
    // nothing.
    this.count = count;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable drawable = this.drawable;
    // 0x5 = 0x4 | 0x1: the image is set on the first pass or after any drawable change.
    if ((dirtyFlags & 0x5L) != 0) {
      this.image.setImageDrawable(drawable);
    }
  }
}
