/*
 * Binds a three-view layout made of a root container, an icon image and a title text, using two
 * variables: a drawable for the icon and a label for the text. Each setter stores its value, sets
 * a dirty bit, notifies the property id and requests a rebind. executeBindings then updates only
 * the views whose bit, or the full-invalidation bit 0x8, is set.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageTextButtonBinding extends IconTextBinding {

    public ImageTextButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes and no id-mapped views, so all 3 slots are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ImageTextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit alone satisfies both masks in executeBindings (0x9 and 0xa), so the
                // first pass sets both the icon and the text.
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
        // Nothing here is observed, so no change notice ever triggers a rebind.
        return false;
    }

    @Override
    public void setDrawable(Drawable Drawable) {
        // The field is written before the dirty bit is set, so the executeBindings that follows
        // reads the new value. Property ids 1 and 17 are the same ids that
        // PainPartSelectItemBinding's setVariable maps to drawable and label.
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setLevel(int Level) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable drawable = mDrawable;
        String label = mLabel;

        // The mask 0x9 means the drawable bit or a full invalidation. For example, calling only
        // setLabel leaves the bits at 0x2: the icon is skipped, and because 0x2 & 0xa is non-zero
        // the text is set.
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconView.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawable
        flag 1 (0x2L): label
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
