/*
 * Abstract binding base that keeps a text button's container and label views alongside a text
 * value and a state value. The getters only read the public mtext and mstate fields, so they
 * return whatever was last written there.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding3 extends ViewDataBinding {
  // views
  public final ConstraintLayout container;
  public final AppCompatTextView label;
  // variables
  public String mtext;
  public int mstate;

  public ButtonTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , ImageView icon
            , AppCompatTextView label
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setState(int state);

  public abstract void setText(String text);

    /**
     * Returns 0, and getText returns null, until something writes the matching field.
     */
    public int getState() {
        return mstate;
    }

    public String getText() {
        return mtext;
    }
}
