/*
 * Binds a video player layout: a texture view inside an aspect-ratio frame, a touch overlay view,
 * a progress bar, two volume image buttons and two included layouts, playerHeader (a
 * PlayerControlBinding2) and playerControls (a SpacerBinding). The constructor maps ten slots,
 * links both includes and schedules a full rebind. dirtyFlags holds 0x1 and 0x2 for changes
 * reported by playerHeader and playerControls and 0x20 for a full rebind; executeBindings(),
 * hasPendingBindings(), invalidateAll() and setLifecycleOwner() each reach both includes,
 * playerHeader first.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.FragmentLessonMainViewModel;

public class LessonVideoPlayerBinding extends LessonMoviePlayerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // The size 10 must match the slot count passed to mapBindings() below, covering root 0, includes 1
        // and 2, and views 3 to 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit directly in the root at index 0: layout_video_player_control_view
        // fills slot 1 and parts_common_button_stop fills slot 2.
        INCLUDES.setIncludes(0, new String[]{"layout_video_player_control_view", "parts_common_button_stop"}, new int[]{1, 2}, new int[]{R.layout.layout_video_player_control_view, R.layout.parts_common_button_stop});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.touch_event_view, 3);
        VIEWS_BY_ID.put(R.id.workout_video_frame, 4);
        VIEWS_BY_ID.put(R.id.workout_video, 5);
        VIEWS_BY_ID.put(R.id.lesson_main_progress, 6);
        VIEWS_BY_ID.put(R.id.button_guide, 7);
        VIEWS_BY_ID.put(R.id.button_volume_coach, 8);
        VIEWS_BY_ID.put(R.id.button_volume_lesson_video, 9);
    }

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll() or executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    public LessonVideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID));
    }

    // Takes the views already mapped from the layout
    private LessonVideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The local field count of 2 gives one observed slot to each include, and the slots match
        // the cases in onFieldChange().
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Guideline) objects[7]
                , (android.widget.ImageView) objects[8]
                , (android.widget.ImageView) objects[9]
                , (PlayerControlBinding2) objects[1]
                , (android.widget.ProgressBar) objects[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (SpacerBinding) objects[2]
                , (com.mibenex.memberapp.view.PlayerControlTouchEventView) objects[3]
                , (android.view.TextureView) objects[5]
                , (jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout) objects[4]);
        ViewDataBinding playerHeader = this.playerHeader;
        if (playerHeader != null) {
            // Points the include back at this binding, so changes inside it reach this binding's
            // onFieldChange().
            setContainedBinding(playerHeader);
        }
        // Clears the container's layout tag now that mapping is done; the root is then tagged so
        // DataBindingUtil.getBinding(root) returns this binding.
        this.playerContainer.setTag(null);
        ViewDataBinding playerControls = this.playerControls;
        if (playerControls != null) {
            setContainedBinding(playerControls);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit without testing any, so each pass reruns both includes whatever
            // caused it; a change flagged after this point sets bits for the next pass.
            dirtyFlags = 0L;
        }
        // executeBindingsOn() lets each include run its own pending bindings as part of this pass.
        executeBindingsOn(playerHeader);
        executeBindingsOn(playerControls);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (playerHeader.hasPendingBindings()) {
            return true;
        }
        if (playerControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits above the include bits, so later changes OR into it: a playerHeader change
            // after this gives 0x21.
            dirtyFlags = 0x20L;
        }
        playerHeader.invalidateAll();
        playerControls.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLessonMainViewModel(FragmentLessonMainViewModel viewModel) {
    }

    @Override
    public void setApplication(CurvesApplication application) {
    }

    @Override
    public void setHighTouchViewModel(FeedbackViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is playerHeader and slot 1 is playerControls, matching bits 0x1 and 0x2; any
            // other slot returns false.
            case 0: {
                return onChangePlayerHeader((PlayerControlBinding2) object, fieldId);
            }
            case 1: {
                return onChangePlayerControls((SpacerBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangePlayerHeader(PlayerControlBinding2 PlayerHeader, int fieldId) {
        // Only fieldId 0 is handled: it sets 0x1 and returns true, which leads to a rebind; other
        // ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerControls(SpacerBinding PlayerControls, int fieldId) {
        // Same rule as playerHeader, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner so LiveData bound inside them follows the same lifecycle.
        playerHeader.setLifecycleOwner(lifecycleOwner);
        playerControls.setLifecycleOwner(lifecycleOwner);
    }
}
