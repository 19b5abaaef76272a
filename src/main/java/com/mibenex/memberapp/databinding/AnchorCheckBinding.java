/*
 * Binds a Drawable and a String onto an icon image view and a text label, using a bit mask to
 * track which value changed: icon is 0x1, text is 0x2 and invalidate-all is 0x8. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings then takes and clears the
 * mask under the lock, and updates only the views whose bit, or the invalidate-all bit, is set.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;

public class AnchorCheckBinding extends ButtonIconBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the five-slot bindings array are found by these view ids; slots 0 to 2
        // come from the layout's binding tags.
        sViewsWithIds.put(R.id.anchor_check, 3);
        sViewsWithIds.put(R.id.lesson_select_img_check, 4);
    }

    public AnchorCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AnchorCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Space) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        // Clearing the binding tags on the bound views and tagging the root with R.id.dataBinding
        // lets the root view be mapped back to this binding. invalidateAll then makes the first
        // pass write both views.
        this.container.setTag(null);
        this.label.setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int index) {
    }
    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during this
            // pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.icon;
        String text = this.text;

        // 0xa is invalidate-all 0x8 plus the text bit 0x2. After only setText the mask is 0x2, so
        // the label is rewritten and the icon branch, masked by 0x9, is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
    }
    // Bits of bindings waiting to be rebound; all set until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
