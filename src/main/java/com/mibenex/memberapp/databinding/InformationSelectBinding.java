/*
 * Abstract base for the `fragment_information_select` layout. It stores the root, two
 * `TextDrawableBinding` items, two icons and one `ApngTextButtonBinding` footer as public fields.
 * Subclasses bind a `FragmentInformationSelectViewModel` through `setViewModel`. Several fields
 * are extra names for one child binding: `firstItem`, `recentSection` and `floatingText` share an
 * object, as do the three second-item names and the two footer names. `inflate` creates the layout
 * through `inflateInternal`.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.FragmentInformationSelectViewModel;

public abstract class InformationSelectBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final TextDrawableBinding firstItem;
    public final TextDrawableBinding recentSection;
    public final TextDrawableBinding floatingText;
    public final ApngTextButtonBinding footer;
    public final ApngTextButtonBinding floatingTextStore;
    public final TextDrawableBinding secondItem;
    public final TextDrawableBinding shopSection;
    public final TextDrawableBinding buttonInformationStore;
    public final ImageView secondIcon;
    public final ConstraintLayout rootLayout;
    /**
     * `getViewModel` returns this field as is; it stays null until something assigns it.
     */
    public FragmentInformationSelectViewModel mViewModel;

    public InformationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout,
            com.mibenex.memberapp.databinding.TextDrawableBinding firstItem, Space space,
            com.mibenex.memberapp.databinding.TextDrawableBinding secondItem, Space space1,
            ImageView firstIcon, ImageView secondIcon, com.mibenex.memberapp.databinding.ApngTextButtonBinding footer) {
        // The two `Space` arguments are accepted but not kept in any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.recentSection = firstItem;
        // All three names point to the same binding, so code using any one of them acts on the
        // first item.
        this.floatingText = firstItem;
        this.secondItem = secondItem;
        this.shopSection = secondItem;
        // Same sharing for the second item: three fields, one object.
        this.buttonInformationStore = secondItem;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.footer = footer;
        this.floatingTextStore = footer;
    }
    /**
     * Subclasses decide how the model is stored and when a rebind is requested.
     */
    public abstract void setViewModel(FragmentInformationSelectViewModel vm);

    public static final int NO_ID = 0;

    public static InformationSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates through `inflateInternal` with a null binding component, so no custom adapter
        // component is supplied.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_information_select, root, attachToRoot, null);
    }

    public static InformationSelectBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null parent and `attachToRoot` false, so the returned root is not attached to
        // any parent.
        return inflate(inflater, null, false);
    }

    public FragmentInformationSelectViewModel getViewModel() {
        return mViewModel;
    }
}
