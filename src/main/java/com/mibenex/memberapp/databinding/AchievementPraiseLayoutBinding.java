/*
 * Declares the abstract binding for the layout_achievement_praise_comment_type2 layout. Its
 * constructor receives nineteen views and keeps nine of them as public final fields. The static
 * inflate methods create the concrete binding from that resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;
import com.mibenex.memberapp.view.OutlineTextView;

public abstract class AchievementPraiseLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ConstraintLayout rootLayout;

  public final OutlineTextView titleText;

  public final CharByCharTextView commentText;

  public final AppCompatTextView yearMonthText;

  public final AppCompatTextView countText;

  public final ImageView girlImage;

  public final AppCompatTextView valueText;

  public final ImageView bubbleImage;

  public final ConstraintLayout containerLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * A subclass must pass the views in exactly this order. The types alone do not catch swaps among
   * the many AppCompatTextView and ConstraintLayout parameters.
   */
  public AchievementPraiseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, OutlineTextView titleText, CharByCharTextView commentText,
      AppCompatTextView yearMonthText, ConstraintLayout countArea, View countLine,
      AppCompatTextView labelText, ConstraintLayout exerciseCountArea, AppCompatTextView countPrefix,
      AppCompatTextView countSuffix, AppCompatTextView countText, ImageView girlImage,
      ConstraintLayout goalArea, AppCompatTextView goalPrefix, AppCompatTextView goalSuffix,
      AppCompatTextView valueText, ImageView bubbleImage, Guideline bubbleGuideline,
      ConstraintLayout containerLayout) {
    // _localFieldCount is the number of observable fields the binding tracks, and ViewDataBinding
    // sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.commentText = commentText;
    this.yearMonthText = yearMonthText;
    this.countText = countText;
    this.girlImage = girlImage;
    this.valueText = valueText;
    this.bubbleImage = bubbleImage;
    this.containerLayout = containerLayout;
  }

    /**
     * inflateInternal inflates the layout and returns its binding cast to this type. With
     * attachToRoot true the view is added to root; otherwise root only supplies layout parameters.
     */
    public static AchievementPraiseLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.layout_achievement_praise_comment_type2, root, attachToRoot, null);
    }

    /**
     * Passes a null parent, so the inflated view gets no layout parameters from a parent, and the
     * caller must attach the binding's root view itself.
     */
    public static AchievementPraiseLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
