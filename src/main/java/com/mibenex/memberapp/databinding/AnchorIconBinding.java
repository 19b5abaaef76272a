/*
 * Binds a Boolean `checked` value to the visibility of `offIcon` in an inflated layout. The public
 * constructor maps the root's views into a four-slot array, hands them to the superclass, then
 * calls `invalidateAll`, which sets a dirty bit and schedules `executeBindings`. `setChecked`
 * stores the value, marks bit 0x1 and requests a rebind. `executeBindings` copies and clears
 * `mDirtyFlags` under the lock, then updates visibility only when bit 0x1 or 0x2 was set.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AnchorIconBinding extends ToggleImageBinding {

    /**
     * Maps view ids to slots in the array built by `mapBindings`; here `icon_anchor` goes to slot
     * 2 and `background_img` to slot 3, while the constructor also reads slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_anchor, 2);
        sViewsWithIds.put(R.id.background_img, 3);
    }

    public AnchorIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 4 must be larger than the highest slot index read by the private
        // constructor, which is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AnchorIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[2], (ImageView) bindings[1]
        );
        // `mapBindings` has already used these view tags to find the views, so they are cleared
        // once the views are held in fields.
        this.container.setTag(null);
        this.offIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(java.lang.Boolean checked) {
        this.checked = checked;
        // The bit is set under the same lock that `executeBindings` and `hasPendingBindings` use,
        // so a set made during a binding pass is not lost when the flags are copied and cleared.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        int checkedOffIconAndroidVisibleInvisibleInt1 = 0;
        boolean checkedBoolean0 = false;

        // Mask 0x3 covers both a new `checked` value (0x1) and a full invalidation (0x2), so the
        // first pass after construction also applies visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                // read checked.booleanValue()
                checkedBoolean0 = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x3L) != 0) {
                if(checkedBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // `safeUnbox` turns a null `checked` into false. For example, null or FALSE gives
            // `View.INVISIBLE` and TRUE gives `View.VISIBLE`; `INVISIBLE` keeps the icon's layout
            // space.
            checkedOffIconAndroidVisibleInvisibleInt1 = ((checkedBoolean0) ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.offIcon.setVisibility(checkedOffIconAndroidVisibleInvisibleInt1);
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
            // This overwrites rather than ORs. The field starts as all ones from its initializer,
            // and this narrows it to 0x2, which still passes the 0x3 test in `executeBindings`.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change event can mark
        // this binding dirty.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): checked is false
        flag 3 (0x8L): checked is true
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
