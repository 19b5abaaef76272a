/*
 * Binds a praise layout of six views: a root ConstraintLayout, a bubble container, a
 * CharByCharTextView, two images and a guideline, found by id into slots 1 to 5 with the root in
 * slot 0, and passed to PraiseCommentBinding. No variables or observables exist, so the dirty flag
 * only tracks whether a binding pass is pending.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.CharByCharTextView;

public class AchievementPraiseBinding extends PraiseCommentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.achievement_praise_comment_bubble, 2);
        sViewsWithIds.put(R.id.achievement_praise_comment_text, 3);
        sViewsWithIds.put(R.id.goal_comment_guide_end, 4);
        sViewsWithIds.put(R.id.achievement_praise_girl, 5);
    }

    public AchievementPraiseBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // Six slots: index 0 for the root and one per id in sViewsWithIds; the layout has no
        // includes, so null is passed for them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AchievementPraiseBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (CharByCharTextView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings() used to locate this view, leaving the view's plain tag
        // free.
        this.bubbleLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag is full rebind, and executeBindings() just clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll() until executeBindings() next runs, since
            // no other path here sets the flag.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
