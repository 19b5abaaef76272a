/*
 * Abstract binding for a button with an image and a text label; the root layout and text view are
 * each stored under two names. Subclasses such as LessonThemeBinding implement the label text and
 * index setters and write the text to the view.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout button;

  public final ImageView buttonImage;

  public final AppCompatTextView titleText;
  public final AppCompatTextView buttonText;

  public String mLabelText;

  public TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageButton, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // button aliases rootLayout and buttonText aliases titleText, so setting text through either
    // name changes the same view.
    this.button = rootLayout;
    this.buttonImage = imageButton;
    this.titleText = titleText;
    this.buttonText = titleText;
  }

  public abstract void setLabelText(String labelText);

  public abstract void setLabelIndex(int labelIndex);

    /**
     * Returns the stored mLabelText; LessonThemeBinding assigns it in setLabelText before
     * requesting a rebind.
     */
    public String getLabelText() {
        return mLabelText;
    }
}
