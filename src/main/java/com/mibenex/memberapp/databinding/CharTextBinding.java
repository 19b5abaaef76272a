/*
 * Declares the abstract binding for the fragment_lesson_achievement_comment layout. It keeps the
 * character-by-character text view and one nested TextLayoutBinding, and inflate builds it from
 * that resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;

public abstract class CharTextBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final CharByCharTextView textView;

  public final TextLayoutBinding itemLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The root layout and three image views are accepted as arguments, but only textView and
   * itemLayout become fields.
   */
  public CharTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CharByCharTextView textView, ConstraintLayout rootLayout, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, TextLayoutBinding itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.itemLayout = itemLayout;
  }

    /**
     * The returned binding is cast to CharTextBinding, so the resource must produce a binding of
     * this type. With a null root, no parent layout parameters are applied.
     */
    public static CharTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_achievement_comment, root, attachToRoot, null);
    }

    public static CharTextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
