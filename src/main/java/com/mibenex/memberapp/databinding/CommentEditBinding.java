/*
 * Binds the comment editing layout, which has no variables and no included layouts. The
 * constructor only looks up its views through sViewsWithIds and passes them to the parent
 * constructor. invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty value, so a rebind changes nothing on screen.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mibenex.memberapp.store.R;

public class CommentEditBinding extends EditTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_area, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.comment_area, 4);
        sViewsWithIds.put(R.id.comment_title, 5);
        sViewsWithIds.put(R.id.comment_edit, 6);
        sViewsWithIds.put(R.id.comment_word_count, 7);
        sViewsWithIds.put(R.id.achievement_footer, 8);
        sViewsWithIds.put(R.id.button_ok, 9);
        sViewsWithIds.put(R.id.button_return, 10);
    }

    public CommentEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten ids map to indexes 1 to 10 and index 0 is the root, so the array needs 11 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CommentEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing observable is bound; the array elements are
        // passed in the parent constructor's parameter order, not in index order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1 and schedules a rebind; that pass only resets the value to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id reaches the inner block, so this always returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings would report true before the first pass;
     * the constructor then replaces the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
