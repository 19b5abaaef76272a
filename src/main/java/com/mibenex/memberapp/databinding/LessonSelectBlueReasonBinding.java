/*
 * Binds a reason-selection screen built from a title include, a back/next button include and four
 * reason-button includes, all held as child bindings. Setting the sub view model marks bit 0x200,
 * and changes to its buttonSelectStatus LiveData mark 0x8. executeBindings then re-reads that
 * status and passes to firstButton's second flag whether it differs from None. A full refresh
 * (0x400) also gives every child its fixed icon, text colour, string or flag. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to the six children in one
 * fixed order.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.common.ButtonSelectStatusByCondition;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.ButtonSelectStatusViewModel;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public class LessonSelectBlueReasonBinding extends SubscreenBaseBinding {
  /**
   * Records which layouts are included under which parent slot, so mapBindings creates child
   * bindings for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * All bits are set at first, but the constructor's invalidateAll overwrites this with 0x400
   * before any bind.
   */
  public long mDirtyFlags = -1L;

  static {
    // Nine slots: parent 1 hosts the title at 3 and the back/next button at 8, parent 2 hosts the
    // four reason buttons at 4 to 7, and 0 is the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"parts_common_title", "parts_common_button_back_next"}, new int[]{3, 8}, new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
    sIncludes.setIncludes(2, new String[]{"parts_lesson_select_blue_reason_button", "parts_lesson_select_blue_reason_button", "parts_lesson_select_blue_reason_button", "parts_lesson_select_blue_reason_button"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.parts_lesson_select_blue_reason_button, R.layout.parts_lesson_select_blue_reason_button, R.layout.parts_lesson_select_blue_reason_button, R.layout.parts_lesson_select_blue_reason_button});
  }

  public LessonSelectBlueReasonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
  }

  // the views are mapped once and handed to the parent constructor
  private LessonSelectBlueReasonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, ids 0 to 6 as dispatched in onFieldChange. Id 3 is the status LiveData
    // and the rest are child bindings.
    super(bindingComponent, root, 7
        , (ConstraintLayout) bindings[2]
        , (ApngTextButtonBinding) bindings[8]
        , (ButtonIconBinding) bindings[6]
        , (ButtonIconBinding) bindings[7]
        , (ButtonIconBinding) bindings[4]
        , (ButtonIconBinding) bindings[5]
        , (ImageTextBinding) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    this.contentLayout.setTag(null);
    // Each child is attached as contained, so a rebind the child requests is routed through this
    // binding and run from its executeBindings.
    if (this.firstButton != null) {
        setContainedBinding(this.firstButton);
    }
    if (this.fourthButton != null) {
        setContainedBinding(this.fourthButton);
    }
    if (this.fifthButton != null) {
        setContainedBinding(this.fifthButton);
    }
    if (this.secondButton != null) {
        setContainedBinding(this.secondButton);
    }
    if (this.thirdButton != null) {
        setContainedBinding(this.thirdButton);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    if (this.imageText != null) {
        setContainedBinding(this.imageText);
    }
    this.rootLayout.setTag(null);
    // Lets the root view be mapped back to this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1024 is 0x400, the full-refresh bit. The children are invalidated as well, so their
        // views refresh on the same pass.
        mDirtyFlags = 1024L;
    }
    this.imageText.invalidateAll();
    this.secondButton.invalidateAll();
    this.thirdButton.invalidateAll();
    this.fourthButton.invalidateAll();
    this.fifthButton.invalidateAll();
    this.firstButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or any child still has dirty flags; the checks stop at the first
    // child that does.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.imageText.hasPendingBindings()) {
        return true;
    }
    if (this.secondButton.hasPendingBindings()) {
        return true;
    }
    if (this.thirdButton.hasPendingBindings()) {
        return true;
    }
    if (this.fourthButton.hasPendingBindings()) {
        return true;
    }
    if (this.fifthButton.hasPendingBindings()) {
        return true;
    }
    if (this.firstButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id sets its own dirty bit, and only for field id 0: 0→0x1, 1→0x2, 2→0x4,
    // 3→0x8, 4→0x10, 5→0x20, 6→0x40. Returning true makes ViewDataBinding schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangePageTitleLayout((ImageTextBinding) object, fieldId);
        case 1 :
            return onChangeFirstReasonButton((ButtonIconBinding) object, fieldId);
        case 2 :
            return onChangeMboundView3((ApngTextButtonBinding) object, fieldId);
        case 3 :
            return onChangeSubViewModelButtonSelectStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeSecondReasonButton((ButtonIconBinding) object, fieldId);
        case 5 :
            return onChangeThirdReasonButton((ButtonIconBinding) object, fieldId);
        case 6 :
            return onChangeFourthReasonButton((ButtonIconBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePageTitleLayout(ImageTextBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFirstReasonButton(ButtonIconBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMboundView3(ApngTextButtonBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 3 is the view model's button-status LiveData, registered in c by updateLiveDataRegistration(3, ...).
   */
  private boolean onChangeSubViewModelButtonSelectStatus(androidx.lifecycle.MutableLiveData buttonSelectStatus, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSecondReasonButton(ButtonIconBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeThirdReasonButton(ButtonIconBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFourthReasonButton(ButtonIconBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.imageText.setLifecycleOwner(lifecycleOwner);
    this.secondButton.setLifecycleOwner(lifecycleOwner);
    this.thirdButton.setLifecycleOwner(lifecycleOwner);
    this.fourthButton.setLifecycleOwner(lifecycleOwner);
    this.fifthButton.setLifecycleOwner(lifecycleOwner);
    this.firstButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(FeedbackViewModel ViewModel) {
  }
  @Override
  public void setApplication(CurvesApplication Application) {
  }
  @Override
  public void setSubViewModel(ButtonSelectStatusViewModel SubViewModel) {
    // Stored before the flag is set, and executeBindings reads boundViewModel after its snapshot,
    // so the pass uses this value.
    this.boundViewModel = SubViewModel;
    synchronized(this) {
        // 0x200 is part of the 0x608 mask, so the next pass re-reads the status and moves the
        // LiveData registration to this view model.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, so anything changed mid-bind sets
    // new bits for another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean subViewModelButtonSelectStatusNotNone = false;
    ButtonSelectStatusViewModel subViewModel = boundViewModel;
    // 0x608 = 0x400 | 0x200 | 0x8, meaning a full refresh, a new sub view model, or a status
    // LiveData change. For example, a status change alone gives 0x8 & 0x608 = 0x8, so this block
    // runs while the 0x400 block below is skipped.
    if ((dirtyFlags & 0x608L) != 0) {
        LiveData subViewModelButtonSelectStatus = null;
        if (subViewModel != null) {
            // read subViewModel.buttonSelectStatus
            subViewModelButtonSelectStatus = subViewModel.buttonSelectStatus;
        }
        // Points field 3's observer at the current LiveData, or at nothing when the view model or
        // its LiveData is null. Later value changes then arrive as field 3 in onFieldChange.
        updateLiveDataRegistration(3, subViewModelButtonSelectStatus);

        ButtonSelectStatusByCondition subViewModelButtonSelectStatusGetValue = null;
        if (subViewModelButtonSelectStatus != null) {
            // read subViewModel.buttonSelectStatus.getValue()
            subViewModelButtonSelectStatusGetValue = (ButtonSelectStatusByCondition) subViewModelButtonSelectStatus.getValue();
        }

        // a missing value also counts as a selection other than None
        subViewModelButtonSelectStatusNotNone = subViewModelButtonSelectStatusGetValue != ButtonSelectStatusByCondition.None.INSTANCE;
    }
    // Uses the same mask as the block above, so the flag is pushed only when it was just
    // recomputed and never from its false default.
    if ((dirtyFlags & 0x608L) != 0) {
        this.firstButton.setSecondFlag(subViewModelButtonSelectStatusNotNone);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // On first bind the second flag keeps the status value set above (0x400 is part of 0x608).
        this.firstButton.setFirstFlag(true);
        this.fourthButton.setTextColor(2);
        this.fourthButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_back_blue));
        this.fourthButton.setText(mRoot.getResources().getString(R.string.lesson_select_blue_reason_depressed));
        this.fifthButton.setTextColor(3);
        this.fifthButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_back_blue));
        this.fifthButton.setText(mRoot.getResources().getString(R.string.lesson_select_blue_reason_other));
        this.secondButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_back_blue));
        this.secondButton.setTextColor(0);
        this.secondButton.setText(mRoot.getResources().getString(R.string.lesson_select_blue_reason_pain));
        this.thirdButton.setTextColor(1);
        this.thirdButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_back_blue));
        this.thirdButton.setText(mRoot.getResources().getString(R.string.lesson_select_blue_reason_tired));
        this.imageText.setFlag(true);
        // Sets the title text from a string resource through a helper, after the title child's
        // flag has been set just above.
        BindingStrings.setTextFromResource(mRoot, R.string.lesson_select_blue_reason_title, this.imageText);
    }
    // Each child runs its pending bindings now, in the same order used by invalidateAll and
    // hasPendingBindings.
    executeBindingsOn(this.imageText);
    executeBindingsOn(this.secondButton);
    executeBindingsOn(this.thirdButton);
    executeBindingsOn(this.fourthButton);
    executeBindingsOn(this.fifthButton);
    executeBindingsOn(this.firstButton);
  }
}
