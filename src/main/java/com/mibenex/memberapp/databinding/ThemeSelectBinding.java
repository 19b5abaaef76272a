/*
 * Gives typed access to six included button bindings, a back/next button binding, a button area
 * and a title view from one inflated layout, plus a view model that subclasses set. Every included
 * binding is reachable under two field names, and each pair holds one and the same object, so code
 * using either name sees the same views. The static inflate methods build the binding from its
 * layout resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.EmptyStateViewModel;

public abstract class ThemeSelectBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;
    public final TitleTextBinding3 pastelButton;
    public final TitleTextBinding3 buttonSettingChange;
    public final TitleTextBinding3 vividButton;
    public final TitleTextBinding3 buttonSettingCommunication;
    public final TitleTextBinding3 firstButton;
    public final TitleTextBinding3 buttonSettingLicense;
    public final TitleTextBinding3 secondButton;
    public final TitleTextBinding3 buttonSettingPrivacyPolicy;
    public final TitleTextBinding3 thirdButton;
    public final TitleTextBinding3 buttonSettingTheme;
    public final TitleTextBinding3 fourthButton;
    public final TitleTextBinding3 buttonSettingTos;
    public final ApngTextButtonBinding backNextButtons;
    public final ApngTextButtonBinding commonButton;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonArea;
    public final android.widget.TextView titleText;


    public ThemeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleTextBinding3 pastelButton
        , TitleTextBinding3 vividButton
        , TitleTextBinding3 firstButton
        , TitleTextBinding3 secondButton
        , TitleTextBinding3 thirdButton
        , TitleTextBinding3 fourthButton
        , ApngTextButtonBinding backNextButtons
        , androidx.constraintlayout.widget.ConstraintLayout buttonArea
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment pair stores one argument twice: pastelButton and buttonSettingChange,
        // vividButton and buttonSettingCommunication, and so on down to fourthButton and
        // buttonSettingTos.
        this.pastelButton = pastelButton;
        this.buttonSettingChange = pastelButton;
        this.vividButton = vividButton;
        this.buttonSettingCommunication = vividButton;
        this.firstButton = firstButton;
        this.buttonSettingLicense = firstButton;
        this.secondButton = secondButton;
        this.buttonSettingPrivacyPolicy = secondButton;
        this.thirdButton = thirdButton;
        this.buttonSettingTheme = thirdButton;
        this.fourthButton = fourthButton;
        this.buttonSettingTos = fourthButton;
        this.backNextButtons = backNextButtons;
        // commonButton likewise names the same binding as backNextButtons.
        this.commonButton = backNextButtons;
        this.buttonArea = buttonArea;
        this.titleText = titleText;
    }

    /**
     * Subclasses decide how the view model is stored and bound; getViewModel reads mViewModel,
     * which stays null until one writes it.
     */
    public abstract void setViewModel(EmptyStateViewModel ViewModel);

    public static ThemeSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_setting, root, attachToRoot, null);
    }

    public static ThemeSelectBinding inflate(android.view.LayoutInflater inflater) {
        // No parent and no attaching; the root element's layout parameters are not applied.
        return inflate(inflater, null, false);
    }
    /**
     * Protected so subclasses can assign it.
     */
    protected EmptyStateViewModel mViewModel;
    public EmptyStateViewModel getViewModel() { return mViewModel; }
}
