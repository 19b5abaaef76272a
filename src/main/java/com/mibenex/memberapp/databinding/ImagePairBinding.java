/*
 * Base binding for a layout with two images and two texts; subclasses pass the views in, and the
 * left and right images are exposed as buttonNo and buttonYes.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class ImagePairBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public ImagePairBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , android.widget.TextView leftText
        , android.widget.TextView rightText
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.buttonNo = leftImage;
        this.buttonYes = rightImage;
    }
    public final android.widget.ImageView buttonNo;
    public final android.widget.ImageView buttonYes;
}
