/*
 * Abstract binding base for the fragment_communication_speed_check layout, which holds an animated
 * image view, a nested button binding, a nested header binding and a root layout. Concrete
 * subclasses pass these in and implement setApplication. commonButton and animationView are
 * aliases of titleButton and apngImage. The fragment reference is a plain holder written through
 * setFragment, and no rebind is requested when it changes.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.view.ApngImageView;

public abstract class ApngBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ApngTextButtonBinding titleButton;
  public final ApngTextButtonBinding commonButton;
  @NonNull
  public final ApngImageView apngImage;
  public final ApngImageView animationView;
  @NonNull
  public final ImageTextBinding infoItem;
  @NonNull
  public final ConstraintLayout rootLayout;

  public ApngBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ApngTextButtonBinding titleButton, ApngImageView apngImage,
      ImageTextBinding infoItem, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleButton = titleButton;
    // commonButton refers to the same nested binding object as titleButton.
    this.commonButton = titleButton;
    this.apngImage = apngImage;
    this.animationView = apngImage;
    this.infoItem = infoItem;
    this.rootLayout = rootLayout;
  }

  public abstract void setApplication(@Nullable CurvesApplication application);

    public static ApngBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_communication_speed_check, root, attachToRoot, null);
    }

    public static ApngBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * getApplication reads mApplication, which this class never writes, so it stays null unless
     * the subclass's setApplication stores into it.
     */
    protected CurvesApplication mApplication;
    public CurvesApplication getApplication() { return mApplication; }
    protected androidx.fragment.app.Fragment mFragment;
    /**
     * Storing the fragment neither marks the binding dirty nor requests a rebind.
     */
    public void setFragment(androidx.fragment.app.Fragment fragment) { mFragment = fragment; }
    public androidx.fragment.app.Fragment getFragment() { return mFragment; }
}
