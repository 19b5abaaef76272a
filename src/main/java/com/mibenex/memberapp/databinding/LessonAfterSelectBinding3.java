/*
 * Binds a screen with an included title, three included yellow buttons and an included back/next
 * button, and hands them to TitleButtonsBinding. The constructor registers each include as
 * contained and calls invalidateAll, which sets the first-bind bit 0x100 and invalidates every
 * include. On 0x100, executeBindings gives each yellow button a state and a label, sets the
 * back/next and title flags and the title text, and then runs every include's pending bindings. A
 * change in an include sets one of bits 0x1 to 0x10 and only reruns the includes.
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
import com.mibenex.memberapp.viewmodel.StepViewModel;

public class LessonAfterSelectBinding3 extends TitleButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Eight slots: root 0, the layouts 1 and 2, and the includes 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 holds the title (slot 3) and the back/next button (slot 7).
        sIncludes.setIncludes(1
                , new String[]{"parts_common_title", "parts_common_button_back_next"}
                , new int[]{3, 7}
                , new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        // Slot 2 holds the three yellow buttons, in slots 4 to 6 in layout order.
        sIncludes.setIncludes(2
                , new String[]{"parts_square_yellow_button", "parts_square_yellow_button", "parts_square_yellow_button"}
                , new int[]{4, 5, 6}
                , new int[]{R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button});
    }

    public LessonAfterSelectBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private LessonAfterSelectBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. Slot 5 becomes yellowButtonOne and slot 4 becomes
        // yellowButtonTwo, so the first yellow include in the layout is yellowButtonTwo. Slot 2
        // becomes rootTitleLayout and slot 0 becomes rootLayout.
        super(bindingComponent, root, 5
                , (ButtonTextBinding3) bindings[5]
                , (ButtonTextBinding3) bindings[4]
                , (ButtonTextBinding3) bindings[6]
                , (ApngTextButtonBinding) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (ImageTextBinding) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // included layouts are marked as contained in this binding
        ViewDataBinding buttonOne = this.yellowButtonOne;
        // Each include is tied to this binding, so its rebind requests go through the parent; the
        // null check skips an include that was not mapped.
        if (buttonOne != null) {
            setContainedBinding(buttonOne);
        }
        ViewDataBinding buttonTwo = this.yellowButtonTwo;
        if (buttonTwo != null) {
            setContainedBinding(buttonTwo);
        }
        ViewDataBinding buttonThree = this.yellowButtonThree;
        if (buttonThree != null) {
            setContainedBinding(buttonThree);
        }
        ViewDataBinding backNext = this.buttonBackNext;
        if (backNext != null) {
            setContainedBinding(backNext);
        }
        // Clearing the tags drops the markers the binder used to find these layouts.
        this.rootTitleLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding title = this.titleInclude;
        if (title != null) {
            setContainedBinding(title);
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x100 is the first-bind bit, kept apart from the include bits
            // 0x1 to 0x10.
            mDirtyFlags = 0x100L;
        }
        // Every include is invalidated too, so each one redraws in the next pass.
        titleInclude.invalidateAll();
        yellowButtonTwo.invalidateAll();
        yellowButtonOne.invalidateAll();
        yellowButtonThree.invalidateAll();
        buttonBackNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has flags set or any include has work left.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        if (yellowButtonTwo.hasPendingBindings()) {
            return true;
        }
        if (yellowButtonOne.hasPendingBindings()) {
            return true;
        }
        if (yellowButtonThree.hasPendingBindings()) {
            return true;
        }
        if (buttonBackNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are in registration order, not field order: 0 is button one, 1 button two, 2
        // back/next, 3 title and 4 button three. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeYellowButtonOne((ButtonTextBinding3) object, fieldId);
            case 1:
                return onChangeYellowButtonTwo((ButtonTextBinding3) object, fieldId);
            case 2:
                return onChangeButtonBackNext((ApngTextButtonBinding) object, fieldId);
            case 3:
                return onChangeTitleInclude((ImageTextBinding) object, fieldId);
            case 4:
                return onChangeYellowButtonThree((ButtonTextBinding3) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of every property of the included binding
    private boolean onChangeYellowButtonOne(ButtonTextBinding3 YellowButtonOne, int fieldId) {
        // Each handler ORs its own bit and returns true to ask for a rebind; a nonzero field id
        // changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYellowButtonTwo(ButtonTextBinding3 YellowButtonTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonBackNext(ApngTextButtonBinding ButtonBackNext, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleInclude(ImageTextBinding TitleInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYellowButtonThree(ButtonTextBinding3 YellowButtonThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-bind set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the first bind writes these values. Flags 0x100 give 0x100 & 0x100 != 0. A pass
        // started only by the title include has flags 0x8, and 0x8 & 0x100 = 0, so it skips to the
        // include bindings.
        if ((dirtyFlags & 0x100L) != 0) {
            // States follow the fields, so yellowButtonTwo, the first include in the layout, gets
            // state 0 and the fun_most string.
            yellowButtonOne.setState(1);
            yellowButtonOne.setText(mRoot.getResources().getString(R.string.lesson_after_select_fun_normal));
            yellowButtonTwo.setState(0);
            yellowButtonTwo.setText(mRoot.getResources().getString(R.string.lesson_after_select_fun_most));
            yellowButtonThree.setState(2);
            yellowButtonThree.setText(mRoot.getResources().getString(R.string.lesson_after_select_fun_least));
            // The back/next include gets its two flags, and the title gets its flag before its
            // text is set from a string resource through the root view.
            buttonBackNext.setFirstFlag(true);
            buttonBackNext.setSecondFlag(false);
            titleInclude.setFlag(false);
            BindingStrings.setTextFromResource(mRoot, R.string.lesson_after_select_fun_disc, titleInclude);
        }
        // Each include's pending bindings run now, so the values set above reach its views in this
        // same pass.
        executeBindingsOn(titleInclude);
        executeBindingsOn(yellowButtonTwo);
        executeBindingsOn(yellowButtonOne);
        executeBindingsOn(yellowButtonThree);
        executeBindingsOn(buttonBackNext);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner, so LiveData it observes follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
        yellowButtonTwo.setLifecycleOwner(lifecycleOwner);
        yellowButtonOne.setLifecycleOwner(lifecycleOwner);
        yellowButtonThree.setLifecycleOwner(lifecycleOwner);
        buttonBackNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLessonViewModel(FeedbackViewModel LessonViewModel) {}

    @Override
    public void setApplication(CurvesApplication Application) {}

    @Override
    public void setStateViewModel(StepViewModel StateViewModel) {}
}
