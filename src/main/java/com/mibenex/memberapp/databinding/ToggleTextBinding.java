/*
 * Abstract data binding base that keeps a container and label view plus title and position values,
 * leaving the setters to subclasses.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBinding extends ViewDataBinding {
  /**
   * Plain fields read by the getters; writing them is left to the abstract setters, so each
   * subclass decides whether a set also triggers a rebind.
   */
  public String title;
  public int position;
  public final ConstraintLayout container;
  public final AppCompatTextView label;

  public ToggleTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView imageView, AppCompatTextView label) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setPosition(int position);

  public abstract void setTitle(String title);

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
