/*
 * Concrete binding that shows a drawable in an ImageView inside a container, built on
 * ImageDrawableBinding2. setImage stores the drawable, sets dirty bit 1 and requests a rebind, and
 * executeBindings later copies the drawable to the icon. Bit 4 marks a full invalidation. The icon
 * is updated when either bit is set.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class DrawableImageBinding extends ImageDrawableBinding2 {
  public long mDirtyFlags = -1L;
  
  public DrawableImageBinding(DataBindingComponent bindingComponent, View view) {
    // Two slots, the container at 0 and the icon at 1, found by their binding tags since no id map
    // is given.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
  }

  private DrawableImageBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
    super(bindingComponent, view, 0, (ConstraintLayout)map[0], (ImageView)map[1]);
    this.container.setTag(null);
    this.icon.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 4 passes executeBindings' 0x5 test without the image bit, so a full invalidation
      // still reapplies the current image.
      mDirtyFlags = 4L;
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
  public void setCount(int count) {
  
  }
  
  @Override
  public void setImage(Drawable image) {
    this.image = image;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Notifies property listeners first, then schedules executeBindings.
    notifyPropertyChanged(16);
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setImage that arrives after this point
    // sets a fresh bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable image = this.image;
    // Example: after setImage alone the flags are 1, and 1 & 5 = 1, so the drawable is applied.
    // After invalidateAll they are 4, and 4 & 5 = 4, so it is applied too. With no bits set,
    // nothing changes.
    if ((dirtyFlags & 0x5L) != 0) {
      this.icon.setImageDrawable(image);
    }
  }
}
