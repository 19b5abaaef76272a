/*
 * Declares the binding for the password login layout, R.layout.fragment_password_login. inflate()
 * has ViewDataBinding create the concrete subclass, so callers only deal with this abstract type.
 * The constructor takes ten views and keeps five of them as public fields. The measurement state
 * model, the terms agreement model and the application object arrive later through the abstract
 * setters. The application reference the subclass holds is read back through getApplication().
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

    public final android.widget.ImageView buttonOk;
    public final android.widget.EditText editCustomerCode;
    public final android.widget.TextView nonMemberTextLink;
    public final android.widget.EditText editPassword;
    public final android.widget.TextView textVersion;
    /**
     * Returned by getApplication(); it stays null until something assigns it.
     */
    public com.mibenex.memberapp.CurvesApplication application;

    public static final int NO_ID = 0;

    /**
     * The field names differ from the parameters they come from: buttonOk is clearIcon,
     * editCustomerCode is inputText, nonMemberTextLink is labelText, editPassword is secondInput
     * and textVersion is errorText.
     */
    public EditFormBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView clearIcon
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView arrowIcon
            , AppCompatTextView hintText
            , android.widget.EditText inputText
            , android.widget.TextView captionText
            , android.widget.TextView labelText
            , android.widget.EditText secondInput
            , android.widget.TextView counterText
            , android.widget.TextView errorText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOk = clearIcon;
        this.editCustomerCode = inputText;
        this.nonMemberTextLink = labelText;
        this.editPassword = secondInput;
        this.textVersion = errorText;
    }

    public abstract void setStateViewModel(com.mibenex.memberapp.viewmodel.MeasurementViewModel StateViewModel);

    public abstract void setApplication(com.mibenex.memberapp.CurvesApplication Application);

    public abstract void setViewModel(com.mibenex.memberapp.viewmodel.TermsAgreementViewModel ViewModel);

    public static EditFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The cast to EditFormBinding comes from inflateInternal's generic return type, so a
        // mismatched generated class fails with a ClassCastException at this return.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_password_login, root, attachToRoot, null);
    }

    public static EditFormBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the inflated root stays detached and its layout parameters are not
        // resolved against a container, so the caller must add binding.getRoot() itself.
        return inflate(inflater, null, false);
    }

    public com.mibenex.memberapp.CurvesApplication getApplication() {
        return application;
    }
}
