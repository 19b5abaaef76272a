/*
 * Binds the achievement questionnaire screen, whose layout includes a title header, eight
 * questionnaire buttons and a back/next button pair, each as its own child binding. One long of
 * dirty bits tracks the work: bits 0x1 through 0x200 mark changes reported by the ten children,
 * and 0x400 marks a full invalidation. A child's change arrives through onFieldChange, sets that
 * child's bit and makes hasPendingBindings report true. executeBindings writes fixed values only
 * when 0x400 is set, and on every pass it lets each child run its own pending bindings. The
 * lifecycle owner and invalidation are forwarded to all ten children.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class AchievementQuestionnaireBinding extends ButtonGroupBinding {

    /**
     * Describes which layouts are included where, so mapBindings can create each child binding in
     * the right slot of the 13-entry array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces it with 0x400
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // 13 matches the size passed to mapBindings: index 0 is the root, 1 and 2 are the two
        // ConstraintLayout containers, and 3 through 12 are included children.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1, the title layout fills slot 3 and the back/next layout fills
        // slot 12; the three arrays are matched by position.
        INCLUDED_LAYOUTS.setIncludes(
            1,
            new java.lang.String[] {"parts_common_title", "parts_common_button_back_next"},
            new int[] {3, 12},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_common_title,
                com.mibenex.memberapp.store.R.layout.parts_common_button_back_next});
        // Inside the view at slot 2, the same button layout is included eight times, filling slots
        // 4 to 11 in order; these become buttonA through buttonH.
        INCLUDED_LAYOUTS.setIncludes(
            2,
            new java.lang.String[] {"parts_achievement_questionnaire_button", "parts_achievement_questionnaire_button",
                "parts_achievement_questionnaire_button", "parts_achievement_questionnaire_button",
                "parts_achievement_questionnaire_button", "parts_achievement_questionnaire_button",
                "parts_achievement_questionnaire_button", "parts_achievement_questionnaire_button"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button,
                com.mibenex.memberapp.store.R.layout.parts_achievement_questionnaire_button});
    }

    public AchievementQuestionnaireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the views and child bindings, indexed as
        // INCLUDED_LAYOUTS describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, null));
    }
    private AchievementQuestionnaireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, which are the ten child bindings;
        // onFieldChange numbers them from buttonA as 0 to headerView as 9. The superclass fixes
        // the argument order, so the back/next slot 12 and the header slot 3 are passed after the
        // buttons.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[4]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[5]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[6]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[7]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[8]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[9]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[10]
            , (com.mibenex.memberapp.databinding.ProgressIconBinding) bindings[11]
            , (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[12]
            , (com.mibenex.memberapp.databinding.ImageTextBinding) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Registering each child as contained routes its rebind requests through this parent, so
        // one parent pass covers the whole tree.
        if (this.buttonA != null) {
            setContainedBinding(this.buttonA);
        }
        if (this.buttonB != null) {
            setContainedBinding(this.buttonB);
        }
        if (this.buttonC != null) {
            setContainedBinding(this.buttonC);
        }
        if (this.buttonD != null) {
            setContainedBinding(this.buttonD);
        }
        if (this.buttonE != null) {
            setContainedBinding(this.buttonE);
        }
        if (this.buttonF != null) {
            setContainedBinding(this.buttonF);
        }
        if (this.buttonG != null) {
            setContainedBinding(this.buttonG);
        }
        if (this.buttonH != null) {
            setContainedBinding(this.buttonH);
        }
        if (this.backNextButton != null) {
            setContainedBinding(this.backNextButton);
        }
        if (this.headerView != null) {
            setContainedBinding(this.headerView);
        }
        // Tagging the root lets the library find this binding again from the view, for example
        // through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending child bits are dropped. Nothing is
                // lost, because executeBindings handles child bits only by running the children,
                // and it runs them on every pass.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated too because the parent's pass calls each child's executePendingBindings() and
        // expects it to redraw fully.
        headerView.invalidateAll();
        buttonA.invalidateAll();
        buttonB.invalidateAll();
        buttonC.invalidateAll();
        buttonD.invalidateAll();
        buttonE.invalidateAll();
        buttonF.invalidateAll();
        buttonG.invalidateAll();
        buttonH.invalidateAll();
        backNextButton.invalidateAll();
        // Asks the library to schedule executePendingBindings; the pass runs later, not inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock. The children are then asked in
        // turn, and the first child with pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (buttonA.hasPendingBindings()) {
            return true;
        }
        if (buttonB.hasPendingBindings()) {
            return true;
        }
        if (buttonC.hasPendingBindings()) {
            return true;
        }
        if (buttonD.hasPendingBindings()) {
            return true;
        }
        if (buttonE.hasPendingBindings()) {
            return true;
        }
        if (buttonF.hasPendingBindings()) {
            return true;
        }
        if (buttonG.hasPendingBindings()) {
            return true;
        }
        if (buttonH.hasPendingBindings()) {
            return true;
        }
        if (backNextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so any LiveData bindings inside them follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        buttonA.setLifecycleOwner(lifecycleOwner);
        buttonB.setLifecycleOwner(lifecycleOwner);
        buttonC.setLifecycleOwner(lifecycleOwner);
        buttonD.setLifecycleOwner(lifecycleOwner);
        buttonE.setLifecycleOwner(lifecycleOwner);
        buttonF.setLifecycleOwner(lifecycleOwner);
        buttonG.setLifecycleOwner(lifecycleOwner);
        buttonH.setLifecycleOwner(lifecycleOwner);
        backNextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a child was registered under; for example, a change in buttonE
        // arrives as 4 and sets bit 0x10. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonA((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 1 :
                return onChangeButtonB((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 2 :
                return onChangeButtonC((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 3 :
                return onChangeButtonD((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 4 :
                return onChangeButtonE((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 5 :
                return onChangeButtonF((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 6 :
                return onChangeButtonG((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 7 :
                return onChangeButtonH((com.mibenex.memberapp.databinding.ProgressIconBinding) object, fieldId);
            case 8 :
                return onChangeBackNextButton((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
            case 9 :
                return onChangeHeaderView((com.mibenex.memberapp.databinding.ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonA(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonA, int fieldId) {
        // Only fieldId 0 counts as a change here; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonB(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonC(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonD(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonE(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonF(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonG(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonH(com.mibenex.memberapp.databinding.ProgressIconBinding ButtonH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Back/next changes use bit 0x100 and header changes below use 0x200, continuing the
     * one-bit-per-child sequence after the eight buttons.
     */
    private boolean onChangeBackNextButton(com.mibenex.memberapp.databinding.ApngTextButtonBinding BackNextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(com.mibenex.memberapp.databinding.ImageTextBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change reported during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fixed values are written only on a full invalidation. A child-only change, such as bit
        // 0x4 from buttonC, skips this block and goes straight to running the children.
        if ((dirtyFlags & 0x400L) != 0) {
            // Each button gets its position, 0 to 7, as its count, so buttonA gets 0 and buttonH
            // gets 7.
            this.buttonA.setCount(0);
            this.buttonB.setCount(1);
            this.buttonC.setCount(2);
            this.buttonD.setCount(3);
            this.buttonE.setCount(4);
            this.buttonF.setCount(5);
            this.buttonG.setCount(6);
            this.buttonH.setCount(7);
            this.backNextButton.setFirstFlag(false);
            this.headerView.setFlag(false);
            com.mibenex.memberapp.databinding.BindingStrings.setTextFromResource(mRoot, com.mibenex.memberapp.store.R.string.lesson_achievement_questionnaire_title, this.headerView);
        }
        // Children run their own pending bindings on every pass, whatever bits were set, which is
        // how the values written above reach their views: the header first, then buttons A to H,
        // then back/next.
        executeBindingsOn(headerView);
        executeBindingsOn(buttonA);
        executeBindingsOn(buttonB);
        executeBindingsOn(buttonC);
        executeBindingsOn(buttonD);
        executeBindingsOn(buttonE);
        executeBindingsOn(buttonF);
        executeBindingsOn(buttonG);
        executeBindingsOn(buttonH);
        executeBindingsOn(backNextButton);
    }
}
