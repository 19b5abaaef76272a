/*
 * Abstract binding for the fragment_lesson_achievement_questionnaire layout. It exposes the root
 * layout, eight included ProgressIconBinding buttons, a back/next ApngTextButtonBinding and an
 * ImageTextBinding header. The nested items are bindings rather than views, so callers reach the
 * included layouts' own fields and setters through them. The static inflate methods create the
 * layout through data binding and return it as this type; a subclass does the view mapping.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ConstraintLayout rootLayout;

  public final ProgressIconBinding buttonA;

  public final ProgressIconBinding buttonB;

  public final ProgressIconBinding buttonC;

  public final ProgressIconBinding buttonD;

  public final ProgressIconBinding buttonE;

  public final ProgressIconBinding buttonF;

  public final ProgressIconBinding buttonG;

  public final ProgressIconBinding buttonH;

  public final ApngTextButtonBinding backNextButton;

  public final ImageTextBinding headerView;

  public ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ProgressIconBinding buttonA, ProgressIconBinding buttonB,
      ProgressIconBinding buttonC, ProgressIconBinding buttonD, ProgressIconBinding buttonE,
      ProgressIconBinding buttonF, ProgressIconBinding buttonG, ProgressIconBinding buttonH,
      ApngTextButtonBinding backNextButton, ImageTextBinding headerView) {
    // Each argument is stored in the field of the same name; buttonA to buttonH keep the order the
    // subclass passes them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.buttonC = buttonC;
    this.buttonD = buttonD;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.buttonG = buttonG;
    this.buttonH = buttonH;
    this.backNextButton = backNextButton;
    this.headerView = headerView;
  }

    /**
     * Passes null as the binding component; attachToRoot controls whether the inflated view is
     * added to root.
     */
    public static ButtonGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_achievement_questionnaire, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent and leaves the view detached.
     */
    public static ButtonGroupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
