/*
 * Binds a layout of nine views that are mapped once, with slot 0 as the root and VIEW_IDS giving
 * slots 1 to 8, and passes them to the base class. The three variable setters and setVariable take
 * nothing in. executeBindings only clears dirtyFlags, so binding never updates the views.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.FragmentLessonAfterPraiseViewModel;

public class HighTouchBinding extends HighTouchBaseBinding {
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.left_hand_position, 1);
    VIEW_IDS.put(R.id.right_hand_position, 2);
    VIEW_IDS.put(R.id.speech_bubble, 3);
    VIEW_IDS.put(R.id.lesson_praise_text_name, 4);
    VIEW_IDS.put(R.id.lesson_praise_text_guide, 5);
    VIEW_IDS.put(R.id.high_touch_girl, 6);
    VIEW_IDS.put(R.id.high_touch_right_hand, 7);
    VIEW_IDS.put(R.id.high_touch_left_hand, 8);
  }

  public long dirtyFlags = -1L;

  public HighTouchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private HighTouchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The left hand comes from slot 8 and the right hand from slot 7, matching VIEW_IDS. Swapping
    // these indexes would swap the two fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (Guideline) bindings[1]
        , (Guideline) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[2]
        , (ImageView) bindings[3]
        );
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 is the only bit ever set, and executeBindings clears it.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The body is empty, so the value is dropped. The next two setters do the same.
   */
  @Override
  public void setHighTouchViewModel(FeedbackViewModel HighTouchViewModel) {
  }

  @Override
  public void setApplication(CurvesApplication Application) {
  }

  @Override
  public void setHighTouchCommentViewModel(FragmentLessonAfterPraiseViewModel HighTouchCommentViewModel) {
  }

  /**
   * Returns false for every id, which tells callers that no variable was set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Nothing is bound, so clearing the flags is all it takes to make hasPendingBindings return
   * false.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
