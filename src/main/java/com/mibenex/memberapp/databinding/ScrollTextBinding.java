/*
 * Exposes the views of the fragment_privacy_policy layout and a TermDetailViewModel variable for a
 * terms screen. The subclass constructor stores the views, and setViewModel is left to that
 * subclass to implement. getViewModel reads mViewModel, which stays null until something assigns
 * it. inflate builds the layout and bind wraps an existing view of it, both through
 * ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.TermDetailViewModel;

/**
 * Base of a terms screen: a title, the scrolled terms text and an agree button.
 */
public abstract class ScrollTextBinding extends ViewDataBinding {
    public final ImageView buttonAgree;
    public final TextView detailText;
    public final ScrollView privacyPolicyTextScroll;
    public final AppCompatTextView recommendText;
    /**
     * Binding of an included layout inside this one; its views are reached through its own fields
     * rather than as a plain view.
     */
    public final ImageTextBinding includedHeader;

    protected TermDetailViewModel mViewModel;

    public abstract void setViewModel(TermDetailViewModel viewModel);

    protected ScrollTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView buttonAgree, TextView detailText, ScrollView privacyPolicyTextScroll, AppCompatTextView recommendText, ImageTextBinding includedHeader) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAgree = buttonAgree;
        this.detailText = detailText;
        this.privacyPolicyTextScroll = privacyPolicyTextScroll;
        this.recommendText = recommendText;
        this.includedHeader = includedHeader;
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, null);
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, null);
    }

    public static ScrollTextBinding bind(View view) {
        return (ScrollTextBinding) ViewDataBinding.bind(null, view, R.layout.fragment_privacy_policy);
    }

    /**
     * Returns whatever was last stored in mViewModel, null before any assignment.
     */
    public TermDetailViewModel getViewModel() {
        return mViewModel;
    }
}
