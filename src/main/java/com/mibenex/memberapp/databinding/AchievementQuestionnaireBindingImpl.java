/*
 * Binds a layout holding a root contentLayout and two image views, and keeps only a dirty flag
 * because it binds no values. The public constructor maps views by id into three slots. The
 * private one passes slots 1, 2 and 0 to the superclass, then requests the first rebind.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;

public class AchievementQuestionnaireBindingImpl extends ProgressIconBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achievement_questionnaire_background, 1);
        sViewsWithIds.put(R.id.achievement_questionnaire_check, 2);
    }

    public AchievementQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root contentLayout plus two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AchievementQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 instead of 0x1; hasPendingBindings only tests for nonzero, so the
                // bit value has no other effect here.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(int count) {
    }

    // all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
}
