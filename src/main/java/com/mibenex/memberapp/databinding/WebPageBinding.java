/*
 * Base binding for a web page layout that exposes the web view, and a close image as myPageButton;
 * the header image is held under two names, headerImage and backButton, which refer to the same
 * view.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class WebPageBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public WebPageBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.ImageView headerImage
        , androidx.constraintlayout.widget.ConstraintLayout webContainer
        , android.webkit.WebView webView
        , android.widget.ImageView closeImage
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.headerImage = headerImage;
        this.backButton = headerImage;
        this.webView = webView;
        this.myPageButton = closeImage;
    }
    public final android.widget.ImageView headerImage;
    public final android.widget.ImageView backButton;
    public final android.webkit.WebView webView;
    public final android.widget.ImageView myPageButton;
}
