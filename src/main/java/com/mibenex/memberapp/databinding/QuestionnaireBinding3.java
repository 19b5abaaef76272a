/*
 * Binds a questionnaire layout to the fields of its superclass: a question text, an area with
 * eight selected-achievement texts, and an update-time text. The map gives the ids slots 1 to 11,
 * and mapBindings fills a twelve-slot array with the root in slot 0. The private constructor casts
 * the slots and passes them in the superclass's parameter order. No variables are bound, so
 * invalidateAll sets one dirty bit and executeBindings only clears it.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

  public class QuestionnaireBinding3 extends PartsAchievementOwnQuestionnaireBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new android.util.SparseIntArray();
    VIEW_ID_MAP.put(R.id.questionnaire_text, 1);
    // Slot numbers follow the map, not argument order. The area holding the eight achievements
    // gets slot 2, ahead of them, but is passed after them.
    VIEW_ID_MAP.put(R.id.selected_achievement_area, 2);
    VIEW_ID_MAP.put(R.id.selected_achievement1, 3);
    VIEW_ID_MAP.put(R.id.selected_achievement2, 4);
    VIEW_ID_MAP.put(R.id.selected_achievement3, 5);
    VIEW_ID_MAP.put(R.id.selected_achievement4, 6);
    VIEW_ID_MAP.put(R.id.selected_achievement5, 7);
    VIEW_ID_MAP.put(R.id.selected_achievement6, 8);
    VIEW_ID_MAP.put(R.id.selected_achievement7, 9);
    VIEW_ID_MAP.put(R.id.selected_achievement8, 10);
    VIEW_ID_MAP.put(R.id.update_time, 11);
  }

  public QuestionnaireBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 12 is the highest slot, 11, plus one for the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_MAP));
  }
  /**
   * Slots 3 to 10 are passed in ascending order, so selected_achievement1 to selected_achievement8
   * keep their numbering. Ten of the eleven arguments are TextView casts, so any swap among them
   * would compile and run silently.
   */
  private QuestionnaireBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[9]
              , (android.widget.TextView) bindings[10]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
              , (android.widget.TextView) bindings[11]
              );
      ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
          return false;
      }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is bound, so this always reports no change.
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
