/*
 * Abstract binding base that inflates the fragment_tos layout through
 * ViewDataBinding.inflateInternal and holds its views once a concrete subclass passes them to the
 * constructor. Several public fields are second names for the same view object, so either name
 * reaches one view. The application and view-model fields are public and plain: the getters only
 * return them, and nothing in this class assigns them, because the two setters are left to the
 * subclass.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.TosViewModel;

public abstract class AccountBaseBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  @NonNull
  public final ImageView logoImage;
  public final ImageView buttonAgree;
  @NonNull
  public final AppCompatTextView nameText;
  public final AppCompatTextView commonButtonBack;
  @NonNull
  public final AppCompatTextView emailText;
  public final AppCompatTextView txtDisc;
  @NonNull
  public final ImageTextBinding headerItem;
  @NonNull
  public final TextView statusText;

  public CurvesApplication application;

  public TosViewModel accountViewModel;

  /**
   * scrollview is accepted but not kept as a field.
   */
  public AccountBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, AppCompatTextView nameText,
      AppCompatTextView emailText, ImageTextBinding headerItem, TextView statusText,
      ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    // buttonAgree is the same ImageView as logoImage, not a separate view, so changes made through
    // either field affect one view. The same holds for commonButtonBack with nameText and txtDisc
    // with emailText.
    this.buttonAgree = logoImage;
    this.nameText = nameText;
    this.commonButtonBack = nameText;
    this.emailText = emailText;
    this.txtDisc = emailText;
    this.headerItem = headerItem;
    this.statusText = statusText;
  }

  public abstract void setApplication(@Nullable CurvesApplication application);

  public abstract void setAccountViewModel(@Nullable TosViewModel accountViewModel);

    public static AccountBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_tos, root, attachToRoot, null);
    }

    public static AccountBaseBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    public CurvesApplication getApplication() {
        return application;
    }

    public TosViewModel getAccountViewModel() {
        return accountViewModel;
    }
}
