/*
 * Concrete binding for a two-view overlay layout. The static map puts the frame and the volume
 * text into binding slots 1 and 2, and slot 0 is the root. The constructor passes these views to
 * OverlayBaseBinding, tags the root with this binding and marks it dirty. executeBindings() only
 * clears that flag, so no view values are set here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class FrameVolumeBinding extends OverlayBaseBinding {
    /**
     * mapBindings() stores the view carrying each id at the given index of a three-slot array,
     * which the private constructor then casts by position.
     */
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.frame, 1);
        VIEW_IDS.put(R.id.text_volume, 2);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll() replaces it with 1
     * straight away.
     */
    public long dirtyFlags = -1;

    public FrameVolumeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private FrameVolumeBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) objects[0], (android.widget.ImageView) objects[1], (com.mibenex.memberapp.view.OutlineTextView) objects[2], 1);
        ((androidx.constraintlayout.widget.ConstraintLayout) overlayView).setTag(null);
        // The R.id.dataBinding tag lets DataBindingUtil.getBinding(view) return this instance for
        // the root later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
