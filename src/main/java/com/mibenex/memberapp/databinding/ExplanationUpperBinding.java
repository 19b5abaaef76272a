/*
 * Binds a screen with four included explanation buttons and an included back/next button, all
 * under an inner ConstraintLayout, and hands them to FourButtonBaseBinding. The constructor
 * registers each include as contained and then calls invalidateAll, which sets the first-bind bit
 * 0x20 and invalidates every include. When 0x20 is set, executeBindings takes the flags under the
 * lock, sets firstButton's two flags, and gives secondButton to fifthButton the counts 0 to 3 and
 * a drawable each. It then runs the pending bindings of every include. A change reported by an
 * include sets one of bits 0x1 to 0x10, which leads to a rebind that only reruns the includes.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class ExplanationUpperBinding extends FourButtonBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Seven slots: root 0, the inner ConstraintLayout 1, and the five includes 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All five includes sit under slot 1: the four workout buttons take slots 2 to 5 and the
        // back/next button takes slot 6.
        sIncludes.setIncludes(1
                , new String[]{"parts_explanation_workout_button", "parts_explanation_workout_button", "parts_explanation_workout_button", "parts_explanation_workout_button", "parts_common_button_back_next"}
                , new int[]{2, 3, 4, 5, 6}
                , new int[]{R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button, R.layout.parts_explanation_workout_button, R.layout.parts_common_button_back_next});
    }

    public ExplanationUpperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private ExplanationUpperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 matches the five ids handled in onFieldChange. Slot 6, the
        // back/next include, is the first superclass argument, ahead of slots 2 to 5.
        super(bindingComponent, root, 5
                , (ApngTextButtonBinding) bindings[6]
                , (ImageDrawableBinding2) bindings[2]
                , (ImageDrawableBinding2) bindings[3]
                , (ImageDrawableBinding2) bindings[4]
                , (ImageDrawableBinding2) bindings[5]
                , (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // included layouts are marked as contained in this binding
        ViewDataBinding backNext = this.firstButton;
        // setContainedBinding ties each include to this binding, so its rebind requests are routed
        // through the parent; the null check skips an include that was not mapped.
        if (backNext != null) {
            setContainedBinding(backNext);
        }
        ViewDataBinding button1 = this.secondButton;
        if (button1 != null) {
            setContainedBinding(button1);
        }
        ViewDataBinding button2 = this.thirdButton;
        if (button2 != null) {
            setContainedBinding(button2);
        }
        ViewDataBinding button3 = this.fourthButton;
        if (button3 != null) {
            setContainedBinding(button3);
        }
        ViewDataBinding button4 = this.fifthButton;
        if (button4 != null) {
            setContainedBinding(button4);
        }
        // Clearing the tags drops the markers the binder used to find these views.
        rootLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x20 is the first-bind bit that executeBindings tests, and any
            // include bits set earlier are discarded.
            mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well, so all of them redraw on the next pass.
        secondButton.invalidateAll();
        thirdButton.invalidateAll();
        fourthButton.invalidateAll();
        fifthButton.invalidateAll();
        firstButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has flags set or any include still has work; the checks stop at
        // the first one that does.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (fifthButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which include reported a change; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeExplanationButton1((ImageDrawableBinding2) object, fieldId);
            case 1:
                return onChangeExplanationButton2((ImageDrawableBinding2) object, fieldId);
            case 2:
                return onChangeExplanationButton3((ImageDrawableBinding2) object, fieldId);
            case 3:
                return onChangeExplanationButton4((ImageDrawableBinding2) object, fieldId);
            case 4:
                return onChangeBackNextButton((ApngTextButtonBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of every property of the included binding
    private boolean onChangeExplanationButton1(ImageDrawableBinding2 ExplanationButton1, int fieldId) {
        // Each handler ORs its own bit (0x1 to 0x10) and returns true to ask for a rebind; a
        // nonzero field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExplanationButton2(ImageDrawableBinding2 ExplanationButton2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExplanationButton3(ImageDrawableBinding2 ExplanationButton3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExplanationButton4(ImageDrawableBinding2 ExplanationButton4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackNextButton(ApngTextButtonBinding BackNextButton, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives mid-bind
            // sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the first bind writes these constants. After invalidateAll the flags are 0x20, so
        // 0x20 & 0x20 is nonzero. A pass started only by the back/next include has flags 0x10, and
        // 0x10 & 0x20 = 0, so it skips straight to the include bindings.
        if ((dirtyFlags & 0x20L) != 0) {
            firstButton.setFirstFlag(true);
            firstButton.setSecondFlag(false);
            // The counts 0 to 3 follow button order, and each count is paired with its own
            // drawable loaded from the root view's context.
            secondButton.setCount(0);
            secondButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_upper_01));
            thirdButton.setCount(1);
            thirdButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_upper_02));
            fourthButton.setCount(2);
            fourthButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_upper_03));
            fifthButton.setCount(3);
            fifthButton.setImage(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_explanation_upper_04));
        }
        // Runs each include's pending bindings now, so the values set above reach its views in
        // this same pass.
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
        executeBindingsOn(fourthButton);
        executeBindingsOn(fifthButton);
        executeBindingsOn(firstButton);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner, so LiveData it observes follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
        thirdButton.setLifecycleOwner(lifecycleOwner);
        fourthButton.setLifecycleOwner(lifecycleOwner);
        fifthButton.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
    }
}
