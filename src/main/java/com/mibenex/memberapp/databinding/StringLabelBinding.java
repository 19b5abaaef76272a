/*
 * Abstract binding for a labelled button that keeps a root layout and a text view, each under two
 * names, and declares a label text variable whose setter subclasses implement.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StringLabelBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout keyButton;

  public final AppCompatTextView titleText;
  public final AppCompatTextView keyLabel;

  public String mLabelText;

  public StringLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // keyButton is the same object as rootLayout, and keyLabel the same as titleText, so either
    // name reaches one view.
    this.keyButton = rootLayout;
    this.titleText = titleText;
    this.keyLabel = titleText;
  }

  public abstract void setLabelText(String labelText);

    /**
     * Returns mLabelText, which is null until assigned.
     */
    public String getLabelText() {
        return mLabelText;
    }
}
