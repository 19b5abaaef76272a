/*
 * Drives the visibility of a title text and an animated icon view from two Boolean flags. Each
 * setter stores its flag, sets its own dirty bit (0x1 or 0x2) and requests a rebind.
 * executeBindings takes and clears the mask under the lock and computes both visibilities before
 * touching any view. It then applies only those whose bit, or the invalidate-all bit 0x4, is set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.ApngImageView;

public class FooterMessageBinding extends ApngTextButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the footer_message view is found by id, in slot 3 of the four-slot array; slots 0
        // to 2 come from binding tags.
        sViewsWithIds.put(R.id.footer_message, 3);
    }

    public FooterMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FooterMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (ApngImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.apngIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets the 0x4 bit, so the first pass applies both visibilities from
        // whatever the flag fields hold, even if neither setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setFirstFlag(Boolean FirstFlag) {
        this.enabledValue = FirstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSecondFlag(Boolean SecondFlag) {
        this.visibleValue = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabledValue = this.enabledValue;
        Boolean visibleValue = this.visibleValue;
        int titleTextVisibility = View.VISIBLE;
        int apngIconVisibility = View.VISIBLE;

        // A null flag unboxes to false, so setFirstFlag(null) leaves titleText INVISIBLE, which
        // keeps its space, while setSecondFlag(null) makes apngIcon GONE. Example: after
        // setSecondFlag(false) the mask is 0x2, so this branch is skipped and only the icon's
        // visibility is set.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean enabled = ViewDataBinding.safeUnbox(enabledValue);
            dirtyFlags |= enabled ? 0x10L : 0x8L;
            titleTextVisibility = enabled ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean visible = ViewDataBinding.safeUnbox(visibleValue);
            dirtyFlags |= visible ? 0x40L : 0x20L;
            apngIconVisibility = visible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.apngIcon.setVisibility(apngIconVisibility);
        }
    }
    // Bits of bindings waiting to be rebound; all set until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
