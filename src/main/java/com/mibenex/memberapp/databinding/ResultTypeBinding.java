/*
 * Binds a result type card whose single bound value, title, is written into resultTypeText. The
 * constructor maps three slots, stores the text view in its own field, clears the tags of the
 * views it binds and marks a full rebind. setTitle() sets bit 0x1 and requests a rebind;
 * executeBindings() writes the text when the title bit or the full-rebind bit 0x4 was set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class ResultTypeBinding extends CardTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_type_card, 2);
    }

    // views
    public final TextView resultTypeText;

    public ResultTypeBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ResultTypeBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[2]
            );
        this.container.setTag(null);
        this.resultTypeText = (TextView) bindings[1];
        this.resultTypeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setCount(int Count) {
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x5 is 0x1 | 0x4; after invalidateAll() the flags are 0x4, and 0x4 & 0x5 = 0x4, so the
        // text is written even if setTitle() was never called.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTypeText, title);
        }
    }
    // dirty flags: 0x1 title changed, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
