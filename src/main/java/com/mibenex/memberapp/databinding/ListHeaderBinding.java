/*
 * Abstract data binding base that keeps a RecyclerView and three ImageViews taken from a layout,
 * each also reachable under a second field name.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;
  public final RecyclerView listView;
  public final ImageView headerImage;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final ImageView resultSearchButton;
  public final ImageView ageSearchButton;
  public final ImageView historySearchButton;

  public ListHeaderBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView, ConstraintLayout layout, ImageView headerImage, ImageView leftIcon, ImageView rightIcon, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.headerImage = headerImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    // The three search-button fields are second names for rightIcon, headerImage and leftIcon, not
    // separate views, so a listener or visibility set through either name acts on the same
    // ImageView.
    this.resultSearchButton = rightIcon;
    this.ageSearchButton = headerImage;
    this.historySearchButton = leftIcon;
  }
}
