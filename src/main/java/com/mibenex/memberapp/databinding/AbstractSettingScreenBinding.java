/*
 * Abstract base that holds the views of a settings screen as public final fields, filled once by
 * the constructor from the objects a subclass passes in. Every button parameter is stored into two
 * fields, so each pair of names refers to one binding object, and a change made through either
 * name shows through the other. The ViewDataBinding superclass receives the component, root view
 * and observed-field count unchanged.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingScreenBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant and other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;

    // views
    public final ApngTextButtonBinding changeButton;
    public final ApngTextButtonBinding commonButton;
    public final ImageDrawableBinding2 communicationButton;
    public final ImageDrawableBinding2 explanationButtonLower01;
    public final ImageDrawableBinding2 licenceButton;
    public final ImageDrawableBinding2 explanationButtonLower02;
    public final ImageDrawableBinding2 privacyPolicyButton;
    public final ImageDrawableBinding2 explanationButtonLower03;
    public final ImageDrawableBinding2 themeButton;
    public final ImageDrawableBinding2 explanationButtonLower04;
    public final ImageDrawableBinding2 tosButton;
    public final ImageDrawableBinding2 explanationButtonLower05;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractSettingScreenBinding(Object bindingComponent, View root, int localFieldCount
        , ApngTextButtonBinding back2
        , ImageDrawableBinding2 communicationButton
        , ImageDrawableBinding2 licenceButton
        , ImageDrawableBinding2 privacyPolicyButton
        , ImageDrawableBinding2 themeButton
        , ImageDrawableBinding2 tosButton
        , ConstraintLayout rootConstraintLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // back2 feeds both changeButton and commonButton; each ImageDrawableBinding2 argument
        // below likewise goes into one named button field and one explanationButtonLower field.
        this.changeButton=back2;
        this.commonButton=back2;
        this.communicationButton=communicationButton;
        this.explanationButtonLower01=communicationButton;
        this.licenceButton=licenceButton;
        this.explanationButtonLower02=licenceButton;
        this.privacyPolicyButton=privacyPolicyButton;
        this.explanationButtonLower03=privacyPolicyButton;
        this.themeButton=themeButton;
        this.explanationButtonLower04=themeButton;
        this.tosButton=tosButton;
        this.explanationButtonLower05=tosButton;
        this.rootLayout=rootConstraintLayout;
    }
}
