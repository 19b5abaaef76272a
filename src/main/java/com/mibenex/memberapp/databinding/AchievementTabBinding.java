package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab and pager views plus the three footer buttons.
 */
public abstract class AchievementTabBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final ImageView postButton;

  public final ImageView backButton;

  public final ImageView returnButton;

  /**
   * The footer layout is accepted here but is not kept in a field.
   */
  public AchievementTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footerLayout, TabLayout tabLayout, ViewPager2 viewPager,
      ImageView postButton, ImageView backButton, ImageView returnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.postButton = postButton;
    this.backButton = backButton;
    this.returnButton = returnButton;
  }
}
