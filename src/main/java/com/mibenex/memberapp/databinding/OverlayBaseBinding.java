/*
 * Abstract binding base with two constructors for two overlay layouts, each keeping only one
 * object in overlayView. The field is typed as Object because it holds a ConstraintLayout in one
 * case and a Guideline in the other. The logo and title views are accepted but not stored.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;
import com.mibenex.memberapp.view.OutlineTextView;

public abstract class OverlayBaseBinding extends ViewDataBinding {
  @NonNull
  public final Object overlayView;

  // both values of the last argument initialise the binding the same way
  public OverlayBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout overlayConstraint, ImageView logoImage,
      OutlineTextView titleText, int variableSdkInt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayConstraint;
  }

  public OverlayBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView logoImage,
      CharByCharTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Here overlayView holds the Guideline, so code that expects a ViewGroup in it must check the
    // type first.
    this.overlayView = guideline;
  }

}
