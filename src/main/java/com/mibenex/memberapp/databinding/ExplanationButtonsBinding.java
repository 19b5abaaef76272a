/*
 * Binds a screen whose slot-1 layout includes three parts_square_color_button layouts, whose
 * DrawableImageBinding2 objects are held as firstTab, secondTab and thirdTab. On the first bind or
 * after invalidateAll, it gives each tab a count and a drawable, then runs the tabs' own pending
 * bindings. A tab reports changes through onFieldChange as local field 0, 1 or 2, which sets bit
 * 0x1, 0x2 or 0x4. Bit 0x40 marks a full rebind. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cover all three tabs as well as this binding.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.ExplainerVideoViewModel;
import com.mibenex.memberapp.viewmodel.MeasurementViewModel;

public class ExplanationButtonsBinding extends MainScreenBinding {
  /**
   * Seven slots. Slot 1 holds the three includes, which land in slots 2, 3 and 4 in array order.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(1, new String[] {"parts_square_color_button", "parts_square_color_button", "parts_square_color_button"}, new int[] {2, 3, 4}, new int[] {R.layout.parts_square_color_button, R.layout.parts_square_color_button, R.layout.parts_square_color_button});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.common_button_back, 5);
    VIEW_IDS.put(R.id.explanation_pain, 6);
  }

  /**
   * Starts with every bit set so the first check reports pending work before invalidateAll() narrows it.
   */
  public long dirtyFlags = -1L;

  public ExplanationButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }

  private ExplanationButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per included button, matching the ids 0 to 2 handled in onFieldChange().
    super(bindingComponent, root, 3
        , (AppCompatTextView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[6]
        , (DrawableImageBinding2) bindings[4]
        , (DrawableImageBinding2) bindings[3]
        , (DrawableImageBinding2) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    // Makes this binding the tab's container, so a rebind that the tab requests goes through this
    // binding.
    if (this.firstTab != null) {
      setContainedBinding(this.firstTab);
    }
    if (this.secondTab != null) {
      setContainedBinding(this.secondTab);
    }
    if (this.thirdTab != null) {
      setContainedBinding(this.thirdTab);
    }
    this.footerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites any pending tab bits with the full-rebind bit 0x40.
        dirtyFlags = 0x40L;
    }
    // All three tabs must be non-null here, since each is called directly.
    thirdTab.invalidateAll();
    secondTab.invalidateAll();
    firstTab.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock. Pending work in any tab counts as pending for the whole screen.
    if (thirdTab.hasPendingBindings()) {
        return true;
    }
    if (secondTab.hasPendingBindings()) {
        return true;
    }
    if (firstTab.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow tab order: 0 is first, 1 is second and 2 is third. Any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstTab((DrawableImageBinding2) object, fieldId);
      case 1 :
        return onChangeSecondTab((DrawableImageBinding2) object, fieldId);
      case 2 :
        return onChangeThirdTab((DrawableImageBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstTab(DrawableImageBinding2 FirstTab, int fieldId) {
    // Only property id 0 of the tab is acted on. Returning true makes the base class request a
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondTab(DrawableImageBinding2 SecondTab, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThirdTab(DrawableImageBinding2 ThirdTab, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    thirdTab.setLifecycleOwner(lifecycleOwner);
    secondTab.setLifecycleOwner(lifecycleOwner);
    firstTab.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Stores the value only: it sets no dirty bit, requests no rebind, and executeBindings never
   * reads it. The two setters below behave the same way.
   */
  @Override
  public void setMemberViewModel(MeasurementViewModel MemberViewModel) {
      mMemberViewModel = MemberViewModel;
  }

  @Override
  public void setApplication(CurvesApplication Application) {
      mApplication = Application;
  }

  @Override
  public void setSettingsViewModel(ExplainerVideoViewModel SettingsViewModel) {
      mSettingsViewModel = SettingsViewModel;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so changes that arrive during the bind are kept
    // for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets 0x40, so counts and drawables are assigned on the first bind and on
    // full invalidations. Tab bits are cleared above but trigger nothing here. For example, a tab
    // change leaves 0x1, and 0x1 & 0x40 is 0, so only the tabs' own bindings run below.
    if ((dirtyFlags & 0x40L) != 0) {
      // Counts run 2, 1 and 0 from the first tab to the third.
      this.firstTab.setCount(2);
      // Each drawable is resolved through AppCompatResources with the root view's context.
      this.firstTab.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_lower_body));

      this.secondTab.setCount(1);
      this.secondTab.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_stomach));

      this.thirdTab.setCount(0);
      this.thirdTab.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_upper_body));
    }
    // Runs each tab's pending bindings at once, in reverse tab order, whether or not 0x40 was set.
    executeBindingsOn(thirdTab);
    executeBindingsOn(secondTab);
    executeBindingsOn(firstTab);
  }
}
