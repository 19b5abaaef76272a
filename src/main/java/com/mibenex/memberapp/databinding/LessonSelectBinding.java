/*
 * Binds a lesson selection screen to a ButtonStatusViewModel that supplies one LiveData per
 * button. The screen is built from included layouts: a title, a back/next row and seven pain-part
 * buttons. setProfileViewModel, invalidateAll or a LiveData change each set bits in mDirtyFlags.
 * executeBindings then reads only the LiveData whose bits are set and registers an observer on
 * each, so later changes come back through onFieldChange. It pushes each number into one pain-part
 * binding as its count. Fixed labels, PainPart values and drawables are pushed only on a full
 * invalidation, and every pass ends by running the includes' own bindings.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mibenex.memberapp.common.ButtonSelectStatus;
import com.mibenex.memberapp.common.PainPart;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.ButtonStatusViewModel;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public class LessonSelectBinding extends SettingsBaseBinding {
  /**
   * Slot 1 holds the title and back/next includes (slots 5 and 13) and slot 2 the single no-pain
   * include (slot 6). Slots 3 and 4 hold three pain-part includes each (7 to 9 and 10 to 12). The
   * total of 14 slots must match the count passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {5, 13}, new int[] {com.mibenex.memberapp.store.R.layout.parts_common_title, com.mibenex.memberapp.store.R.layout.parts_common_button_back_next});
    sIncludes.setIncludes(2, new String[] {"parts_lesson_select_no_pain"}, new int[] {6}, new int[] {com.mibenex.memberapp.store.R.layout.parts_lesson_select_no_pain});
    sIncludes.setIncludes(3, new String[] {"parts_lesson_select_pain_part", "parts_lesson_select_pain_part", "parts_lesson_select_pain_part"}, new int[] {7, 8, 9}, new int[] {com.mibenex.memberapp.store.R.layout.parts_lesson_select_pain_part, com.mibenex.memberapp.store.R.layout.parts_lesson_select_pain_part, com.mibenex.memberapp.store.R.layout.parts_lesson_select_pain_part});
    sIncludes.setIncludes(4, new String[] {"parts_lesson_select_pain_part", "parts_lesson_select_pain_part", "parts_lesson_select_pain_part"}, new int[] {10, 11, 12}, new int[] {com.mibenex.memberapp.store.R.layout.parts_lesson_select_pain_part, com.mibenex.memberapp.store.R.layout.parts_lesson_select_pain_part, com.mibenex.memberapp.store.R.layout.parts_lesson_select_pain_part});
  }
  /**
   * Bits 0x1 to 0x8000 follow onFieldChange ids 0 to 15 (bit = 1 << id), 0x20000 marks a new view
   * model and 0x40000 a full rebind. The field starts as all ones until the constructor's
   * invalidateAll sets it to exactly 0x40000.
   */
  public long mDirtyFlags = -1L;

  public LessonSelectBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, null));
  }
  private LessonSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares 16 local field ids: seven LiveData buttons plus nine included bindings, matching
    // onFieldChange cases 0 to 15. Which slot becomes which named field is decided by the
    // superclass constructor's parameter order, so reordering these arguments rewires the screen.
    super(bindingComponent, root, 16
        , (ApngTextButtonBinding) bindings[13]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (PainPartBinding2) bindings[10]
        , (PainPartBinding2) bindings[9]
        , (PainPartBinding) bindings[6]
        , (PainPartBinding2) bindings[12]
        , (PainPartBinding2) bindings[7]
        , (PainPartBinding2) bindings[8]
        , (PainPartBinding2) bindings[11]
        , (ImageTextBinding) bindings[5]
        , (ConstraintLayout) bindings[0]
        );
    // Each include is registered as a contained binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.titleButton);
    this.contentLayout.setTag(null);
    this.footerLayout.setTag(null);
    setContainedBinding(this.firstPainPart);
    setContainedBinding(this.secondPainPart);
    setContainedBinding(this.thirdPainPart);
    setContainedBinding(this.seventhPainPart);
    setContainedBinding(this.fourthPainPart);
    setContainedBinding(this.fifthPainPart);
    setContainedBinding(this.sixthPainPart);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    setContainedBinding(this.footerItem);
    this.bottomLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first executeBindings both pushes the fixed values and reads the view
    // model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them. Only the full-rebind bit is left, and
        // because every LiveData read block's mask contains 0x40000, all seven buttons are reread
        // in the next pass.
        mDirtyFlags = 0x40000L;
    }
    // Each include is invalidated too, so its own values are rebuilt in the same pass.
    footerItem.invalidateAll();
    thirdPainPart.invalidateAll();
    fourthPainPart.invalidateAll();
    fifthPainPart.invalidateAll();
    secondPainPart.invalidateAll();
    firstPainPart.invalidateAll();
    sixthPainPart.invalidateAll();
    seventhPainPart.invalidateAll();
    titleButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked first under the lock. The includes are then asked in turn, and the
    // first one with pending work ends the check.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerItem.hasPendingBindings()) {
        return true;
    }
    if (thirdPainPart.hasPendingBindings()) {
        return true;
    }
    if (fourthPainPart.hasPendingBindings()) {
        return true;
    }
    if (fifthPainPart.hasPendingBindings()) {
        return true;
    }
    if (secondPainPart.hasPendingBindings()) {
        return true;
    }
    if (firstPainPart.hasPendingBindings()) {
        return true;
    }
    if (sixthPainPart.hasPendingBindings()) {
        return true;
    }
    if (seventhPainPart.hasPendingBindings()) {
        return true;
    }
    if (titleButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setProfileViewModel(@Nullable ButtonStatusViewModel ProfileViewModel) {
    // The field is stored before the bit is set, so executeBindings, which copies this field, sees
    // the new model. Bit 0x20000 is in every LiveData read mask, so all seven buttons are reread
    // and their observers moved to the new model.
    this.profileViewModel = ProfileViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1, 4, 9, 10, 11 and 15 come from updateLiveDataRegistration in executeBindings;
    // the remaining ids are the contained bindings. Each unchecked cast relies on every id being
    // registered with only one type.
    switch (localFieldId) {
      case 0 :
        return onChangeProfileViewModelButton2((MutableLiveData<ButtonSelectStatus>) object, fieldId);
      case 1 :
        return onChangeProfileViewModelButton3((MutableLiveData<ButtonSelectStatus>) object, fieldId);
      case 2 :
        return onChangeSecondPainPart((PainPartBinding2) object, fieldId);
      case 3 :
        return onChangeFirstPainPart((PainPartBinding2) object, fieldId);
      case 4 :
        return onChangeProfileViewModelButton5((MutableLiveData<ButtonSelectStatus>) object, fieldId);
      case 5 :
        return onChangeThirdPainPart((PainPartBinding2) object, fieldId);
      case 6 :
        return onChangeSixthPainPart((PainPartBinding2) object, fieldId);
      case 7 :
        return onChangeBackNextButtons((ApngTextButtonBinding) object, fieldId);
      case 8 :
        return onChangeNoPainPart((PainPartBinding) object, fieldId);
      case 9 :
        return onChangeProfileViewModelButton7((MutableLiveData<ButtonSelectStatus>) object, fieldId);
      case 10 :
        return onChangeProfileViewModelButton6((MutableLiveData<ButtonSelectStatus>) object, fieldId);
      case 11 :
        return onChangeProfileViewModelButton1((MutableLiveData<ButtonSelectStatus>) object, fieldId);
      case 12 :
        return onChangeTitleBlock((ImageTextBinding) object, fieldId);
      case 13 :
        return onChangeFifthPainPart((PainPartBinding2) object, fieldId);
      case 14 :
        return onChangeFourthPainPart((PainPartBinding2) object, fieldId);
      case 15 :
        return onChangeProfileViewModelButton4((MutableLiveData<ButtonSelectStatus>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton2(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton2, int fieldId) {
    // Only fieldId 0, a whole-value change, marks a rebind. Returning true makes the caller
    // schedule executeBindings, and any other fieldId returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton3(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x4, which no block in executeBindings tests. A change in this include therefore only
   * reruns the includes at the end of the pass; the same holds for the other include bits.
   */
  private boolean onChangeSecondPainPart(PainPartBinding2 SecondPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstPainPart(PainPartBinding2 FirstPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton5(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton5, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThirdPainPart(PainPartBinding2 ThirdPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSixthPainPart(PainPartBinding2 SixthPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBackNextButtons(ApngTextButtonBinding BackNextButtons, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoPainPart(PainPartBinding NoPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton7(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton7, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton6(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton6, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton1(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBlock(ImageTextBinding TitleBlock, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFifthPainPart(PainPartBinding2 FifthPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFourthPainPart(PainPartBinding2 FourthPainPart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileViewModelButton4(MutableLiveData<ButtonSelectStatus> ProfileViewModelButton4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are snapshot and cleared under the lock, so bits set during the pass survive for
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The model is read once, so every read below uses the same model. If it is null, each count
    // stays 0.
    ButtonStatusViewModel profileViewModel = this.profileViewModel;
    // A count stays 0 whenever the model, its LiveData or the LiveData's value is null, and 0 is
    // what gets pushed.
    int profileViewModelButton1Number = 0;
    int profileViewModelButton2Number = 0;
    int profileViewModelButton3Number = 0;
    int profileViewModelButton4Number = 0;
    int profileViewModelButton5Number = 0;
    int profileViewModelButton6Number = 0;
    int profileViewModelButton7Number = 0;

    // 0x68e13 is the union of the seven LiveData bits with 0x20000 and 0x40000. Include-only
    // changes such as 0x4 or 0x2000 skip every read here.
    if ((dirtyFlags & 0x68e13L) != 0) {

        // Each block reads one button only when that button's LiveData bit, the view model bit or
        // the full-rebind bit is set. Values from blocks that were skipped stay 0 but are never
        // written.
        if ((dirtyFlags & 0x60001L) != 0) {
                // read profileViewModel.button2.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton2 = profileViewModel != null ? profileViewModel.getButton2() : null;
                // Points the observer for id 0 at the current LiveData, which may be null. A later
                // value change then arrives as onFieldChange(0, ..., 0).
                updateLiveDataRegistration(0, profileViewModelButton2);
                ButtonSelectStatus profileViewModelButton2Value = profileViewModelButton2 != null ? profileViewModelButton2.getValue() : null;
                if (profileViewModelButton2Value != null) {
                    profileViewModelButton2Number = profileViewModelButton2Value.getNumber();
                }
        }
        // button3 feeds fifthPainPart's count, reregistered under id 1.
        if ((dirtyFlags & 0x60002L) != 0) {
                // read profileViewModel.button3.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton3 = profileViewModel != null ? profileViewModel.getButton3() : null;
                updateLiveDataRegistration(1, profileViewModelButton3);
                ButtonSelectStatus profileViewModelButton3Value = profileViewModelButton3 != null ? profileViewModelButton3.getValue() : null;
                if (profileViewModelButton3Value != null) {
                    profileViewModelButton3Number = profileViewModelButton3Value.getNumber();
                }
        }
        // button5 feeds firstPainPart's count, reregistered under id 4.
        if ((dirtyFlags & 0x60010L) != 0) {
                // read profileViewModel.button5.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton5 = profileViewModel != null ? profileViewModel.getButton5() : null;
                updateLiveDataRegistration(4, profileViewModelButton5);
                ButtonSelectStatus profileViewModelButton5Value = profileViewModelButton5 != null ? profileViewModelButton5.getValue() : null;
                if (profileViewModelButton5Value != null) {
                    profileViewModelButton5Number = profileViewModelButton5Value.getNumber();
                }
        }
        // button7 feeds seventhPainPart's count, reregistered under id 9.
        if ((dirtyFlags & 0x60200L) != 0) {
                // read profileViewModel.button7.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton7 = profileViewModel != null ? profileViewModel.getButton7() : null;
                updateLiveDataRegistration(9, profileViewModelButton7);
                ButtonSelectStatus profileViewModelButton7Value = profileViewModelButton7 != null ? profileViewModelButton7.getValue() : null;
                if (profileViewModelButton7Value != null) {
                    profileViewModelButton7Number = profileViewModelButton7Value.getNumber();
                }
        }
        // button6 feeds sixthPainPart's count, reregistered under id 10.
        if ((dirtyFlags & 0x60400L) != 0) {
                // read profileViewModel.button6.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton6 = profileViewModel != null ? profileViewModel.getButton6() : null;
                updateLiveDataRegistration(10, profileViewModelButton6);
                ButtonSelectStatus profileViewModelButton6Value = profileViewModelButton6 != null ? profileViewModelButton6.getValue() : null;
                if (profileViewModelButton6Value != null) {
                    profileViewModelButton6Number = profileViewModelButton6Value.getNumber();
                }
        }
        // button1 feeds thirdPainPart's count, reregistered under id 11.
        if ((dirtyFlags & 0x60800L) != 0) {
                // read profileViewModel.button1.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton1 = profileViewModel != null ? profileViewModel.getButton1() : null;
                updateLiveDataRegistration(11, profileViewModelButton1);
                ButtonSelectStatus profileViewModelButton1Value = profileViewModelButton1 != null ? profileViewModelButton1.getValue() : null;
                if (profileViewModelButton1Value != null) {
                    profileViewModelButton1Number = profileViewModelButton1Value.getNumber();
                }
        }
        // Example: button4's LiveData changes, so onFieldChange id 15 sets 0x8000. Since 0x8000 &
        // 0x68000 is nonzero, only button4 is reread here and only secondPainPart gets a new count
        // below.
        if ((dirtyFlags & 0x68000L) != 0) {
                // read profileViewModel.button4.getValue().getNumber()
                LiveData<ButtonSelectStatus> profileViewModelButton4 = profileViewModel != null ? profileViewModel.getButton4() : null;
                updateLiveDataRegistration(15, profileViewModelButton4);
                ButtonSelectStatus profileViewModelButton4Value = profileViewModelButton4 != null ? profileViewModelButton4.getValue() : null;
                if (profileViewModelButton4Value != null) {
                    profileViewModelButton4Number = profileViewModelButton4Value.getNumber();
                }
        }
    }

    // fixed labels, parts and backgrounds, set after invalidateAll()
    if ((dirtyFlags & 0x40000L) != 0) {
        // Reached only with the full-rebind bit, so setProfileViewModel alone (0x20000) leaves
        // labels, parts and drawables untouched.
        this.titleButton.setSecondFlag(true);
        this.firstPainPart.setPainPart(PainPart.Crotch.INSTANCE);
        this.firstPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_crotch));
        this.firstPainPart.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_blue));
        this.secondPainPart.setPainPart(PainPart.Knee.INSTANCE);
        this.secondPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_knee));
        this.secondPainPart.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_blue));
        // The Nothing part is the only one given its pink background through setIcon; the other
        // six get the blue background through setDrawable.
        this.thirdPainPart.setPainPart(PainPart.Nothing.INSTANCE);
        this.thirdPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_noting));
        this.thirdPainPart.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_pink));
        this.seventhPainPart.setPainPart(PainPart.Other.INSTANCE);
        this.seventhPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_other));
        this.seventhPainPart.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_blue));
        this.fourthPainPart.setPainPart(PainPart.Shoulder.INSTANCE);
        this.fourthPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_shoulder));
        this.fourthPainPart.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_blue));
        this.fifthPainPart.setPainPart(PainPart.Waist.INSTANCE);
        this.fifthPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_waist));
        this.fifthPainPart.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_blue));
        this.sixthPainPart.setPainPart(PainPart.Wrist.INSTANCE);
        this.sixthPainPart.setLabel(getRoot().getResources().getString(R.string.lesson_select_pain_parts_wrist));
        this.sixthPainPart.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_back_blue));
        this.footerItem.setFlag(true);
        // The footer text comes from a string resource via BindingStrings, after its flag is set
        // in the same block.
        BindingStrings.setTextFromResource(getRoot(), R.string.lesson_select_pain_parts_title, this.footerItem);
    }
    // Buttons do not map to pain parts in order: first shows button5, second button4, third
    // button1, fourth button2, fifth button3, sixth button6 and seventh button7. Each guard equals
    // its read block's mask, so a count is written only when it was just read and a default 0
    // never overwrites a real value.
    if ((dirtyFlags & 0x60010L) != 0) {
        this.firstPainPart.setCount(profileViewModelButton5Number);
    }
    if ((dirtyFlags & 0x68000L) != 0) {
        this.secondPainPart.setCount(profileViewModelButton4Number);
    }
    if ((dirtyFlags & 0x60800L) != 0) {
        this.thirdPainPart.setCount(profileViewModelButton1Number);
    }
    if ((dirtyFlags & 0x60200L) != 0) {
        this.seventhPainPart.setCount(profileViewModelButton7Number);
    }
    if ((dirtyFlags & 0x60001L) != 0) {
        this.fourthPainPart.setCount(profileViewModelButton2Number);
    }
    if ((dirtyFlags & 0x60002L) != 0) {
        this.fifthPainPart.setCount(profileViewModelButton3Number);
    }
    if ((dirtyFlags & 0x60400L) != 0) {
        this.sixthPainPart.setCount(profileViewModelButton6Number);
    }
    // Runs after all values are pushed into the includes, so they apply the new labels and counts
    // in this same pass.
    executeBindingsOn(footerItem);
    executeBindingsOn(thirdPainPart);
    executeBindingsOn(fourthPainPart);
    executeBindingsOn(fifthPainPart);
    executeBindingsOn(secondPainPart);
    executeBindingsOn(firstPainPart);
    executeBindingsOn(sixthPainPart);
    executeBindingsOn(seventhPainPart);
    executeBindingsOn(titleButton);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    // Passes the same owner to every include so each observes with one lifecycle.
    super.setLifecycleOwner(owner);
    footerItem.setLifecycleOwner(owner);
    thirdPainPart.setLifecycleOwner(owner);
    fourthPainPart.setLifecycleOwner(owner);
    fifthPainPart.setLifecycleOwner(owner);
    secondPainPart.setLifecycleOwner(owner);
    firstPainPart.setLifecycleOwner(owner);
    sixthPainPart.setLifecycleOwner(owner);
    seventhPainPart.setLifecycleOwner(owner);
    titleButton.setLifecycleOwner(owner);
  }

  /**
   * Does nothing; this screen binds no data from a FeedbackViewModel.
   */
  @Override
  public void setPageViewModel(@Nullable FeedbackViewModel pageModel) {
  }

}
