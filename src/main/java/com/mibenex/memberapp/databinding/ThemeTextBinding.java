/*
 * Declares the abstract binding for a theme text item with left and right icons. Visibility and
 * text are set through abstract setters, and the getters read the values back from mVisibility and
 * mText. Position is stored directly by a concrete setter.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeTextBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView themeText;

  /**
   * Stays 0, which equals View.VISIBLE, until a subclass's setVisibility stores a value.
   */
  public int mVisibility;

  public String mText;

  public ThemeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon,
      AppCompatTextView themeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.themeText = themeText;
  }

  public abstract void setVisibility(int visibility);

  public abstract void setText(String text);

  public int mPosition;

  /**
   * Only stores the value: it sets no dirty bit, requests no rebind, and mPosition has no getter
   * in this class.
   */
  public void setPosition(int position) {
    this.mPosition = position;
  }

    public int getVisibility() {
        return mVisibility;
    }

    public String getText() {
        return mText;
    }
}
