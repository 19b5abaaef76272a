/*
 * Binds a speech bubble layout and applies two variables to it: a Boolean flag that controls a
 * divider's visibility, and a label shown in the title text. Each setter stores its value, ORs in
 * its own dirty bit, notifies property listeners and requests a rebind. executeBindings takes and
 * clears the bits under the lock. It then updates only the views whose bit, or the
 * rebind-everything bit 0x8, is set.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

  public class SpeechBubbleBinding2 extends ImageTextBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new android.util.SparseIntArray();
    // No id here maps to slot 1, yet bindings[1] is passed as the title and its tag is cleared in
    // the constructor, just as the container's is in slot 0.
    VIEW_ID_MAP.put(R.id.stop_button, 2);
    VIEW_ID_MAP.put(R.id.img_girl, 3);
    VIEW_ID_MAP.put(R.id.speech_bubble, 4);
  }

  public SpeechBubbleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Five slots: the container, the title and the three mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }
  private SpeechBubbleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.ImageView) bindings[4]
              , (android.view.View) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
              );
      this.container.setTag(null);
      this.title.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Uses 0x8 rather than 0x1 because a full invalidation must pass both the 0x9
              // divider check and the 0xa title check. For example, 0x8 & 0x9 = 0x8 and 0x8 & 0xa
              // = 0x8.
              mDirtyFlags = 0x8L;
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
  public void setFlag(Boolean Flag) {
      this.mFlag = Flag;
      synchronized(this) {
          // ORs the bit in rather than assigning it, so a pending label change (0x2) is kept
          // alongside this one.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(30);
      // requestRebind only schedules executeBindings. Several setters called in a row therefore
      // lead to one pass that sees all their bits.
      super.requestRebind();
  }
  @Override
  public void setLabel(String Label) {
      this.mLabel = Label;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(33);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // Copies and clears the flags in one locked step. A setter that runs during the pass leaves
      // its bit for the next pass instead of losing it.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.Boolean flag = mFlag;
      java.lang.String label = mLabel;
      // 0 is View.VISIBLE, the value kept when the flag is true.
      int dividerVisibility = 0;
      if ((dirtyFlags & 0x9L) != 0) {
          // safeUnbox turns a null flag into false, so the divider is hidden while no flag has
          // been set.
          boolean flagValue = ViewDataBinding.safeUnbox(flag);
          if ((dirtyFlags & 0x9L) != 0) {
              dirtyFlags |= flagValue ? 0x20L : 0x10L;
          }
          // the divider is hidden unless the flag is set
          if (!flagValue) {
              dividerVisibility = View.GONE;
          }
      }
      // Example: after setLabel alone, dirtyFlags is 0x2, and 0x2 & 0x9 = 0, so the divider is
      // left untouched and only the title is updated below.
      if ((dirtyFlags & 0x9L) != 0) {
          this.divider.setVisibility(dividerVisibility);
      }
      if ((dirtyFlags & 0xaL) != 0) {
          // Runs when bit 0x2 or 0x8 is set, and applies label through the androidx
          // TextViewBindingAdapter.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, label);
      }
  }
  // dirty bits: 0x1 flag, 0x2 label, 0x8 rebind everything
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
