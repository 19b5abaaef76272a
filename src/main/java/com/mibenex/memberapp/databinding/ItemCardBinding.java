/*
 * Base binding for a list card layout. The constructor receives ten views and keeps the thumbnail
 * image and the name, date, count and description texts as public fields for the code that fills
 * each card. The static inflate methods inflate a fixed layout resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public ItemCardBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.ImageView thumbnailImage
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , androidx.constraintlayout.widget.ConstraintLayout descriptionPanel
        , android.widget.TextView nameText
        , android.widget.ImageView dateIcon
        , android.widget.TextView dateText
        , android.widget.TextView countIcon
        , android.widget.TextView countText
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView descriptionText
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.descriptionText = descriptionText;
    }
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView countText;
    public final android.widget.TextView descriptionText;

    public static ItemCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root is
        // used only for layout parameters and may be null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.parts_achievement_own_list, root, attachToRoot, null);
    }

    public static ItemCardBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates the card with no parent and without attaching it.
        return inflate(inflater, null, false);
    }
}
