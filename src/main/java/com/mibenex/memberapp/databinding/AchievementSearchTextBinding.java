/*
 * Binds a search-text layout holding one TextView, which is mapped by view id into slot 1, with
 * the root ConstraintLayout in slot 0. It carries a search condition value but writes nothing to
 * its views. A binding pass only clears the single dirty bit 0x2 that invalidateAll sets.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.store.R;

public class AchievementSearchTextBinding extends com.mibenex.memberapp.databinding.SearchConditionBinding {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.achievement_search_text, 1);
    }

    public AchievementSearchTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private AchievementSearchTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setSearchCondition(com.mibenex.memberapp.common.AchievementSearchCondition SearchCondition) {
        this.mSearchCondition = SearchCondition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
