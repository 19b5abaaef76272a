/*
 * Concrete binding for a monthly goal screen. It shows a red large button, included as a nested
 * TextLayoutBinding, next to background, character, bubble and comment views found by id. Its only
 * bound value is the button's text, read from a string resource on a full rebind. Changes inside
 * the nested binding mark this binding dirty through onFieldChange, and invalidation, pending
 * checks, lifecycle and execution are all forwarded to it.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MonthlyGoalBinding2 extends CharTextBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the include host at 1, the nested button at 2 and the six
        // id-mapped views at 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"parts_red_large_button"},
            new int[] {2},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_red_large_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.background, 3);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.monthly_goal_girl, 4);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.monthly_goal_bubble, 5);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.monthly_goal_comment_text, 6);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.monthly_goal_bubble_guide_end, 7);
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.common_button_back, 8);
    }

    public MonthlyGoalBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MonthlyGoalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the nested button binding, which onFieldChange handles as id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.mibenex.memberapp.view.CharByCharTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.mibenex.memberapp.databinding.TextLayoutBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Registers the nested binding as contained so its rebinds are driven from this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, discarding any pending 0x1, and invalidates
                // the nested binding before scheduling one pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty state in the nested binding counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.mibenex.memberapp.databinding.TextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.mibenex.memberapp.databinding.TextLayoutBinding TitleBar, int fieldId) {
        // Only field id 0 from the nested binding is handled. Returning true lets the runtime
        // schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any live data it observes follows
        // this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is fetched from resources only on a full rebind. Example: if the nested binding
        // changed, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so the text is not reset, but the nested
        // binding still executes below.
        if ((dirtyFlags & 0x2L) != 0) {
                this.titleBar.setText(getRoot().getResources().getString(com.mibenex.memberapp.store.R.string.decision));
        }
        // Runs on every pass so the nested binding's own pending changes are applied.
        executeBindingsOn(titleBar);
    }

    // 0x1: titleBar changed, 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
