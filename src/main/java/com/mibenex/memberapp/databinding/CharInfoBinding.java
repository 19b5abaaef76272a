/*
 * Declares the abstract binding for the fragment_lesson_curves_comment layout. It exposes a close
 * icon, two images, a character-by-character message view, and child bindings for a header, a
 * footer and an action area. The inflate methods build the concrete binding from that resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;

public abstract class CharInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ImageView closeIcon;

  public final ImageView imageTwo;

  public final ImageView imageOne;

  public final ApngTextButtonBinding headerItem;

  public final TextLayoutBinding footerItem;

  public final CharByCharTextView messageText;

  public final SpacerBinding actionButton;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Parameters arrive in a different order from the field declarations, with imageOne before
   * imageTwo. Each field is assigned by name, and rootLayout is the only argument not kept.
   */
  public CharInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ApngTextButtonBinding headerItem, CharByCharTextView messageText, ConstraintLayout rootLayout,
      ImageView imageOne, ImageView imageTwo,
      TextLayoutBinding footerItem, SpacerBinding actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.imageTwo = imageTwo;
    this.imageOne = imageOne;
    this.headerItem = headerItem;
    this.footerItem = footerItem;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

    /**
     * The result is cast to CharInfoBinding, so the fragment_lesson_curves_comment resource must
     * produce a binding of this type.
     */
    public static CharInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_curves_comment, root, attachToRoot, null);
    }

    /**
     * Uses no parent and no attach, so the caller adds getRoot() to a view hierarchy itself.
     */
    public static CharInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
