/*
 * Binds a lesson comment screen made of a background image, a comment area with a bubble image, a
 * character-by-character text view and a character image. It also holds three included layouts
 * nested in view slot 1: a red large button, a back/next button pair and a stop button. The
 * constructor fills 10 slots and registers headerItem, footerItem and actionButton as child
 * bindings. Change notices from these three set bits 0x1 to 0x4. executeBindings sets no values of
 * its own: it clears the bits and forwards binding to the three includes.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class LessonCommentBinding2 extends CharInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: 0 is the root, 1 is the container of the includes, 2 to 4 are the
        // includes, and 5 to 9 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            10);
        // Slot 1 includes three different layouts, into slots 2, 3 and 4 in order. The casts below
        // must match them: slot 2 is TextLayoutBinding, slot 3 is ApngTextButtonBinding and slot 4
        // is SpacerBinding.
        sIncludes.setIncludes(
            1, new String[] {"parts_red_large_button", "parts_common_button_back_next", "parts_common_button_stop"},
            new int[] {2, 3, 4},
            new int[] {R.layout.parts_red_large_button, R.layout.parts_common_button_back_next,
                R.layout.parts_common_button_stop});
    
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.lesson_comment_area, 6);
        sViewsWithIds.put(R.id.lesson_comment_bubble, 7);
        sViewsWithIds.put(R.id.lesson_comment, 8);
        sViewsWithIds.put(R.id.lesson_comment_girl, 9);
    }

    public LessonCommentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LessonCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 gives one observed slot per include, which onFieldChange
        // receives as local ids 0 to 2. The arguments bind by position to the superclass
        // constructor, so their order decides which field receives which view.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (ApngTextButtonBinding) bindings[3]
            , (com.mibenex.memberapp.view.CharByCharTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.mibenex.memberapp.databinding.TextLayoutBinding) bindings[2]
            , (SpacerBinding) bindings[4]
            );
        // Registers each include as a child so its notices and invalidations flow through this
        // binding. The two setTag calls in between clear the tags on slots 0 and 1, which have no
        // field of their own.
        setContainedBinding(this.headerItem);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.footerItem);
        setContainedBinding(this.actionButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It is assigned rather than ORed, so earlier
                // include bits are replaced.
                mDirtyFlags = 0x8L;
        }
        // Resets each include to fully invalid as well, so all of them rebind on the next pass.
        footerItem.invalidateAll();
        headerItem.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The nested ifs act as a switch: local id 0 sets 0x1, 1 sets 0x2 and 2 sets 0x4, but only
        // when fieldId is the all-properties id 0. For example, local id 1 with fieldId 5 sets no
        // bit and returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerItem.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because no view in this binding takes a
            // value from them.
            mDirtyFlags = 0;
        }
        // Each include applies its own pending changes, in the order footer, header, action
        // button.
        executeBindingsOn(footerItem);
        executeBindingsOn(headerItem);
        executeBindingsOn(actionButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-2 (0x1L-0x4L): included bindings
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
