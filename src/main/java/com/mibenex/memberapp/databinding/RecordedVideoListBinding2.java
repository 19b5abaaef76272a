package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

/**
 * Binding with three recorded-video list buttons and a back/next header. The buttons use bits
 * 0x1-0x4, the header 0x8, and 0x10 asks for a full refresh.
 */
public class RecordedVideoListBinding2 extends ProgressListBinding {
    
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // 10 slots, matching mapBindings(). Slot 1 holds the back/next include at slot 6, and slot 2, the
        // container, holds the three list buttons at slots 3-5.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"parts_common_button_back_next"}, new int[]{6}, new int[]{R.layout.parts_common_button_back_next});
        includes.setIncludes(2, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"}, new int[]{3, 4, 5}, new int[]{R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button_top, 7);
        viewIdMap.put(R.id.button_bottom, 8);
        viewIdMap.put(R.id.loading, 9);
    }
    public long pendingFlags = -1L;
    
    public RecordedVideoListBinding2(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewIdMap));
    }
    
    // Views are mapped once and handed to the superclass.
    private RecordedVideoListBinding2(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The local field count of 4 matches ids 0-3 in onFieldChange(): the three buttons in order, then the
        // header.
        super(component, root, 4, ((Guideline) bindings[8] /* button_bottom */), ((Guideline) bindings[7] /* button_top */), (Spacer1Binding) bindings[6], ((ConstraintLayout) bindings[2] /* container */), ((ProgressBar) bindings[9] /* loading */), (RecordedVideoListButtonBinding) bindings[3], (RecordedVideoListButtonBinding) bindings[4], (RecordedVideoListButtonBinding) bindings[5]);
        ViewDataBinding child;
        if ((child = includedHeader1) != null) {
            setContainedBinding(child);
        }
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if ((child = includedFirst) != null) {
            setContainedBinding(child);
        }
        if ((child = includedSecond) != null) {
            setContainedBinding(child);
        }
        if ((child = includedThird) != null) {
            setContainedBinding(child);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-refresh bit.
            pendingFlags = 16;
        }
        includedFirst.invalidateAll();
        includedSecond.invalidateAll();
        includedThird.invalidateAll();
        includedHeader1.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        if (includedSecond.hasPendingBindings()) {
            return true;
        }
        if (includedThird.hasPendingBindings()) {
            return true;
        }
        if (includedHeader1.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        switch (mLocalFieldId) {
            case 0: {
                return onChangeIncludedFirst((RecordedVideoListButtonBinding) object, fieldId);
            }
            case 1: {
                return onChangeIncludedSecond((RecordedVideoListButtonBinding) object, fieldId);
            }
            case 2: {
                return onChangeIncludedThird((RecordedVideoListButtonBinding) object, fieldId);
            }
            case 3: {
                return onChangeIncludedHeader1((Spacer1Binding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIncludedFirst(RecordedVideoListButtonBinding includedFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedSecond(RecordedVideoListButtonBinding includedSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedThird(RecordedVideoListButtonBinding includedThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedHeader1(Spacer1Binding includedHeader1, int fieldId) {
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
        super.setLifecycleOwner(lifecycleOwner);
        includedFirst.setLifecycleOwner(lifecycleOwner);
        includedSecond.setLifecycleOwner(lifecycleOwner);
        includedThird.setLifecycleOwner(lifecycleOwner);
        includedHeader1.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        long pendingFlags_;
        synchronized (this) {
            pendingFlags_ = pendingFlags;
            pendingFlags = 0;
        }
        // Only the header gets fixed flags, and only on a full refresh: first flag on, second flag
        // off. The list buttons receive no values here.
        if ((pendingFlags_ & 0x10L) != 0) {
            includedHeader1.setFirstFlag(true);
            includedHeader1.setSecondFlag(false);
        }
        // All four children are called on each pass, regardless of which bits were set.
        executeBindingsOn(includedFirst);
        executeBindingsOn(includedSecond);
        executeBindingsOn(includedThird);
        executeBindingsOn(includedHeader1);
    }
}
