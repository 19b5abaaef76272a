/*
 * Declares the abstract binding for the fragment_select_theme layout. It holds two theme choice
 * items, a header button and a speech bubble as child bindings, plus a view model that a subclass
 * stores through setViewModel and getViewModel returns. Three of the child bindings are exposed
 * under two names each.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.FragmentSelectThemeViewModel;

public abstract class SelectThemeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ApngTextButtonBinding headerItem;
  /**
   * The same object as headerItem.
   */
  public final ApngTextButtonBinding commonButton;

  public final IconTextBinding themeTwo;
  /**
   * The same object as themeTwo.
   */
  public final IconTextBinding buttonVivid;

  /**
   * Holds the bottomLayout constructor argument.
   */
  public final ConstraintLayout contentLayout;

  public final ImageTextBinding speechBubble;

  public final IconTextBinding themeOne;
  /**
   * The same object as themeOne.
   */
  public final IconTextBinding buttonPastel;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * themeOne and themeTwo are both IconTextBinding. Swapping them at a call site compiles and
   * exchanges both theme items together with their aliases.
   */
  public SelectThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextBinding themeOne, IconTextBinding themeTwo, ApngTextButtonBinding headerItem, ConstraintLayout bottomLayout,
      ImageTextBinding speechBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeOne = themeOne;
    this.buttonPastel = themeOne;
    this.themeTwo = themeTwo;
    this.buttonVivid = themeTwo;
    this.headerItem = headerItem;
    this.commonButton = headerItem;
    this.contentLayout = bottomLayout;
    this.speechBubble = speechBubble;
  }

  public abstract void setViewModel(FragmentSelectThemeViewModel viewModel);

    public static SelectThemeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_select_theme, root, attachToRoot, null);
    }

    public static SelectThemeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
     */
    protected FragmentSelectThemeViewModel mViewModel;
    public FragmentSelectThemeViewModel getViewModel() { return mViewModel; }
}
