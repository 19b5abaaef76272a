/*
 * Binds an introduction submit layout with a text view, close, post and back image views, a spacer
 * and a footer container, all located by view id. No variables or child bindings are bound.
 * Invalidation sets bit 0x1, and a binding pass only clears it.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.store.R;

public class IntroductionSubmitBinding extends ButtonHeaderBinding {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Each id maps to a slot in the seven-entry array returned by mapBindings; slot 0 is the
        // root.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.introduction_submit_text, 1);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.button_close, 2);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.bubble_bottom, 3);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.achievement_footer, 4);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.button_achievement_post, 5);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.button_back, 6);
    }

    public IntroductionSubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private IntroductionSubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, not in slot order: the footer from slot 4
        // comes first and the text view from slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Space) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
