/*
 * Abstract data-binding base that stores the views of a layout made of a root ConstraintLayout,
 * one button include and four themed text includes, all passed in by a subclass constructor. Two
 * static inflate() methods build an instance from a layout resource through
 * ViewDataBinding.inflateInternal, the shorter one delegating to the longer with no parent.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  public final ApngTextButtonBinding headerItem;
  public final ApngTextButtonBinding commonButton;

  public final ConstraintLayout rootLayout;

  public final ThemeTextBinding choiceOne;

  public final ThemeTextBinding choiceTwo;

  public final ThemeTextBinding choiceThree;

  public final ThemeTextBinding choiceFour;

  public ChoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ApngTextButtonBinding headerItem, ThemeTextBinding choiceOne,
      ThemeTextBinding choiceTwo, ThemeTextBinding choiceThree, ThemeTextBinding choiceFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerItem = headerItem;
    // commonButton is assigned the same object as headerItem, so both fields reach one include.
    this.commonButton = headerItem;
    this.choiceOne = choiceOne;
    this.choiceTwo = choiceTwo;
    this.choiceThree = choiceThree;
    this.choiceFour = choiceFour;
  }

    /**
     * Inflates the layout resource named here and returns its binding; with attachToRoot false the
     * view is created but not added to root.
     */
    public static ChoiceGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_explanation_video_list, root, attachToRoot, null);
    }

    public static ChoiceGroupBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the view is created detached and gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }
}
