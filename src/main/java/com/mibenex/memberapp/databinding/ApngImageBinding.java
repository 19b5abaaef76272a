/*
 * Abstract data-binding base that keeps the ApngImageView handed in by a subclass constructor as
 * the public, final animation field.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.ApngImageView;

public abstract class ApngImageBinding extends ViewDataBinding {
  public final ApngImageView animation;

  public ApngImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApngImageView apngImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = apngImage;
  }
}
