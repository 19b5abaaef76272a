/*
 * Abstract binding for the fragment_dialog_update_password_error layout. It stores the image view
 * it receives as buttonClose and offers static inflate helpers that build the binding for that
 * layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView buttonClose;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.appcompat.widget.AppCompatTextView pageTitle
    ) {
        // The local field count sets how many observed slots ViewDataBinding allocates for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = image;
    }

    public static ImageTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the fixed layout with a null binding component and returns the binding that
        // data binding creates for it, typed by inference to this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_update_password_error, root, attachToRoot, null);
    }

    public static ImageTextBinding2 inflate(android.view.LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }
}
