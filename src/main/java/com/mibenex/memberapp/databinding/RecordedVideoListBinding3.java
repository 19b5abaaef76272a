package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.OutlineTextView;

/**
 * Binds the recorded video list screen: a title, eight video cards in two rows of four, and a main
 * button.
 */
public class RecordedVideoListBinding3 extends ProgressOutlineBinding {
  public static final ViewDataBinding.e sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Seventeen slots: index 1 holds the title (4) and main button (13); index 2 holds cards 5 to
    // 8 and index 3 holds cards 9 to 12; slots 14 to 16 are found by id.
    sIncludes = new ViewDataBinding.e(17);
    sIncludes.a(1, new String[]{"parts_common_title", "parts_common_button_back_next"}, new int[]{4, 13}, new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
    sIncludes.a(2, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
    sIncludes.a(3, new String[]{"parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button", "parts_recorded_video_list_button"}, new int[]{9, 10, 11, 12}, new int[]{R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button, R.layout.parts_recorded_video_list_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 14);
    sViewsWithIds.put(R.id.other_course_button, 15);
    sViewsWithIds.put(R.id.other_course_button_text, 16);
  }

  public RecordedVideoListBinding3(androidx.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  // the views are mapped once and handed to the parent constructor
  private RecordedVideoListBinding3(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
    // The 10 is the local field count, matching cases 0 to 9 in m.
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
    // Each included binding gets this binding set as its k field, so its changes are reported back
    // here.
    if (this.mainButton != null) {
        this.mainButton.k = this;
    }
    this.listLayout.setTag(null);
    this.buttonLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    if (this.firstCardRoot != null) {
        this.firstCardRoot.k = this;
    }
    if (this.secondCardRoot != null) {
        this.secondCardRoot.k = this;
    }
    if (this.thirdCardRoot != null) {
        this.thirdCardRoot.k = this;
    }
    if (this.fourthCardRoot != null) {
        this.fourthCardRoot.k = this;
    }
    if (this.fifthCardRoot != null) {
        this.fifthCardRoot.k = this;
    }
    if (this.sixthCardRoot != null) {
        this.sixthCardRoot.k = this;
    }
    if (this.seventhCardRoot != null) {
        this.seventhCardRoot.k = this;
    }
    if (this.eighthCardRoot != null) {
        this.eighthCardRoot.k = this;
    }
    if (this.pageTitleLayout != null) {
        this.pageTitleLayout.k = this;
    }
    root.setTag(R.id.dataBinding, this);
    i();
  }

  @Override
  public void i() {
    synchronized(this) {
        // 0x1000 is the first-bind bit; bits 0x1 to 0x200 belong to the watched included bindings.
        mDirtyFlags = 0x1000L;
    }
    this.pageTitleLayout.i();
    this.firstCardRoot.i();
    this.secondCardRoot.i();
    this.thirdCardRoot.i();
    this.fourthCardRoot.i();
    this.fifthCardRoot.i();
    this.sixthCardRoot.i();
    this.seventhCardRoot.i();
    this.eighthCardRoot.i();
    this.mainButton.i();
    p();
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.pageTitleLayout.g()) {
        return true;
    }
    if (this.firstCardRoot.g()) {
        return true;
    }
    if (this.secondCardRoot.g()) {
        return true;
    }
    if (this.thirdCardRoot.g()) {
        return true;
    }
    if (this.fourthCardRoot.g()) {
        return true;
    }
    if (this.fifthCardRoot.g()) {
        return true;
    }
    if (this.sixthCardRoot.g()) {
        return true;
    }
    if (this.seventhCardRoot.g()) {
        return true;
    }
    if (this.eighthCardRoot.g()) {
        return true;
    }
    if (this.mainButton.g()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean m(int localFieldId, Object object, int fieldId) {
    // The field id order is not the card order: field 4 is the main button, and cards four to
    // eight are fields 5 to 9.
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
  public void r(androidx.lifecycle.m lifecycleOwner) {
    super.r(lifecycleOwner);
    this.pageTitleLayout.r(lifecycleOwner);
    this.firstCardRoot.r(lifecycleOwner);
    this.secondCardRoot.r(lifecycleOwner);
    this.thirdCardRoot.r(lifecycleOwner);
    this.fourthCardRoot.r(lifecycleOwner);
    this.fifthCardRoot.r(lifecycleOwner);
    this.sixthCardRoot.r(lifecycleOwner);
    this.seventhCardRoot.r(lifecycleOwner);
    this.eighthCardRoot.r(lifecycleOwner);
    this.mainButton.r(lifecycleOwner);
  }

  @Override
  public void c() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so changes arriving during the bind wait
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Set only on first bind: the main button shows its first flag without the second, and the
    // title flag is off.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.mainButton.setFirstFlag(true);
      this.mainButton.setSecondFlag(false);
      this.pageTitleLayout.setFlag(false);
      BindingStrings.setTextFromResource(e, R.string.start_up_text_title, this.pageTitleLayout);
    }
    // Included bindings run after their values are set, so they bind the new values.
    this.pageTitleLayout.d();
    this.firstCardRoot.d();
    this.secondCardRoot.d();
    this.thirdCardRoot.d();
    this.fourthCardRoot.d();
    this.fifthCardRoot.d();
    this.sixthCardRoot.d();
    this.seventhCardRoot.d();
    this.eighthCardRoot.d();
    this.mainButton.d();
  }
}
