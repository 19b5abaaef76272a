/*
 * Builds a screen with three included square buttons and one included back/next pair, fixing their
 * states and texts on a full invalidation. The constructor maps eleven slots, makes the four child
 * bindings contained and invalidates all. `executeBindings` works only while bit 0x80 is set: it
 * gives the three theme buttons states 1, 0 and 2 with texts from string resources and turns the
 * back/next second flag off. It always runs each child's pending bindings. `onFieldChange` maps
 * child changes to bits 0x1 to 0x8. Lifecycle owner, pending checks and invalidation are passed to
 * all four children.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ToggleStateViewModel;

public class SpeechBubbleBinding extends AppScreenBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: root 0, the two include parents 1 and 2, the included bindings 3 to 6, and
        // the id-mapped views 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The back/next include sits inside the view at slot 1, and its binding is placed in slot
        // 6.
        sIncludes.setIncludes(
                1,
                new String[] {"parts_common_button_back_next"},
                new int[] {6},
                new int[] {R.layout.parts_common_button_back_next});
        // Three copies of the same button layout sit inside the view at slot 2, with their
        // bindings in slots 3, 4 and 5.
        sIncludes.setIncludes(
                2,
                new String[] {
                        "parts_square_yellow_button",
                        "parts_square_yellow_button",
                        "parts_square_yellow_button"
                },
                new int[] {3, 4, 5},
                new int[] {
                        R.layout.parts_square_yellow_button,
                        R.layout.parts_square_yellow_button,
                        R.layout.parts_square_yellow_button
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibenex.memberapp.store.R.id.title, 7);
        sViewsWithIds.put(R.id.img_girl, 8);
        sViewsWithIds.put(R.id.speech_bubble, 9);
        sViewsWithIds.put(R.id.text_title, 10);
    }

    /**
     * Although declared before the constructors, this initializer runs only after the superclass
     * constructor returns. The field is all ones until `invalidateAll` narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;

    public SpeechBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SpeechBubbleBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, one per included child. The button slots are passed in the order
        // 4, 3, 5, so the superclass parameter order decides which named button field each slot
        // fills.
        super(
                bindingComponent,
                root,
                4,
                (com.mibenex.memberapp.databinding.ButtonTextBinding3) bindings[4],
                (com.mibenex.memberapp.databinding.ButtonTextBinding3) bindings[3],
                (com.mibenex.memberapp.databinding.ButtonTextBinding3) bindings[5],
                (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[6],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[9],
                (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[0]);
        // Each contained child routes its rebind requests through this binding.
        setContainedBinding(this.normalThemeButton);
        setContainedBinding(this.mostThemeButton);
        setContainedBinding(this.leastThemeButton);
        setContainedBinding(this.backNextButtons);
        // Clears the tags used to locate the layouts, now that they are held in fields or no
        // longer needed.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // States and texts are constants, so they are written only on a full invalidation. A
        // change flagged by a child (bits 0x1 to 0x8) skips this block and only reruns the
        // children below.
        if ((dirtyFlags & 0x80L) != 0) {
            // Each button gets a fixed state: normal 1, most 0, least 2.
            this.normalThemeButton.setState(1);
            // Strings are read through the root view's resources, so they are resolved again on
            // each full invalidation.
            this.normalThemeButton.setText(getRoot().getResources().getString(R.string.lesson_after_theme_normal));
            this.mostThemeButton.setState(0);
            this.mostThemeButton.setText(getRoot().getResources().getString(R.string.lesson_after_theme_most));

            this.leastThemeButton.setState(2);
            this.leastThemeButton.setText(getRoot().getResources().getString(R.string.lesson_after_theme_least));
            this.backNextButtons.setSecondFlag(java.lang.Boolean.FALSE);
        }
        // Children run after their state and text are set above, so the new values reach their
        // views in this same pass.
        executeBindingsOn(mostThemeButton);
        executeBindingsOn(normalThemeButton);
        executeBindingsOn(leastThemeButton);
        executeBindingsOn(backNextButtons);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child needs the same lifecycle owner to observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.mostThemeButton.setLifecycleOwner(lifecycleOwner);
        this.normalThemeButton.setLifecycleOwner(lifecycleOwner);
        this.leastThemeButton.setLifecycleOwner(lifecycleOwner);
        this.backNextButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mostThemeButton.hasPendingBindings()) {
            return true;
        }
        if (normalThemeButton.hasPendingBindings()) {
            return true;
        }
        if (leastThemeButton.hasPendingBindings()) {
            return true;
        }
        if (backNextButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with only the invalidate bit, the one bit that
            // enables the constant block in `executeBindings`.
            mDirtyFlags = 0x80L;
        }
        mostThemeButton.invalidateAll();
        normalThemeButton.invalidateAll();
        leastThemeButton.invalidateAll();
        backNextButtons.invalidateAll();
        // Schedules the pass after all four children are invalidated, so one pass covers them all.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 each go to one handler that sets one bit; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                // Example: a `fieldId` 0 change on observed field 2 sets 0x4, while a nonzero
                // `fieldId` returns false and sets nothing.
                return onChangeMenuViewModelDataNextButtonStateViewModelItem(
                        (com.mibenex.memberapp.databinding.ButtonTextBinding3) object,
                        fieldId);
            case 1:
                return onChangeMenuViewModelDataFixedButtonStateViewModelItem(
                        (com.mibenex.memberapp.databinding.ButtonTextBinding3) object,
                        fieldId);
            case 2:
                return onChangeMenuViewModelDataNoButtonStateViewModelItem(
                        (com.mibenex.memberapp.databinding.ApngTextButtonBinding) object,
                        fieldId);
            case 3:
                return onChangeMenuViewModelDataPrevButtonStateViewModelItem(
                        (com.mibenex.memberapp.databinding.ButtonTextBinding3) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeMenuViewModelDataNextButtonStateViewModelItem(
            com.mibenex.memberapp.databinding.ButtonTextBinding3 MenuViewModelDataNextButtonStateViewModelItem,
            int fieldId) {
        // Only `fieldId` 0 (all properties) sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuViewModelDataFixedButtonStateViewModelItem(
            com.mibenex.memberapp.databinding.ButtonTextBinding3 MenuViewModelDataFixedButtonStateViewModelItem,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuViewModelDataNoButtonStateViewModelItem(
            com.mibenex.memberapp.databinding.ApngTextButtonBinding MenuViewModelDataNoButtonStateViewModelItem,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuViewModelDataPrevButtonStateViewModelItem(
            com.mibenex.memberapp.databinding.ButtonTextBinding3 MenuViewModelDataPrevButtonStateViewModelItem,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMenuViewModel(FeedbackViewModel menuViewModel) {

    }

    @Override
    public void setApplication(CurvesApplication application) {

    }

    @Override
    public void setStateViewModel(ToggleStateViewModel stateViewModel) {

    }
}
