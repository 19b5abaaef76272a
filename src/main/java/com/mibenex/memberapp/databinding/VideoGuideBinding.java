/*
 * Binds the video guide layout to a LessonScheduleViewModel. The view model's status message
 * LiveData feeds a title text view, and an included red large button, titleBar, gets the
 * next-button label. The dirty bits are 0x1 for a titleBar change, 0x2 for a new status message
 * value, 0x4 for a new view model and 0x8 for a full invalidation. executeBindings re-reads the
 * message and re-registers its observer whenever 0x2, 0x4 or 0x8 is set, so replacing the view
 * model moves observation to the new one.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.store.R;

public class VideoGuideBinding extends ViewModelBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final android.util.SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 is the container of the included button, 2 is the title
        // text, 3 is the titleBar binding, and 4 to 6 are views found by id.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(
            1,
            new java.lang.String[] {"parts_red_large_button"},
            new int[] {3},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_red_large_button});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.video_guide, 4);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.img_girl, 5);
        VIEW_IDS.put(com.mibenex.memberapp.store.R.id.title, 6);
    }

    public VideoGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private VideoGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are observed: titleBar as id 0 and the status message LiveData as id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.mibenex.memberapp.databinding.TextLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner also matters here, because the LiveData observation registered in
        // executeBindings needs a lifecycle owner to deliver updates.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.mibenex.memberapp.viewmodel.LessonScheduleViewModel ViewModel) {
        // The new view model marks bit 0x4, notifies property listeners and requests a pass; that
        // pass re-reads the status message from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.mibenex.memberapp.databinding.TextLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStatusMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.mibenex.memberapp.databinding.TextLayoutBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the observed status message LiveData emits; bit 0x2 makes the next pass read its
     * current value.
     */
    private boolean onChangeViewModelStatusMessage(androidx.lifecycle.MutableLiveData ViewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelStatusMessage = null;
        java.lang.String statusMessageText = null;
        com.mibenex.memberapp.viewmodel.LessonScheduleViewModel viewModel = mViewModel;

        // Mask 0xe is 0x2 | 0x4 | 0x8. For example, after setViewModel only 0x4 is set, and 0x4 &
        // 0xe = 0x4, so the message is read and applied. A titleBar-only change (0x1) gives 0 and
        // leaves the title text alone.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.getStatusMessage();
                }
                // Registration runs even when the view model or its LiveData is null. Passing null
                // drops any previous observer, and a non-null LiveData is observed under local
                // field id 1, so its changes come back through onFieldChange.
                updateLiveDataRegistration(1, viewModelStatusMessage);

                // A null view model or null LiveData leaves statusMessageText null, and the title
                // text is then set with that null value.
                if (viewModelStatusMessage != null) {
                    // read viewModel.statusMessage.getValue()
                    statusMessageText = (java.lang.String) viewModelStatusMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, statusMessageText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The label is written only on a full invalidation, so a view model change does not
            // rewrite it.
            this.titleBar.setText(mRoot.getResources().getString(R.string.next_button_text));
        }
        // titleBar runs its pending bindings on every pass, so the label written above reaches its
        // view in the same pass.
        executeBindingsOn(titleBar);
    }
}
