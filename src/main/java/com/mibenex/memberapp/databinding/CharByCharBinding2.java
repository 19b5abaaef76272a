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

/**
 * Holder for a two-column layout around a character-by-character text view.
 */
public abstract class CharByCharBinding2 extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ImageView bottomIcon;
  @NonNull
  public final CharByCharTextView charText;
  @NonNull
  public final TextView description;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ConstraintLayout leftLayout;
  @NonNull
  public final AppCompatTextView label;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final ConstraintLayout rightLayout;
  @NonNull
  public final ImageView topIcon;
  /**
   * spacer and guideline are accepted but not kept, so they cannot be reached from the binding.
   * Subclasses still have to pass them, in this exact order.
   */
  public CharByCharBinding2(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final Space spacer,
      @NonNull final ConstraintLayout leftLayout, @NonNull final ConstraintLayout rightLayout,
      @NonNull final Guideline guideline, @NonNull final CharByCharTextView charText,
      @NonNull final AppCompatTextView label, @NonNull final ImageView topIcon,
      @NonNull final ImageView bottomIcon, @NonNull final TextView description) {
    // localFieldCount is passed straight to the framework and sets how many observable fields a
    // subclass can track.
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.charText = charText;
    this.label = label;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.description = description;
  }
}
