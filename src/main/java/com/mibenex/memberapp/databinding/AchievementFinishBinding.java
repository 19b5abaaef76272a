/*
 * Binds a finish screen whose layout has no variables. The constructor maps the root and nine
 * id-listed views into ten slots, passes them to ButtonGridBinding, registers itself on the root
 * and marks a full rebind, which hasPendingBindings() reports until the first pass runs.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

/**
 * Binding with no variables; executeBindings() only clears flags, so the views are set entirely by the layout.
 */
public class AchievementFinishBinding extends ButtonGridBinding  {

    /**
     * Maps each view id to its slot in the array from mapBindings(); slot 0 is the root, so the
     * ids use 1 to 9 and the array needs 10 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paper_airplane, 1);
        sViewsWithIds.put(R.id.finish_title, 2);
        sViewsWithIds.put(R.id.finish_text, 3);
        sViewsWithIds.put(R.id.kirakira1, 4);
        sViewsWithIds.put(R.id.finish_girl, 5);
        sViewsWithIds.put(R.id.kirakira2, 6);
        sViewsWithIds.put(R.id.achievement_footer, 7);
        sViewsWithIds.put(R.id.button_return_everyone, 8);
        sViewsWithIds.put(R.id.button_return_mypage, 9);
    }

    public AchievementFinishBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // mapBindings() walks the inflated tree and fills a 10-element array, putting each view
        // found by id at the slot given in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AchievementFinishBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets a later lookup on the root view return
        // this instance instead of binding the view again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 1 rather than OR-ing replaces any earlier state with the single
            // full-rebind bit.
            mDirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, since localFieldCount is 0, so no field change can affect
        // this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
