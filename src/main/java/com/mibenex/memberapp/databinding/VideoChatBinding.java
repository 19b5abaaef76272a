/*
 * Binds the visibility of one image view in a video chat layout to a view model's canSubmit
 * LiveData. setViewModel stores the model, sets bit 0x2 and requests a rebind. executeBindings
 * then re-registers the current LiveData in observed-field slot 0 and shows or hides the image
 * from its value. When that LiveData changes, onFieldChange sets bit 0x1 so the next pass rereads
 * it; bit 0x8 marks invalidate-all.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView;
import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.OutlineTextView;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public class VideoChatBinding extends VideoRenderBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve views are found by id at slots 2 to 13 of the fourteen-slot array. Slot 0, the
        // root layout, and slot 1, the image, come from binding tags.
        sViewsWithIds.put(R.id.video_chat_ui, 2);
        sViewsWithIds.put(R.id.unstable_internet_text, 3);
        sViewsWithIds.put(R.id.poor_connection_text, 4);
        sViewsWithIds.put(R.id.video_guide, 5);
        sViewsWithIds.put(R.id.video_guide_top, 6);
        sViewsWithIds.put(R.id.video_coach, 7);
        sViewsWithIds.put(R.id.video_own, 8);
        sViewsWithIds.put(R.id.video_own_static, 9);
        sViewsWithIds.put(R.id.media_volume_gage, 10);
        sViewsWithIds.put(R.id.call_volume_gage, 11);
        sViewsWithIds.put(R.id.lesson_text_media, 12);
        sViewsWithIds.put(R.id.lesson_text_call, 13);
    }

    public VideoChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private VideoChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed fields; only slot 0, the canSubmit
        // LiveData, uses it.
        super(bindingComponent, root, 1
            , (SeekBar) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (SeekBar) bindings[10]
            , (OutlineTextView) bindings[4]
            , (OutlineTextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (DefaultVideoRenderView) bindings[7]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (DefaultVideoRenderView) bindings[8]
            , (PreviewView) bindings[9]
            );
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setViewModel(FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setApplication(CurvesApplication Application) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;
        int imageVisibility = View.VISIBLE;

        // 0xb combines invalidate-all 0x8, view-model-set 0x2 and LiveData-changed 0x1, so any of
        // them recomputes the visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<?> viewModelCanSubmit = null;
            if (viewModel != null) {
                viewModelCanSubmit = viewModel.getCanSubmit();
            }
            // Registering the current LiveData, or null when there is no view model, replaces any
            // earlier observation in slot 0. A new model's LiveData is then watched and the old
            // one no longer triggers rebinds. LiveData is only observed once a LifecycleOwner has
            // been set on the binding.
            updateLiveDataRegistration(0, viewModelCanSubmit);
            // A null view model, a null LiveData or a null value all unbox to false. Example:
            // canSubmit holding true gives VISIBLE; holding false or null gives INVISIBLE, which
            // keeps the image's space in the layout.
            boolean canSubmit = ViewDataBinding.safeUnbox(
                    viewModelCanSubmit != null ? (Boolean) viewModelCanSubmit.getValue() : null);
            dirtyFlags |= canSubmit ? 0x20L : 0x10L;
            imageVisibility = canSubmit ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.image.setVisibility(imageVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id falls through to false and
                // causes no rebind.
                return onChangeViewModelCanSubmit((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.MutableLiveData ViewModelCanSubmit, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Bits of bindings waiting to be rebound; all set until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
