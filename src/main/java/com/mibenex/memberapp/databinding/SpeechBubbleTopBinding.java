/*
 * Binds a speech bubble screen with a background image, a bubble frame, a message text and a back
 * button, finding each by id and passing it to the parent binding class. No values are bound, so
 * executeBindings only clears the dirty bits that invalidateAll sets.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class SpeechBubbleTopBinding extends IconLabelBinding {

    /**
     * Slots 1 to 4; the root at slot 0 is also passed to the parent as the container layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_background, 1);
        sViewsWithIds.put(R.id.img_frame_speech, 2);
        sViewsWithIds.put(R.id.top_message_text, 3);
        sViewsWithIds.put(R.id.button_back_top, 4);
    }

    public SpeechBubbleTopBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, numbered 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private SpeechBubbleTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3]);
        // containerLayout is the root view from slot 0; its plain tag is cleared, while the next
        // line stores the binding under a keyed tag.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The exact bit does not matter, since executeBindings only resets the flags.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public long dirtyFlags = -1;
}
