/*
 * Base binding for an outlined card item: it keeps the layout, two icons, the card, a label and an
 * outline text view, and holds title and subtitle strings whose setters a generated subclass
 * implements and whose getters return the stored fields.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.OutlineTextView;

public abstract class OutlineCardBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout itemContainer;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final CardView card;
    public final AppCompatTextView label;
    public final OutlineTextView outlineText;

    public String title;

    public String subtitle;

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * root and itemContainer are both set to the same ConstraintLayout, so they are two names for
     * one view.
     */
    public OutlineCardBinding(Object obj, View view, int localFieldCount, ConstraintLayout root, ImageView imageView,
                              ImageView imageView2, CardView cardView, AppCompatTextView appCompatTextView,
                              OutlineTextView outlineTextView) {
        super(obj, view, localFieldCount);
        this.root = root;
        this.itemContainer = root;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.card = cardView;
        this.label = appCompatTextView;
        this.outlineText = outlineTextView;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
