package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.FragmentSelectThemeViewModel;

/**
 * Base class for the theme selection screen. It has two theme rows, a header and a speech bubble.
 */
public abstract class SelectThemeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ApngTextButtonBinding headerItem;

  public final IconTextBinding themeTwo;

  public final ConstraintLayout contentLayout;

  public final ImageTextBinding speechBubble;

  public final IconTextBinding themeOne;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The layout passed as bottomLayout is stored as contentLayout.
   */
  public SelectThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextBinding themeOne, IconTextBinding themeTwo, ApngTextButtonBinding headerItem, ConstraintLayout bottomLayout,
      ImageTextBinding speechBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeOne = themeOne;
    this.themeTwo = themeTwo;
    this.headerItem = headerItem;
    this.contentLayout = bottomLayout;
    this.speechBubble = speechBubble;
  }

  public abstract void setViewModel(FragmentSelectThemeViewModel viewModel);
}
