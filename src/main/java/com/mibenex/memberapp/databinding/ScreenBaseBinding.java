/*
 * Abstract binding base for a screen made of a header binding, a content area, a back/next button
 * binding and a root layout, all stored as passed. Subclasses implement the three setters that
 * supply the page view model, the user view model and the application. No inflate helper or
 * getters are declared here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.PagedViewModel;

public abstract class ScreenBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ApngTextButtonBinding backNextButtons;
  @NonNull
  public final LinearLayout contentArea;
  @NonNull
  public final ImageTextBinding headerContainer;
  @NonNull
  public final ConstraintLayout rootLayout;

  public ScreenBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ApngTextButtonBinding backNextButtons, LinearLayout contentArea,
      ImageTextBinding headerContainer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backNextButtons = backNextButtons;
    this.contentArea = contentArea;
    this.headerContainer = headerContainer;
    this.rootLayout = rootLayout;
  }

  public abstract void setPageViewModel(@Nullable FeedbackViewModel pageViewModel);

  public abstract void setApplication(@Nullable CurvesApplication application);

  public abstract void setUserViewModel(@Nullable PagedViewModel userViewModel);

}
