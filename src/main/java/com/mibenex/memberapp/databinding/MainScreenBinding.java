/*
 * Abstract binding for the fragment_explanation_parts_list layout. It keeps a title text, two
 * layouts, an image and three nested DrawableImageBinding2 tabs, and declares three variables: a
 * MeasurementViewModel, the CurvesApplication and an ExplainerVideoViewModel. The setters are left
 * to subclasses. The getters return protected fields, which stay null until something assigns
 * them. The static inflate methods create the layout through data binding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.ExplainerVideoViewModel;
import com.mibenex.memberapp.viewmodel.MeasurementViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppCompatTextView commonButtonBack;

  public final ConstraintLayout footerLayout;

  public final DrawableImageBinding2 firstTab;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final DrawableImageBinding2 secondTab;

  public final DrawableImageBinding2 thirdTab;

  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ConstraintLayout screenLayout, ImageView imageView,
      DrawableImageBinding2 firstTab, DrawableImageBinding2 secondTab,
      DrawableImageBinding2 thirdTab, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first text view is stored as commonButtonBack and screenLayout as rootLayout, so callers
    // must pass views in this parameter order.
    this.commonButtonBack = titleText;
    this.rootLayout = screenLayout;
    this.imageView = imageView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.footerLayout = footerLayout;
  }

  /**
   * Implemented by subclasses; getMemberViewModel reads mMemberViewModel, not any value held
   * elsewhere.
   */
  public abstract void setMemberViewModel(MeasurementViewModel memberViewModel);

  public abstract void setApplication(CurvesApplication application);

  public abstract void setSettingsViewModel(ExplainerVideoViewModel settingsViewModel);

    /**
     * Passes null as the binding component and returns the result typed as this class.
     */
    public static MainScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_explanation_parts_list, root, attachToRoot, null);
    }

    public static MainScreenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    protected MeasurementViewModel mMemberViewModel;
    public MeasurementViewModel getMemberViewModel() { return mMemberViewModel; }
    protected CurvesApplication mApplication;
    public CurvesApplication getApplication() { return mApplication; }
    protected ExplainerVideoViewModel mSettingsViewModel;
    public ExplainerVideoViewModel getSettingsViewModel() { return mSettingsViewModel; }
}
