/*
 * Abstract binding for the personal-information change screen. It holds two labelled buttons, a
 * back/next row, a title bar and the root layout, plus a protected SimpleViewModel exposed through
 * getViewModel. Three fields are second names for others and reference the same nested binding
 * objects. Instances come from inflate, and the concrete subclass implements setViewModel.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanSelectBinding extends ViewDataBinding {

    public PlanSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.mibenex.memberapp.databinding.TextLabelBinding firstButton,
        com.mibenex.memberapp.databinding.TextLabelBinding secondButton,
        com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons,
        com.mibenex.memberapp.databinding.ImageTextBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        // changePersonalInformationButtonLogout and firstButton hold the same object. The password
        // field and secondButton do too, as do commonButton and backNextButtons.
        this.changePersonalInformationButtonLogout = firstButton;
        this.secondButton = secondButton;
        this.changePersonalInformationButtonPassword = secondButton;
        this.backNextButtons = backNextButtons;
        this.commonButton = backNextButtons;
        this.titleBar = titleBar;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.mibenex.memberapp.databinding.TextLabelBinding firstButton;
    public final com.mibenex.memberapp.databinding.TextLabelBinding changePersonalInformationButtonLogout;
    public final com.mibenex.memberapp.databinding.TextLabelBinding secondButton;
    public final com.mibenex.memberapp.databinding.TextLabelBinding changePersonalInformationButtonPassword;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding commonButton;
    public final com.mibenex.memberapp.databinding.ImageTextBinding titleBar;

    /**
     * Implemented by the subclass and accepts null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.mibenex.memberapp.viewmodel.SimpleViewModel ViewModel);
    public static final int sLayoutVersion = 0;

    /**
     * Inflates fragment_change_personal_information with no DataBindingComponent. The view joins
     * root only when attachToRoot is true.
     */
    public static PlanSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_change_personal_information, root, attachToRoot, null);
    }

    /**
     * Returns a detached view, because the parent is null and attachToRoot is false.
     */
    public static PlanSelectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Protected so a subclass can store the model here. getViewModel returns it as is, so it is
     * null until assigned.
     */
    protected com.mibenex.memberapp.viewmodel.SimpleViewModel mViewModel;
    public com.mibenex.memberapp.viewmodel.SimpleViewModel getViewModel() { return mViewModel; }
}
