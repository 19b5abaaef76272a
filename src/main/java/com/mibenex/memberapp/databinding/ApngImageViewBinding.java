/*
 * Abstract binding shared by two layouts of different shape, with one constructor for each.
 * includedView is typed Object so it can hold either layout's included view.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.view.ApngImageView;

/**
 * Base of the bindings whose layout shows an image beside an included view (an error screen with its button, or a message with an animated image).
 */
public abstract class ApngImageViewBinding extends ViewDataBinding {
    public final Object includedView;
    public final ImageView imageView;
    public final TextView messageText;
    public final View rootLayout;
    public final ConstraintLayout messageArea;

    /**
     * Layout variables with no setter here; both stay null until a subclass writes them.
     */
    protected Boolean leftLayout;

    protected Boolean rightLayout;

    protected ApngImageViewBinding(Object bindingComponent, View root, int localFieldCount, Object includedView, ImageView imageView, TextView messageText, View rootLayout, ConstraintLayout messageArea) {
        super(bindingComponent, root, localFieldCount);
        this.includedView = includedView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.messageArea = messageArea;
    }

    /**
     * imageView comes before includedView here, unlike in the first constructor. rootLayout and
     * messageArea are always null after this constructor, so callers must check them before use.
     */
    protected ApngImageViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ApngImageView includedView, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.includedView = includedView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.rootLayout = null;
        this.messageArea = null;
    }
}
