/*
 * Binds a pain-level selection screen: a title bar, six numbered image buttons, a back/next
 * include and three id-only views for a scale image and two end labels. The constructor maps
 * fourteen view slots, registers the eight includes as contained and calls invalidateAll(), which
 * sets the static bit 0x800 and requests a rebind. setViewModel() stores a ToggleViewModel and
 * sets bit 0x400, and executeBindings() then observes the model's isChecked LiveData as local
 * field 8 and feeds its negated value into the title bar's flag. Changes in the includes or in
 * isChecked return through onFieldChange(), which sets one dirty bit per local field, always under
 * the binding's monitor.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ToggleViewModel;

public class LessonPainLevelBinding extends DetailBaseBinding {
  /**
   * Fourteen slots: 0 is the root, 1 and 2 the inner layouts, 3 to 10 the includes and 11 to 13
   * the id-only views listed in sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

  /**
   * Maps view ids that carry no binding expression to their slots, so mapBindings can still place
   * them in the array.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits start set; the constructor's invalidateAll() replaces them with 0x800.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Under slot 1: the title include at slot 3 and the back/next include at slot 10.
    sIncludes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {3, 10}, new int[] {R.layout.parts_common_title, R.layout.parts_common_button_back_next});
    // Under slot 2: the six button includes at slots 4 to 9, passed to the superclass as itemOne
    // to itemSix.
    sIncludes.setIncludes(2, new String[] {"parts_lesson_select_pain_level_button", "parts_lesson_select_pain_level_button", "parts_lesson_select_pain_level_button", "parts_lesson_select_pain_level_button", "parts_lesson_select_pain_level_button", "parts_lesson_select_pain_level_button"}, new int[] {4, 5, 6, 7, 8, 9}, new int[] {R.layout.parts_lesson_select_pain_level_button, R.layout.parts_lesson_select_pain_level_button, R.layout.parts_lesson_select_pain_level_button, R.layout.parts_lesson_select_pain_level_button, R.layout.parts_lesson_select_pain_level_button, R.layout.parts_lesson_select_pain_level_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_no_pain, 11);
    sViewsWithIds.put(R.id.pain_scale_view, 12);
    sViewsWithIds.put(R.id.text_max_pain, 13);
  }

  public LessonPainLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private LessonPainLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nine local fields: the eight includes plus the isChecked LiveData registered in
    // executeBindings().
    super(bindingComponent, root, 9, (ApngTextButtonBinding) bindings[10], (LinearLayout) bindings[2],
        (ImageDrawableBinding) bindings[4], (ImageDrawableBinding) bindings[5], (ImageDrawableBinding) bindings[6],
        (ImageDrawableBinding) bindings[7], (ImageDrawableBinding) bindings[8], (ImageDrawableBinding) bindings[9],
        (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (ImageTextBinding) bindings[3],
        (ConstraintLayout) bindings[0]);
    // Each included binding records this binding as its container.
    ViewDataBinding backNextButtonsBinding = this.backNextButtons;
    if (backNextButtonsBinding != null) {
        setContainedBinding(backNextButtonsBinding);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.container.setTag(null);
    ViewDataBinding itemOneBinding = this.itemOne;
    if (itemOneBinding != null) {
        setContainedBinding(itemOneBinding);
    }
    ViewDataBinding itemTwoBinding = this.itemTwo;
    if (itemTwoBinding != null) {
        setContainedBinding(itemTwoBinding);
    }
    ViewDataBinding itemThreeBinding = this.itemThree;
    if (itemThreeBinding != null) {
        setContainedBinding(itemThreeBinding);
    }
    ViewDataBinding itemFourBinding = this.itemFour;
    if (itemFourBinding != null) {
        setContainedBinding(itemFourBinding);
    }
    ViewDataBinding itemFiveBinding = this.itemFive;
    if (itemFiveBinding != null) {
        setContainedBinding(itemFiveBinding);
    }
    ViewDataBinding itemSixBinding = this.itemSix;
    if (itemSixBinding != null) {
        setContainedBinding(itemSixBinding);
    }
    ViewDataBinding titleBarBinding = this.titleBar;
    if (titleBarBinding != null) {
        setContainedBinding(titleBarBinding);
    }
    this.container.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object.
    root.setTag(R.id.dataBinding, this);
    // Must come last, because invalidateAll() calls into every include field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x800L;
    }
    // All eight includes are invalidated as well, so they rebind along with this binding.
    titleBar.invalidateAll();
    itemOne.invalidateAll();
    itemTwo.invalidateAll();
    itemThree.invalidateAll();
    itemFour.invalidateAll();
    itemFive.invalidateAll();
    itemSix.invalidateAll();
    backNextButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own flags first, then each include in turn; the first pending one returns
        // true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    if (itemOne.hasPendingBindings()) {
        return true;
    }
    if (itemTwo.hasPendingBindings()) {
        return true;
    }
    if (itemThree.hasPendingBindings()) {
        return true;
    }
    if (itemFour.hasPendingBindings()) {
        return true;
    }
    if (itemFive.hasPendingBindings()) {
        return true;
    }
    if (itemSix.hasPendingBindings()) {
        return true;
    }
    if (backNextButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setItem(FeedbackViewModel item) {}

  @Override
  public void setViewModel(ToggleViewModel viewModel) {
    // The model is stored before the 0x400 bit is set, so executeBindings() reads the new value.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    // Notifies property-change listeners of this binding, then schedules executeBindings().
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Every include gets the same owner, so LiveData in the includes is observed against this
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
    itemOne.setLifecycleOwner(lifecycleOwner);
    itemTwo.setLifecycleOwner(lifecycleOwner);
    itemThree.setLifecycleOwner(lifecycleOwner);
    itemFour.setLifecycleOwner(lifecycleOwner);
    itemFive.setLifecycleOwner(lifecycleOwner);
    itemSix.setLifecycleOwner(lifecycleOwner);
    backNextButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map to bits as 0 itemOne 0x1, 1 itemTwo 0x2, 2 itemThree 0x4, 3
    // backNextButtons 0x8, 4 itemFour 0x10, 5 itemFive 0x20, 6 titleBar 0x40, 7 itemSix 0x80, 8
    // isChecked 0x100; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemOne((ImageDrawableBinding) object, fieldId);
      case 1 :
        return onChangeItemTwo((ImageDrawableBinding) object, fieldId);
      case 2 :
        return onChangeItemThree((ImageDrawableBinding) object, fieldId);
      case 3 :
        return onChangeBackNextButtons((ApngTextButtonBinding) object, fieldId);
      case 4 :
        return onChangeItemFour((ImageDrawableBinding) object, fieldId);
      case 5 :
        return onChangeItemFive((ImageDrawableBinding) object, fieldId);
      case 6 :
        return onChangeTitleBar((ImageTextBinding) object, fieldId);
      case 7 :
        return onChangeItemSix((ImageDrawableBinding) object, fieldId);
      case 8 :
        // Field 8 is the LiveData registered in executeBindings(); its change sets 0x100, which
        // lies inside the 0xd00 mask and so recomputes the title bar flag.
        return onChangeViewModelIsChecked((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemOne(ImageDrawableBinding ItemOne, int fieldId) {
    // Only fieldId 0 marks the source dirty; any other id returns false and sets no bit, here and
    // in each onChange method below.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemTwo(ImageDrawableBinding ItemTwo, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemThree(ImageDrawableBinding ItemThree, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeBackNextButtons(ApngTextButtonBinding BackNextButtons, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemFour(ImageDrawableBinding ItemFour, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemFive(ImageDrawableBinding ItemFive, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(ImageTextBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemSix(ImageDrawableBinding ItemSix, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsChecked(androidx.lifecycle.MutableLiveData ViewModelIsChecked, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing in one locked step keeps changes that arrive during this pass for
        // the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ToggleViewModel viewModel = this.viewModel;
    // Set when the view model or its checked state changed.
    long viewModelDirty = 0xd00L & dirtyFlags;
    boolean viewModelIsCheckedNot;

    // 0xd00 is 0x800 | 0x400 | 0x100. After setViewModel() alone the flags are 0x400, and 0x400 &
    // 0xd00 is 0x400, so the model is read again; after only itemTwo changed they are 0x2, which
    // gives 0 and skips it. The first pass, 0x800, is inside the mask, so the LiveData is
    // registered from the start.
    if (viewModelDirty != 0) {
        Boolean viewModelIsCheckedValue = null;
        LiveData viewModelIsChecked;
        if (viewModel != null) {
            viewModelIsChecked = viewModel.isChecked;
        } else {
            viewModelIsChecked = null;
        }
        // Registers the LiveData as local field 8 so its updates reach onFieldChange(); passing
        // null when there is no model drops any earlier registration.
        updateLiveDataRegistration(8, viewModelIsChecked);
        // safeUnbox turns a null Boolean into false, so a missing model or an unset value gives
        // true here, while a stored true gives false.
        viewModelIsCheckedNot = !ViewDataBinding.safeUnbox(viewModelIsChecked != null ? (Boolean) viewModelIsChecked.getValue() : viewModelIsCheckedValue);
    } else {
        // Read only when viewModelDirty is nonzero, so this default never reaches the title bar.
        viewModelIsCheckedNot = false;
    }
    // Static drawables, texts and flags are bound only on the initial pass.
    if ((dirtyFlags & 0x800L) != 0) {
        // Runs on the first pass and after any invalidateAll(): each of the six buttons gets its
        // number 0 to 5 and its own drawable, and only itemOne gets a title.
        this.backNextButtons.setSecondFlag(false);
        this.itemOne.setNumber(0);
        // AppCompatResources.getDrawable resolves the drawable through the view's context, which
        // also covers vector drawables on older platform versions.
        this.itemOne.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_pain_scale_00));
        this.itemOne.setTitle(mRoot.getResources().getString(R.string.lesson_select_pain_level_button_text_no_pain));
        this.itemTwo.setNumber(1);
        this.itemTwo.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_pain_scale_01));
        this.itemThree.setNumber(2);
        this.itemThree.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_pain_scale_02));
        this.itemFour.setNumber(3);
        this.itemFour.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_pain_scale_03));
        this.itemFive.setNumber(4);
        this.itemFive.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_pain_scale_04));
        this.itemSix.setNumber(5);
        this.itemSix.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_pain_scale_05));
        // The title text is resolved from resources and passed to the title bar's setLabel()
        // through BindingStrings.
        BindingStrings.setTextFromResource(mRoot, R.string.lesson_select_pain_level_title, this.titleBar);
    }
    if (viewModelDirty != 0) {
        // Set after the static block, on every pass where the model, its value or the static bit
        // changed, so the flag tracks the current isChecked value.
        this.titleBar.setFlag(viewModelIsCheckedNot);
    }
    // Each include runs its pending bindings now, so the numbers, drawables and flags set above
    // reach its views in this pass.
    executeBindingsOn(titleBar);
    executeBindingsOn(itemOne);
    executeBindingsOn(itemTwo);
    executeBindingsOn(itemThree);
    executeBindingsOn(itemFour);
    executeBindingsOn(itemFive);
    executeBindingsOn(itemSix);
    executeBindingsOn(backNextButtons);
  }
}
