/*
 * Abstract binding for the fragment_dialog_achievement_introduction_submit layout that keeps two
 * image buttons and a title text. The static inflate methods build the layout through data
 * binding, and a subclass supplies the mapped views to the constructor.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageView buttonAchievementPost;

  public final ImageView buttonClose;

  public final TextView titleText;

  public ButtonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Space space, ImageView firstImage, ImageView background,
      ImageView secondImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // firstImage becomes buttonAchievementPost and secondImage becomes buttonClose, so the
    // caller's argument order fixes which view each button field names.
    this.buttonAchievementPost = firstImage;
    this.buttonClose = secondImage;
    this.titleText = titleText;
  }

    public static ButtonHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_achievement_introduction_submit, root, attachToRoot, null);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    public static ButtonHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
