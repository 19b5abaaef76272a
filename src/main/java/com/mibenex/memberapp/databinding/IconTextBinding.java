/*
 * Declares the abstract binding for an icon-and-title item whose drawable, level and label are set
 * through abstract setters that a subclass implements. The getters return whatever those setters
 * leave in mDrawable and mLabel.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  /**
   * Holds the same view as rootLayout under a second name.
   */
  public final ConstraintLayout button;

  public final ImageView iconView;

  public final AppCompatTextView titleText;

  /**
   * Null until a subclass's setDrawable stores a value; getDrawable returns it unchanged.
   */
  public Drawable mDrawable;

  public String mLabel;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public abstract void setDrawable(Drawable drawable);

  /**
   * No field backs this value here, so there is no getter to read the level back.
   */
  public abstract void setLevel(int level);

  public abstract void setLabel(String label);

    public Drawable getDrawable() {
        return mDrawable;
    }

    public String getLabel() {
        return mLabel;
    }
}
