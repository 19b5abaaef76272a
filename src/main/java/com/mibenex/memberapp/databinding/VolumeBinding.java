/*
 * Binds an overlay layout that holds a frame image and an outlined volume text, both found by id,
 * through the base class. Nothing is observed, and executeBindings only clears the dirty mark set
 * by invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.OutlineTextView;

public class VolumeBinding extends OverlayBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, slot 1 the frame and slot 2 the volume text, matching the
        // three-slot mapBindings call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.text_volume, 2);
    }

    public VolumeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VolumeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (OutlineTextView) bindings[2]
            , 0
        );
        ((ConstraintLayout) this.overlayView).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There are no nested bindings, so pending work means only a nonzero dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object input, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with invalidateAll, so hasPendingBindings turns false once
        // a pass has run.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
