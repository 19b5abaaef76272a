package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract web-page binding with a web view, scroll areas, a title and a close icon.
 */
public abstract class WebPageBinding2 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ScrollView contentScroll;
    public final android.widget.ScrollView footerScroll;
    public final android.webkit.WebView webView;
    public final android.widget.ImageView closeIcon;

    public static final int NO_ID = 0;

    /**
     * leftIcon, headerText and footerLayout are positional placeholders that are not stored; the
     * two ScrollViews share a type, so swapping them compiles without error.
     */
    public WebPageBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView leftIcon
            , AppCompatTextView headerText
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.TextView titleText
            , android.widget.ScrollView contentScroll
            , android.widget.ScrollView footerScroll
            , android.webkit.WebView webView
            , android.widget.ImageView closeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentScroll = contentScroll;
        this.footerScroll = footerScroll;
        this.webView = webView;
        this.closeIcon = closeIcon;
    }

    /**
     * Only this view model setter is declared; subclasses implement it.
     */
    public abstract void setStateViewModel(com.mibenex.memberapp.viewmodel.NullStateViewModel StateViewModel);
}
