/*
 * Abstract binding base for the fragment_lesson_select_pain_part layout: a title button binding,
 * three layouts, seven included pain-part bindings and a footer binding. The third pain part is
 * declared as a PainPartBinding while the other six are PainPartBinding2, so the seven do not
 * share one declared type here. Page and profile view models come in through abstract setters.
 * getProfileViewModel reads the public profileViewModel field.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.ButtonStatusViewModel;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ApngTextButtonBinding titleButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final PainPartBinding2 firstPainPart;
  @NonNull
  public final PainPartBinding2 secondPainPart;
  /**
   * Declared as PainPartBinding, unlike its six siblings.
   */
  @NonNull
  public final PainPartBinding thirdPainPart;
  @NonNull
  public final PainPartBinding2 fourthPainPart;

  @NonNull
  public final PainPartBinding2 fifthPainPart;

  @NonNull
  public final PainPartBinding2 sixthPainPart;


  @NonNull
  public final PainPartBinding2 seventhPainPart;

  @NonNull
  public final ImageTextBinding footerItem;

  /**
   * This is read by getProfileViewModel, but nothing in this class assigns it, so it holds only
   * what the subclass's setProfileViewModel stores, if anything.
   */
  public ButtonStatusViewModel profileViewModel;

  public SettingsBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ApngTextButtonBinding titleButton, ConstraintLayout contentLayout,
                                ConstraintLayout footerLayout,
                                PainPartBinding2 firstPainPart,
                                PainPartBinding2 secondPainPart,
      PainPartBinding thirdPainPart, PainPartBinding2 fourthPainPart,
                                PainPartBinding2 fifthPainPart,
      PainPartBinding2 sixthPainPart, PainPartBinding2 seventhPainPart,
                                ImageTextBinding footerItem,
      ConstraintLayout bottomLayout) {
    // The parameter order differs from the field order: footerLayout is the third argument and
    // bottomLayout the last. Callers must match the parameter list, not the field declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleButton = titleButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.firstPainPart = firstPainPart;
    this.secondPainPart = secondPainPart;
    this.thirdPainPart = thirdPainPart;
    this.fourthPainPart = fourthPainPart;
    this.fifthPainPart = fifthPainPart;
    this.sixthPainPart = sixthPainPart;
    this.seventhPainPart = seventhPainPart;
    this.footerItem = footerItem;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setPageViewModel(@Nullable FeedbackViewModel pageViewModel);

  public abstract void setProfileViewModel(@Nullable ButtonStatusViewModel profileViewModel);

    public static SettingsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_select_pain_part, root, attachToRoot, null);
    }

    /**
     * This inflates with no parent, so the caller must attach the root view itself.
     */
    public static SettingsBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public ButtonStatusViewModel getProfileViewModel() {
        return profileViewModel;
    }
}
