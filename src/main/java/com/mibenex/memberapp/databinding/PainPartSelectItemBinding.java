/*
 * Binds a selectable item row made of a root container, a check image reached by id, an icon image
 * and a title text. Three variables (count, drawable and label) arrive either through setVariable
 * or through the typed setters. Each setter stores its value, sets a dirty bit, notifies the
 * property id and requests a rebind. executeBindings makes the root clickable only when count is
 * not -1, sets the icon drawable and the title text, and applies each update only when its own bit
 * or the full-invalidation bit 0x10 is set.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.common.PainPart;
import com.mibenex.memberapp.store.R;

public class PainPartSelectItemBinding extends PainPartBinding2 {

    /**
     * Holds the same check image from slot 3 that is also passed to the superclass, and is used
     * here to clear that view's tag.
     */
    private final android.widget.ImageView iconView2;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the check image is found by id, in slot 3. Slots 0 to 2 are found by their binding
        // tags.
        sViewsWithIds.put(R.id.lesson_select_pain_part_img_check_normal, 3);
    }

    public PainPartSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no includes: root, icon, title and the id-mapped check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PainPartSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.iconView2 = (android.widget.ImageView) bindings[3];
        this.iconView2.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks (0x11, 0x12 and 0x14), so the first pass sets
                // clickability, the icon and the text.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 12, 1 and 17 match the ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false and sets nothing. A null value for id 12 throws
        // NullPointerException when the Integer is unboxed to int.
        if (12 == variableId) {
            setCount((Integer) variable);
        }
        else if (1 == variableId) {
            setDrawable((Drawable) variable);
        }
        else if (17 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(int Count) {
        // The field is written before the bit is set, so the following executeBindings reads the
        // new count.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public void setDrawable(Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setPainPart(PainPart PainPart) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared. A setter running concurrently then
        // either lands in this pass or sets a new bit for the next pass.
        int countv1 = mCount;
        boolean countvv = false;
        Drawable drawable = mDrawable;
        String label = mLabel;

        if ((dirtyFlags & 0x11L) != 0) {
            // -1 is the one count that turns clicking off. For example, count -1 makes countvv
            // false and calls setClickable(false), while count 0 or 3 makes the root clickable.
            countvv = (countv1) != (-1);
            if((dirtyFlags & 0x11L) != 0) {
                if(countvv) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs only when count changed or everything was invalidated. Otherwise countvv stays
        // false but is not applied, so the root keeps its earlier clickable state.
        if ((dirtyFlags & 0x11L) != 0) {
            getRoot().setClickable(countvv);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.iconView.setImageDrawable(drawable);
        }
        // 0x14 means the label bit or a full invalidation. Setting only the drawable (0x2) leaves
        // the text untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): drawable
        flag 2 (0x4L): label
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): count != -1 ? false
        flag 6 (0x40L): count != -1 ? true
    flag mapping end*/
}
