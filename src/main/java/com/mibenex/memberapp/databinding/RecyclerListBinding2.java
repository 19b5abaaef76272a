/*
 * Abstract base binding that holds a RecyclerView, a ProgressBar and a message TextView. Its
 * static inflate helpers build the binding from the achievement tab layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

  public static final int zero;
  // views
  public final RecyclerView list;
  public final ProgressBar progress;
  public final TextView message;

  static {
    zero = 0;
  }

  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list
            , ProgressBar progress
            , TextView message
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.progress = progress;
    this.message = message;
  }

    public static RecyclerListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding created for it. No binding
        // component is passed.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_achievement_tab_own, root, attachToRoot, null);
    }

    public static RecyclerListBinding2 inflate(android.view.LayoutInflater inflater) {
        // With no parent and attachToRoot false, the layout is inflated detached, and no parent
        // layout params are applied.
        return inflate(inflater, null, false);
    }
}
