/*
 * Abstract binding for the monthly goal layout that keeps nine of the views passed to its
 * constructor in public fields. The constructor accepts twelve views, and each field is filled
 * from a parameter with a different name, so the assignments are the only guide to which view
 * lands in which field. The static inflate builds the generated subclass through the data binding
 * runtime.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;

public abstract class CharByCharBinding2 extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ImageView imageIcon;
  @NonNull
  public final CharByCharTextView textComment;
  @NonNull
  public final TextView layoutHousePlan;
  @NonNull
  public final ImageView imageBackground;
  @NonNull
  public final ConstraintLayout layoutMonthlyGoal;
  @NonNull
  public final AppCompatTextView layoutFirstTime;
  @NonNull
  public final ImageView buttonClickHere;
  @NonNull
  public final ConstraintLayout layoutComment;
  @NonNull
  public final ImageView imageGirl;
  public CharByCharBinding2(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final Space spacer,
      @NonNull final ConstraintLayout leftLayout, @NonNull final ConstraintLayout rightLayout,
      @NonNull final Guideline guideline, @NonNull final CharByCharTextView charText,
      @NonNull final AppCompatTextView label, @NonNull final ImageView topIcon,
      @NonNull final ImageView bottomIcon, @NonNull final TextView description) {
    super(bindingComponent, root, localFieldCount);
    // leftIcon is exposed as imageBackground and rightIcon as buttonClickHere; the two layouts go
    // to layoutMonthlyGoal and layoutComment, keeping the same left-then-right order.
    this.imageBackground = leftIcon;
    this.buttonClickHere = rightIcon;
    this.layoutMonthlyGoal = leftLayout;
    this.layoutComment = rightLayout;
    this.textComment = charText;
    // label, topIcon, bottomIcon and description fill layoutFirstTime, imageGirl, imageIcon and
    // layoutHousePlan, in that order.
    this.layoutFirstTime = label;
    this.imageGirl = topIcon;
    this.imageIcon = bottomIcon;
    this.layoutHousePlan = description;
  }

  /**
   * Inflates fragment_monthly_goal and passes no binding component; attachToRoot decides whether
   * the inflated view is added to root.
   */
  public static CharByCharBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_monthly_goal, root, attachToRoot, null);
  }
}
