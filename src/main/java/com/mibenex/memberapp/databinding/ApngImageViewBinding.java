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
    public final ApngImageView apngImage;

    protected Boolean leftLayout;

    protected Boolean rightLayout;

    protected ApngImageViewBinding(Object bindingComponent, View root, int localFieldCount, Object includedView, ImageView imageView, TextView messageText, View rootLayout, ConstraintLayout messageArea) {
        super(bindingComponent, root, localFieldCount);
        this.includedView = includedView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.messageArea = messageArea;
        this.apngImage = null;
    }

    protected ApngImageViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ApngImageView apngImage, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.includedView = null;
        this.imageView = imageView;
        this.messageText = messageText;
        this.rootLayout = null;
        this.messageArea = null;
        this.apngImage = apngImage;
    }
}
