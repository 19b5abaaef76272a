/*
 * An abstract binding base that holds two text views as primaryText and secondaryText, and offers
 * static inflate helpers for a dialog layout. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the two text views. Concrete instances come from
 * inflate(), which goes through the data binding framework.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * The text views are kept in the public final fields, which are assigned once here.
     */
    public TwoTextBinding(final Object component, final View root, final int localFieldCount, final AppCompatTextView primaryText, final AppCompatTextView secondaryText, final TextView labelText) {
        super(component, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal() inflates the layout and returns the binding the framework creates for
        // it, with a null DataBindingComponent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_suspend_workout, root, attachToRoot, null);
    }

    public static TwoTextBinding inflate(android.view.LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller is left to add the returned root view.
        return inflate(inflater, null, false);
    }
}
