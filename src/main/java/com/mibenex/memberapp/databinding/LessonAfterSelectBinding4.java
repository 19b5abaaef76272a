package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.PagedViewModel;

/**
 * Binding that shows the value text in labelView and the unit in parentheses in valueView. label,
 * position and viewModel are stored but never shown.
 */
public class LessonAfterSelectBinding4 extends LabelUnitBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lesson_after_select_next_date_img_button, 3);
    }

    public LessonAfterSelectBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots are used: the root layout at 0, the two text views at 1 and 2, and the
        // id-only image button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LessonAfterSelectBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * -1 marks everything dirty, and invalidateAll then narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so both text updates in this pass use the same
        // values.
        java.lang.String value = this.value;
        java.lang.String unit = this.unit;
        java.lang.String valueViewAndroidStringUnitB = null;

        // 0x28 combines the unit bit 0x8 with the full-invalidate bit 0x20. For example,
        // setUnit("Wed") produces the text "(Wed)".
        if ((dirtyFlags & 0x28L) != 0) {
                valueViewAndroidStringUnitB = "(" + unit + ")";
        }
        // 0x22 combines the value bit 0x2 with 0x20, so the label is rewritten only after setValue
        // or a full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, value);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueViewAndroidStringUnitB);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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

    /**
     * label is stored without setting a dirty bit or requesting a rebind, so setting it never
     * changes the screen.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setValue(String value) {
        // The field is written before its dirty bit, so the pass that sees 0x2 reads the new
        // value. Property id 3 notifies observers of this property.
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setUnit(String unit) {
        // The unit text is bound to valueView. Its dirty bit is 0x8 and its property id is 6.
        this.unit = unit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setViewModel(PagedViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
