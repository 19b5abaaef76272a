/*
 * A concrete binding for a layout with one image view that pushes the drawable variable into that
 * view. Dirty bits record what changed: 0x10 means a full invalidation and 0x4 means a new
 * drawable. executeBindings reads and clears the bits under the lock, and sets the image only when
 * either bit is present.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class ProfileImageBinding extends com.mibenex.memberapp.databinding.ImageDrawableBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ProfileImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is no id map, so both slots, the root at 0 and the image view at 1, are found from
        // the tags the layout carries.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProfileImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the image view's tag now that mapBindings has located it.
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    public void setNumber(int number) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so this call
        // alone changes nothing on screen.
        this.number = number;
    }

    @Override
    public void setDrawable(android.graphics.drawable.Drawable drawable) {
        this.drawable = drawable;
        synchronized (this) {
            // Marks the drawable bit so the next executeBindings knows to push it.
            mDirtyFlags |= 0x4L;
        }
        // notify observers of the drawable property
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // title is not bound in this layout
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setDrawable that arrives after this
            // point sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable drawable = this.drawable;

        // 0x14 is 0x10 | 0x4. After invalidateAll (flags 0x10) or setDrawable (flags 0x4) the test
        // is non-zero, and the view gets the current drawable, which may be null. With flags 0
        // nothing is set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageView.setImageDrawable(drawable);
        }
    }
}
