/*
 * Declares the abstract binding for a pain-part item with an icon and a title text. It has three
 * bound values, drawable, count and label, plus a PainPart setter. Subclasses implement the
 * setters, and the getters read back mDrawable, mCount and mLabel.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.common.PainPart;

public abstract class PainPartBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Holds the iconView2 argument; the argument named iconView is not stored.
   */
  public final ImageView iconView;

  public final AppCompatTextView titleText;

  public Drawable mDrawable;

  /**
   * Stays 0 until a subclass's setCount stores a value.
   */
  public int mCount;

  public String mLabel;

  public PainPartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, ImageView iconView2,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView2;
    this.titleText = titleText;
  }

  public abstract void setDrawable(Drawable drawable);

  public abstract void setCount(int count);

  public abstract void setLabel(String label);

  /**
   * Has no matching field or getter in this class.
   */
  public abstract void setPainPart(PainPart painPart);

    public Drawable getDrawable() {
        return mDrawable;
    }

    public int getCount() {
        return mCount;
    }

    public String getLabel() {
        return mLabel;
    }
}
