/*
 * Abstract binding for the blue-reason lesson select layout. It stores an animated text button,
 * four icon buttons, an image-text include and two layouts, and it declares setters for a feedback
 * view model, the application and a button-selection view model. boundViewModel is its one
 * non-final field and is left for subclasses to fill; the inflate overloads build the generated
 * subclass through the data binding runtime.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.ButtonSelectStatusViewModel;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public abstract class SubscreenBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ApngTextButtonBinding firstButton;
  @NonNull
  public final ButtonIconBinding fifthButton;
  @NonNull
  public final ButtonIconBinding fourthButton;
  @NonNull
  public final ImageTextBinding imageText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ButtonIconBinding secondButton;
  @NonNull
  public final ButtonIconBinding thirdButton;
  /**
   * Unlike the view fields, this one is nullable and not final; it is null until assigned, so
   * readers must check it.
   */
  @Nullable
  public ButtonSelectStatusViewModel boundViewModel;
  public SubscreenBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ConstraintLayout rootLayout,
      @NonNull final ApngTextButtonBinding firstButton,
      @NonNull final ButtonIconBinding secondButton, @NonNull final ButtonIconBinding thirdButton,
      @NonNull final ButtonIconBinding fourthButton, @NonNull final ButtonIconBinding fifthButton,
      @NonNull final ImageTextBinding imageText, @NonNull final ConstraintLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    // The parameters arrive root layout first and content layout last; the view fields are final,
    // so this is their only assignment.
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.imageText = imageText;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  public abstract void setApplication(@Nullable CurvesApplication application);

  public abstract void setSubViewModel(@Nullable ButtonSelectStatusViewModel subViewModel);

    /**
     * Inflates fragment_lesson_select_blue_reason and passes no binding component.
     */
    public static SubscreenBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_select_blue_reason, root, attachToRoot, null);
    }

    /**
     * Inflates detached, without a parent.
     */
    public static SubscreenBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
