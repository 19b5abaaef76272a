/*
 * Abstract binding that publishes an included text-layout binding and a container layout, each
 * also under a second field name that refers to the same object.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;
  public final ConstraintLayout inviteNewTutorial;
  @NonNull
  public final TextLayoutBinding textLayout;
  public final TextLayoutBinding btnConfirmLaterNew;
  public ImageTextBinding3(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ImageView image,
      @NonNull final AppCompatTextView label, @NonNull final TextLayoutBinding textLayout,
      @NonNull final ConstraintLayout container) {
    super(bindingComponent, root, localFieldCount);
    // btnConfirmLaterNew aliases textLayout and inviteNewTutorial aliases container. All four
    // fields are final, so each pair stays identical.
    this.textLayout = textLayout;
    this.btnConfirmLaterNew = textLayout;
    this.container = container;
    this.inviteNewTutorial = container;
  }
}
