/*
 * Shows a term detail text from a `TermDetailViewModel` and sets up an included title header.
 * `setViewModel` stores the model and marks bit 0x4. `executeBindings` then reads
 * `viewModel.termDetail`, registers it as observed LiveData in slot 1 so later value changes set
 * bit 0x2 through `onFieldChange`, and writes the current value's detail into `detailText`. A full
 * invalidation (0x8) also sets the header's flag to false and its text from a string resource.
 * Lifecycle owner, pending checks and invalidation are passed down to the header.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.api.response.DataTermDetail;
import com.mibenex.memberapp.store.R;

public class PrivacyPolicyBinding extends ScrollTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, the header's parent view 1, `detailText` 2, the included header 3,
        // and the id-mapped views 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"parts_common_title"}, new int[] {3},
                new int[] {R.layout.parts_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_text, 4);
        sViewsWithIds.put(R.id.privacy_policy_text_scroll, 5);
        sViewsWithIds.put(R.id.button_agree, 6);
    }

    public PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: id 0 for the included header and id 1 for the `termDetail`
        // LiveData.
        super(bindingComponent, root, 2
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (ScrollView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (com.mibenex.memberapp.databinding.ImageTextBinding) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clears the tag used to locate `detailText`, since it is now held in a field.
        this.detailText.setTag(null);
        // Routes the header's rebind requests through this binding.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<DataTermDetail> viewModelTermDetail = null;
        com.mibenex.memberapp.viewmodel.TermDetailViewModel viewModel = mViewModel;
        DataTermDetail viewModelTermDetailGetValue = null;
        java.lang.String viewModelTermDetailGetValueDetail = null;

        // Mask 0xe joins bits 0x2 (LiveData value changed), 0x4 (new view model) and 0x8
        // (invalidate all); any of them means `detailText` must be refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.termDetail
                viewModelTermDetail = viewModel != null ? viewModel.termDetail : null;

                // Re-registering on each pass swaps the observed LiveData in slot 1, so after a
                // new view model is set, its `termDetail` is watched instead of the previous one.
                updateLiveDataRegistration(1, viewModelTermDetail);

                // read viewModel.termDetail.getValue()
                viewModelTermDetailGetValue = viewModelTermDetail != null ? viewModelTermDetail.getValue() : null;

                // A null view model, null LiveData or null value leaves the detail null. For
                // example, before `setViewModel` runs, null is passed to `setText`, and
                // `detailText` shows no text.
                if (viewModelTermDetailGetValue != null) {
                    // read viewModel.termDetail.getValue().detail
                    viewModelTermDetailGetValueDetail = viewModelTermDetailGetValue.getDetail();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelTermDetailGetValueDetail);
        }
        // The header values are constants, so they are written only on a full invalidation and not
        // on each view model or LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {
                this.includedHeader.setFlag(java.lang.Boolean.FALSE);
                BindingStrings.setTextFromResource(getRoot(), R.string.privacy_policy_title, this.includedHeader);
        }
        // Runs after the header's values are set above, so the header binds them in the same pass.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The header child reports a change through `fieldId` 0 (all properties), which sets
            // bit 0x1.
            case 0: {
                com.mibenex.memberapp.databinding.ImageTextBinding header =
                        (com.mibenex.memberapp.databinding.ImageTextBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                // For a LiveData registration, `fieldId` 0 means its value changed; this sets 0x2,
                // which is part of the 0xe mask that refreshes `detailText`.
                androidx.lifecycle.MutableLiveData termDetail = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with the invalidate bit 0x8, which passes both
            // the 0xe and 0x8 tests on the next pass.
            mDirtyFlags = 0x8L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed only while a lifecycle owner is set, and the header needs the same
        // owner for its own LiveData.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.mibenex.memberapp.viewmodel.TermDetailViewModel viewModel) {
        // The model is stored before its bit is raised, so the next `executeBindings` reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property id 34 to listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(34);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): viewModel.termDetail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
