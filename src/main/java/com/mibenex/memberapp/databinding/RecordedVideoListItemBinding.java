/*
 * Binds two strings onto a label and an outlined text view in a list-item card. setTitle and
 * setSubtitle each store a string, set bit 0x1 or 0x2 and request a rebind. executeBindings takes
 * and clears the mask under the lock, then rewrites only the views whose bit, or the
 * invalidate-all bit 0x4, is set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.OutlineTextView;

public class RecordedVideoListItemBinding extends OutlineCardBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 of the six-slot array are found by these view ids; slots 0 to 2 come from
        // binding tags.
        sViewsWithIds.put(R.id.recorded_video_list_img_button, 3);
        sViewsWithIds.put(R.id.recorded_video_list_img, 4);
        sViewsWithIds.put(R.id.recorded_video_list_overlay, 5);
    }

    public RecordedVideoListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RecordedVideoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (CardView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (OutlineTextView) bindings[1]
            );
        // this.root names a field of the superclass, not the root parameter that is tagged with
        // this binding just below.
        this.root.setTag(null);
        this.label.setTag(null);
        this.outlineText.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // The title argument is kept in the subtitle field, which executeBindings writes to label;
        // setSubtitle's argument goes to the title field and on to outlineText. Example:
        // setTitle("Yoga") sets mask 0x1, so the next pass sets label to "Yoga" and skips
        // outlineText, because 0x1 & 0x6 is zero.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, subtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.outlineText, title);
        }
    }
    // Bits of bindings waiting to be rebound; all set until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
