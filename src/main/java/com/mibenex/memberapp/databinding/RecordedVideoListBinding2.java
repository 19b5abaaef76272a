/*
 * Binds a recorded-video list screen that has two guidelines, a progress bar, a container with
 * three list-button includes and a back/next header include. The constructor maps 10 slots,
 * registers the four children and calls invalidateAll(), which sets bit 0x10 and invalidates every
 * child. A change reported by a child through onFieldChange() sets one of bits 0x1-0x8.
 * executeBindings() pushes two fixed flag values into the header only on a full refresh, and then
 * always runs the four children.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class RecordedVideoListBinding2 extends ProgressListBinding {
    
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // 10 slots, matching mapBindings(). Slot 1 holds the back/next include at slot 6, and slot 2, the
        // container, holds the three list buttons at slots 3-5.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"parts_common_button_back_next"}, new int[]{6}, new int[]{R.layout.parts_common_button_back_next});
        includes.setIncludes(2, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"}, new int[]{3, 4, 5}, new int[]{R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
        // Slots 7-9 are the two guidelines and the progress bar, each looked up by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button_top, 7);
        viewIdMap.put(R.id.button_bottom, 8);
        viewIdMap.put(R.id.loading, 9);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in the three list buttons, 0x8 marks a header change and
     * 0x10 marks a full refresh. It holds -1 until the constructor's invalidateAll().
     */
    public long pendingFlags = -1L;
    
    public RecordedVideoListBinding2(final androidx.databinding.DataBindingComponent component, final View root) {
        // mapBindings() walks root once and returns a 10-element array, which the private
        // constructor unpacks by slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewIdMap));
    }
    
    // Views are mapped once and handed to the superclass.
    private RecordedVideoListBinding2(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The local field count of 4 matches ids 0-3 in onFieldChange(): the three buttons in order, then the
        // header.
        super(component, root, 4, ((Guideline) bindings[8] /* button_bottom */), ((Guideline) bindings[7] /* button_top */), (ApngTextButtonBinding) bindings[6], ((ConstraintLayout) bindings[2] /* container */), ((ProgressBar) bindings[9] /* loading */), (OutlineCardBinding) bindings[3], (OutlineCardBinding) bindings[4], (OutlineCardBinding) bindings[5]);
        // Each child is registered as contained only if it is non-null, so an include missing from
        // the inflated layout is skipped.
        ViewDataBinding child;
        if ((child = includedHeader) != null) {
            setContainedBinding(child);
        }
        // container is the superclass field taken from slot 2. Its mapping tag is cleared like
        // those of the root and slot 1.
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if ((child = includedOne) != null) {
            setContainedBinding(child);
        }
        if ((child = includedTwo) != null) {
            setContainedBinding(child);
        }
        if ((child = includedThree) != null) {
            setContainedBinding(child);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so that the first pass applies the header flags.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 (0x10). This overwrites any partial bits, since a full pass runs every
            // child anyway.
            pendingFlags = 16;
        }
        // Invalidating the children makes each of them rebind fully on the next pass.
        includedOne.invalidateAll();
        includedTwo.invalidateAll();
        includedThree.invalidateAll();
        includedHeader.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags come first, then the three buttons and the header in order, stopping at the
        // first one with pending work.
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (includedOne.hasPendingBindings()) {
            return true;
        }
        if (includedTwo.hasPendingBindings()) {
            return true;
        }
        if (includedThree.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Ids 0-2 are the three list buttons in slot order (3, 4, 5) and id 3 is the header. Any
        // other id returns false.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeIncludedFirst((OutlineCardBinding) object, fieldId);
            }
            case 1: {
                return onChangeIncludedSecond((OutlineCardBinding) object, fieldId);
            }
            case 2: {
                return onChangeIncludedThird((OutlineCardBinding) object, fieldId);
            }
            case 3: {
                return onChangeIncludedHeader1((ApngTextButtonBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty. Example: the second button reporting fieldId 0 sets
     * 0x2, while fieldId 5 returns false and changes nothing.
     */
    private boolean onChangeIncludedFirst(OutlineCardBinding includedOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedSecond(OutlineCardBinding includedTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedThird(OutlineCardBinding includedThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedHeader1(ApngTextButtonBinding includedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to each of the four children.
        super.setLifecycleOwner(lifecycleOwner);
        includedOne.setLifecycleOwner(lifecycleOwner);
        includedTwo.setLifecycleOwner(lifecycleOwner);
        includedThree.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        long pendingFlags_;
        synchronized (this) {
            // The flags are copied and zeroed inside one lock, so bits set while this pass runs
            // schedule another pass.
            pendingFlags_ = pendingFlags;
            pendingFlags = 0;
        }
        // Example: pendingFlags_ = 0x12 sets the header flags because 0x10 is present.
        // pendingFlags_ = 0x08 leaves them untouched and only runs the children.
        if ((pendingFlags_ & 0x10L) != 0) {
            // The same two fixed values are written on every full refresh.
            includedHeader.setFirstFlag(true);
            includedHeader.setSecondFlag(false);
        }
        // The children run after the header setters, so the header picks up those values in this
        // same pass.
        executeBindingsOn(includedOne);
        executeBindingsOn(includedTwo);
        executeBindingsOn(includedThree);
        executeBindingsOn(includedHeader);
    }
}
