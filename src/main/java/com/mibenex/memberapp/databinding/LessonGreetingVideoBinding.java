/*
 * Binds a greeting video screen with a progress bar, a TextureView inside a
 * StreaksAspectRatioFrameLayout, and an included parts_common_button_stop layout held as controls.
 * The constructor maps five slots, links the include as contained and marks a full rebind.
 * Afterwards every invalidate, pending check, binding pass and lifecycle-owner change is applied
 * to this binding and then forwarded to controls. No view values are set here; executeBindings()
 * only clears the flags and flushes the include.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout;

public class LessonGreetingVideoBinding extends VideoPlayerBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches mapBindings(); the stop-button include goes into slot 1 under the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"parts_common_button_stop"}, new int[] {1}, new int[] {R.layout.parts_common_button_stop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lesson_greeting_video_frame, 2);
        sViewsWithIds.put(R.id.lesson_greeting_progress, 3);
        sViewsWithIds.put(R.id.lesson_greeting_video, 4);
    }

    public LessonGreetingVideoBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // Five slots: root at 0, the include at 1 and the three id-mapped views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonGreetingVideoBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the include observed field id 0, the one case onFieldChange()
        // handles.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[3]
            , (TextureView) bindings[4]
            , (StreaksAspectRatioFrameLayout) bindings[2]
            , (SpacerBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.controls != null) {
            setContainedBinding(this.controls);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit; assigning it drops a pending 0x1, since a full pass covers
            // the include as well.
            mDirtyFlags = 2;
        }
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a change pending only in the stop-button
        // include still reports true.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeControls((SpacerBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeControls(SpacerBinding Controls, int fieldId) {
        switch (fieldId) {
            // Any other fieldId returns false, leaving the flags untouched and requesting no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(controls);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets bindings inside the stop-button layout observe LiveData
        // against the same lifecycle.
        this.controls.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flags: 0x1 included controls changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
