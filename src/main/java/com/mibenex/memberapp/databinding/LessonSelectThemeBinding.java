/*
 * Binds a theme choice item whose only bound value is title, written into label. setTitle() stores
 * the text, sets the 0x2 bit, notifies observers and requests a rebind; executeBindings() then
 * copies the flags out, clears them and writes label when the title bit or the full-rebind bit 0x8
 * is set. setEnabled() and setCount() set no flag, so calling them alone schedules no pass and
 * changes no view.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class LessonSelectThemeBinding extends SpaceTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_check_normal, 2);
        sViewsWithIds.put(R.id.lesson_select_theme_img_normal, 3);
    }

    public LessonSelectThemeBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // Four slots: root at 0, two id-mapped views at 2 and 3, and slot 1, which has no id entry
        // and so is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LessonSelectThemeBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Space) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-rebind bit 0x8, so the next pass writes label whether or not
            // setTitle() has been called.
            mDirtyFlags = 8;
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
    public void setEnabled(boolean Enabled) {
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the title property changed before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock so a setter racing with executeBindings() sets its bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0xa is 0x2 | 0x8: a pass after only setTitle() has flags 0x2, and 0x2 & 0xa = 0x2, so
        // label is written; a pass with neither bit set leaves label as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
    // dirty flags: 0x2 title changed, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
