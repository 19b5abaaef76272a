/*
 * Binds a program guide calendar screen to a view model; its only bound value is a loading flag
 * read from a LiveData, which makes one text view VISIBLE or INVISIBLE. Setting the view model
 * through setViewModel or setVariable marks a bit and asks for a rebind. executeBindings then
 * fetches the LiveData, registers it as local field 0 so later value changes arrive in
 * onFieldChange, and applies the visibility. Every other view, from the weekday headers to the
 * month buttons and the list, is found by id and handed to the parent binding class.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentProgramGuideViewModel;

public class ProgramGuideBinding extends ProgramGuideFragmentBinding {

    /**
     * Slots 2 to 16 are found by these ids; slot 0 is the root and slot 1 is the text view this
     * class binds.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.program_guide_title, 2);
        sViewsWithIds.put(R.id.text_year_month, 3);
        sViewsWithIds.put(R.id.program_guide_header, 4);
        sViewsWithIds.put(R.id.program_guide_day_of_week_sunday, 5);
        sViewsWithIds.put(R.id.program_guide_day_of_week_monday, 6);
        sViewsWithIds.put(R.id.program_guide_day_of_week_tuesday, 7);
        sViewsWithIds.put(R.id.program_guide_day_of_week_wednesday, 8);
        sViewsWithIds.put(R.id.program_guide_day_of_week_thursday, 9);
        sViewsWithIds.put(R.id.program_guide_day_of_week_friday, 10);
        sViewsWithIds.put(R.id.program_guide_day_of_week_saturday, 11);
        sViewsWithIds.put(R.id.program_guide_view, 12);
        sViewsWithIds.put(R.id.keisoku_calendar_text, 13);
        sViewsWithIds.put(R.id.common_button_back, 14);
        sViewsWithIds.put(R.id.button_prev_month, 15);
        sViewsWithIds.put(R.id.button_next_month, 16);
    }

    public ProgramGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, numbered 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private ProgramGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single slot for the loading LiveData. The views
        // follow the parent's parameter order rather than slot order.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (LinearLayout) bindings[4],
                (TextView) bindings[2],
                (RecyclerView) bindings[12],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This view is a field of this class, not of the parent, so it is assigned after the
        // parent constructor returns.
        this.programGuideText = (AppCompatTextView) bindings[1];
        this.programGuideText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelLoadingStatus = null;
        int viewModelLoadingStatusViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelLoadingStatusGetValue = false;
        FragmentProgramGuideViewModel viewModel = this.mViewModel;

        // 7 covers 0x1 for a loading value change, 0x2 for a new view model and 0x4 from
        // invalidateAll, so any one of them reruns this block.
        if ((dirtyFlags & 7L) != 0) {


            // With no view model the LiveData stays null, and the flag below falls back to false.
            if (viewModel != null) {
                viewModelLoadingStatus = viewModel.getLoadingStatus();
            }
            // Ties the current LiveData to local field 0, so its later value changes come back
            // through onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelLoadingStatus);


            // Example: a value of Boolean.TRUE shows the text; false, null or no LiveData at all
            // gives INVISIBLE.
            viewModelLoadingStatusGetValue = ViewDataBinding.safeUnbox(
                    viewModelLoadingStatus != null ? (Boolean) viewModelLoadingStatus.getValue() : null);
            if ((dirtyFlags & 7L) != 0) {
                if (viewModelLoadingStatusGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            viewModelLoadingStatusViewVISIBLEViewINVISIBLE = viewModelLoadingStatusGetValue ? View
                    .VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 7L) != 0) {

            this.programGuideText.setVisibility(viewModelLoadingStatusViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only local field 0, the loading LiveData, exists; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingStatus((androidx.lifecycle.MutableLiveData
                        ) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingStatus(androidx.lifecycle.MutableLiveData
                                                           ViewModelLoadingStatus, int fieldId) {
        // Field id 0 marks a change of the whole value. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 7 mask, so the first pass after construction applies the
            // visibility even with no view model set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 34 is the view model's variable id, the same one setViewModel reports to listeners; any
        // other id is refused with false.
        if (34 == variableId) {
            setViewModel((FragmentProgramGuideViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(FragmentProgramGuideViewModel ViewModel) {
        // Storing the view model does not read its LiveData; that happens in the next
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final AppCompatTextView programGuideText;
    public long dirtyFlags = -1;
}
