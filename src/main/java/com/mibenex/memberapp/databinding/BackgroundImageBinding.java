/*
 * Abstract base for the `fragment_communication_speed_level` layout. It exposes selected views as
 * public final fields that subclasses fill through a long constructor. The constructor keeps eight
 * of its view arguments and does not store the rest. The static `inflate` methods create the
 * layout through `inflateInternal` with no binding component. A fragment reference can be attached
 * and read back by code holding the binding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BackgroundImageBinding extends ViewDataBinding {
    public final ImageView level1Button;
    public final ImageView level2Button;
    public final com.mibenex.memberapp.databinding.TextLayoutBinding includedText;
    public final com.mibenex.memberapp.databinding.TextLayoutBinding nextButton;
    public final ImageView level3Button;
    public final ImageView level4Button;
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;

    public BackgroundImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, TextView description, ImageView footerIcon, ImageView headerIcon,
            ImageView backgroundImage, ImageView decorImage, ImageView overlayImage, ImageView iconImage,
            TextView caption, AppCompatTextView titleTextView, TextView subtitle, TextView title,
            com.mibenex.memberapp.databinding.TextLayoutBinding includedText, AppCompatTextView footerText,
            ImageView extraImage, ConstraintLayout headerColorBackground, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The level fields are filled by argument position: `level1Button` to `level4Button`
        // receive `backgroundImage`, `decorImage`, `overlayImage` and `iconImage`.
        this.level1Button = backgroundImage;
        this.level2Button = decorImage;
        this.level3Button = overlayImage;
        this.level4Button = iconImage;
        this.titleText = titleTextView;
        this.includedText = includedText;
        // `includedText` and `nextButton` refer to the same included binding object, so a change
        // through either name is seen through the other.
        this.nextButton = includedText;
        this.rootLayout = rootLayout;
    }

    public static final int NO_ID = 0;

    public static BackgroundImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A null binding component means no custom adapter component is used for this layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_communication_speed_level, root, attachToRoot, null);
    }

    public static BackgroundImageBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and `attachToRoot` false, the inflated root is not attached and gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }
    /**
     * A plain field with no dirty bit, so setting it never schedules a rebind.
     */
    protected androidx.fragment.app.Fragment mFragment;
    public void setFragment(androidx.fragment.app.Fragment fragment) { mFragment = fragment; }
    public androidx.fragment.app.Fragment getFragment() { return mFragment; }
}
