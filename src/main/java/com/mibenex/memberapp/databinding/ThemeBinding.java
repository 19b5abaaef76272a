/*
 * Binds a theme screen that nests three included layouts, a common title, a large red button and a
 * back and next button bar, each with its own child binding. After each invalidateAll it pushes
 * fixed values into the children: two header flags, the next button text from string resources and
 * a button bar flag. On every pass it then runs the children's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to all three children, so the screen
 * and its includes rebind and observe together.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.ZeroIndexViewModel;

public class ThemeBinding extends ButtonTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots; the three layouts included inside the view at slot 1 fill slots 2, 3 and 4
        // as child bindings.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1,
                new String[]{"parts_common_title", "parts_red_large_button",
                        "parts_common_button_back_next"}, new int[]{2, 3, 4},
                new int[]{R.layout.parts_common_title, R.layout.parts_red_large_button,
                        R.layout.parts_common_button_back_next});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are plain views found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.theme_text_area, 5);
        sViewsWithIds.put(R.id.theme, 6);
        sViewsWithIds.put(R.id.theme_disc, 7);
    }

    public ThemeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private ThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3, one per child binding, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ApngTextButtonBinding) bindings[4],
                (TextLayoutBinding) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[5],
                (ImageTextBinding) bindings[2],
                (ConstraintLayout) bindings[0]);
        if (this.header != null) {
            // Makes this binding the child's container, so a rebind the child requests runs
            // through this binding.
            setContainedBinding(this.header);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.outlineButton != null) {
            setContainedBinding(this.outlineButton);
        }
        if (this.buttonBar != null) {
            setContainedBinding(this.buttonBar);
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x10 comes only from invalidateAll; the low bits set by child changes do not reapply
        // these fixed values.
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setFirstFlag(true);
            this.header.setSecondFlag(false);
            // The text is read through the root view's resources each time this block runs.
            outlineButton.setText(mRoot.getResources().getString(R.string.next_button_text));
            this.buttonBar.setFlag(true);
        }
        // The children run on every pass and after the fixed values above, so those values reach
        // their views in this same pass.
        executeBindingsOn(this.buttonBar);
        executeBindingsOn(this.outlineButton);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 match the child types cast here. Each handler returns true only for field
        // id 0, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeHeader((TextLayoutBinding) object, fieldId);
            }
            case 2: {
                return onChangeHeader3((ImageTextBinding) object, fieldId);
            }
            case 1: {
                return onChangeHeader2((ApngTextButtonBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeader3(ImageTextBinding Header3, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader2(ApngTextButtonBinding Header2, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(TextLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children are invalidated before this binding requests its rebind, so the pass that
        // follows finds all of them dirty.
        this.buttonBar.invalidateAll();
        this.outlineButton.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole screen.
        if (this.buttonBar.hasPendingBindings()) {
            return true;
        }
        if (this.outlineButton.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets each included layout observe its LiveData under the same
        // lifecycle as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonBar.setLifecycleOwner(lifecycleOwner);
        this.outlineButton.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLessonStepViewModel(ZeroIndexViewModel LessonStepViewModel) {
    }
    public long dirtyFlags = -1;
}
