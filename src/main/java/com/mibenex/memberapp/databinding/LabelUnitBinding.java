/*
 * Abstract data-binding base for a row with a label text view and a value text view inside a root
 * layout. It keeps a view model, label, value, unit and position as public fields read by plain
 * getters, while how each abstract setter records a change and triggers a rebind is left to the
 * subclass.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.PagedViewModel;

public abstract class LabelUnitBinding extends ViewDataBinding {
  public static final int VARIABLE_NONE = 0;

  public PagedViewModel viewModel;

  public String label;

  public String value;

  public String unit;

  public final AppCompatTextView labelView;

  public final AppCompatTextView valueView;

  public final ConstraintLayout rootLayout;

  public int position;

  public LabelUnitBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
      ImageView iconView, AppCompatTextView labelView, AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  /**
   * The getters below read the fields directly, so a field written without its setter does not by
   * itself request a rebind.
   */
  public abstract void setViewModel(PagedViewModel viewModel);

  public abstract void setLabel(String label);

  public abstract void setValue(String value);

  public abstract void setUnit(String unit);

  public abstract void setPosition(int position);

    public PagedViewModel getViewModel() {
        return viewModel;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public int getPosition() {
        return position;
    }
}
