/*
 * Abstract binding for fragment_communication_speed_check_error. It exposes the included button's
 * binding and the reason text, and keeps one fragment variable whose setter the subclass
 * implements.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mibenex.memberapp.store.R;

/**
 * Base of the speed-check error screen: the reason text and the included red button.
 */
public abstract class FragmentCommunicationSpeedCheckErrorBinding extends ViewDataBinding {
    public final TextLayoutBinding nextButton;
    public final TextView reasonText;

    protected Fragment mFragment;

    /**
     * nextButton is the included layout's binding, not a View, so its root and children are
     * reached through it.
     */
    protected FragmentCommunicationSpeedCheckErrorBinding(Object bindingComponent, View root, int localFieldCount,
            TextLayoutBinding nextButton, TextView reasonText) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.reasonText = reasonText;
    }

    public abstract void setFragment(Fragment fragment);

    public Fragment getFragment() {
        return mFragment;
    }

    public static FragmentCommunicationSpeedCheckErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Returns the subclass registered for this layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_communication_speed_check_error, root,
                attachToRoot, null);
    }
}
