/*
 * Abstract binding for the explanation_upper layout, holding one animated text button, four image
 * buttons and the root layout. Each button is published under two field names that point at the
 * same binding, so either name may be used. The inflate overloads build the generated subclass
 * through the data binding runtime; the one-argument form inflates without a parent.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FourButtonBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ApngTextButtonBinding firstButton;
  public final ApngTextButtonBinding commonButton;
  @NonNull
  public final ImageDrawableBinding2 fifthButton;
  public final ImageDrawableBinding2 explanationButtonUpper04;
  @NonNull
  public final ImageDrawableBinding2 fourthButton;
  public final ImageDrawableBinding2 explanationButtonUpper03;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageDrawableBinding2 secondButton;
  public final ImageDrawableBinding2 explanationButtonUpper01;
  @NonNull
  public final ImageDrawableBinding2 thirdButton;
  public final ImageDrawableBinding2 explanationButtonUpper02;
  public FourButtonBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ApngTextButtonBinding firstButton,
      @NonNull final ImageDrawableBinding2 secondButton,
      @NonNull final ImageDrawableBinding2 thirdButton,
      @NonNull final ImageDrawableBinding2 fourthButton,
      @NonNull final ImageDrawableBinding2 fifthButton,
      @NonNull final ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    // commonButton aliases firstButton. explanationButtonUpper01 to 04 alias the second to fifth
    // buttons in order, so 01 is secondButton and 04 is fifthButton.
    this.commonButton = firstButton;
    this.secondButton = secondButton;
    this.explanationButtonUpper01 = secondButton;
    this.thirdButton = thirdButton;
    this.explanationButtonUpper02 = thirdButton;
    this.fourthButton = fourthButton;
    this.explanationButtonUpper03 = fourthButton;
    this.fifthButton = fifthButton;
    this.explanationButtonUpper04 = fifthButton;
    this.rootLayout = rootLayout;
  }

    /**
     * Inflates fragment_explanation_upper with no explicit binding component and returns the
     * result as this base type.
     */
    public static FourButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_explanation_upper, root, attachToRoot, null);
    }

    /**
     * Passes no parent and no attachment, so the caller must add the returned root view to a
     * hierarchy itself.
     */
    public static FourButtonBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
