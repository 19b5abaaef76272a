/*
 * Wraps a layout whose only dynamic part is one included child binding, held as `includedView`.
 * The constructor maps six slots, with the include in slot 2 nested in the view at slot 1,
 * registers the child with `setContainedBinding` and invalidates everything. This binding sets no
 * values of its own: `executeBindings` clears its flags and runs the child's pending bindings.
 * `hasPendingBindings` and `invalidateAll` also pass through to the child.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AppErrorBinding extends ApngImageViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, the include's parent view 1, the included binding 2, and the three
        // id-mapped views 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The first argument is the slot of the parent view that holds the include; the include's
        // binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[] {"parts_red_large_button"}, new int[] {2},
                new int[] {R.layout.parts_red_large_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_error_background_image, 3);
        sViewsWithIds.put(R.id.error_message_area, 4);
        sViewsWithIds.put(R.id.app_error_text, 5);
    }

    public AppErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which `onFieldChange` handles as
        // `localFieldId` 0.
        super(bindingComponent, root, 1
                , (com.mibenex.memberapp.databinding.TextLayoutBinding) bindings[2]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
        );
        // Making the child a contained binding routes its rebind requests through this binding.
        setContainedBinding((com.mibenex.memberapp.databinding.TextLayoutBinding) this.includedView);
        ((ConstraintLayout) this.rootLayout).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change flagged while the child binds
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn((com.mibenex.memberapp.databinding.TextLayoutBinding) includedView);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the single observed field, id 0, is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        com.mibenex.memberapp.databinding.TextLayoutBinding changedView =
                (com.mibenex.memberapp.databinding.TextLayoutBinding) object;
        // `fieldId` 0 is the library's id for a change to all properties; any other field id is
        // reported as not handled and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child alone is enough to report pending work here.
        if (((com.mibenex.memberapp.databinding.TextLayoutBinding) includedView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with the single invalidate bit before the child
            // is invalidated too.
            mDirtyFlags = 0x2L;
        }
        ((com.mibenex.memberapp.databinding.TextLayoutBinding) includedView).invalidateAll();
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): includedView
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
