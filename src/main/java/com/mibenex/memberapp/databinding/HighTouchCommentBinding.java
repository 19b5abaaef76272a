/*
 * Binds a layout whose ConstraintLayout root holds a comment bubble image, a guideline and a
 * character-by-character text view, and hands those views to OverlayBaseBinding. Nothing is bound:
 * invalidateAll sets bit 0x1 and schedules a rebind, executeBindings only clears the flags, and
 * onFieldChange reports no change for any field.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.CharByCharTextView;

public class HighTouchCommentBinding extends OverlayBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 are the mapped views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.high_touch_comment_bubble, 1);
        sViewsWithIds.put(R.id.comment_guide, 2);
        sViewsWithIds.put(R.id.large_comment, 3);
    }

    public HighTouchCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HighTouchCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order: the guideline (slot 2), the bubble (slot 1), then
        // the text view (slot 3).
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (ImageView) bindings[1]
                , (CharByCharTextView) bindings[3]
        );
        // All bits are set, so the binding counts as pending until invalidateAll narrows the flags
        // to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
