/*
 * Binds a tutorial screen whose layout includes a red large button layout, held as the child
 * binding textLayout. Invalidation, pending checks and the lifecycle owner are forwarded to that
 * child. On a full refresh the child's text is set to a close-button string resource, and the
 * child's bindings are then run in the same pass. Whole-object changes reported by the child set
 * their own dirty bit.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class HomeLiveTutorialBinding extends ImageTextBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 the inner ConstraintLayout hosting the include, 2 the included
    // button binding, and 3 and 4 views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[]{"parts_red_large_button"}, new int[]{2}, new int[]{R.layout.parts_red_large_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_live_tutorial_background, 3);
    sViewsWithIds.put(R.id.home_live_tutorial_text, 4);
  }

  public long mDirtyFlags = -1;

  public HomeLiveTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // the views are mapped once and handed to the parent constructor
  private HomeLiveTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included child binding, observed as field 0.
    super(bindingComponent, root, 1, (ImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (TextLayoutBinding) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    if (this.textLayout != null) {
        setContainedBinding(this.textLayout);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-refresh bit. The child is invalidated too, so its own views refresh
            // on the same pass.
            mDirtyFlags = 0x2L;
    }
    this.textLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.textLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeMboundView2((TextLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMboundView2(TextLayoutBinding MboundView2, int fieldId) {
    // Field id 0 is data binding's whole-object id. Any other field id on the child is ignored and
    // triggers no rebind here.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.textLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on a full refresh, so a child change (bit 0x1) skips resetting the text and goes
      // straight to executing the child.
      this.textLayout.setText(mRoot.getResources().getString(R.string.close_button_text));
    }
    // Runs the child's pending bindings now, inside this pass, rather than on a separate schedule.
    executeBindingsOn(this.textLayout);
  }
}
