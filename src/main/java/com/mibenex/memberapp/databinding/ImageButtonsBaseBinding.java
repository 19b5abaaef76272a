/*
 * Abstract base binding that keeps a layout's five image views and their ConstraintLayout
 * container as public final fields for subclasses and callers.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBaseBinding extends ViewDataBinding {
  // views
  public final ConstraintLayout container;
  public final ImageView firstImage;
  public final ImageView fifthImage;
  public final ImageView fourthImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;

  /**
   * The parameters run first to fifth image, then container, an order unlike the field
   * declarations. Subclasses must pass the mapped views in this parameter order.
   */
  public ImageButtonsBaseBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , ImageView firstImage
    , ImageView secondImage
    , ImageView thirdImage
    , ImageView fourthImage
    , ImageView fifthImage
    , ConstraintLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.container = container;
  }
}
