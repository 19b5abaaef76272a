/*
 * Abstract base binding for a counter layout. Its constructor takes three containers, two
 * guidelines and seven text views but stores none of them, passing only the binding component,
 * root and observed-field count on to ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CountBaseBinding extends androidx.databinding.ViewDataBinding {

  public CountBaseBinding(Object bindingComponent, View root, int localFieldCount
    , ConstraintLayout firstLayout
    , ConstraintLayout secondLayout
    , Guideline firstGuideline
    , Guideline secondGuideline
    , AppCompatTextView firstText
    , AppCompatTextView secondText
    , AppCompatTextView thirdText
    , ConstraintLayout thirdLayout
    , AppCompatTextView fourthText
    , AppCompatTextView fifthText
    , AppCompatTextView sixthText
    , TextView textView
  ) {
    super(bindingComponent, root, localFieldCount);
  }
}
