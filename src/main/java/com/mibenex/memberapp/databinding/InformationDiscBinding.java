/*
 * Concrete binding that shows a drawable, a title and a subtitle in one layout. Each setter stores
 * its value, sets its own bit in mDirtyFlags under the object lock, announces the change and
 * schedules a rebind. executeBindings later takes and clears the flags and pushes only the values
 * whose bits are set, with the full-rebind bit forcing all three. setVariable routes the generic
 * variable ids to the same setters, and the constructor maps the views, clears their binding tags
 * and triggers the first full bind.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InformationDiscBinding extends TextDrawableBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by resource id and placed in slot 3. Slots 0 to 2 are filled
        // from the binding tags in the layout.
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.button_information_disc_text_guide, 3);
    }

    public InformationDiscBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a four-slot array indexed as in the map
        // above. The private constructor then casts those slots into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InformationDiscBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Binding tags are needed only while mapBindings locates the views, so they are cleared
        // once the views are held in fields.
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        // invalidateAll then marks everything dirty for the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing any pending single bits with the
                // full-rebind bit 0x10, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in each setter. Any other
        // id returns false, and a value of the wrong type throws ClassCastException from the cast.
        if (1 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (5 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        // Null is accepted, and once bound it removes the root layout's background.
        this.iconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable so observers of this binding hear about the change.
        // super.requestRebind then schedules executeBindings instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        java.lang.String titleText = this.titleText;
        java.lang.String subtitleText = this.subtitleText;
        // Each mask pairs one value bit with the full-rebind bit 0x10. Example: after only
        // setTitleText, dirtyFlags is 0x2; 0x2 & 0x11 and 0x2 & 0x14 are 0 while 0x2 & 0x12 is
        // 0x2, so only the title text is written. After invalidateAll, 0x10 matches all three
        // masks.
        if ((dirtyFlags & 0x11L) != 0) {
                // The drawable becomes the background of the whole root layout, not of a separate
                // image view.
                this.rootLayout.setBackground(iconDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, subtitleText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): iconDrawable
        flag 1 (0x2L): titleText
        flag 2 (0x4L): subtitleText
        flag 4 (0x10L): full rebind
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
