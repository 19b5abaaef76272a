/*
 * An abstract binding that holds a web view and two included bindings, a footer binding and an
 * ImageTextBinding header, as public final fields. The footer binding is stored under two names.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant; it holds 0.
     */
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibenex.memberapp.databinding.ApngTextButtonBinding includedFooter
        , com.mibenex.memberapp.databinding.ImageTextBinding includedHeader
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedFooter = includedFooter;
        // includedFooter and commonButton are the same object, so either name reaches the one
        // footer binding.
        this.commonButton = includedFooter;
        this.includedHeader = includedHeader;
        this.webView = webView;
    }

    // views
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding includedFooter;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding commonButton;
    public final com.mibenex.memberapp.databinding.ImageTextBinding includedHeader;
    public final android.webkit.WebView webView;
}
