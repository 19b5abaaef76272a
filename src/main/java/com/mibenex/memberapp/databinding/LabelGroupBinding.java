/*
 * Declares the abstract binding for the fragment_maintenance layout. It exposes an image under the
 * name buttonUpdate and four text labels, and inflate builds it from that resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  /**
   * Holds the constructor's first view, passed as iconView; secondIcon and rootLayout are not kept
   * as fields.
   */
  public final ImageView buttonUpdate;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Labels are assigned by parameter name. labelOne arrives second, while labelTwo to labelFour
   * arrive after the root layout and the second icon.
   */
  public LabelGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, AppCompatTextView labelOne, ConstraintLayout rootLayout, ImageView secondIcon, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdate = iconView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

    /**
     * The result is cast to LabelGroupBinding. When attachToRoot is false, root only provides
     * layout parameters.
     */
    public static LabelGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_maintenance, root, attachToRoot, null);
    }

    public static LabelGroupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
