/*
 * Binds a praise screen layout of 35 identified views to the fields of its superclass. The static
 * map gives each view id a slot from 1 to 35. ViewDataBinding.mapBindings walks the view tree and
 * fills a 36-slot array, with slot 0 left for the root layout, which the constructor passes last.
 * The private constructor casts each slot and hands the views to the superclass in its parameter
 * order. No variables are bound, so each rebind cycle only moves one dirty bit: invalidateAll sets
 * it in the constructor, and executeBindings clears it without touching any view.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

  public class AchievementPraiseFragmentBinding extends ProfileBinding {

  /**
   * Maps each R.id to its index in the bindings array. Ids must stay unique, because a repeated
   * key in a SparseIntArray overwrites the earlier slot.
   */
  public static final android.util.SparseIntArray VIEW_ID_MAP;

  static {
    // Filled once at class load, before any instance exists, and not changed anywhere in this
    // class afterwards.
    VIEW_ID_MAP = new android.util.SparseIntArray();
    VIEW_ID_MAP.put(R.id.background, 1);
    VIEW_ID_MAP.put(R.id.achievement_praise_comment_ym, 2);
    VIEW_ID_MAP.put(R.id.achievement_praise_goal_area, 3);
    VIEW_ID_MAP.put(R.id.achievement_praise_goal_pre, 4);
    VIEW_ID_MAP.put(R.id.achievement_praise_goal_text, 5);
    VIEW_ID_MAP.put(R.id.achievement_praise_goal_suf, 6);
    VIEW_ID_MAP.put(R.id.achievement_praise_count_area, 7);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_count_area, 8);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_count_pre, 9);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_count_text, 10);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_count_suf, 11);
    VIEW_ID_MAP.put(R.id.achievement_praise_count_line, 12);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_count_area, 13);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_count_pre, 14);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_shop_count_area, 15);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_shop_count_pre, 16);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_shop_count_text, 17);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_shop_count_suf, 18);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_house_count_area, 19);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_house_count_pre, 20);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_house_count_text, 21);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_house_count_suf, 22);
    VIEW_ID_MAP.put(R.id.achievement_praise_items_count_suf, 23);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_time_area, 24);
    VIEW_ID_MAP.put(R.id.achievement_praise_time_pre, 25);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_time, 26);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_time_pre, 27);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_time_text, 28);
    VIEW_ID_MAP.put(R.id.achievement_praise_exercise_time_suf, 29);
    VIEW_ID_MAP.put(R.id.achievement_praise_comment_note, 30);
    VIEW_ID_MAP.put(R.id.achievement_praise_comment_area, 31);
    VIEW_ID_MAP.put(R.id.achievement_praise_comment_bubble, 32);
    VIEW_ID_MAP.put(R.id.achievement_praise_comment_text, 33);
    VIEW_ID_MAP.put(R.id.bubble_guideline, 34);
    VIEW_ID_MAP.put(R.id.achievement_praise_girl, 35);
  }

  /**
   * The slot count 36 is one more than the highest slot in VIEW_ID_MAP (35), so every mapped view
   * fits. The null argument means no included-layout bindings are expected.
   */
  public AchievementPraiseFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, VIEW_ID_MAP));
  }
  /**
   * Every slot from 0 to 35 is passed exactly once. Each cast must match the view type at that id
   * in the layout, or construction throws ClassCastException. Two arguments of the same type
   * passed in swapped order would compile and still bind the wrong views.
   */
  private AchievementPraiseFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
              , (android.widget.ImageView) bindings[32]
              , (com.mibenex.memberapp.view.OutlineTextView) bindings[30]
              , (com.mibenex.memberapp.view.CharByCharTextView) bindings[33]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
              , (android.view.View) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
              , (android.widget.ImageView) bindings[35]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
              , (android.widget.ImageView) bindings[1]
              , (androidx.constraintlayout.widget.Guideline) bindings[34]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              );
      // Clears the plain tag on rootLayout now that the views are mapped.
      this.rootLayout.setTag(null);
      // Stores this binding under the separate R.id.dataBinding key on root, where androidx
      // lookups such as DataBindingUtil.getBinding find it.
      root.setTag(R.id.dataBinding, this);
      // Field initializers run before the constructor body, so this replaces the all-ones initial
      // value with the single bit 0x1 and schedules the first rebind.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      // Writes to mDirtyFlags happen under the instance lock, so a rebind pass and a caller on
      // another thread cannot interleave their updates.
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      // Called outside the lock; requestRebind schedules executeBindings instead of running it
      // inline.
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      // Returns true from construction until the scheduled executeBindings runs, since 0x1 is the
      // only bit set after construction.
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
          return false;
      }
  }

  /**
   * No observable fields are bound, so a field change never marks this binding dirty.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // There is nothing to apply, so clearing the flags is the whole pass. hasPendingBindings
      // then returns false until invalidateAll runs again.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  /**
   * Holds the pending-rebind bits; 0 means nothing is pending.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
