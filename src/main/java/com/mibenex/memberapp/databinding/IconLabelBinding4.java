/*
 * Abstract binding holding an icon image and a text label for the tutorial search-condition dialog
 * layout. Its inflate overloads build the generated subclass through the data binding runtime.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding4 extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView label;
  public IconLabelBinding4(@NonNull final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ImageView icon, @NonNull final TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
  }

    /**
     * Passes no binding component; attachToRoot controls whether the inflated view joins root.
     */
    public static IconLabelBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_achievement_tutorial_search_condition, root, attachToRoot, null);
    }

    /**
     * Inflates detached with no parent, so placing the view is left to the caller.
     */
    public static IconLabelBinding4 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
