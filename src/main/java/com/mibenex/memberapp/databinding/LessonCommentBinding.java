/*
 * Binds a lesson-comment screen made of a character-by-character text view, several images and
 * counters, and two included button layouts: back/next and stop. The constructor maps 14 slots,
 * registers both children and calls invalidateAll(), which sets bit 0x4 and invalidates both
 * children. A change reported by a child sets 0x1 for the stop button or 0x2 for the header.
 * executeBindings() tests no bit at all; it clears the flags and runs both children. A full
 * refresh and a child change therefore lead to the same work.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.CharByCharTextView;

public class LessonCommentBinding extends CharByCharBinding {

    /**
     * Records the two included layouts so mapBindings() creates their child bindings at slots 2
     * and 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // 14 slots, matching mapBindings(). Slot 1 holds the back/next include at slot 2 and the stop
        // include at slot 3.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(1, new String[]{"parts_common_button_back_next", "parts_common_button_stop"}, new int[]{2, 3}, new int[]{R.layout.parts_common_button_back_next, R.layout.parts_common_button_stop});
        // Slots 4-13 are views looked up by id, and each must match the index cast in the
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background, 4);
        viewIdMap.put(R.id.lesson_comment_exercise_count_area, 5);
        viewIdMap.put(R.id.lesson_comment_exercise_count_pre, 6);
        viewIdMap.put(R.id.lesson_comment_exercise_count, 7);
        viewIdMap.put(R.id.lesson_comment_exercise_count_suf, 8);
        viewIdMap.put(R.id.lesson_comment_area, 9);
        viewIdMap.put(R.id.lesson_comment_bubble, 10);
        viewIdMap.put(R.id.lesson_comment, 11);
        viewIdMap.put(R.id.lesson_comment_girl, 12);
        viewIdMap.put(R.id.next_button, 13);
    }
    /**
     * Bit 0x1 marks a stop-button change, 0x2 marks a header change and 0x4 marks a full refresh.
     * It holds -1 until the constructor's invalidateAll().
     */
    public long dirtyFlags = -1L;
    
    public LessonCommentBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // mapBindings() walks root once and fills a 14-element array indexed by slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includes, viewIdMap));
    }
    
    // Views are mapped once and handed to the superclass.
    private LessonCommentBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The local field count of 2 covers the stop button (id 0) and the header (id 1), as
        // dispatched in onFieldChange().
        super(component, root, 2, ((ImageView) bindings[4] /* background */), (ApngTextButtonBinding) bindings[2], ((CharByCharTextView) bindings[11] /* lesson_comment */), ((ConstraintLayout) bindings[9] /* lesson_comment_area */), ((ImageView) bindings[10] /* lesson_comment_bubble */), ((AppCompatTextView) bindings[7] /* lesson_comment_exercise_count */), ((ConstraintLayout) bindings[5] /* lesson_comment_exercise_count_area */), ((AppCompatTextView) bindings[6] /* lesson_comment_exercise_count_pre */), ((AppCompatTextView) bindings[8] /* lesson_comment_exercise_count_suf */), ((ImageView) bindings[12] /* lesson_comment_girl */), ((ImageView) bindings[13] /* next_button */), (StopButtonBinding) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers each child that exists as contained in this binding. A null child is skipped.
        ViewDataBinding child;
        if ((child = includedHeader) != null) {
            setContainedBinding(child);
        }
        if ((child = includedStop) != null) {
            setContainedBinding(child);
        }
        // Tags the root view with this binding so a lookup from the root view finds it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit 0x4, which replaces any pending child bits.
            dirtyFlags = 4;
        }
        // Both children are invalidated, so their bindings also rerun on the next pass.
        includedHeader.invalidateAll();
        includedStop.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then the header, then the stop button. The first one with
        // pending work returns true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedStop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Id 0 is the stop button and id 1 is the header. This is the reverse of the order used by
        // invalidateAll() and executeBindings(), so both ids have to stay in step with the bits
        // each handler sets.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeIncludedStop((StopButtonBinding) object, fieldId);
            }
            case 1: {
                return onChangeIncludedHeader((ApngTextButtonBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIncludedHeader(ApngTextButtonBinding includedHeader, int fieldId) {
        // Only fieldId 0 counts as a change. Example: a header report with fieldId 0 sets 0x2 and
        // returns true, while any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedStop(StopButtonBinding includedStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that observers inside both children use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedStop.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        // No snapshot is taken because no bit selects any work here. Zeroing the flags is what
        // lets hasPendingBindings() return false once the children are done.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each pass runs both children whatever bits were set.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedStop);
    }
}
