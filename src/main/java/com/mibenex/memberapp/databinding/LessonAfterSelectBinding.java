/*
 * Implements SelectLessonBinding for a screen built from five included layouts: a common title,
 * three square pink buttons and a back/next button bar. It holds no data variables. On the first
 * pass, or after invalidateAll, executeBindings pushes fixed positions, string resources and flags
 * into the included bindings and then lets each run its own bindings. Lifecycle owner,
 * invalidation and pending-state queries are forwarded to all five includes, and a change reported
 * by any of them sets that include's own dirty bit here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ScoreViewModel;

public class LessonAfterSelectBinding extends SelectLessonBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 1 includes the title layout at slot 3 and the back/next layout at slot 7. Slot 2
        // includes the three pink-button layouts at slots 4, 5 and 6 of the eight-slot bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"},
            new int[] {3, 7}, new int[] {R.layout.parts_common_title,
                R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(2, new String[] {"parts_square_pink_button", "parts_square_pink_button", "parts_square_pink_button"}
            , new int[] {4, 5, 6}
            , new int[] {R.layout.parts_square_pink_button, R.layout.parts_square_pink_button,
                R.layout.parts_square_pink_button});
    }

    public LessonAfterSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private LessonAfterSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to super is the count of observed fields, matching the five cases in
        // onFieldChange. Slots go to fields by position: slot 5 becomes titleBar, slot 4
        // pinkButtonLeft, slot 6 pinkButtonRight and slot 7 backNextButtons. Slot 3, the
        // parts_common_title include, becomes pinkButtonCenter.
        super(bindingComponent, root, 5
            , (ToggleTextBinding) bindings[5]
            , (ToggleTextBinding) bindings[4]
            , (ToggleTextBinding) bindings[6]
            , (ApngTextButtonBinding) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ImageTextBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Link the included layouts back to this binding.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        if (this.pinkButtonLeft != null) {
            setContainedBinding(this.pinkButtonLeft);
        }
        if (this.pinkButtonRight != null) {
            setContainedBinding(this.pinkButtonRight);
        }
        if (this.backNextButtons != null) {
            setContainedBinding(this.backNextButtons);
        }
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.pinkButtonCenter != null) {
            setContainedBinding(this.pinkButtonCenter);
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting the mask to the 0x100 bit alone and invalidating every included
                // binding makes the next pass reapply all fixed values here and all views inside
                // the includes.
                mDirtyFlags = 0x100L;
        }
        this.pinkButtonCenter.invalidateAll();
        this.pinkButtonLeft.invalidateAll();
        this.titleBar.invalidateAll();
        this.pinkButtonRight.invalidateAll();
        this.backNextButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; after that, any included binding with work
        // pending keeps this binding pending too.
        if (this.pinkButtonCenter.hasPendingBindings()) {
            return true;
        }
        if (this.pinkButtonLeft.hasPendingBindings()) {
            return true;
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.pinkButtonRight.hasPendingBindings()) {
            return true;
        }
        if (this.backNextButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setVideoChatViewModel(FeedbackViewModel VideoChatViewModel) {
    }
    @Override
    public void setApplication(CurvesApplication Application) {
    }
    @Override
    public void setLessonSelectViewModel(ScoreViewModel LessonSelectViewModel) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any LiveData observed inside them follows
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.pinkButtonCenter.setLifecycleOwner(lifecycleOwner);
        this.pinkButtonLeft.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.pinkButtonRight.setLifecycleOwner(lifecycleOwner);
        this.backNextButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one included binding and one dirty bit: 0 is
        // pinkButtonCenter (0x1), 1 is pinkButtonLeft (0x2), 2 is backNextButtons (0x4), 3 is
        // titleBar (0x8) and 4 is pinkButtonRight (0x10). Returning true marks this binding for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePinkButtonCenter((ToggleTextBinding) object, fieldId);
            case 1 :
                return onChangePinkButtonLeft((ToggleTextBinding) object, fieldId);
            case 2 :
                return onChangeBackNextButtons((ApngTextButtonBinding) object, fieldId);
            case 3 :
                return onChangeTitleBar((ImageTextBinding) object, fieldId);
            case 4 :
                return onChangePinkButtonRight((ToggleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinkButtonCenter(ToggleTextBinding PinkButtonCenter, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinkButtonLeft(ToggleTextBinding PinkButtonLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackNextButtons(ApngTextButtonBinding BackNextButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(ImageTextBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinkButtonRight(ToggleTextBinding PinkButtonRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only when 0x100 is set, that is, on the first pass or after invalidateAll.
        // pinkButtonLeft, titleBar and pinkButtonRight get positions 0, 1 and 2 with their string
        // resources. The back/next bar gets first flag true and second flag false, and
        // pinkButtonCenter gets flag false plus text from a string resource through
        // BindingStrings.
        if ((dirtyFlags & 0x100L) != 0) {
            this.titleBar.setPosition(1);
            this.titleBar.setTitle(mRoot.getResources().getString(R.string.lesson_after_select_visit_fun_normal));
            this.pinkButtonLeft.setPosition(0);
            this.pinkButtonLeft.setTitle(mRoot.getResources().getString(R.string.lesson_after_select_visit_fun_most));
            this.pinkButtonRight.setPosition(2);
            this.pinkButtonRight.setTitle(mRoot.getResources().getString(R.string.lesson_after_select_visit_fun_least));
            this.backNextButtons.setFirstFlag(true);
            this.backNextButtons.setSecondFlag(false);
            this.pinkButtonCenter.setFlag(false);
            BindingStrings.setTextFromResource(mRoot, R.string.lesson_after_select_visit_fun_disc, this.pinkButtonCenter);
        }
        // The included bindings execute after the values above are set, so the new titles,
        // positions and flags reach their views in this same pass.
        executeBindingsOn(this.pinkButtonCenter);
        executeBindingsOn(this.pinkButtonLeft);
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.pinkButtonRight);
        executeBindingsOn(this.backNextButtons);
    }
    // Bits of bindings waiting to be rebound; all set until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
