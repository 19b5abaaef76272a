/*
 * Binds three strings, a title, a subtitle and a description, into three text views of an
 * achievement row, using view fields held by the parent binding class. Each setter stores its
 * value, sets its own dirty bit, reports a property change and asks for a rebind. executeBindings
 * then copies out and clears the bits under the object lock and writes only the texts whose bits
 * are set. invalidateAll sets a bit that every text check includes, so the first pass after
 * construction writes all three texts. The view model setter stores nothing.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentAchievementTabEveryoneViewModel;

public class AchievementEveryoneBinding extends AchievementEveryoneItemBinding {

    /**
     * Slots 0 to 3 are not listed here: they are the root and the three text views the constructor
     * takes from the array by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.user_heart_icon, 5);
        sViewsWithIds.put(R.id.new_icon, 6);
        sViewsWithIds.put(R.id.anchor, 7);
    }

    public AchievementEveryoneBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the root layout and 1 to 7 for the views, the highest being the
        // anchor at 7 in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private AchievementEveryoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and resetting the bits under the lock means a setter that runs during this pass
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String description1 = this.description;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x11 is the description bit 0x1 plus the invalidateAll bit 0x10; 0x12 and 0x14 pair the
        // title bit 0x2 and the subtitle bit 0x4 with 0x10 in the same way. Example: after only
        // setTitle the flags are 0x2, so just the title text is written.
        if ((dirtyFlags & 0x11L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description1);
        }
        if ((dirtyFlags & 0x12L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags, since 0x10 alone satisfies all three checks
            // in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Listeners receive property id 24 for the subtitle, 27 for the title and 28 for the
        // description.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void setViewModel(FragmentAchievementTabEveryoneViewModel ViewModel) {
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10
     * straight away.
     */
    public long dirtyFlags = -1;
}
