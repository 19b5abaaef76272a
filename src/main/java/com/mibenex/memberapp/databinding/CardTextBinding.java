/*
 * Declares a binding with a container and a card view, plus abstract count and title setters left
 * to subclasses.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public abstract void setCount(int count);
    public abstract void setTitle(String title);

    public final ConstraintLayout container;
    public final CardView card;

    /**
     * Public and written by no code in this class, so getTitle returns whatever a subclass or
     * caller stored, or null until then.
     */
    public String title;

    public CardTextBinding(Object bindingComponent, View root, int localFieldCount,  ConstraintLayout container , CardView card) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.card = card;
    }

    public String getTitle() {
        return title;
    }
}
