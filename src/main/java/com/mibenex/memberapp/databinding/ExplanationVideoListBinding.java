/*
 * Concrete binding for a screen of four choice buttons under a header, plus a back/next button
 * row, each held as an included child binding. mapBindings fills eight slots from the root, and
 * the sIncludes table tells it which slots hold child bindings. The parent passes invalidation,
 * pending-bind checks, the lifecycle owner and execution on to all five contained children. On a
 * full rebind it also pushes fixed header flags and positions 0 to 3 into them. Changes reported
 * by children arrive through onFieldChange, and each one sets a single dirty bit.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class ExplanationVideoListBinding extends ChoiceGroupBinding {
  /**
   * There are eight slots in all: 0 to 2 are plain layouts and 3 to 7 are included bindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  static {
    // Includes inside the layout at slot 1 go to slots 3 and 7, and those inside slot 2 go to
    // slots 4, 5 and 6.
    sIncludes.setIncludes(1, new String[] {"parts_explanation_video_list_button", "parts_common_button_back_next"},
          new int[] {3, 7}, new int[] {R.layout.parts_explanation_video_list_button, R.layout.parts_common_button_back_next});
    sIncludes.setIncludes(2, new String[] {"parts_explanation_video_list_button", "parts_explanation_video_list_button", "parts_explanation_video_list_button"},
          new int[] {4, 5, 6}, new int[] {R.layout.parts_explanation_video_list_button, R.layout.parts_explanation_video_list_button,
              R.layout.parts_explanation_video_list_button});
  }
  
  // bits 0x1-0x10: an included binding changed, 0x20: full rebind
  public long mDirtyFlags = -1;

  public ExplanationVideoListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private ExplanationVideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 5, one for each observed child handled by onFieldChange cases 0 to
    // 4.
    super(bindingComponent, root, 5, (ConstraintLayout) bindings[2], (ApngTextButtonBinding) bindings[7],
        (ThemeTextBinding) bindings[3], (ThemeTextBinding) bindings[4],
        (ThemeTextBinding) bindings[5], (ThemeTextBinding) bindings[6]);

    this.rootLayout.setTag(null);
    // Each child is made a contained binding of this one, so its rebind requests are routed
    // through the parent.
    setContainedBinding(this.headerItem);
    setContainedBinding(this.choiceOne);
    setContainedBinding(this.choiceTwo);
    setContainedBinding(this.choiceThree);
    setContainedBinding(this.choiceFour);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    this.invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The parent's own flags are replaced rather than OR-ed. Each child is then invalidated,
        // so all five redraw on the next pass.
        mDirtyFlags = 0x20L;
    }
    choiceOne.invalidateAll();
    choiceTwo.invalidateAll();
    choiceThree.invalidateAll();
    choiceFour.invalidateAll();
    headerItem.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts, so the parent reports pending even when its own flags are
    // 0.
    if (choiceOne.hasPendingBindings()) {
        return true;
    }
    if (choiceTwo.hasPendingBindings()) {
        return true;
    }
    if (choiceThree.hasPendingBindings()) {
        return true;
    }
    if (choiceFour.hasPendingBindings()) {
        return true;
    }
    if (headerItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each localFieldId from 0 to 4 maps to one bit, 0x1 up to 0x10. Any other id, or a fieldId
    // other than 0, returns false and marks nothing. Example: localFieldId 3 with fieldId 0 sets
    // 0x8.
    switch (localFieldId) {
        case 0 :
            return onChangeImageTextViewLayout((ThemeTextBinding) object, fieldId);
        case 1 :
            return onChangeExplanationVideoForBeginners((ThemeTextBinding) object, fieldId);
        case 2 :
            return onChangeImageTextViewLayout1((ThemeTextBinding) object, fieldId);
        case 3 :
            return onChangeImageTextViewLayout2((ThemeTextBinding) object, fieldId);
        case 4 :
            return onChangeBackNextButton((ApngTextButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImageTextViewLayout(ThemeTextBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeExplanationVideoForBeginners(ThemeTextBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeImageTextViewLayout1(ThemeTextBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeImageTextViewLayout2(ThemeTextBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBackNextButton(ApngTextButtonBinding object, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Header flags and positions are pushed only when 0x20 is set, and bits 0x1 to 0x10 alone
    // never reach this block. Example: dirtyFlags 0x8 skips it but still runs the child passes
    // below.
    if ((dirtyFlags & 0x20L) != 0) {
      this.headerItem.setFirstFlag(Boolean.TRUE);
      this.headerItem.setSecondFlag(Boolean.FALSE);
      this.choiceOne.setPosition(0);
      this.choiceTwo.setPosition(1);
      this.choiceThree.setPosition(2);
      this.choiceFour.setPosition(3);
    }
    // The children are executed on every pass, whichever bits were set, so their own pending
    // changes still reach the screen.
    executeBindingsOn(this.choiceOne);
    executeBindingsOn(this.choiceTwo);
    executeBindingsOn(this.choiceThree);
    executeBindingsOn(this.choiceFour);
    executeBindingsOn(this.headerItem);
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // super sets the owner only on this binding, so each child is given it explicitly.
    super.setLifecycleOwner(lifecycleOwner);
    choiceOne.setLifecycleOwner(lifecycleOwner);
    choiceTwo.setLifecycleOwner(lifecycleOwner);
    choiceThree.setLifecycleOwner(lifecycleOwner);
    choiceFour.setLifecycleOwner(lifecycleOwner);
    headerItem.setLifecycleOwner(lifecycleOwner);
  }
}
