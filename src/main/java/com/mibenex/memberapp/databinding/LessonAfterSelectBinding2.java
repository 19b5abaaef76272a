/*
 * Concrete binding for the lesson after-select screen. It fills five included child bindings with
 * fixed states and strings and keeps them in step with its own rebinds. The constructor maps eight
 * slots, registers each child as contained, then invalidates everything. Dirty bit 0x100, set by
 * invalidateAll, triggers the fixed setup in executeBindings, while child change callbacks set the
 * low bits 0x1 to 0x10; in both cases executeBindings then runs each child's pending bindings.
 * Lifecycle owners and invalidation are forwarded to every child.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.PageIndexViewModel;

public class LessonAfterSelectBinding2 extends LessonAfterSelectBaseBinding {
  /**
   * Declares which slots come from included layouts. Slot 1 holds the title (slot 3) and the
   * back/next bar (slot 7), and slot 2 holds three square yellow buttons in slots 4 to 6, for
   * eight slots counting the root at 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(
        1,
        new String[]{"parts_common_title", "parts_common_button_back_next"},
        new int[]{3, 7},
        new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
    sIncludes.setIncludes(
        2,
        new String[]{"parts_square_yellow_button", "parts_square_yellow_button", "parts_square_yellow_button"},
        new int[]{4, 5, 6},
        new int[]{R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button});
  }

  public LessonAfterSelectBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Passes no id map: every slot other than the root is either an include or a layout whose
    // binding tag the constructor clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private LessonAfterSelectBinding2(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Five local fields are declared, one per included child. Slot 5 becomes firstThemeButton and
    // slot 4 secondThemeButton, so the second yellow button in layout order is the first theme
    // button. Slot 6 becomes titleButton, 7 the back/next toggleSwitch, 2 contentLayout, 3 the
    // title include used as discButton, and 0 rootLayout.
    super(bindingComponent, root, 5, (com.mibenex.memberapp.databinding.ButtonTextBinding3) bindings[5], (com.mibenex.memberapp.databinding.ButtonTextBinding3) bindings[4], (com.mibenex.memberapp.databinding.ButtonTextBinding3) bindings[6], (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.mibenex.memberapp.databinding.ImageTextBinding) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Each child is registered as contained, so its changes reach onFieldChange and it is rebound
    // together with this binding.
    if (this.firstThemeButton != null) {
      setContainedBinding(this.firstThemeButton);
    }
    if (this.secondThemeButton != null) {
      setContainedBinding(this.secondThemeButton);
    }
    if (this.titleButton != null) {
      setContainedBinding(this.titleButton);
    }
    if (this.toggleSwitch != null) {
      setContainedBinding(this.toggleSwitch);
    }
    // Binding tags on the two plain layouts are cleared once mapping is done.
    this.contentLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
    if (this.discButton != null) {
      setContainedBinding(this.discButton);
    }
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets dirty bit 0x100 and invalidates all children, so the first pass applies the fixed
    // setup.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and reset under the lock, so a change that arrives during the pass sets
    // fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-invalidate bit triggers this block. For example, after a change from
    // firstThemeButton the flags are 0x1; 0x1 & 0x100 is 0, so states and texts are left alone and
    // only the children rebind.
    if ((dirtyFlags & 0x100L) != 0) {
        // The first, second and title buttons get states 1, 0 and 2, each with its own string
        // resource read from the root's resources at bind time.
        this.firstThemeButton.setState(1);
        this.firstThemeButton.setText(mRoot.getResources().getString(R.string.lesson_after_select_effective_normal));
        this.secondThemeButton.setState(0);
        this.secondThemeButton.setText(mRoot.getResources().getString(R.string.lesson_after_select_effective_most));
        this.titleButton.setState(2);
        this.titleButton.setText(mRoot.getResources().getString(R.string.lesson_after_select_effective_least));
        // The toggle gets first flag true and second flag false; the disc button's flag is set to
        // false before its text is set from a resource.
        this.toggleSwitch.setFirstFlag(Boolean.TRUE);
        this.toggleSwitch.setSecondFlag(Boolean.FALSE);
        this.discButton.setFlag(Boolean.FALSE);
        com.mibenex.memberapp.databinding.BindingStrings.setTextFromResource(mRoot, R.string.lesson_after_select_effective_disc, this.discButton);
    }
    // Children are rebound on every pass, after any fixed values above were given to them, so they
    // show the new values in the same pass.
    executeBindingsOn(this.discButton);
    executeBindingsOn(this.secondThemeButton);
    executeBindingsOn(this.firstThemeButton);
    executeBindingsOn(this.titleButton);
    executeBindingsOn(this.toggleSwitch);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked after this binding's own flags, in the same order they are rebound; the
    // first pending one ends the check.
    if (discButton.hasPendingBindings()) {
      return true;
    }
    if (secondThemeButton.hasPendingBindings()) {
      return true;
    }
    if (firstThemeButton.hasPendingBindings()) {
      return true;
    }
    if (titleButton.hasPendingBindings()) {
      return true;
    }
    if (toggleSwitch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops any pending child bits. Those bits are not needed,
      // because every child is invalidated next and the full block runs.
      mDirtyFlags = 256L;
    }
    discButton.invalidateAll();
    secondThemeButton.invalidateAll();
    firstThemeButton.invalidateAll();
    titleButton.invalidateAll();
    toggleSwitch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids map to children as 0 first theme, 1 second theme, 2 toggle, 3 disc and 4
    // title; each handler sets bit 1 shifted left by that id.
    switch (localFieldId) {
    case 0 :
      return onChangeFirstThemeButton((com.mibenex.memberapp.databinding.ButtonTextBinding3) object, fieldId);
    case 1 :
      return onChangeSecondThemeButton((com.mibenex.memberapp.databinding.ButtonTextBinding3) object, fieldId);
    case 2 :
      return onChangeToggleSwitch((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
    case 3 :
      return onChangeDiscButton((com.mibenex.memberapp.databinding.ImageTextBinding) object, fieldId);
    case 4 :
      return onChangeTitleButton((com.mibenex.memberapp.databinding.ButtonTextBinding3) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for field id 0, setting bit 0x1; the other handlers follow the same pattern
   * with 0x2, 0x4, 0x8 and 0x10.
   */
  private boolean onChangeFirstThemeButton(com.mibenex.memberapp.databinding.ButtonTextBinding3 FirstThemeButton, int fieldId) {
    // field id 0 reports a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondThemeButton(com.mibenex.memberapp.databinding.ButtonTextBinding3 SecondThemeButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToggleSwitch(com.mibenex.memberapp.databinding.ApngTextButtonBinding ToggleSwitch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDiscButton(com.mibenex.memberapp.databinding.ImageTextBinding DiscButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleButton(com.mibenex.memberapp.databinding.ButtonTextBinding3 TitleButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to each child, so the children observe the same owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    discButton.setLifecycleOwner(lifecycleOwner);
    secondThemeButton.setLifecycleOwner(lifecycleOwner);
    firstThemeButton.setLifecycleOwner(lifecycleOwner);
    titleButton.setLifecycleOwner(lifecycleOwner);
    toggleSwitch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable final FeedbackViewModel ViewModel) {
  }

  @Override
  public void setApplication(@Nullable final CurvesApplication Application) {
  }

  @Override
  public void setUiState(@Nullable final PageIndexViewModel UiState) {
  }
}
