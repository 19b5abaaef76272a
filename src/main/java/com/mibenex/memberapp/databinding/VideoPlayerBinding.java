/*
 * Binds a video player screen that combines a texture view, video render views, a camera preview
 * and two included layouts: a player control view and a stop button. None of its own values are
 * bound: each pass clears the dirty bits and flushes the two included bindings. The included
 * bindings report changes through field ids 0 and 1, which set bits 1 and 2, and invalidateAll
 * sets bit 4.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.PlayerControlTouchEventView;

import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout;

public class VideoPlayerBinding extends PlayerControlBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts eVar = new ViewDataBinding.IncludedLayouts(16);
        INCLUDED_LAYOUTS = eVar;
        // The includes hang off slot 0, the root layout itself, and go into slots 1 (control view)
        // and 2 (stop button).
        eVar.setIncludes(0, new String[]{"layout_video_player_control_view", "parts_common_button_stop"}, new int[]{1, 2}, new int[]{R.layout.layout_video_player_control_view, R.layout.parts_common_button_stop});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The remaining ids take slots 3 to 15 so the constructor can cast them to the touch view,
        // render views, guidelines, preview, texture view, frame and progress bar.
        sparseIntArray.put(R.id.touch_event_view, 3);
        sparseIntArray.put(R.id.video_screen, 4);
        sparseIntArray.put(R.id.video_player_frame, 5);
        sparseIntArray.put(R.id.video_player, 6);
        sparseIntArray.put(R.id.video_player_progress, 7);
        sparseIntArray.put(R.id.ic_video_player_icon_stop, 8);
        sparseIntArray.put(R.id.button_guide, 9);
        sparseIntArray.put(R.id.video_guide_top, 10);
        sparseIntArray.put(R.id.video_coach, 11);
        sparseIntArray.put(R.id.video_own, 12);
        sparseIntArray.put(R.id.video_own_static, 13);
        sparseIntArray.put(R.id.button_volume_coach, 14);
        sparseIntArray.put(R.id.button_volume_video, 15);
    }

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent eVar, View view) {
        // mapBindings walks the inflated tree once into a 16-slot array that the private
        // constructor unpacks.
        this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 16, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent eVar, View view, Object[] bindings) {
        // The 2 is the number of observed fields, one per included layout.
        super(eVar, view, 2, (Guideline) bindings[9], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[8], (PlayerControlBinding2) bindings[1], (SpacerBinding) bindings[2], (PlayerControlTouchEventView) bindings[3], (DefaultVideoRenderView) bindings[11], (Guideline) bindings[10], (DefaultVideoRenderView) bindings[12], (PreviewView) bindings[13], (TextureView) bindings[6], (StreaksAspectRatioFrameLayout) bindings[5], (ProgressBar) bindings[7], (ConstraintLayout) bindings[4]);
        // -1 is replaced by bit 4 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ViewDataBinding playerControlBinding = this.leftControl;
        if (playerControlBinding != null) {
            // Registering the included bindings as contained routes their rebind requests through
            // this binding.
            setContainedBinding(playerControlBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding viewDataBinding = this.spacer;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The bits are cleared unread because no bit selects work of its own here.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Both included bindings are flushed on every pass, whichever bit caused it.
        executeBindingsOn(this.leftControl);
        executeBindingsOn(this.spacer);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the control layout and field 1 the stop button; other ids return false and
        // request no rebind.
        if (i == 0) {
            return onChangePlayerControlLayout((PlayerControlBinding2) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeStopButton((SpacerBinding) obj, i2);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either included binding has.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftControl.hasPendingBindings()) {
            return true;
        }
        if (this.spacer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any earlier bits; the children are invalidated too, so their
            // own bindings are re-applied when this binding flushes them.
            this.dirtyFlags = 4L;
        }
        this.leftControl.invalidateAll();
        this.spacer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner mVar) {
        super.setLifecycleOwner(mVar);
        // Passing the owner down lets both included layouts observe LiveData under the same
        // lifecycle.
        this.leftControl.setLifecycleOwner(mVar);
        this.spacer.setLifecycleOwner(mVar);
    }

    private boolean onChangePlayerControlLayout(PlayerControlBinding2 playerControlBinding2, int i) {
        // Only property id 0, a change of the whole included binding, sets the bit; other ids
        // return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeStopButton(SpacerBinding spacerBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
