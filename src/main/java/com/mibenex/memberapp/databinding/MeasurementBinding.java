/*
 * Binds the measurement screen, whose layout holds a tab bar, a ViewPager2, close and count
 * buttons, a comment area with a bubble, a guide and text, an anchor spacer and an image. Ten view
 * ids fill slots 1 to 10 of an eleven-entry array, with slot 0 as the root. Nothing is data-bound:
 * invalidation sets bit 0x1 and schedules a pass, and that pass only clears the bit. This class
 * writes no content into these views.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.store.R;

public class MeasurementBinding extends AchievementPagerBinding {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.measurement_tab, 1);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.measurement_view_pager, 2);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.button_close, 3);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.comment_area, 4);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.comment_bubble, 5);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.comment_bubble_guide, 6);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.comment_bubble_text, 7);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.bubble_anchor, 8);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.girl_img, 9);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.button_measurement_num, 10);
    }

    public MeasurementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private MeasurementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order. For example, the anchor spacer
        // in slot 8 is passed first, and the tab bar and pager in slots 1 and 2 are passed last.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can map the view back to it; the tag on
        // the root layout in slot 0 was cleared just before.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
