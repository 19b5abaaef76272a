/*
 * Abstract binding for the after-select effective layout. It stores three theme buttons, a toggle
 * button and a disc button, all of them included bindings, plus two layouts, and it declares
 * setters for a feedback view model, the application and a page-index UI state.
 * LessonAfterSelectBinding2 fills these fields from its mapped slots and sets their contents; the
 * inflate overloads build the generated subclass.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.PageIndexViewModel;

public abstract class LessonAfterSelectBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ButtonTextBinding3 firstThemeButton;
  @NonNull
  public final ButtonTextBinding3 secondThemeButton;
  @NonNull
  public final ImageTextBinding discButton;
  @NonNull
  public final ButtonTextBinding3 titleButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ApngTextButtonBinding toggleSwitch;
  public LessonAfterSelectBaseBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final ButtonTextBinding3 firstThemeButton,
      @NonNull final ButtonTextBinding3 secondThemeButton,
      @NonNull final ButtonTextBinding3 titleButton,
      @NonNull final ApngTextButtonBinding toggleSwitch,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ImageTextBinding discButton,
      @NonNull final ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    // Each field is set from one parameter, but the parameter order differs from the field order.
    // A subclass must pass views in constructor order: the title button before the toggle, and the
    // content layout before the disc button.
    this.firstThemeButton = firstThemeButton;
    this.secondThemeButton = secondThemeButton;
    this.discButton = discButton;
    this.titleButton = titleButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.toggleSwitch = toggleSwitch;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  public abstract void setApplication(@Nullable CurvesApplication application);

  public abstract void setUiState(@Nullable PageIndexViewModel uiState);

    /**
     * Inflates fragment_lesson_after_select_effective with no explicit binding component.
     */
    public static LessonAfterSelectBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_after_select_effective, root, attachToRoot, null);
    }

    /**
     * Inflates detached, with no parent.
     */
    public static LessonAfterSelectBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
