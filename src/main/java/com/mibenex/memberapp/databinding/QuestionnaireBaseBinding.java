/*
 * Base that holds the bindings of five image-text buttons and the LinearLayout that contains them.
 * All are set once in the constructor for subclasses and callers to reach.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionnaireBaseBinding extends ViewDataBinding
{

    public final ImageTextBaseBinding firstButton;
    public final ImageTextBaseBinding fifthButton;
    public final ImageTextBaseBinding fourthButton;
    public final ImageTextBaseBinding secondButton;
    public final ImageTextBaseBinding thirdButton;
    public final LinearLayout buttonContainer;
    /**
     * Each button is stored under the name of its parameter, so the argument order decides which
     * button is first through fifth.
     */
    public QuestionnaireBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageTextBaseBinding firstButton, ImageTextBaseBinding secondButton, ImageTextBaseBinding thirdButton, ImageTextBaseBinding fourthButton, ImageTextBaseBinding fifthButton, ScrollView scrollView, TextView textView, LinearLayout buttonContainer)
    {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.buttonContainer = buttonContainer;
    }
}
