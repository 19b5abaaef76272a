/*
 * Attaches ten tagged views of a card layout to its superclass fields and keeps no bound variables
 * of its own. mapBindings fills eleven slots from the id table, and the private constructor passes
 * them on in the superclass's parameter order. The dirty flag only marks that a first pass is
 * pending, and executeBindings clears it without touching any view.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class ResultCardBinding extends com.mibenex.memberapp.databinding.ItemCardBinding {

    /**
     * The ten ids take slots 1 to 10 and the root takes slot 0, which is why mapBindings is asked
     * for 11 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_text, 1);
        sViewsWithIds.put(R.id.result_type_card, 2);
        sViewsWithIds.put(R.id.result_type, 3);
        sViewsWithIds.put(R.id.own_comment, 4);
        sViewsWithIds.put(R.id.good_area, 5);
        sViewsWithIds.put(R.id.good_hart, 6);
        sViewsWithIds.put(R.id.good_count, 7);
        sViewsWithIds.put(R.id.edit_area, 8);
        sViewsWithIds.put(R.id.button_edit, 9);
        sViewsWithIds.put(R.id.update_time, 10);
    }
    public long mDirtyFlags = -1L;

    public ResultCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ResultCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in the order 9, 8, 5, 7, 6, 4, 1, 3, 2, 10. Each cast must match the view
        // found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.TextView) bindings[10]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Comes after the root is tagged, so the scheduled first pass can already find this
        // binding from the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses.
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
        // With no observed local fields, no change ever makes this binding dirty.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
