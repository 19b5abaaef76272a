package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibenex.memberapp.store.R;

/**
 * Yellow square button: only the mtext is bound to the label. The mstate is stored but triggers no
 * redraw.
 */
public class LessonThemeBinding3 extends ButtonTextBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label has no id and takes slot 1 by its tag, which is why it is cleared below.
        sViewsWithIds.put(R.id.lesson_after_select_theme_img_button, 2);
    }

    public LessonThemeBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LessonThemeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Clearing the tags stops the binding tags from leaking into view tags.
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the first-bind flag; 0x1 marks mtext; 0x2 is never set.
            mDirtyFlags = 0x4L;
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
    public void setText(String Text) {
        this.mtext = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the mtext property by its id, then schedules a rebind.
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setState(int State) {
        // This sets no dirty bit and calls nothing, so a mstate change alone never redraws.
        this.mstate = State;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringText10oneOne = mtext;
        // Mask 0x5 writes the mtext both after a change and on the first bind; a null mtext still
        // reaches the label.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, javaLangStringText10oneOne);
        }
    }
}
