/*
 * Abstract binding for the fragment_splash layout that exposes no views. Its static methods
 * inflate that layout through data binding and return the result as this type.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    public static EmptyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_splash, root, attachToRoot, null);
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent, not attached.
     */
    public static EmptyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
