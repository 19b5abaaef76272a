package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A base with no views or variables beyond the root.
 */
public abstract class EmptyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
