/*
 * Concrete binding for the stomach explanation screen. It configures four included buttons with
 * fixed flags, counts and images and keeps them in step with its own rebinds. The constructor maps
 * six slots, registers the children as contained and invalidates everything. invalidateAll sets
 * bit 0x10, which makes executeBindings apply the fixed setup; a change reported by a child sets
 * one of the bits 0x1 to 0x8 and leads only to the children being rebound.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class StomachExplanationBinding extends MultiButtonBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags = -1L;

  static {
    // Declares six slots: 0 the root, 1 an inner layout holding the includes, 2 to 4 the three
    // workout buttons, and 5 the back/next bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        1,
        new String[]{"parts_explanation_workout_button", "parts_explanation_workout_button", "parts_explanation_workout_button", "parts_common_button_back_next"},
        new int[]{2, 3, 4, 5},
        new int[]{R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button, R.layout.parts_common_button_back_next});
  }

  public StomachExplanationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private StomachExplanationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Four local fields are declared, one per child. The back/next include at slot 5 is passed
    // first, then the workout includes at slots 2, 3 and 4, then the root.
    super(bindingComponent, root, 4, (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[5], (com.mibenex.memberapp.databinding.ImageDrawableBinding2) bindings[2], (com.mibenex.memberapp.databinding.ImageDrawableBinding2) bindings[3], (com.mibenex.memberapp.databinding.ImageDrawableBinding2) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Contained registration routes each child's changes to onFieldChange and ties its rebinds to
    // this binding.
    if (this.firstButton != null) {
      setContainedBinding(this.firstButton);
    }
    if (this.secondButton != null) {
      setContainedBinding(this.secondButton);
    }
    if (this.thirdButton != null) {
      setContainedBinding(this.thirdButton);
    }
    if (this.fourthButton != null) {
      setContainedBinding(this.fourthButton);
    }
    this.root.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial all-ones flags with 0x10 and invalidates every child.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, so bits set during the pass survive
    // to the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x10 is only set by invalidateAll. For example, if only thirdButton changed, the flags
    // are 0x2; 0x2 & 0x10 is 0, so the counts and images are not reapplied.
    if ((dirtyFlags & 0x10L) != 0) {
        this.firstButton.setFirstFlag(Boolean.TRUE);
        this.firstButton.setSecondFlag(Boolean.FALSE);
        // Counts 0, 1 and 2 pair with the drawables numbered 01, 02 and 03. Each drawable is
        // loaded through AppCompatResources from the root's context on every full pass.
        this.secondButton.setCount(0);
        this.secondButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_stomach_01));
        this.thirdButton.setCount(1);
        this.thirdButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_stomach_02));
        this.fourthButton.setCount(2);
        this.fourthButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_stomach_03));
    }
    // Children rebind after receiving their values, so the new flags, counts and images show in
    // this same pass.
    executeBindingsOn(this.secondButton);
    executeBindingsOn(this.thirdButton);
    executeBindingsOn(this.fourthButton);
    executeBindingsOn(this.firstButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks its own flags first, then the children in rebind order; the first pending one ends
    // the check.
    if (secondButton.hasPendingBindings()) {
      return true;
    }
    if (thirdButton.hasPendingBindings()) {
      return true;
    }
    if (fourthButton.hasPendingBindings()) {
      return true;
    }
    if (firstButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 16L;
    }
    secondButton.invalidateAll();
    thirdButton.invalidateAll();
    fourthButton.invalidateAll();
    firstButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 is secondButton and 3 is firstButton, so bit 0x1 belongs to secondButton and
    // bit 0x8 to firstButton.
    switch (localFieldId) {
    case 0 :
      return onChangeSecondButton((com.mibenex.memberapp.databinding.ImageDrawableBinding2) object, fieldId);
    case 1 :
      return onChangeThirdButton((com.mibenex.memberapp.databinding.ImageDrawableBinding2) object, fieldId);
    case 2 :
      return onChangeFourthButton((com.mibenex.memberapp.databinding.ImageDrawableBinding2) object, fieldId);
    case 3 :
      return onChangeFirstButton((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSecondButton(com.mibenex.memberapp.databinding.ImageDrawableBinding2 SecondButton, int fieldId) {
    // field id 0 reports a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThirdButton(com.mibenex.memberapp.databinding.ImageDrawableBinding2 ThirdButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFourthButton(com.mibenex.memberapp.databinding.ImageDrawableBinding2 FourthButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstButton(com.mibenex.memberapp.databinding.ApngTextButtonBinding firstButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    // Forwards the owner to each of the four children.
    super.setLifecycleOwner(lifecycleOwner);
    secondButton.setLifecycleOwner(lifecycleOwner);
    thirdButton.setLifecycleOwner(lifecycleOwner);
    fourthButton.setLifecycleOwner(lifecycleOwner);
    firstButton.setLifecycleOwner(lifecycleOwner);
  }
}
