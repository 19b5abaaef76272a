/*
 * Abstract binding base for the fragment_mypage layout: eight included toggle bindings, an
 * included header button binding and two layouts. Every included binding is stored under an
 * ordinal field and again under a button-specific name, and both point at the same object. One
 * notice icon is looked up by id on the root. The view model is set through the abstract
 * setViewModel, while getViewModel reads a separate protected field.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.FragmentMyPageViewModel;

public abstract class MyPageBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ToggleImageBinding firstToggle;
  /**
   * buttonMyPageBoard is the same object as firstToggle. Likewise, each buttonMyPage field below
   * aliases the ordinal toggle declared just above it.
   */
  public final ToggleImageBinding buttonMyPageBoard;
  @NonNull
  public final ToggleImageBinding secondToggle;
  public final ToggleImageBinding buttonMyPageExplanation;
  @NonNull
  public final ToggleImageBinding thirdToggle;
  public final ToggleImageBinding buttonMyPageInformation;
  @NonNull
  public final ToggleImageBinding fourthToggle;
  public final ToggleImageBinding buttonMyPageInquiry;

  @NonNull
  public final ToggleImageBinding fifthToggle;
  public final ToggleImageBinding buttonMyPageMeasurement;

  @NonNull
  public final ToggleImageBinding sixthToggle;
  public final ToggleImageBinding buttonMyPageProgramGuide;


  @NonNull
  public final ToggleImageBinding seventhToggle;
  public final ToggleImageBinding buttonMyPageSetting;

  @NonNull
  public final ToggleImageBinding eighthToggle;
  public final ToggleImageBinding buttonMyPageVisitList;

  @NonNull
  public final ApngTextButtonBinding titleButton;
  public final ApngTextButtonBinding layoutMyPageHeader;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ConstraintLayout footerLayout;
  public final android.widget.ImageView iconMyPageInformationNotice;

  /**
   * Nothing in this class reads or writes this public field; getViewModel returns mViewModel
   * instead.
   */
  public FragmentMyPageViewModel myPageViewModel;

  public MyPageBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleImageBinding firstToggle, ToggleImageBinding secondToggle,
                              ToggleImageBinding thirdToggle,
                              ToggleImageBinding fourthToggle,
                              ToggleImageBinding fifthToggle,
                              ToggleImageBinding sixthToggle,
                              ToggleImageBinding seventhToggle,
      ToggleImageBinding eighthToggle, ApngTextButtonBinding titleButton,
                              ConstraintLayout headerLayout,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMyPageInformationNotice = _root.findViewById(com.mibenex.memberapp.store.R.id.icon_my_page_information_notice);
    this.firstToggle = firstToggle;
    this.buttonMyPageBoard = firstToggle;
    this.secondToggle = secondToggle;
    this.buttonMyPageExplanation = secondToggle;
    this.thirdToggle = thirdToggle;
    this.buttonMyPageInformation = thirdToggle;
    this.fourthToggle = fourthToggle;
    this.buttonMyPageInquiry = fourthToggle;
    this.fifthToggle = fifthToggle;
    this.buttonMyPageMeasurement = fifthToggle;
    this.sixthToggle = sixthToggle;
    this.buttonMyPageProgramGuide = sixthToggle;
    this.seventhToggle = seventhToggle;
    this.buttonMyPageSetting = seventhToggle;
    this.eighthToggle = eighthToggle;
    this.buttonMyPageVisitList = eighthToggle;
    this.titleButton = titleButton;
    // layoutMyPageHeader aliases titleButton, the included header button binding.
    this.layoutMyPageHeader = titleButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable FragmentMyPageViewModel viewModel);

    public static MyPageBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_mypage, root, attachToRoot, null);
    }

    /**
     * This inflates without a parent, so the caller must attach getRoot() where it is needed.
     */
    public static MyPageBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    protected FragmentMyPageViewModel mViewModel;
    /**
     * This returns mViewModel, which stays null unless the subclass's setViewModel stores into it.
     * The public myPageViewModel field is a different field.
     */
    public FragmentMyPageViewModel getViewModel() { return mViewModel; }
}
