/*
 * Holds typed references to the views of the fragment_measurement_graph layout, plus an untyped
 * model slot. The static inflate methods build that layout through data binding and return it as
 * this type. The constructor passes the binding component, root and local field count to
 * ViewDataBinding. It keeps the title text, the tab strip, the pager and two image buttons as
 * public final fields. The model is stored apart from the rebind cycle.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AchievementPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppCompatTextView titleText;

  public final TabLayout measurementTab;

  public final ViewPager2 measurementViewPager;

  public final ImageView buttonClose;

  public final ImageView buttonMeasurementNum;

  public AchievementPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space space, ImageView buttonClose, ImageView buttonMeasurementNum,
      ConstraintLayout dialogAgeLayout,
      ConstraintLayout dialogSearchHistoryLayout, Guideline guideline3,
      AppCompatTextView titleText, ImageView girlImage, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    // The tab strip and pager arrive as tabLayout and viewPager and are stored under the
    // measurement names.
    this.measurementTab = tabLayout;
    this.measurementViewPager = viewPager;
    this.buttonClose = buttonClose;
    this.buttonMeasurementNum = buttonMeasurementNum;
  }

    /**
     * inflateInternal receives null as the binding component; attachToRoot decides whether the new
     * view is added to root.
     */
    public static AchievementPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_measurement_graph, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and leaves the view unattached, so no parent layout params are
     * applied.
     */
    public static AchievementPagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    protected Object mModel;
    /**
     * setModel only stores the value; it sets no dirty flag and calls no requestRebind, so this
     * call alone triggers no view update.
     */
    public void setModel(Object model) { mModel = model; }
    public Object getModel() { return mModel; }
}
