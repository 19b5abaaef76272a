/*
 * Shows or hides two images, a plain image view and an animated image view, from two Boolean
 * values held by the parent binding class. True makes a view VISIBLE, while false or null makes it
 * INVISIBLE, so it still keeps its space in the layout. executeBindings takes and clears the dirty
 * bits under the lock and then touches only the view whose bit is set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.ApngImageView;

public class FinishTodayMessageBinding extends ApngImageViewBinding {

    /**
     * Only the message text at slot 3 is found by id; slots 0 to 2 are the root and the two image
     * views the constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finish_today_message, 3);
    }

    public FinishTodayMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, numbered 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private FinishTodayMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1],
                (ApngImageView) bindings[2],
                (TextView) bindings[3]);
        this.imageView.setTag(null);
        ((ApngImageView) this.includedView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read once before any view is touched, so a single pass works from one
        // consistent pair.
        java.lang.Boolean leftLayout = (java.lang.Boolean) this.leftLayout;
        int leftLayoutViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean rightLayout = (java.lang.Boolean) this.rightLayout;
        int rightLayoutViewVISIBLEViewINVISIBLE = 0;
        boolean leftLayoutGetValue = false;
        boolean rightLayoutGetValue = false;

        // 0x5 joins the left bit 0x1 with the invalidateAll bit 0x4; the later 0x6 check joins the
        // right bit 0x2 with 0x4.
        if ((dirtyFlags & 0x5L) != 0) {


            // safeUnbox turns null into false, so a missing value hides the view rather than
            // throwing.
            leftLayoutGetValue = ViewDataBinding.safeUnbox(leftLayout);
            if ((dirtyFlags & 0x5L) != 0) {
                if (leftLayoutGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: leftLayout = Boolean.TRUE gives VISIBLE; Boolean.FALSE or null gives
            // INVISIBLE.
            leftLayoutViewVISIBLEViewINVISIBLE = leftLayoutGetValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {


            rightLayoutGetValue = ViewDataBinding.safeUnbox(rightLayout);
            if ((dirtyFlags & 0x6L) != 0) {
                if (rightLayoutGetValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            rightLayoutViewVISIBLEViewINVISIBLE = rightLayoutGetValue ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setVisibility(leftLayoutViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ((ApngImageView) this.includedView).setVisibility(rightLayoutViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so the first pass after construction
            // sets both visibilities.
            dirtyFlags = 0x4L;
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

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4
     * straight away.
     */
    public long dirtyFlags = -1;
}
