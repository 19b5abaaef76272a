/*
 * Binds a layout that has an animated image found by id and a content area including a title part
 * and a back/next button part. The constructor maps the view tree into five slots, attaches both
 * nested bindings and calls invalidateAll. The change handlers and invalidateAll set bits in
 * dirtyFlags, and executeBindings consumes them. Only a full invalidation (0x8) writes values
 * here, namely the button flags and a title string; every pass flushes both nested bindings.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.ApngImageView;

public class CommunicationSpeedCheckBinding extends ApngBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the content layout, 2 and 3 the title and button parts
        // included in it, and 4 the image found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1,
            new String[] {"parts_common_title", "parts_common_button_back_next"},
            new int[] {2, 3},
            new int[] {R.layout.parts_common_title,R.layout.parts_common_button_back_next});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.girl_animation, 4);
    }

    public CommunicationSpeedCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommunicationSpeedCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, as dispatched in onFieldChange: 0 for the included button
        // binding and 1 for the included title binding.
        super(bindingComponent, root, 2
            , (ApngTextButtonBinding) bindings[3]
            , (ApngImageView) bindings[4]
            , (ImageTextBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        if (this.titleButton != null) {
            setContainedBinding(this.titleButton);
        }
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        if (this.infoItem != null) {
            setContainedBinding(this.infoItem);
        }
        this.apngImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Assigns only the full bit 0x8, which replaces any finer bits. It then invalidates both
     * nested bindings and schedules a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        this.infoItem.invalidateAll();
        this.titleButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.infoItem.hasPendingBindings()) {
            return true;
        }
        if (this.titleButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object input, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeSpeedCheckButton((ApngTextButtonBinding) input, fieldId);
        case 1 :
            return onChangeTitleParts((ImageTextBinding) input, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only when the change is reported with field id 0, and then returns true so the
     * base class schedules a rebind. Any other field id is ignored. The title handler below works
     * the same way with bit 0x2.
     */
    protected boolean onChangeSpeedCheckButton(ApngTextButtonBinding SpeedCheckButton, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    protected boolean onChangeTitleParts(ImageTextBinding TitleParts, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written therefore sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Fixed values are written only on a full pass. A pass caused by bit 0x1 or 0x2 alone
        // skips this block and only reaches the nested flushes below.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleButton.setFirstFlag(true);
            this.titleButton.setSecondFlag(false);
            this.infoItem.setFlag(false);
            BindingStrings.setTextFromResource(mRoot, R.string.communication_speed_check_title, this.infoItem);
        }
        executeBindingsOn(this.infoItem);
        executeBindingsOn(this.titleButton);
    }
    /**
     * Nested bindings get the same owner, so their LiveData observation follows it.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoItem.setLifecycleOwner(lifecycleOwner);
        this.titleButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only stores the application. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setApplication(CurvesApplication Application) {
        mApplication = Application;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
