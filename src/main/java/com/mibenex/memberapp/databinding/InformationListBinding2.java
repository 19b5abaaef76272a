/*
 * Abstract binding for an information list row. It keeps a label view and a description view,
 * declares setters for a text and a view model for the generated subclass to implement, and
 * exposes the stored text.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel;

public abstract class InformationListBinding2 extends ViewDataBinding {
  public static final int NO_ID = 0;
  @NonNull
  public final TextView description;
  @NonNull
  public final AppCompatTextView label;
  /**
   * Backing value for getText; it is null until something assigns it.
   */
  public String mText;
  public InformationListBinding2(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount, @NonNull final Space spacer,
      @NonNull final AppCompatTextView label, @NonNull final TextView description) {
    super(bindingComponent, root, localFieldCount);
    this.label = label;
    this.description = description;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setViewModel(@Nullable FragmentInformationListViewModel viewModel);

    /**
     * Reads mText directly, so the result is what was stored, not the view's current text.
     */
    public String getText() {
        return mText;
    }
}
