package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for five buttons: an animated text button and four image buttons.
 */
public abstract class FourButtonBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ApngTextButtonBinding firstButton;
  @NonNull
  public final ImageDrawableBinding2 fifthButton;
  @NonNull
  public final ImageDrawableBinding2 fourthButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageDrawableBinding2 secondButton;
  @NonNull
  public final ImageDrawableBinding2 thirdButton;
  /**
   * The constructor has no fourth/fifth-only button set. Subclasses with fewer image buttons must
   * still pass five bindings in this order.
   */
  public FourButtonBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ApngTextButtonBinding firstButton,
      @NonNull final ImageDrawableBinding2 secondButton,
      @NonNull final ImageDrawableBinding2 thirdButton,
      @NonNull final ImageDrawableBinding2 fourthButton,
      @NonNull final ImageDrawableBinding2 fifthButton,
      @NonNull final ConstraintLayout rootLayout) {
    // localFieldCount is passed on as-is and must equal the number of included bindings a subclass
    // observes.
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.rootLayout = rootLayout;
  }

    public static FourButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_explanation_upper, root, attachToRoot, null);
    }

    public static FourButtonBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
