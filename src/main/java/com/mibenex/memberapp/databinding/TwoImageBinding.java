/*
 * An abstract binding base that holds two image views as buttonClose and buttonOk, and offers
 * static inflate helpers for a dialog layout. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the two images. Callers get a concrete instance
 * through inflate(), which goes through the data binding framework.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    
    public static final int DEFAULT_VALUE;
    public final ImageView buttonClose;
    public final ImageView buttonOk;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * backImage is stored as buttonClose and nextImage as buttonOk.
     */
    public TwoImageBinding(final Object component, final View root, final int localFieldCount, final ImageView backImage, final ImageView nextImage, final TextView testText) {
        super(component, root, localFieldCount);
        this.buttonClose = backImage;
        this.buttonOk = nextImage;
    }

    public static TwoImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal() inflates the layout and returns the binding the framework creates for
        // it, using no DataBindingComponent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_achievement_confirm_submit, root, attachToRoot, null);
    }

    public static TwoImageBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return inflate(inflater, null, false);
    }
}
