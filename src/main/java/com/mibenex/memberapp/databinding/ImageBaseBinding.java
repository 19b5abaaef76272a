/*
 * Abstract binding base that keeps only the close button of an image layout; the background image
 * and the label passed to the constructor are not stored.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ImageView buttonClose;

  public ImageBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView backgroundImage,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = imageView;
  }

}
