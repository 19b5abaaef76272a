/*
 * Maps seventeen tagged views of one layout into its superclass and has no bound variables. The
 * views are a ViewPager2, eight image views, four plain views, two constraint layouts, a guideline
 * and a text view. The id table fixes each view's slot, mapBindings returns an eighteen-element
 * array with the root at 0, and the private constructor casts and forwards the slots in the
 * superclass's parameter order. One dirty bit is the only state it tracks.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class WalkThroughBinding2 extends com.mibenex.memberapp.databinding.WalkThroughBinding {

    /**
     * Slot numbers are explicit, so reordering these lines changes nothing; changing a number
     * means changing the cast that reads that slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_frame_layout, 1);
        sViewsWithIds.put(R.id.walk_through_view_pager, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.button_next, 4);
        sViewsWithIds.put(R.id.walk_through_step, 5);
        sViewsWithIds.put(R.id.walk_through_step_01, 6);
        sViewsWithIds.put(R.id.walk_through_step_line_01, 7);
        sViewsWithIds.put(R.id.walk_through_step_02, 8);
        sViewsWithIds.put(R.id.walk_through_step_line_02, 9);
        sViewsWithIds.put(R.id.walk_through_step_03, 10);
        sViewsWithIds.put(R.id.walk_through_step_line_03, 11);
        sViewsWithIds.put(R.id.walk_through_step_04, 12);
        sViewsWithIds.put(R.id.walk_through_step_line_04, 13);
        sViewsWithIds.put(R.id.walk_through_step_05, 14);
        sViewsWithIds.put(R.id.button_ok, 15);
        sViewsWithIds.put(R.id.guideline_end, 16);
        sViewsWithIds.put(R.id.walk_through_text_link, 17);
    }
    public long mDirtyFlags = -1L;

    public WalkThroughBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private WalkThroughBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        root.setTag(R.id.dataBinding, this);
        // Called last, so the first scheduled pass sees a fully built binding.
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
        // No observed local fields exist, so no change can mark this binding dirty.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, because no variables feed any view.
            mDirtyFlags = 0;
        }
    }
}
