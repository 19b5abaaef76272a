/*
 * Declares the abstract binding for a member screen. It holds header, content, footer and list
 * containers, an input field with a clear icon, and eight nested CardTextBinding children. The
 * constructor takes 35 views and child bindings from a subclass and keeps 23 of them as public
 * final fields. Callers then read views straight from those fields.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ImageView logo;

  public final ImageView backgroundIcon;

  public final ImageView closeIcon;

  public final ConstraintLayout headerLayout;

  public final ImageView helpIcon;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout buttonLayout;

  public final ConstraintLayout listLayout;

  public final ConstraintLayout emptyLayout;

  public final EditText inputField;

  public final ImageView clearIcon;

  /**
   * The eight card fields share the CardTextBinding type. Their order, one to eight, comes only
   * from argument position, so swapped arguments would compile and bind the wrong card.
   */
  public final CardTextBinding itemOne;

  public final CardTextBinding itemTwo;

  public final CardTextBinding itemThree;

  public final CardTextBinding itemFour;

  public final CardTextBinding itemFive;

  public final CardTextBinding itemSix;

  public final CardTextBinding itemSeven;

  public final CardTextBinding itemEight;

  public final ConstraintLayout bottomLayout;

  public final ImageView arrowIcon;

  /**
   * Holds the inputLayout constructor argument under a different name; no field is called
   * inputLayout.
   */
  public final ConstraintLayout editLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Only parameters with a matching field are kept. titleText, buttonLayout and emptyLayout come
   * from the unnumbered parameters, not titleText2, buttonLayout2 or emptyLayout2.
   */
  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundLayout, ImageView logo, ImageView backgroundIcon, ImageView closeIcon,
      ConstraintLayout headerLayout, ImageView helpIcon, ConstraintLayout topLayout, TextView emptyText,
      TextView titleText, ScrollView listScroll, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ConstraintLayout buttonLayout, ConstraintLayout listLayout,
      ConstraintLayout emptyLayout, ConstraintLayout footerEmptyLayout, EditText inputField,
      ImageView clearIcon, TextView inputText, ConstraintLayout inputLayout, CardTextBinding itemOne,
      CardTextBinding itemTwo, CardTextBinding itemThree, CardTextBinding itemFour,
      CardTextBinding itemFive, CardTextBinding itemSix, CardTextBinding itemSeven,
      CardTextBinding itemEight, TextView selectedText, ConstraintLayout bottomLayout,
      ImageView arrowIcon, TextView footerEmptyText, TextView titleText2,
      ConstraintLayout buttonLayout2, ConstraintLayout emptyLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.backgroundIcon = backgroundIcon;
    this.closeIcon = closeIcon;
    this.headerLayout = headerLayout;
    this.helpIcon = helpIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
    this.listLayout = listLayout;
    this.emptyLayout = emptyLayout;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.bottomLayout = bottomLayout;
    this.arrowIcon = arrowIcon;
    this.editLayout = inputLayout;
  }
}
