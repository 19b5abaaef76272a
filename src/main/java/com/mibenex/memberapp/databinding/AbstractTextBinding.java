/*
 * Abstract data binding base for a layout of eight text views and a space; the constructor hands
 * only the binding component, root view and observed field count to ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

  public AbstractTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Space space, TextView textView7, TextView textView8) {
    super(bindingComponent, root, localFieldCount);
  }
}
