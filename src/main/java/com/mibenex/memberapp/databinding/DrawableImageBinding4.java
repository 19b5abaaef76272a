/*
 * Binds one drawable to an ImageView inside a constraint container. setDrawable stores the value
 * and marks bit 0x1, and invalidateAll marks bit 0x2. Both only schedule a rebind, and
 * executeBindings then applies the drawable when either bit is set.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class DrawableImageBinding4 extends DrawableBinding {
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * bind.
   */
  public long mDirtyFlags = -1L;

  public DrawableImageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots are mapped: 0 is the container and 1 is the image. There are no includes or views
    // found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  // the views are mapped once and handed to the parent constructor
  private DrawableImageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        );
    this.container.setTag(null);
    this.image.setTag(null);
    // Registers this binding on the root view so the binding can be looked up from that view
    // later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
        // The flags are read and cleared together under the lock, so a setDrawable arriving
        // mid-bind sets a fresh bit and gets another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Drawable drawable = mDrawable;

    // 0x3 covers both triggers: after setDrawable, 0x1 & 0x3 = 0x1, and after invalidateAll, 0x2 &
    // 0x3 = 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
        this.image.setImageDrawable(drawable);
    }
  }

  @Override
  public void setDrawable(Drawable drawable) {
      this.mDrawable = drawable;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }
}
