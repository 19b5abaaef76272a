/*
 * Abstract header binding: of its seven view arguments it keeps only the included text layout
 * binding and the subtitle text view as fields, and it offers no setters or inflate helpers.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final TextLayoutBinding textLayout;
    public final AppCompatTextView subtitleText;

    public static final int NO_ID = 0;

    public HeaderBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView closeIcon
            , android.widget.ImageView helpIcon
            , TextLayoutBinding textLayout
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        // textLayout is the binding of an included layout, so its views are reached through that
        // binding's own fields.
        this.textLayout = textLayout;
        this.subtitleText = subtitleText;
    }
}
