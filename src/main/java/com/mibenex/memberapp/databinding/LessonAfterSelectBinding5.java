/*
 * Binds a screen whose header and back/next button row come from two included layouts and whose
 * own values are all constants. The constructor maps the inflated views into slots, registers both
 * includes as children and calls invalidateAll, which sets one dirty bit. The next executeBindings
 * sees that bit, pushes fixed flags and a title string resource into the includes, then runs their
 * own pending bindings. Change callbacks from the includes only set dirty bits.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.PagedViewModel;

public class LessonAfterSelectBinding5 extends ScreenBaseBinding {
  /**
   * Slot 1, the inner ConstraintLayout, holds two includes placed into slots 2 and 3. The count of
   * 5 must match the slot count passed to mapBindings in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the button row's view id to slot 4, so mapBindings stores that view there even though no
   * data is bound to it.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {2, 3}, new int[] {com.mibenex.memberapp.store.R.layout.parts_common_title, com.mibenex.memberapp.store.R.layout.parts_common_button_back_next});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mibenex.memberapp.store.R.id.lesson_after_select_buttons, 4);
  }
  /**
   * Bit 0x1 marks a back/next change, 0x2 a header change and 0x20 a full rebind. The field starts
   * with every bit set until the constructor's invalidateAll replaces it with 0x20.
   */
  public long mDirtyFlags = -1L;

  public LessonAfterSelectBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LessonAfterSelectBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local field ids and matches the two cases in onFieldChange. Each cast
    // relies on the slot numbers set up in the static block.
    super(bindingComponent, root, 2
        , (ApngTextButtonBinding) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageTextBinding) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    setContainedBinding(this.backNextButtons);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setContainedBinding(this.headerContainer);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flags are written and cleared under the same lock in executeBindings, so a pass never drops
    // a bit set while it runs.
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    headerContainer.invalidateAll();
    backNextButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerContainer.hasPendingBindings()) {
        return true;
    }
    if (backNextButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the back/next include and id 1 the header include; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeBackNextButtons((ApngTextButtonBinding) object, fieldId);
      case 1 :
        return onChangeHeaderContainer((ImageTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBackNextButtons(ApngTextButtonBinding BackNextButtons, int fieldId) {
    // Only fieldId 0, a whole-object change, is recorded. Returning true tells the caller a rebind
    // is needed.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderContainer(ImageTextBinding HeaderContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and zeroes the flags under the lock, so a change arriving mid-pass sets fresh bits
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Entered only after invalidateAll. A change reported by an include alone (0x1 or 0x2) skips
    // this block and only reruns the includes below.
    if ((dirtyFlags & 0x20L) != 0) {
        this.backNextButtons.setSecondFlag(false);
        this.headerContainer.setFlag(false);
        BindingStrings.setTextFromResource(getRoot(), com.mibenex.memberapp.store.R.string.lesson_after_select_next_date_title, this.headerContainer);
    }
    // Runs after the values above are pushed, so the includes apply them in this same pass.
    executeBindingsOn(headerContainer);
    executeBindingsOn(backNextButtons);
  }

  /**
   * The three view model setters do nothing, because this screen binds no data from them.
   */
  @Override
  public void setPageViewModel(@Nullable FeedbackViewModel pageModel) {
  }

  @Override
  public void setApplication(@Nullable CurvesApplication application) {
  }
  @Override
  public void setUserViewModel(@Nullable PagedViewModel userModel) {
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    // Passes the owner on so both includes observe with the same lifecycle as this binding.
    super.setLifecycleOwner(owner);
    headerContainer.setLifecycleOwner(owner);
    backNextButtons.setLifecycleOwner(owner);
  }

}
