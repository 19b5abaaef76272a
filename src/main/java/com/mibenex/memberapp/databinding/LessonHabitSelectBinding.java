/*
 * Binds a selection screen built from five included layouts: a title bar, three toggle buttons and
 * a back/next button pair. The constructor maps the inflated views into an eight-slot array, hands
 * them to the superclass, registers each include as contained and calls invalidateAll(), which
 * marks the static content dirty and requests a rebind. executeBindings() then writes fixed
 * positions, titles and flags into the includes and forwards every pass to them through
 * executeBindingsOn(). Changes reported by an include arrive in onFieldChange(), which sets one
 * dirty bit per include; every access to the flags is guarded by the binding's own monitor.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.TabViewModel;

public class LessonHabitSelectBinding extends ColorSelectBaseBinding {
  /**
   * Eight slots: 0 is the root, 1 and 2 are the two inner layouts, and 3 to 7 are the included
   * bindings registered in the static block below.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  /**
   * All 64 bits start set, so the binding reports pending work even before the constructor's
   * invalidateAll() narrows the flags to 0x100.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Includes under slot 1: the title layout goes to slot 3 and the back/next layout to slot 7.
    sIncludes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {3, 7}, new int[] {R.layout.parts_common_title, R.layout.parts_common_button_back_next});
    // Includes under slot 2: the three button layouts go to slots 4, 5 and 6.
    sIncludes.setIncludes(2, new String[] {"parts_square_pink_button", "parts_square_pink_button", "parts_square_pink_button"}, new int[] {4, 5, 6}, new int[] {R.layout.parts_square_pink_button, R.layout.parts_square_pink_button, R.layout.parts_square_pink_button});
  }

  public LessonHabitSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated root and returns views and include bindings indexed by the
    // slots set in sIncludes; null means no id-only views are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private LessonHabitSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 5, matching the five observed includes handled in onFieldChange(). The casts
    // follow the superclass parameter order.
    super(bindingComponent, root, 5, (ToggleTextBinding) bindings[5], (ToggleTextBinding) bindings[4],
        (ToggleTextBinding) bindings[6], (ApngTextButtonBinding) bindings[7], (ConstraintLayout) bindings[2],
        (ImageTextBinding) bindings[3], (ConstraintLayout) bindings[0]);
    // Each included binding records this binding as its container.
    ViewDataBinding colorButtonOneBinding = this.colorButtonOne;
    if (colorButtonOneBinding != null) {
        setContainedBinding(colorButtonOneBinding);
    }
    ViewDataBinding colorButtonTwoBinding = this.colorButtonTwo;
    if (colorButtonTwoBinding != null) {
        setContainedBinding(colorButtonTwoBinding);
    }
    ViewDataBinding colorButtonThreeBinding = this.colorButtonThree;
    if (colorButtonThreeBinding != null) {
        setContainedBinding(colorButtonThreeBinding);
    }
    ViewDataBinding backNextButtonsBinding = this.backNextButtons;
    if (backNextButtonsBinding != null) {
        setContainedBinding(backNextButtonsBinding);
    }
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.footerLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ViewDataBinding titleBarBinding = this.titleBar;
    if (titleBarBinding != null) {
        setContainedBinding(titleBarBinding);
    }
    this.headerLayout.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object.
    root.setTag(R.id.dataBinding, this);
    // Must come after every field is assigned, because invalidateAll() calls into each include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x100, the static-content bit, so executeBindings() binds the fixed texts again. Bits 0x1 to
        // 0x10 are kept for changes in the includes.
        mDirtyFlags = 0x100L;
    }
    // Each include is invalidated too, so its own content is rebound in the same pass as this
    // binding.
    titleBar.invalidateAll();
    colorButtonTwo.invalidateAll();
    colorButtonOne.invalidateAll();
    colorButtonThree.invalidateAll();
    backNextButtons.invalidateAll();
    // requestRebind() schedules executeBindings() rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit here, static or from an include change, means work is pending; otherwise each
        // include is asked in turn and the first true wins.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    if (colorButtonTwo.hasPendingBindings()) {
        return true;
    }
    if (colorButtonOne.hasPendingBindings()) {
        return true;
    }
    if (colorButtonThree.hasPendingBindings()) {
        return true;
    }
    if (backNextButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Every include gets the same owner, so any LiveData they observe follows this lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
    colorButtonTwo.setLifecycleOwner(lifecycleOwner);
    colorButtonOne.setLifecycleOwner(lifecycleOwner);
    colorButtonThree.setLifecycleOwner(lifecycleOwner);
    backNextButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 4 map to dirty bits 0x1 to 0x10 in the order colorButtonOne,
    // colorButtonTwo, colorButtonThree, titleBar, backNextButtons; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeColorButtonOne((ToggleTextBinding) object, fieldId);
      case 1 :
        return onChangeColorButtonTwo((ToggleTextBinding) object, fieldId);
      case 2 :
        return onChangeColorButtonThree((ToggleTextBinding) object, fieldId);
      case 3 :
        return onChangeTitleBar((ImageTextBinding) object, fieldId);
      case 4 :
        return onChangeBackNextButtons((ToggleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeColorButtonOne(ToggleTextBinding ColorButtonOne, int fieldId) {
    // Only fieldId 0 marks the include dirty; any other field id returns false and leaves the
    // flags unchanged. The same rule holds in each onChange method below.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeColorButtonTwo(ToggleTextBinding ColorButtonTwo, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeColorButtonThree(ToggleTextBinding ColorButtonThree, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(ImageTextBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeBackNextButtons(ToggleTextBinding BackNextButtons, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared in one locked step, so a change reported during this
        // pass sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Static texts and flags are bound only on the initial pass.
    if ((dirtyFlags & 0x100L) != 0) {
        // After the constructor dirtyFlags is 0x100, so 0x100 & 0x100 is nonzero and this block
        // runs; an include change alone, such as 0x2, gives 0 and skips it.
        this.colorButtonOne.setPosition(1);
        this.colorButtonOne.setTitle(mRoot.getResources().getString(R.string.lesson_after_select_habit_normal));
        this.colorButtonTwo.setPosition(0);
        this.colorButtonTwo.setTitle(mRoot.getResources().getString(R.string.lesson_after_select_habit_most));
        this.colorButtonThree.setPosition(2);
        this.colorButtonThree.setTitle(mRoot.getResources().getString(R.string.lesson_after_select_habit_least));
        this.backNextButtons.setFirstFlag(true);
        this.backNextButtons.setSecondFlag(false);
        this.titleBar.setFlag(false);
        // The description text is resolved from resources and passed to the title bar's setLabel()
        // through BindingStrings.
        BindingStrings.setTextFromResource(mRoot, R.string.lesson_after_select_habit_disc, this.titleBar);
    }
    // Each include runs its pending bindings now, so values set above reach its views in this same
    // pass; these calls happen on every pass, even when no bit of this binding was set.
    executeBindingsOn(titleBar);
    executeBindingsOn(colorButtonTwo);
    executeBindingsOn(colorButtonOne);
    executeBindingsOn(colorButtonThree);
    executeBindingsOn(backNextButtons);
  }

  @Override
  public void setViewModel(FeedbackViewModel item) {}

  @Override
  public void setApplication(CurvesApplication application) {}

  @Override
  public void setThemeViewModel(TabViewModel viewModel) {}
}
