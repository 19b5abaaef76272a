/*
 * Binds a screen of three included recorded-video-list button layouts and a back/next button pair,
 * plus five views found by id. On a full refresh it turns the back/next pair's first flag on and
 * its second flag off, then runs each child's own pass. Dirty state is one long guarded by
 * synchronized(this). invalidateAll and the child-change handlers fill it, and executeBindings
 * drains it. The constructor registers every child before its closing invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class DailyRandomBinding extends RecordingBaseBinding {

    /**
     * Slot 1 holds the back/next include at slot 6. Slot 2 holds three copies of the same button
     * layout at slots 3, 4 and 5, and each copy gets its own binding instance.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                1, new String[]{"parts_common_button_back_next"},
                new int[]{6}, new int[]{R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(
                2, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"},
                new int[]{3, 4, 5}, new int[]{R.layout.parts_recorded_video_list_button,
                        R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
        // These views have no binding tag, so mapBindings finds them by id and stores them in
        // slots 7 to 11, for example the view with id loading goes to slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_top, 7);
        sViewsWithIds.put(R.id.button_bottom, 8);
        sViewsWithIds.put(R.id.button_area, 9);
        sViewsWithIds.put(R.id.daily_random, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }

    public DailyRandomBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 slots cover the root, two include containers, four includes and five id-mapped
        // views: 1 + 2 + 4 + 5 = 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DailyRandomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observed local field count, one per child handled in onFieldChange. Slots go to
        // the parent constructor in the order 9, 8, 7, 6, 10, 2, 11, 3, 4, 5.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[11]
                , (com.mibenex.memberapp.databinding.OutlineCardBinding) bindings[3]
                , (com.mibenex.memberapp.databinding.OutlineCardBinding) bindings[4]
                , (com.mibenex.memberapp.databinding.OutlineCardBinding) bindings[5]
        );
        // Registering a child makes this binding its parent, so the child's rebind requests are
        // forwarded here.
        setContainedBinding(this.backNextButtons);

        this.timeSavingItems.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.videoItemOne);

        setContainedBinding(this.videoItemTwo);

        setContainedBinding(this.videoItemThree);

        // Tagging root lets DataBindingUtil find this binding from its view. invalidateAll runs
        // only after all children are registered.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark video items one to three, 0x8 the back/next pair and 0x10 a full
     * refresh. Each child bit is 1 shifted left by its localFieldId, so id 3 gives 0x8.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during this pass survive to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-refresh bit writes the flags. A lone child bit such as 0x2 gives 0x2 &
        // 0x10 = 0 and skips this block, but every child still runs below.
        if ((dirtyFlags & 0x10L) != 0) {


            this.backNextButtons.setFirstFlag(java.lang.Boolean.TRUE);


            this.backNextButtons.setSecondFlag(java.lang.Boolean.FALSE);
        }
        // Children run after the flag setters so the new back/next flags apply in this same pass.
        executeBindingsOn(this.videoItemOne);
        executeBindingsOn(this.videoItemTwo);
        executeBindingsOn(this.videoItemThree);
        executeBindingsOn(this.backNextButtons);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.videoItemOne.setLifecycleOwner(lifecycleOwner);
        this.videoItemTwo.setLifecycleOwner(lifecycleOwner);
        this.videoItemThree.setLifecycleOwner(lifecycleOwner);
        this.backNextButtons.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops pending child bits. The full refresh and each child's own
            // invalidateAll cover them.
            mDirtyFlags = 0x10L;
        }
        this.videoItemOne.invalidateAll();
        this.videoItemTwo.invalidateAll();
        this.videoItemThree.invalidateAll();
        this.backNextButtons.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True when this binding or any child still has work, returning at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoItemOne.hasPendingBindings()) {
            return true;
        }
        if (videoItemTwo.hasPendingBindings()) {
            return true;
        }
        if (videoItemThree.hasPendingBindings()) {
            return true;
        }
        if (backNextButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // a fieldId of 0 means the whole included binding changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed local field maps to one child. An id outside 0 to 3 returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoItemOne((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 1 :
                return onChangeVideoItemTwo((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 2 :
                return onChangeVideoItemThree((com.mibenex.memberapp.databinding.OutlineCardBinding) object, fieldId);
            case 3 :
                return onChangeBackNextButtons((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoItemOne(com.mibenex.memberapp.databinding.OutlineCardBinding VideoItemOne, int fieldId) {
        // Only fieldId 0 marks the item dirty. Other field ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoItemTwo(com.mibenex.memberapp.databinding.OutlineCardBinding VideoItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoItemThree(com.mibenex.memberapp.databinding.OutlineCardBinding VideoItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackNextButtons(com.mibenex.memberapp.databinding.ApngTextButtonBinding BackNextButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
