/*
 * Binds a page of eight toggle-image parts to a FragmentMyPageViewModel; the toggles are split
 * between a header and a footer layout, and a back/next button part is also included. Three
 * toggles follow LiveData booleans from the view model. The other five toggles and the button get
 * fixed values on a full pass. All nine nested bindings are attached, invalidated, checked for
 * pending work, given the lifecycle owner and flushed together. Bits in dirtyFlags come from the
 * twelve field-change handlers, setViewModel (0x2000) and invalidateAll (0x4000); executeBindings
 * snapshots them and runs only the groups whose masks match.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentMyPageViewModel;

public class MyPageFragmentBinding extends MyPageBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Thirteen slots: 0 is the root, 1 the content layout and 12 the back/next button part
        // included in it. Slots 2 to 11 are set by the includes below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1,
            new String[] {"parts_common_button_back_next"},
            new int[] {12},
            new int[] {R.layout.parts_common_button_back_next});
        // Buttons in slots 4 to 7 sit inside the layout at slot 2, passed on as headerLayout.
        sIncludes.setIncludes(
            2,
            new String[] {"parts_my_page_button", "parts_my_page_button", "parts_my_page_button", "parts_my_page_button"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.parts_my_page_button,R.layout.parts_my_page_button,R.layout.parts_my_page_button,R.layout.parts_my_page_button});
        // Buttons in slots 8 to 11 sit inside the layout at slot 3, passed on as footerLayout.
        sIncludes.setIncludes(
            3,
            new String[] {"parts_my_page_button", "parts_my_page_button", "parts_my_page_button", "parts_my_page_button"},
            new int[] {8, 9, 10, 11},
            new int[] {R.layout.parts_my_page_button,R.layout.parts_my_page_button,R.layout.parts_my_page_button,R.layout.parts_my_page_button});
    }

    public MyPageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The id map is null, so no view is looked up by id. Every slot must come from a binding
        // tag or an include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, null));
    }
    private MyPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve observed local fields, numbered as in onFieldChange: the eight toggles, the
        // button, and three LiveData booleans from the view model.
        super(bindingComponent, root, 12
            , (ToggleImageBinding) bindings[7]
            , (ToggleImageBinding) bindings[8]
            , (ToggleImageBinding) bindings[9]
            , (ToggleImageBinding) bindings[11]
            , (ToggleImageBinding) bindings[6]
            , (ToggleImageBinding) bindings[5]
            , (ToggleImageBinding) bindings[10]
            , (ToggleImageBinding) bindings[4]
            , (ApngTextButtonBinding) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
        );
        // Each nested binding is registered as contained, so its own rebind requests are routed
        // through this binding.
        if (this.firstToggle != null) {
            setContainedBinding(this.firstToggle);
        }
        if (this.secondToggle != null) {
            setContainedBinding(this.secondToggle);
        }
        if (this.thirdToggle != null) {
            setContainedBinding(this.thirdToggle);
        }
        if (this.fourthToggle != null) {
            setContainedBinding(this.fourthToggle);
        }
        if (this.fifthToggle != null) {
            setContainedBinding(this.fifthToggle);
        }
        if (this.sixthToggle != null) {
            setContainedBinding(this.sixthToggle);
        }
        if (this.seventhToggle != null) {
            setContainedBinding(this.seventhToggle);
        }
        if (this.eighthToggle != null) {
            setContainedBinding(this.eighthToggle);
        }
        if (this.titleButton != null) {
            setContainedBinding(this.titleButton);
        }
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Assigns only 0x4000, which every mask in executeBindings contains, so the next pass re-reads
     * all three LiveData and rewrites the fixed values. The nested bindings are invalidated before
     * the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4000L;
        }
        this.eighthToggle.invalidateAll();
        this.sixthToggle.invalidateAll();
        this.fifthToggle.invalidateAll();
        this.firstToggle.invalidateAll();
        this.secondToggle.invalidateAll();
        this.thirdToggle.invalidateAll();
        this.seventhToggle.invalidateAll();
        this.fourthToggle.invalidateAll();
        this.titleButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's flags are nonzero or any nested binding has pending
     * work, checking in the same order as invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.eighthToggle.hasPendingBindings()) {
            return true;
        }
        if (this.sixthToggle.hasPendingBindings()) {
            return true;
        }
        if (this.fifthToggle.hasPendingBindings()) {
            return true;
        }
        if (this.firstToggle.hasPendingBindings()) {
            return true;
        }
        if (this.secondToggle.hasPendingBindings()) {
            return true;
        }
        if (this.thirdToggle.hasPendingBindings()) {
            return true;
        }
        if (this.seventhToggle.hasPendingBindings()) {
            return true;
        }
        if (this.fourthToggle.hasPendingBindings()) {
            return true;
        }
        if (this.titleButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field ids 0, 1, 3, 4, 5, 8, 9 and 10 are toggle bindings, 6 is the button, and 2, 7
     * and 11 are LiveData from the view model. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object input, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeFirstButtonAviable((ToggleImageBinding) input, fieldId);
        case 1 :
            return onChangeSecondButtonAviable((ToggleImageBinding) input, fieldId);
        case 2 :
            return onChangeMyPageViewModelLessonReflected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) input, fieldId);
        case 3 :
            return onChangeThirdButtonAviable((ToggleImageBinding) input, fieldId);
        case 4 :
            return onChangeFourthButtonAviable((ToggleImageBinding) input, fieldId);
        case 5 :
            return onChangeFifthButtonAviable((ToggleImageBinding) input, fieldId);
        case 6 :
            return onChangeBackNextButtons((ApngTextButtonBinding) input, fieldId);
        case 7 :
            return onChangeMyPageViewModelHasNewAchievement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) input, fieldId);
        case 8 :
            return onChangeSeventhButtonAviable((ToggleImageBinding) input, fieldId);
        case 9 :
            return onChangeEighthButtonAviable((ToggleImageBinding) input, fieldId);
        case 10 :
            return onChangeSixthButtonAviable((ToggleImageBinding) input, fieldId);
        case 11 :
            return onChangeMyPageViewModelCheckedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) input, fieldId);
        }
        return false;
    }

    /**
     * Like every handler below, it sets its bit only for field id 0 and returns true so a rebind
     * is scheduled. The bit is 1 shifted by the local field id: 0x1 for id 0 up to 0x800 for id
     * 11.
     */
    protected boolean onChangeFirstButtonAviable(ToggleImageBinding firstButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    protected boolean onChangeSecondButtonAviable(ToggleImageBinding secondButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bits 0x4, 0x80 and 0x800, set by the three LiveData handlers, are the only handler bits that
     * executeBindings tests. The toggle and button bits only start a pass, which then flushes the
     * nested bindings.
     */
    protected boolean onChangeMyPageViewModelLessonReflected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> myPageViewModelLessonReflected, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }
    protected boolean onChangeThirdButtonAviable(ToggleImageBinding thirdButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }
    protected boolean onChangeFourthButtonAviable(ToggleImageBinding fourthButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }
    protected boolean onChangeFifthButtonAviable(ToggleImageBinding fifthButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }
    protected boolean onChangeBackNextButtons(ApngTextButtonBinding titleButton, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }
    protected boolean onChangeMyPageViewModelHasNewAchievement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> myPageViewModelHasNewAchievement, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }
    protected boolean onChangeSeventhButtonAviable(ToggleImageBinding seventhButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }
    protected boolean onChangeEighthButtonAviable(ToggleImageBinding eighthButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }
    protected boolean onChangeSixthButtonAviable(ToggleImageBinding sixthButtonAviable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }
    protected boolean onChangeMyPageViewModelCheckedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> myPageViewModelCheckedFlag, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a LiveData change during the pass sets bits
        // for the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts null, and each is used only under the same mask that filled it, so a
        // group that did not run writes nothing.
        java.lang.Boolean myPageViewModelGetLessonReflected = null;
        LiveData myPageViewModelLessonReflected = null;
        java.lang.Boolean myPageViewModelCheckedFlag = null;
        // The view model is read once into a local, so all three groups see the same instance
        // during this pass.
        FragmentMyPageViewModel myPageViewModel = this.myPageViewModel;
        LiveData myPageViewModelCheckedFlag1 = null;
        java.lang.Boolean myPageViewModelGetHasNewAchievement = null;
        LiveData myPageViewModelHasNewAchievement = null;

        // 0x6884 is the union of the three group masks below: full pass 0x4000, new view model
        // 0x2000, and the LiveData bits 0x4, 0x80 and 0x800.
        if ((dirtyFlags & 0x6884L) != 0) {


            // Example: when lessonReflected emits, onFieldChange(2, ..., 0) sets 0x4. That bit
            // matches 0x6004 but not 0x6080 or 0x6800, so only lessonReflected is re-read and only
            // sixthToggle is updated.
            if ((dirtyFlags & 0x6004L) != 0) {

                    // With no view model the LiveData stays null. The registration for field 2 is
                    // then dropped, and setChecked is passed null.
                    if (myPageViewModel != null) {
                        // read MyPageViewModel.lessonReflected
                        myPageViewModelLessonReflected = myPageViewModel.getLessonReflected();
                    }
                    // Registering on each matching pass moves observation to the LiveData of the
                    // current view model, so a LiveData from a model replaced by setViewModel no
                    // longer drives the toggle.
                    updateLiveDataRegistration(2, myPageViewModelLessonReflected);


                // getValue returns null if no value has been set, and that null is passed on
                // unchanged.
                if (myPageViewModelLessonReflected != null) {
                    // read MyPageViewModel.lessonReflected.getValue()
                    myPageViewModelGetLessonReflected = (java.lang.Boolean) myPageViewModelLessonReflected.getValue();
                }
            }
            // Same steps for hasNewAchievement under field 7; its value goes to firstToggle.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (myPageViewModel != null) {
                        // read MyPageViewModel.hasNewAchievement
                        myPageViewModelHasNewAchievement = myPageViewModel.getHasNewAchievement();
                    }
                    updateLiveDataRegistration(7, myPageViewModelHasNewAchievement);


                if (myPageViewModelHasNewAchievement != null) {
                    // read MyPageViewModel.hasNewAchievement.getValue()
                    myPageViewModelGetHasNewAchievement = (java.lang.Boolean) myPageViewModelHasNewAchievement.getValue();
                }
            }
            // Same steps for checkedFlag under field 11; its value goes to thirdToggle.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (myPageViewModel != null) {
                        // read MyPageViewModel.checkedFlag
                        myPageViewModelCheckedFlag1 = myPageViewModel.getCheckedFlag();
                    }
                    updateLiveDataRegistration(11, myPageViewModelCheckedFlag1);


                if (myPageViewModelCheckedFlag1 != null) {
                    // read MyPageViewModel.checkedFlag.getValue()
                    myPageViewModelCheckedFlag = (java.lang.Boolean) myPageViewModelCheckedFlag1.getValue();
                }
            }
        }
        // Because 0x6080 includes the full and view-model bits, a full pass or a new view model
        // also refreshes firstToggle.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.firstToggle.setChecked(myPageViewModelGetHasNewAchievement);
        }
        // Fixed values are applied only on a full pass: five toggles are unchecked and the
        // button's first flag is set.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.secondToggle.setChecked(false);
            this.fourthToggle.setChecked(false);
            this.fifthToggle.setChecked(false);
            this.seventhToggle.setChecked(false);
            this.eighthToggle.setChecked(false);
            this.titleButton.setFirstFlag(true);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.thirdToggle.setChecked(myPageViewModelCheckedFlag);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.sixthToggle.setChecked(myPageViewModelGetLessonReflected);
        }
        // Nested bindings are flushed on every pass, so a toggle or button change marked by its
        // handler still reaches its views here.
        executeBindingsOn(this.eighthToggle);
        executeBindingsOn(this.sixthToggle);
        executeBindingsOn(this.fifthToggle);
        executeBindingsOn(this.firstToggle);
        executeBindingsOn(this.secondToggle);
        executeBindingsOn(this.thirdToggle);
        executeBindingsOn(this.seventhToggle);
        executeBindingsOn(this.fourthToggle);
        executeBindingsOn(this.titleButton);
    }
    /**
     * Nested bindings receive the same owner, so their own LiveData observation follows it.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.eighthToggle.setLifecycleOwner(lifecycleOwner);
        this.sixthToggle.setLifecycleOwner(lifecycleOwner);
        this.fifthToggle.setLifecycleOwner(lifecycleOwner);
        this.firstToggle.setLifecycleOwner(lifecycleOwner);
        this.secondToggle.setLifecycleOwner(lifecycleOwner);
        this.thirdToggle.setLifecycleOwner(lifecycleOwner);
        this.seventhToggle.setLifecycleOwner(lifecycleOwner);
        this.fourthToggle.setLifecycleOwner(lifecycleOwner);
        this.titleButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model in both fields and sets 0x2000, which is part of all three LiveData masks.
     * It then calls notifyPropertyChanged and schedules a rebind, so the next pass re-reads and
     * re-registers all three LiveData.
     */
    @Override
    public void setViewModel(FragmentMyPageViewModel MyPageViewModel) {
        mViewModel = MyPageViewModel;
        this.myPageViewModel = MyPageViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
