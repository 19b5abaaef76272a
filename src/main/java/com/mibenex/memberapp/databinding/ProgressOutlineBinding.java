package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.OutlineTextView;

/**
 * Holder for a progress screen with eight outline cards, one animated button and an image-text
 * block.
 */
public abstract class ProgressOutlineBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ApngTextButtonBinding button;
  public final ApngTextButtonBinding commonButton;
  @NonNull
  public final OutlineCardBinding eighthCard;
  @NonNull
  public final OutlineCardBinding fifthCard;
  @NonNull
  public final OutlineCardBinding firstCard;
  @NonNull
  public final OutlineCardBinding fourthCard;
  @NonNull
  public final ImageTextBinding imageText;
  public final ImageTextBinding titleLayout;
  @NonNull
  public final LinearLayout leftLayout;
  public final LinearLayout firstRow;
  @NonNull
  public final LinearLayout rightLayout;
  public final LinearLayout secondRow;
  @NonNull
  public final OutlineCardBinding secondCard;
  @NonNull
  public final OutlineCardBinding seventhCard;
  @NonNull
  public final LinearLayout switchButton;
  @NonNull
  public final ProgressBar loadingView;
  @NonNull
  public final OutlineCardBinding sixthCard;
  @NonNull
  public final OutlineCardBinding thirdCard;
  /**
   * outlineText is taken but not stored, so only the cards, layouts, bar, button and imageText can
   * be reached afterwards. The parameter order is the contract for subclasses.
   */
  public ProgressOutlineBinding(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ApngTextButtonBinding button,
      @NonNull final LinearLayout leftLayout, @NonNull final LinearLayout rightLayout,
      @NonNull final ProgressBar progressBar, @NonNull final LinearLayout containerLayout,
      @NonNull final OutlineTextView outlineText, @NonNull final OutlineCardBinding firstCard,
      @NonNull final OutlineCardBinding secondCard,
      @NonNull final OutlineCardBinding thirdCard, @NonNull final OutlineCardBinding fourthCard,
      @NonNull final OutlineCardBinding fifthCard, @NonNull final OutlineCardBinding sixthCard,
      @NonNull final OutlineCardBinding seventhCard,
      @NonNull final OutlineCardBinding eighthCard,
      @NonNull final ImageTextBinding imageText) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.commonButton = button;
    this.leftLayout = leftLayout;
    this.firstRow = leftLayout;
    this.rightLayout = rightLayout;
    this.secondRow = rightLayout;
    this.loadingView = progressBar;
    this.switchButton = containerLayout;
    // The card fields are named by position, first to eighth. Callers choose a card by that name,
    // so the mapping must stay in order.
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
    this.imageText = imageText;
    this.titleLayout = imageText;
  }

    public static ProgressOutlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_start_up_program, root, attachToRoot, null);
    }

    public static ProgressOutlineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
