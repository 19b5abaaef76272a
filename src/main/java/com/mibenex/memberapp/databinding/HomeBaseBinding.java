/*
 * Abstract binding base for the fragment_home layout, holding the home screen's frames, icons,
 * labels and four included child bindings. Views passed to the constructor are stored, often under
 * names unlike their parameter names. Nineteen more views are looked up by id on the root during
 * construction. Each included binding is reachable through two fields that point to the same
 * object. View models and the application are set through abstract setters that subclasses
 * implement, with plain holders and alias accessors around them.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel;
import com.mibenex.memberapp.viewmodel.MeasurementViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ConstraintLayout live;
  @NonNull
  public final TextView appVersionCustomerCode;
  @NonNull
  public final TextView tvLive3;
  @NonNull
  public final ConstraintLayout frameLive;
  @NonNull
  public final TextView tvLive2;
  @NonNull
  public final TextView tvLive1;
  @NonNull
  public final ImageView mypage;
  @NonNull
  public final ImageView ivMyaga15;
  @NonNull
  public final ImageView recorded30;
  @NonNull
  public final ImageView recorded6;
  @NonNull
  public final ImageView practices;
  @NonNull
  public final ImageView sixthIcon;
  @NonNull
  public final ImageView stretch;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ImageView newBadge;
  @NonNull
  public final ConstraintLayout frameRecord;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final IconTextBinding2 menuItem;
  public final IconTextBinding2 suspendedAccount;
  @NonNull
  public final FooterBinding footerBar;
  public final FooterBinding newInviteAchievement;
  @NonNull
  public final ButtonLayoutBinding buttonLayout;
  public final ButtonLayoutBinding inviteTutorial;
  @NonNull
  public final ImageTextBinding3 infoItem;
  public final ImageTextBinding3 newInviteNewTutorial;
  public final androidx.constraintlayout.widget.ConstraintLayout termUpdateDialog;
  public final android.widget.TextView termUpdateMessage;
  public final android.widget.ImageView agreeButton;
  public final android.widget.ImageView achievementBadge;
  public final android.widget.ImageView overlayImage;
  public final androidx.constraintlayout.widget.ConstraintLayout switchLive;
  public final android.widget.ImageView switchToOnline;
  public final android.widget.ImageView switchToLive;
  public final android.widget.ImageView inviteBnnerTrial;
  public final android.widget.TextView textViewLogout;
  public final android.widget.ImageView dateLimitButton;
  public final androidx.constraintlayout.widget.ConstraintLayout noPlayLayout;
  public final android.widget.TextView noPlayText;
  public final android.widget.TextView nextLessonText;
  public final android.widget.ImageView reserveButton;
  public final android.widget.ImageView workoutButton;
  public final android.widget.ImageView resultButton;
  public final android.widget.ImageView informationButton;
  public final android.widget.ImageView achievementButton;

  /**
   * This public field is read by getApplication and getCurvesApplication, but nothing in this
   * class assigns it.
   */
  public CurvesApplication application;

  /**
   * firstGuideline, firstFrame, secondFrame, thirdFrame, fourthFrame, fifthFrame, fifthLabel and
   * secondGuideline are accepted but not kept as fields.
   */
  public HomeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline firstGuideline, ConstraintLayout rootLayout,
      ConstraintLayout firstFrame, ImageView firstIcon, ConstraintLayout secondFrame,
      ImageView secondIcon, ConstraintLayout thirdFrame, ImageView thirdIcon,
      ConstraintLayout fourthFrame, ImageView fourthIcon, ConstraintLayout fifthFrame,
      ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon,
      ConstraintLayout headerLayout, ImageView headerIcon, FrameLayout contentFrame,
      TextView titleText, IconTextBinding2 menuItem, FooterBinding footerBar,
      ButtonLayoutBinding buttonLayout, ImageTextBinding3 infoItem, TextView firstLabel,
                             TextView secondLabel,
                             ConstraintLayout bottomLayout,
                             TextView thirdLabel,
                             TextView fourthLabel,
                             ConstraintLayout footerLayout,
      TextView fifthLabel, Guideline secondGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    // The lookups run once, after the base constructor, so a view added to the tree later is not
    // picked up by these fields.
    this.achievementButton = _root.findViewById(com.mibenex.memberapp.store.R.id.achievement_button);
    this.informationButton = _root.findViewById(com.mibenex.memberapp.store.R.id.information_button);
    this.resultButton = _root.findViewById(com.mibenex.memberapp.store.R.id.result_button);
    this.workoutButton = _root.findViewById(com.mibenex.memberapp.store.R.id.workout_button);
    this.reserveButton = _root.findViewById(com.mibenex.memberapp.store.R.id.reserve_button);
    this.nextLessonText = _root.findViewById(com.mibenex.memberapp.store.R.id.next_lesson_text);
    this.noPlayText = _root.findViewById(com.mibenex.memberapp.store.R.id.no_play_text);
    this.noPlayLayout = _root.findViewById(com.mibenex.memberapp.store.R.id.no_play_layout);
    this.dateLimitButton = _root.findViewById(com.mibenex.memberapp.store.R.id.date_limit_button);
    this.textViewLogout = _root.findViewById(com.mibenex.memberapp.store.R.id.text_view_logout);
    this.inviteBnnerTrial = _root.findViewById(com.mibenex.memberapp.store.R.id.invite_bnner_trial);
    this.switchToLive = _root.findViewById(com.mibenex.memberapp.store.R.id.switch_to_live);
    this.switchToOnline = _root.findViewById(com.mibenex.memberapp.store.R.id.switch_to_online);
    this.switchLive = _root.findViewById(com.mibenex.memberapp.store.R.id.switch_live);
    this.overlayImage = _root.findViewById(com.mibenex.memberapp.store.R.id.overlay_image);
    this.achievementBadge = _root.findViewById(com.mibenex.memberapp.store.R.id.achievement_badge);
    this.agreeButton = _root.findViewById(com.mibenex.memberapp.store.R.id.agree_button);
    this.termUpdateMessage = _root.findViewById(com.mibenex.memberapp.store.R.id.term_update_message);
    this.termUpdateDialog = _root.findViewById(com.mibenex.memberapp.store.R.id.term_update_dialog);
    // Parameter names do not match field names here. rootLayout becomes live, bottomLayout becomes
    // frameLive and footerLayout becomes frameRecord. The first to fourth labels become
    // appVersionCustomerCode, tvLive3, tvLive2 and tvLive1, in that order.
    this.live = rootLayout;
    this.appVersionCustomerCode = firstLabel;
    this.tvLive3 = secondLabel;
    this.frameLive = bottomLayout;
    this.tvLive2 = thirdLabel;
    this.tvLive1 = fourthLabel;
    // The first to fifth icons and the seventh fill mypage, ivMyaga15, recorded30, recorded6,
    // practices and stretch. headerIcon becomes newBadge.
    this.mypage = firstIcon;
    this.ivMyaga15 = secondIcon;
    this.recorded30 = thirdIcon;
    this.recorded6 = fourthIcon;
    this.practices = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.stretch = seventhIcon;
    this.headerLayout = headerLayout;
    this.newBadge = headerIcon;
    this.frameRecord = footerLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.menuItem = menuItem;
    // Each included binding is stored twice: suspendedAccount, newInviteAchievement,
    // inviteTutorial and newInviteNewTutorial are the same objects as menuItem, footerBar,
    // buttonLayout and infoItem.
    this.suspendedAccount = menuItem;
    this.footerBar = footerBar;
    this.newInviteAchievement = footerBar;
    this.buttonLayout = buttonLayout;
    this.inviteTutorial = buttonLayout;
    this.infoItem = infoItem;
    this.newInviteNewTutorial = infoItem;
  }

  public abstract void setHomeViewModel(@Nullable FragmentHomeViewModel homeViewModel);

  public abstract void setApplication(@Nullable CurvesApplication application);

  public abstract void setBaseViewModel(@Nullable MeasurementViewModel baseViewModel);

    public static HomeBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_home, root, attachToRoot, null);
    }

    /**
     * This shorthand inflates with no parent and no attachment, so the caller must add the
     * returned root view to a container.
     */
    public static HomeBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public CurvesApplication getApplication() {
        return application;
    }

    /**
     * This delegates to the abstract setApplication, so it does whatever the subclass does there.
     * getCurvesApplication reads the public field, not a value kept by this method.
     */
    public void setCurvesApplication(CurvesApplication curvesApplication) { setApplication(curvesApplication); }
    public CurvesApplication getCurvesApplication() { return application; }
    protected com.mibenex.memberapp.viewmodel.MainViewModel mHomeBaseUIModel;
    /**
     * A plain holder: storing a model here does not request a rebind.
     */
    public void setHomeBaseUIModel(com.mibenex.memberapp.viewmodel.MainViewModel homeBaseUIModel) { mHomeBaseUIModel = homeBaseUIModel; }
    public com.mibenex.memberapp.viewmodel.MainViewModel getHomeBaseUIModel() { return mHomeBaseUIModel; }
    protected FragmentHomeViewModel mHomeViewModel;
    /**
     * setModel goes through setHomeViewModel, but getModel returns mHomeViewModel. This class
     * never writes that field, so getModel returns null unless the subclass implementation stores
     * into it.
     */
    public void setModel(FragmentHomeViewModel model) { setHomeViewModel(model); }
    public FragmentHomeViewModel getModel() { return mHomeViewModel; }
}
