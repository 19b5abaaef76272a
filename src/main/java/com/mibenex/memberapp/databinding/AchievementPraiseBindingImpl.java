/*
 * Binds a layout with a root container and eighteen id'd child views, and has no variables, so it
 * only collects views and tracks a dirty state. The public constructor has mapBindings walk the
 * view tree once into a 19-slot array indexed by the slot numbers below. The private constructor
 * hands those slots to the superclass in its own argument order, then marks the binding dirty.
 * Because executeBindings only clears the flags, a rebind pushes nothing to the views.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.CharByCharTextView;
import com.mibenex.memberapp.view.OutlineTextView;

public class AchievementPraiseBindingImpl extends AchievementPraiseLayoutBinding  {

    /**
     * Eighteen view ids map to slots 1 to 18, and slot 0 is the containerLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.achievement_praise_comment_ym, 2);
        sViewsWithIds.put(R.id.achievement_praise_count_area, 3);
        sViewsWithIds.put(R.id.achievement_praise_goal_area, 4);
        sViewsWithIds.put(R.id.achievement_praise_goal_pre, 5);
        sViewsWithIds.put(R.id.achievement_praise_goal_text, 6);
        sViewsWithIds.put(R.id.achievement_praise_goal_suf, 7);
        sViewsWithIds.put(R.id.achievement_praise_count_slash, 8);
        sViewsWithIds.put(R.id.achievement_praise_exercise_count_area, 9);
        sViewsWithIds.put(R.id.achievement_praise_exercise_count_pre, 10);
        sViewsWithIds.put(R.id.achievement_praise_exercise_count_text, 11);
        sViewsWithIds.put(R.id.achievement_praise_exercise_count_suf, 12);
        sViewsWithIds.put(R.id.achievement_praise_count_line, 13);
        sViewsWithIds.put(R.id.achievement_praise_comment_bubble, 14);
        sViewsWithIds.put(R.id.achievement_praise_comment_text, 15);
        sViewsWithIds.put(R.id.goal_comment_guide_end, 16);
        sViewsWithIds.put(R.id.achievement_praise_comment_note, 17);
        sViewsWithIds.put(R.id.achievement_praise_girl, 18);
    }

    public AchievementPraiseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one root slot plus the eighteen mapped ids; a smaller count would leave no room
        // for the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private AchievementPraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 14,
        // and the last is slot 0, the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (OutlineTextView) bindings[17]
            , (CharByCharTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag on the containerLayout so it is not mistaken for a binding root marker.
        this.containerLayout.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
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
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    // all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since no variable or view value is set here.
            mDirtyFlags = 0;
        }
    }
}
