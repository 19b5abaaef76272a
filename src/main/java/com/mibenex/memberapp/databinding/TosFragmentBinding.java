/*
 * Binds views to a TosViewModel. The detail text of termDetail goes into statusText, tosViewType
 * sets the visibility of three views, and an included title part shows a fixed string. Dirty bits
 * come from several sources: 0x1 and 0x2 from the two observed LiveData, 0x4 from the title
 * binding, 0x10 from setAccountViewModel and 0x20 from invalidateAll. executeBindings snapshots
 * them and recomputes only the groups whose masks match. The title binding is attached at
 * construction and flushed on every pass.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.api.response.DataTermDetail;
import com.mibenex.memberapp.common.TosViewType;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.TosViewModel;

public class TosFragmentBinding extends AccountBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root and 1 the content layout. Slots 2 to 5 hold the tagged text
        // and image views, 6 the included title part, and 7 the scroll view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1,
            new String[] {"parts_common_title"},
            new int[] {6},
            new int[] {R.layout.parts_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tos_text_scroll, 7);
    }

    public TosFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TosFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is termDetail, 1 is tosViewType and 2 is the title
        // binding.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (ImageTextBinding) bindings[6]
            , (TextView) bindings[3]
            , (ScrollView) bindings[7]
        );
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        this.emailText.setTag(null);
        if (this.headerItem != null) {
            setContainedBinding(this.headerItem);
        }
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Assigns only the full bit 0x20, which every mask in executeBindings includes, so the next
     * pass recomputes every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x20L;
        }
        this.headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object input, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTermDetail((androidx.lifecycle.MutableLiveData<DataTermDetail>) input, fieldId);
        case 1 :
            return onChangeViewModelTosViewType((androidx.lifecycle.MutableLiveData<TosViewType>) input, fieldId);
        case 2 :
            return onChangeTitleParts((ImageTextBinding) input, fieldId);
        }
        return false;
    }

    /**
     * Returns true, setting bit 0x1, only for field id 0, which makes the base class schedule a
     * rebind. The tosViewType and title handlers use bits 0x2 and 0x4 the same way.
     */
    protected boolean onChangeViewModelTermDetail(androidx.lifecycle.MutableLiveData<DataTermDetail> ViewModelTermDetail, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    protected boolean onChangeViewModelTosViewType(androidx.lifecycle.MutableLiveData<TosViewType> ViewModelTosViewType, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    protected boolean onChangeTitleParts(ImageTextBinding TitleParts, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The visibility locals start at 0 but are written to views only under the same 0x32 mask
        // that computes them.
        TosViewModel viewModel = accountViewModel;
        java.lang.CharSequence viewModelTermDetailGetValueDetail = null;
        TosViewType viewModelTosViewTypeGetValue = null;
        int iconVisibility = 0;
        int readButtonVisibility = 0;
        int agreeButtonVisibility = 0;

        // 0x33 covers the full, view-model, tosViewType and termDetail bits. A title-only change
        // (0x4) skips straight to the nested flush.
        if ((dirtyFlags & 0x33L) != 0) {


            // Runs for a termDetail change, a new view model or a full pass. The registration
            // follows the current LiveData, so one from a replaced view model stops being
            // observed.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelTermDetail = null;
                DataTermDetail viewModelTermDetailGetValue = null;

                    if (viewModel != null) {
                        // read ViewModel.termDetail
                        viewModelTermDetail = viewModel.termDetail;
                    }
                    updateLiveDataRegistration(0, viewModelTermDetail);


                if (viewModelTermDetail != null) {
                    // read ViewModel.termDetail.getValue()
                    viewModelTermDetailGetValue = (DataTermDetail) viewModelTermDetail.getValue();
                }


                // A null view model, LiveData or value leaves the detail null, and statusText is
                // then set to null.
                if (viewModelTermDetailGetValue != null) {
                    // read ViewModel.termDetail.getValue().getDetail()
                    viewModelTermDetailGetValueDetail = viewModelTermDetailGetValue.getDetail();
                }
            }
            // Example: if only tosViewType emitted, dirtyFlags is 0x2. Since 0x2 & 0x31 is zero,
            // termDetail and statusText are skipped. Since 0x2 & 0x32 is nonzero, only the
            // visibilities are recomputed.
            long tosViewTypeDirty = dirtyFlags & 0x32L;
            if (tosViewTypeDirty != 0) {
                LiveData viewModelTosViewType = null;

                    if (viewModel != null) {
                        // read ViewModel.tosViewType
                        viewModelTosViewType = viewModel.tosViewType;
                    }
                    updateLiveDataRegistration(1, viewModelTosViewType);


                if (viewModelTosViewType != null) {
                    // read ViewModel.tosViewType.getValue()
                    viewModelTosViewTypeGetValue = (TosViewType) viewModelTosViewType.getValue();
                }

                // The value is compared by identity with the two INSTANCE objects. A null value or
                // any other type matches neither.
                boolean isAgreement = viewModelTosViewTypeGetValue == TosViewType.Agreement.INSTANCE;
                boolean isRead = viewModelTosViewTypeGetValue == TosViewType.Read.INSTANCE;
                // Bits 0x40 to 0x800 are added only to the local copy. None of the later masks
                // (0x32, 0x20 or 0x31) include them, so they do not change what is written.
                if (tosViewTypeDirty != 0) {
                    if (isAgreement) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (isRead) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Example: Agreement gives agree VISIBLE, icon VISIBLE and read INVISIBLE. Read
                // gives agree GONE, icon INVISIBLE and read VISIBLE. A null value gives GONE,
                // INVISIBLE and INVISIBLE.
                agreeButtonVisibility = isAgreement ? View.VISIBLE : View.GONE;
                iconVisibility = isAgreement ? View.VISIBLE : View.INVISIBLE;
                readButtonVisibility = isRead ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.logoImage.setVisibility(iconVisibility);
            this.nameText.setVisibility(readButtonVisibility);
            this.emailText.setVisibility(agreeButtonVisibility);
        }
        // The fixed title values are written only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.headerItem.setFlag(false);
            BindingStrings.setTextFromResource(mRoot, R.string.tos_title, this.headerItem);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelTermDetailGetValueDetail);
        }
        executeBindingsOn(this.headerItem);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the application only. No bit is set and no rebind is requested.
     */
    @Override
    public void setApplication(CurvesApplication Application) {
        this.application = Application;
    }
    /**
     * Bit 0x10 is in both data masks, so on the next pass both LiveData are re-read and
     * re-registered against the new view model.
     */
    @Override
    public void setAccountViewModel(TosViewModel AccountViewModel) {
        this.accountViewModel = AccountViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
