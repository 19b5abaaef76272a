/*
 * Abstract binding that exposes one container layout and one image view, each under several names.
 * It also holds the last drawable, which subclasses set through setDrawable and callers read back
 * through getDrawable.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;
  public final ConstraintLayout selectedFrame;
  public final ConstraintLayout topLayout;
  @NonNull
  public final ImageView image;
  public final ImageView iconButton;
  /**
   * Null until assigned; getDrawable returns whatever was last stored here.
   */
  public Drawable mDrawable;
  public DrawableBinding(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ConstraintLayout container,
      @NonNull final ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    // selectedFrame and topLayout refer to the same object as container, and iconButton below
    // refers to the same object as image.
    this.selectedFrame = container;
    this.topLayout = container;
    this.image = image;
    this.iconButton = image;
  }

  public abstract void setDrawable(@Nullable Drawable drawable);

    /**
     * Returns the stored field and never reads the view itself.
     */
    public Drawable getDrawable() {
        return mDrawable;
    }
}
