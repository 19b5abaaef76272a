/*
 * Abstract binding base that stores the views of a layout with an outer container, an inner
 * container, an icon and three text views. The subtitle and value texts passed in are stored as
 * explainText and text. No inflate helper, variables or setters are declared here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout containerLayout;
  public final ConstraintLayout explainLayout;
  @NonNull
  public final ImageView image;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView explainText;
  @NonNull
  public final AppCompatTextView text;

  /**
   * bodyGuideline is taken but not kept as a field.
   */
  public GuidelineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      ConstraintLayout bodyContainer, Guideline bodyGuideline, ImageView iconImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // containerLayout aliases rootLayout, so both fields name the outer ConstraintLayout.
    // bodyContainer is stored as explainLayout instead.
    this.containerLayout = rootLayout;
    this.explainLayout = bodyContainer;
    this.image = iconImage;
    this.titleText = titleText;
    this.explainText = subtitleText;
    this.text = valueText;
  }

}
