/*
 * Binds a layout with three comment views and one included parts_red_large_button, whose binding
 * is held as redButton and is the only observed field. The first bind, and any later
 * invalidateAll, sets bit 0x2, which makes executeBindings put the next_button_text string on the
 * button. The button's own pending bindings then run on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the button.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.AchievementPraiseCommentType1View;
import com.mibenex.memberapp.view.AchievementPraiseCommentType2View;
import com.mibenex.memberapp.view.AchievementPraiseCommentType3View;

public class PraiseCommentBinding2 extends AchievementPraiseCommentBinding {
  /**
   * Six slots. Slot 1 holds the include, which lands in slot 2, and VIEW_IDS fills slots 3 to 5.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(1, new String[] {"parts_red_large_button"}, new int[] {2}, new int[] {R.layout.parts_red_large_button});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.comment_layout_type1, 3);
    VIEW_IDS.put(R.id.comment_layout_type2, 4);
    VIEW_IDS.put(R.id.comment_layout_type3, 5);
  }

  /**
   * Starts at -1, then becomes 0x2 when the constructor calls invalidateAll. It is accessed under
   * this object's lock.
   */
  public long dirtyFlags = -1L;

  public PraiseCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }

  private PraiseCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the red button, reported to onFieldChange() as id 0.
    super(bindingComponent, root, 1
        , (AchievementPraiseCommentType1View) bindings[3]
        , (AchievementPraiseCommentType2View) bindings[4]
        , (AchievementPraiseCommentType3View) bindings[5]
        , (TextLayoutBinding) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Makes this binding the button's container, so the button's rebind requests go through this
    // binding.
    if (this.redButton != null) {
      setContainedBinding(this.redButton);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites any pending 0x1 from the button with the text-setting bit.
        dirtyFlags = 0x2L;
    }
    // redButton must be non-null here, since it is called without a check.
    redButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock. Pending work in the button counts as pending here.
    if (redButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRedButton((TextLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRedButton(TextLayoutBinding RedButton, int fieldId) {
    // Only field 0 of the button sets 0x1; that bit alone does not reset the text in executeBindings().
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    redButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // After invalidateAll, 0x2 & 0x2 is nonzero, so the text is set. After only a button change,
    // 0x1 & 0x2 is 0, so the text is left alone.
    if ((dirtyFlags & 0x2L) != 0) {
      this.redButton.setText(mRoot.getResources().getString(R.string.next_button_text));
    }
    // Runs the button's own bindings on every pass, after its text may have changed.
    executeBindingsOn(redButton);
  }
}
