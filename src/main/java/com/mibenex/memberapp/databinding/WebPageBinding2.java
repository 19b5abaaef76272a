/*
 * A subclass receives a Fragment and a NullStateViewModel through the abstract setters. The
 * protected fields they fill are read back through getFragment() and getStateViewModel(), which
 * return null until then. inflate() resolves R.layout.fragment_dialog_information_detail and
 * returns the concrete subclass typed as this class. The six views are stored exactly as passed,
 * one field for each argument.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mibenex.memberapp.store.R;

/**
 * Abstract web-page binding of the information detail dialog: the article either as scrolled text
 * or in a web view, an image and a close icon.
 */
public abstract class WebPageBinding2 extends ViewDataBinding {
    public final ScrollView layoutTextInformation;
    /**
     * Holds a TextView; the actual WebView is the webview field, and binding2WebView is a
     * FrameLayout.
     */
    public final TextView textInformationWebView;
    public final FrameLayout binding2WebView;
    public final WebView webview;
    public final ImageView informationImage;
    public final ImageView buttonClose;

    /**
     * Protected so a subclass can assign it; getFragment() returns it unchanged.
     */
    protected Fragment mFragment;
    /**
     * Protected for the same reason; getStateViewModel() returns it unchanged.
     */
    protected com.mibenex.memberapp.viewmodel.NullStateViewModel mStateViewModel;

    public WebPageBinding2(Object bindingComponent, View root, int localFieldCount
            , ScrollView layoutTextInformation
            , TextView textInformationWebView
            , FrameLayout binding2WebView
            , WebView webview
            , ImageView informationImage
            , ImageView buttonClose
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTextInformation = layoutTextInformation;
        this.textInformationWebView = textInformationWebView;
        this.binding2WebView = binding2WebView;
        this.webview = webview;
        this.informationImage = informationImage;
        this.buttonClose = buttonClose;
    }

    public abstract void setFragment(Fragment fragment);

    public abstract void setStateViewModel(com.mibenex.memberapp.viewmodel.NullStateViewModel StateViewModel);

    public Fragment getFragment() {
        return mFragment;
    }

    public com.mibenex.memberapp.viewmodel.NullStateViewModel getStateViewModel() {
        return mStateViewModel;
    }

    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_information_detail, root,
                attachToRoot, null);
    }
}
