/*
 * Concrete binding for a screen whose inner container (slot 1) includes five
 * parts_explanation_workout_button layouts and one parts_common_button_back_next layout.
 * mapBindings creates child bindings for these includes in slots 2 to 7. The constructor hands the
 * children and the root to AbstractSettingScreenBinding and registers them as contained bindings.
 * Invalidation, pending checks, the lifecycle owner and binding execution all fan out from this
 * binding to the six children. Bits 0x1 to 0x20 mark child changes and 0x40 marks a full
 * invalidation, when fixed counts, images and flags are pushed into the children.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class ExplanationWorkoutBinding extends AbstractSettingScreenBinding {
  /**
   * Describes the includes inside slot 1. The names, target slots and layout resources are
   * parallel arrays, so one position across all three describes one include.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Example: position 5 links the name parts_common_button_back_next to slot 7 and to
    // R.layout.parts_common_button_back_next.
    sIncludes.setIncludes(1,
        new String[] {
            "parts_explanation_workout_button", "parts_explanation_workout_button",
            "parts_explanation_workout_button", "parts_explanation_workout_button",
            "parts_explanation_workout_button", "parts_common_button_back_next"
        },
        new int[] {
            2, 3, 4, 5, 6, 7
        },
        new int[] {
            R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button,
            R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button,
            R.layout.parts_explanation_workout_button, R.layout.parts_common_button_back_next
        });
  }

  public long mDirtyFlags = -1L;

  public ExplanationWorkoutBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, null));
  }

  private ExplanationWorkoutBinding(DataBindingComponent bindingComponent, View view,
      Object[] map) {
    // The 6 is the local field count, one observed slot per child, matching localFieldId cases 0
    // to 5 in onFieldChange. The back/next binding (slot 7) is passed first, and the five button
    // bindings follow in slot order 2 to 6.
    super(bindingComponent, view, 6, (ApngTextButtonBinding) map[7],
        (ImageDrawableBinding2) map[2], (ImageDrawableBinding2) map[3],
        (ImageDrawableBinding2) map[4], (ImageDrawableBinding2) map[5],
        (ImageDrawableBinding2) map[6], (ConstraintLayout) map[0]);
    // setContainedBinding links each child to this binding as its container, so the children's
    // rebinds are driven from here.
    setContainedBinding(this.changeButton);
    setContainedBinding(this.communicationButton);
    setContainedBinding(this.licenceButton);
    setContainedBinding(this.privacyPolicyButton);
    setContainedBinding(this.themeButton);
    setContainedBinding(this.tosButton);
    ((ConstraintLayout) map[1]).setTag(null);
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is 0x40, the full-invalidation bit tested in executeBindings; assignment replaces any
      // child-change bits already set.
      mDirtyFlags = 64L;
    }
    // Each child is invalidated too, so all of them rebind on the next pass.
    this.communicationButton.invalidateAll();
    this.licenceButton.invalidateAll();
    this.privacyPolicyButton.invalidateAll();
    this.themeButton.invalidateAll();
    this.tosButton.invalidateAll();
    this.changeButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked in turn, and the first one with pending work ends the search. This
    // binding can report true through a child even when its own flags are 0.
    if (communicationButton.hasPendingBindings()) {
      return true;
    }
    if (licenceButton.hasPendingBindings()) {
      return true;
    }
    if (privacyPolicyButton.hasPendingBindings()) {
      return true;
    }
    if (themeButton.hasPendingBindings()) {
      return true;
    }
    if (tosButton.hasPendingBindings()) {
      return true;
    }
    if (changeButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index under which each child is observed; ids outside 0 to 5 are
    // reported as not handled.
    switch (localFieldId) {
      case 0:
        return onChangeCommunicationButton((ImageDrawableBinding2) object, fieldId);
      case 1:
        return onChangeLicenceButton((ImageDrawableBinding2) object, fieldId);
      case 2:
        return onChangePrivacyPolicyButton((ImageDrawableBinding2) object, fieldId);
      case 3:
        return onChangeThemeButton((ImageDrawableBinding2) object, fieldId);
      case 4:
        return onChangeTosButton((ImageDrawableBinding2) object, fieldId);
      case 5:
        return onChangeChangeButton((ApngTextButtonBinding) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeCommunicationButton(ImageDrawableBinding2 CommunicationButton,
      int fieldId) {
    // Only fieldId 0 marks this binding dirty; any other field id from the child returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLicenceButton(ImageDrawableBinding2 LicenceButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePrivacyPolicyButton(ImageDrawableBinding2 PrivacyPolicyButton,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeThemeButton(ImageDrawableBinding2 ThemeButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTosButton(ImageDrawableBinding2 TosButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * The six handlers differ only in their bit: 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20. executeBindings
   * tests only 0x40, so these bits make hasPendingBindings true until the next pass clears them.
   */
  private boolean onChangeChangeButton(ApngTextButtonBinding ChangeButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is set on this binding first, then passed to each child so the includes use the
    // same owner.
    communicationButton.setLifecycleOwner(lifecycleOwner);
    licenceButton.setLifecycleOwner(lifecycleOwner);
    privacyPolicyButton.setLifecycleOwner(lifecycleOwner);
    themeButton.setLifecycleOwner(lifecycleOwner);
    tosButton.setLifecycleOwner(lifecycleOwner);
    changeButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fixed values are only applied after a full invalidation
    if ((dirtyFlags & 0x40L) != 0) {
      // Drawables are loaded from the root view's context with AppCompatResources. Counts 0 to 4
      // go with the drawables numbered 01 to 05, in the same order.
      this.changeButton.setFirstFlag(true);
      this.changeButton.setSecondFlag(false);
      this.communicationButton.setCount(0);
      this.communicationButton.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_explanation_lower_01));
      this.licenceButton.setCount(1);
      this.licenceButton.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_explanation_lower_02));
      this.privacyPolicyButton.setCount(2);
      this.privacyPolicyButton.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_explanation_lower_03));
      this.themeButton.setCount(3);
      this.themeButton.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_explanation_lower_04));
      this.tosButton.setCount(4);
      this.tosButton.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_explanation_lower_05));
    }
    // Children run on every pass, not only after a full invalidation, so values set on them above
    // reach their views in this same pass.
    executeBindingsOn(communicationButton);
    executeBindingsOn(licenceButton);
    executeBindingsOn(privacyPolicyButton);
    executeBindingsOn(themeButton);
    executeBindingsOn(tosButton);
    executeBindingsOn(changeButton);
  }
}
