/*
 * Abstract data-binding base whose constructor receives two image views and a text view from a
 * subclass and keeps the first image view as the public buttonClose field.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  public final ImageView buttonClose;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView
      imageView, ImageView secondImage, AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = imageView;
  }
}
