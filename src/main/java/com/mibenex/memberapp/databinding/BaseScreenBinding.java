/*
 * Abstract data-binding base for a screen layout. Its constructor receives the layout's text,
 * image, container and guideline views, but passes only the binding component, root view and local
 * field count on to ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {

    /**
     * Subclasses call this with views already located in the inflated layout. The local field
     * count tells ViewDataBinding how many observable slots to allocate for change listeners.
     */
    public BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView browserVersion,
        android.widget.ImageView branding,
        android.widget.TextView buildVersion,
        androidx.constraintlayout.widget.ConstraintLayout container,
        android.widget.TextView copyright,
        android.widget.ImageView icon,
        androidx.constraintlayout.widget.ConstraintLayout iconBackground,
        androidx.constraintlayout.widget.Guideline iconBottomGuide,
        androidx.constraintlayout.widget.Guideline iconTopGuide,
        android.widget.TextView inAppVersion,
        android.widget.TextView networkTest,
        androidx.constraintlayout.widget.ConstraintLayout networkTestBg,
        android.widget.TextView permission,
        android.widget.ImageView settings,
        android.widget.TextView webVersion,
        android.widget.TextView whats_new) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
