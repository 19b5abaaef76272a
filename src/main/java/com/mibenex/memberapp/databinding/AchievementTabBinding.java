/*
 * Abstract base binding that keeps a tab strip, a view pager and three image buttons for an
 * achievement screen. Subclasses such as AchievementScreenBinding map the views from the layout
 * and pass them in through the constructor. The constructor forwards the remaining arguments to
 * ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AchievementTabBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TabLayout achievementTab;

  public final ViewPager2 achievementViewPager;

  public final ImageView buttonAchievementPost;

  public final ImageView buttonBack;

  public final ImageView buttonReturnMypage;

  public AchievementTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footerLayout, TabLayout tabLayout, ViewPager2 viewPager,
      ImageView postButton, ImageView backButton, ImageView returnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementTab = tabLayout;
    this.achievementViewPager = viewPager;
    // The post, back and return buttons are stored as buttonAchievementPost, buttonBack and
    // buttonReturnMypage in the order the subclass passes them.
    this.buttonAchievementPost = postButton;
    this.buttonBack = backButton;
    this.buttonReturnMypage = returnButton;
  }
}
