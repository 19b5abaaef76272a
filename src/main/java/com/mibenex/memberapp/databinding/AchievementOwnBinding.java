/*
 * Binds a layout whose ConstraintLayout root holds a title text, a RecyclerView list and a
 * progress bar, and hands those views to RecyclerListBinding2. No variables are bound, so the
 * dirty-flag cycle is only bookkeeping: invalidateAll sets bit 0x1, hasPendingBindings reports it,
 * and executeBindings clears it without writing any view.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.store.R;

public class AchievementOwnBinding extends RecyclerListBinding2 {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so the
     * ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.own_title, 1);
        sViewsWithIds.put(R.id.achievement_own_list, 2);
        sViewsWithIds.put(R.id.own_progress, 3);
    }

    public AchievementOwnBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AchievementOwnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the list (slot 2) comes first, then the progress
        // bar (slot 3), then the title (slot 1).
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[1]
        );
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
