/*
 * Binds a selectable pain part item from three variables: count decides whether the container is
 * clickable, icon fills the image view, and label fills the text view. Each setter stores its
 * value, sets its own dirty bit, sends a property change for its id and requests a rebind.
 * executeBindings then updates only the views whose bits, or the invalidate bit 0x10, are set.
 * setVariable maps ids 12, 1 and 17 to those setters, and onFieldChange ignores every call because
 * nothing observable is watched.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenex.memberapp.common.PainPart;
import com.mibenex.memberapp.store.R;

public class PainPartSelectBinding extends PainPartBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lesson_select_pain_part_img_check_normal, 3);
    }

    public PainPartSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root container, 1 and 2 are the tagged icon and text views, and 3 is the
        // check image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PainPartSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            // The cast unboxes the Object, so a null or non-Integer value throws an exception
            // instead of being ignored.
            setCount((int) variable);
        }
        else if (1 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (17 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPainPart(PainPart painPart) {
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change uses the same id that setVariable accepts for this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String label = this.label;
        boolean countIntegerGt10 = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // Only -1 makes the item unclickable: a count of 0 gives true and the item is
                // clickable, while a count of -1 gives false.
                countIntegerGt10 = (count) != (-1);
            if ((dirtyFlags & 0x11L) != 0) {
                if (countIntegerGt10) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Runs on a count change or on invalidate; with only an icon change (0x2), the clickable
        // state is left as it was.
        if ((dirtyFlags & 0x11L) != 0) {
                this.container.setClickable(countIntegerGt10);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.iconView.setImageDrawable(icon);
        }
        // 0x14 covers the label bit and the invalidate bit, so after construction all three views
        // are set once from whatever the fields hold, even if no setter has been called.
        if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): icon
        flag 2 (0x4L): label
        flag 4 (0x10L): set by invalidateAll
        flag 5 (0x20L): count == -1
        flag 6 (0x40L): count != -1
    flag mapping end*/
}
