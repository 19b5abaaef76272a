/*
 * Binds a `Drawable` as the container background and a `String` as the text of `labelView`.
 * `setIcon` and `setLabel` store the value, mark bit 0x1 or 0x2, notify listeners and request a
 * rebind. `executeBindings` then applies only the parts whose bit, or the full-invalidate bit 0x4,
 * is set. The root is tagged with this binding directly through `view`.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class TitleBackgroundBinding extends PlayerButtonBinding {

    public final TextView labelView;

    public TitleBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots and no include or id tables: the root container in 0 and `labelView` in 1,
        // both found through the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        // Assigned here because the superclass constructor does not take this view; its tag is
        // cleared once it is held.
        this.labelView = (TextView) bindings[1]; this.labelView.setTag(null);
        view(root);
        invalidateAll();
    }

    private void view(View root) {
        // Storing the binding under the `dataBinding` tag lets the library find this binding again
        // from its root view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property ids 1 and 17 identify icon and label to listeners on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.icon;
        String label = this.label;

        // Mask 0x5 combines the icon bit 0x1 and the invalidate bit 0x4. Example: after only
        // `setLabel`, the flags are 0x2, so this test fails and the background is left alone,
        // while the 0x6 test below passes.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null icon passed here removes the container's background.
            this.container.setBackground(icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with 0x4, which passes both the 0x5 and 0x6
            // tests, so icon and label are both applied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): label
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
