/*
 * Binds a logout dialog layout. It finds the title, the detail area and its text, and the cancel
 * and logout buttons by id, then hands them to the parent binding class. No values are bound, so
 * executeBindings only clears the dirty bits. hasPendingBindings is true only from invalidateAll
 * until that pass runs.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class LogoutBinding extends TwoIconBinding {

    /**
     * Slots 1 to 5 match the five ids here; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logout_title, 1);
        sViewsWithIds.put(R.id.logout_detail_topic, 2);
        sViewsWithIds.put(R.id.logout_detail_topic_text, 3);
        sViewsWithIds.put(R.id.button_cancel, 4);
        sViewsWithIds.put(R.id.button_logout, 5);
    }

    public LogoutBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, numbered 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private LogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order rather than slot order: both
        // buttons, then the detail area, its text and the title.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would work, since executeBindings never reads which bits are set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public long dirtyFlags = -1;
}
