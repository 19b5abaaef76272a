/*
 * Declares the abstract binding for a layout with left and right icons inside a container held as
 * contentLayout. Its count is supplied through the abstract setCount.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressIconBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Holds the rootLayout constructor argument.
   */
  public final ConstraintLayout contentLayout;

  public ProgressIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = rootLayout;
  }

  public abstract void setCount(int count);
}
