/*
 * Binds a layout that holds a background image, a text view and one included button layout, and
 * gives the button the close_button_text string. The public constructor maps the view tree into
 * five slots, and the private one links the include, clears layout tags and calls invalidateAll().
 * dirtyFlags records what must be redone: bit 0x1 when the include reports a change and bit 0x2
 * for a full rebind. executeBindings() takes and clears the flags under the lock and then works
 * outside it, and invalidateAll(), hasPendingBindings() and setLifecycleOwner() each pass through
 * to the include as well.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class HomeExerciseTutorialBinding extends ButtonLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // Five slots: root 0, the container at 1 that holds the include, the include at 2 and the
        // two ids at 3 and 4; mapBindings() below is given the same count.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"parts_red_large_button"}, new int[]{2}, new int[]{R.layout.parts_red_large_button});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.home_exercise_tutorial_background, 3);
        VIEWS_BY_ID.put(R.id.home_exercise_tutorial_text, 4);
    }

    public long dirtyFlags = -1L;

    public HomeExerciseTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
    }

    // Takes the views already mapped from the layout
    private HomeExerciseTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) objects[3]
                , (com.mibenex.memberapp.databinding.TextLayoutBinding) objects[2]
                , (androidx.appcompat.widget.AppCompatTextView) objects[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]);
        // Links the include to this binding so that its rebind requests are handled through this
        // one.
        ViewDataBinding buttonInclude = this.buttonInclude;
        if (buttonInclude != null) {
            setContainedBinding(buttonInclude);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[1]).setTag(null);
        // Clears the layout tag used to mark bound views now that mapping is done, then tags the
        // root so DataBindingUtil.getBinding(root) returns this binding.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change flagged while binding runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The button text is set only on a full rebind, since only invalidateAll() sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            buttonInclude.setText(mRoot.getResources().getString(R.string.close_button_text));
        }
        // Runs whatever bits were set: with flags 0x1 (the include changed) the text is skipped,
        // but the include's own pending bindings still execute.
        executeBindingsOn(buttonInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; any pending work in the include counts as pending here too.
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a 0x1 already set is dropped; the full pass covers
            // it.
            dirtyFlags = 0x2L;
        }
        buttonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local slot 0 is the only observed field, the button include; any other slot
                // returns false.
                return onChangeButtonInclude((TextLayoutBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeButtonInclude(TextLayoutBinding ButtonInclude, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which leads to a rebind; other ids return
        // false and leave the flags alone.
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
        // Passes the owner on so LiveData bound inside the include follows the same lifecycle.
        buttonInclude.setLifecycleOwner(lifecycleOwner);
    }
}
