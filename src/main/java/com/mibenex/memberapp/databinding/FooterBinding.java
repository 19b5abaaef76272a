/*
 * Abstract binding that keeps a nested TextLayoutBinding and a root layout, each under two field
 * names. A subclass supplies the mapped views and the nested binding to the constructor.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  public final TextLayoutBinding titleBar;
  public final TextLayoutBinding btnConfirmLater;

  public final ConstraintLayout rootLayout;
  public final ConstraintLayout inviteAchievement;

  public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgButton, TextLayoutBinding titleBar, AppCompatTextView titleText,
      Guideline votGuideline, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // btnConfirmLater is the same object as titleBar, and inviteAchievement the same as
    // rootLayout, so a change made through one name shows through the other.
    this.btnConfirmLater = titleBar;
    this.rootLayout = rootLayout;
    this.inviteAchievement = rootLayout;
  }
}
