/*
 * Binds a fixed layout of an image, a comment area with a guideline, and three text views, all
 * found by id under a root ConstraintLayout. It observes nothing and writes no values. The
 * constructor maps the tree into seven slots, hands them to the base class and marks the binding
 * dirty; executeBindings only clears that mark.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class StampRewordBinding extends GuidelineLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are filled by view id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stamp_reword_girl, 1);
        sViewsWithIds.put(R.id.stamp_reword_comment, 2);
        sViewsWithIds.put(R.id.stamp_reword_comment_guide, 3);
        sViewsWithIds.put(R.id.store_comment_header, 4);
        sViewsWithIds.put(R.id.text_comment_header, 5);
        sViewsWithIds.put(R.id.text_comment, 6);
    }

    public StampRewordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private StampRewordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
        );
        this.rootLayout.setTag(null);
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


    /**
     * Clearing under the lock pairs with invalidateAll, so hasPendingBindings turns false after a
     * pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
