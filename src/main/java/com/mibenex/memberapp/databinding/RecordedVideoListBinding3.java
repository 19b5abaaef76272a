/*
 * Binds a recorded-video list screen made of a title include, a back/next button include, and
 * eight card includes split between two LinearLayout columns. A progress bar and an other-course
 * button are found by id. There are no variables: the only work is on a full refresh (bit 0x1000),
 * which sets fixed flags on the button and the title plus the title text. Each of the ten child
 * bindings reports changes into its own dirty bit, and invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to them in one fixed order.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.OutlineTextView;

public class RecordedVideoListBinding3 extends ProgressOutlineBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first, but the constructor's invalidateAll overwrites this with 0x1000.
   */
  public long mDirtyFlags = -1L;

  static {
    // Seventeen slots: 0 is the root, and 1 hosts the title at 4 and the back/next button at 13.
    // Columns 2 and 3 hold cards 5 to 8 and 9 to 12, and 14 to 16 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, new String[]{"parts_common_title", "parts_common_button_back_next"}, new int[]{4, 13}, new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
    sIncludes.setIncludes(2, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
    sIncludes.setIncludes(3, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"}, new int[]{9, 10, 11, 12}, new int[]{R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 14);
    sViewsWithIds.put(R.id.other_course_button, 15);
    sViewsWithIds.put(R.id.other_course_button_text, 16);
  }

  public RecordedVideoListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  // the views are mapped once and handed to the parent constructor
  private RecordedVideoListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ten local fields, one per child binding, numbered as in onFieldChange.
    super(bindingComponent, root, 10
        , (ApngTextButtonBinding) bindings[13]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (ProgressBar) bindings[14]
        , (LinearLayout) bindings[15]
        , (OutlineTextView) bindings[16]
        , (OutlineCardBinding) bindings[5]
        , (OutlineCardBinding) bindings[6]
        , (OutlineCardBinding) bindings[7]
        , (OutlineCardBinding) bindings[8]
        , (OutlineCardBinding) bindings[9]
        , (OutlineCardBinding) bindings[10]
        , (OutlineCardBinding) bindings[11]
        , (OutlineCardBinding) bindings[12]
        , (ImageTextBinding) bindings[4]
        );
    // Each child is attached as contained, so its rebind requests are routed through this binding
    // and run from its executeBindings.
    if (this.button != null) {
        setContainedBinding(this.button);
    }
    // These tags were needed only to find the views during mapping; they are cleared now that the
    // views are held in fields.
    this.leftLayout.setTag(null);
    this.rightLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    if (this.firstCard != null) {
        setContainedBinding(this.firstCard);
    }
    if (this.secondCard != null) {
        setContainedBinding(this.secondCard);
    }
    if (this.thirdCard != null) {
        setContainedBinding(this.thirdCard);
    }
    if (this.fourthCard != null) {
        setContainedBinding(this.fourthCard);
    }
    if (this.fifthCard != null) {
        setContainedBinding(this.fifthCard);
    }
    if (this.sixthCard != null) {
        setContainedBinding(this.sixthCard);
    }
    if (this.seventhCard != null) {
        setContainedBinding(this.seventhCard);
    }
    if (this.eighthCard != null) {
        setContainedBinding(this.eighthCard);
    }
    if (this.imageText != null) {
        setContainedBinding(this.imageText);
    }
    // Lets the root view be mapped back to this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1000 is the full-refresh bit and the only bit executeBindings tests. The children are
        // invalidated too, so their views refresh in the same pass.
        mDirtyFlags = 0x1000L;
    }
    this.imageText.invalidateAll();
    this.firstCard.invalidateAll();
    this.secondCard.invalidateAll();
    this.thirdCard.invalidateAll();
    this.fourthCard.invalidateAll();
    this.fifthCard.invalidateAll();
    this.sixthCard.invalidateAll();
    this.seventhCard.invalidateAll();
    this.eighthCard.invalidateAll();
    // The back/next button comes last, matching its position in hasPendingBindings,
    // setLifecycleOwner and executeBindings.
    this.button.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or any child has dirty flags; the checks stop at the first child
    // that does.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.imageText.hasPendingBindings()) {
        return true;
    }
    if (this.firstCard.hasPendingBindings()) {
        return true;
    }
    if (this.secondCard.hasPendingBindings()) {
        return true;
    }
    if (this.thirdCard.hasPendingBindings()) {
        return true;
    }
    if (this.fourthCard.hasPendingBindings()) {
        return true;
    }
    if (this.fifthCard.hasPendingBindings()) {
        return true;
    }
    if (this.sixthCard.hasPendingBindings()) {
        return true;
    }
    if (this.seventhCard.hasPendingBindings()) {
        return true;
    }
    if (this.eighthCard.hasPendingBindings()) {
        return true;
    }
    if (this.button.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map one to one onto dirty bits: 0→0x1 title, 1 to 3→0x2 to 0x8 first to
    // third card, 4→0x10 button, and 5 to 9→0x20 to 0x200 fourth to eighth card. Each handler
    // reacts only to field id 0, and returning true makes ViewDataBinding schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangePageTitleLayout((ImageTextBinding) object, fieldId);
        case 1 :
            return onChangeFirstCard((OutlineCardBinding) object, fieldId);
        case 2 :
            return onChangeSecondCard((OutlineCardBinding) object, fieldId);
        case 3 :
            return onChangeThirdCard((OutlineCardBinding) object, fieldId);
        case 4 :
            return onChangeMainButton((ApngTextButtonBinding) object, fieldId);
        case 5 :
            return onChangeFourthCard((OutlineCardBinding) object, fieldId);
        case 6 :
            return onChangeFifthCard((OutlineCardBinding) object, fieldId);
        case 7 :
            return onChangeSixthCard((OutlineCardBinding) object, fieldId);
        case 8 :
            return onChangeSeventhCard((OutlineCardBinding) object, fieldId);
        case 9 :
            return onChangeEighthCard((OutlineCardBinding) object, fieldId);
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
  private boolean onChangeFirstCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSecondCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeThirdCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMainButton(ApngTextButtonBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFourthCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFifthCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSixthCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSeventhCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeEighthCard(OutlineCardBinding binding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Every child receives the same owner, so their LiveData observers follow this screen's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.imageText.setLifecycleOwner(lifecycleOwner);
    this.firstCard.setLifecycleOwner(lifecycleOwner);
    this.secondCard.setLifecycleOwner(lifecycleOwner);
    this.thirdCard.setLifecycleOwner(lifecycleOwner);
    this.fourthCard.setLifecycleOwner(lifecycleOwner);
    this.fifthCard.setLifecycleOwner(lifecycleOwner);
    this.sixthCard.setLifecycleOwner(lifecycleOwner);
    this.seventhCard.setLifecycleOwner(lifecycleOwner);
    this.eighthCard.setLifecycleOwner(lifecycleOwner);
    this.button.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, so changes arriving mid-bind set new
    // bits for another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full refresh reaches this block. A first-card change alone gives 0x2 & 0x1000 = 0, so
    // just the child executions below run.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.button.setFirstFlag(true);
      this.button.setSecondFlag(false);
      this.imageText.setFlag(false);
      // The title's flag is set first, then its text comes from a string resource through the
      // helper.
      BindingStrings.setTextFromResource(mRoot, R.string.start_up_text_title, this.imageText);
    }
    // Each child runs its pending bindings now, in the same order as invalidateAll.
    executeBindingsOn(this.imageText);
    executeBindingsOn(this.firstCard);
    executeBindingsOn(this.secondCard);
    executeBindingsOn(this.thirdCard);
    executeBindingsOn(this.fourthCard);
    executeBindingsOn(this.fifthCard);
    executeBindingsOn(this.sixthCard);
    executeBindingsOn(this.seventhCard);
    executeBindingsOn(this.eighthCard);
    executeBindingsOn(this.button);
  }
}
