/*
 * Binds the inquiry screen, which has a title include, a back/next button include and two
 * square-button includes, all set to fixed values once. The constructor maps the view tree,
 * registers the four included bindings so their changes reach onFieldChange, and calls
 * invalidateAll, which sets bit 0x10 and invalidates each include. executeBindings applies the
 * constant flags, label indexes and texts only when that bit is set, then always runs each
 * include's pending bindings. A change reported by an include therefore marks only its own bit and
 * refreshes only the includes.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.store.R;

public class InquiryBinding extends LessonStepBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // View index 1 holds the title and back/next includes at indexes 3 and 6, and view index 2
        // holds both square buttons at 4 and 5, giving 7 slots with no views found only by id.
        sIncludes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {3, 6}, new int[] {R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(2, new String[] {"parts_square_button", "parts_square_button"}, new int[] {4, 5}, new int[] {R.layout.parts_square_button, R.layout.parts_square_button});
    }

    public InquiryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private InquiryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields, one per include; onFieldChange ids 0 to 3 are firstButton,
        // secondButton, buttonBackNext and titleBar, matching dirty bits 0x1 to 0x8.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (ApngTextButtonBinding) bindings[6]
                , (TextLabelBinding) bindings[5]
                , (TextLabelBinding) bindings[4]
                , (ImageTextBinding) bindings[3]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.buttonBackNext);
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.titleBar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, so any include bits already set are
            // dropped; each include is invalidated below and executed on every pass, so no update
            // is lost.
            mDirtyFlags = 0x10L;
        }
        this.titleBar.invalidateAll();
        this.secondButton.invalidateAll();
        this.firstButton.invalidateAll();
        this.buttonBackNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                // This binding's own bits are checked first under the lock, and the includes are
                // asked only when nothing is pending here.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (this.titleBar.hasPendingBindings()) {
                return true;
            }
            if (this.secondButton.hasPendingBindings()) {
                return true;
            }
            if (this.firstButton.hasPendingBindings()) {
                return true;
            }
            if (this.buttonBackNext.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.buttonBackNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller a rebind is needed; only field id 0 of an include
        // counts, and any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((TextLabelBinding) object, fieldId);
            case 1 :
                return onChangeSecondButton((TextLabelBinding) object, fieldId);
            case 2 :
                return onChangeButtonBackNext((ApngTextButtonBinding) object, fieldId);
            case 3 :
                return onChangeTitleBar((ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ImageTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondButton(TextLabelBinding SecondButton, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstButton(TextLabelBinding FirstButton, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeButtonBackNext(ApngTextButtonBinding ButtonBackNext, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, right after construction dirtyFlags is 0x10, so the texts are set; a later
        // change in secondButton gives only 0x2, this block is skipped, and only the
        // executeBindingsOn calls below run.
        if ((dirtyFlags & 0x10L) != 0) {



                this.buttonBackNext.setFirstFlag(true);
                this.firstButton.setLabelIndex(0);
            this.firstButton.setLabelText(this.getRoot().getResources().getString(R.string.inquiry_button_faq));
                this.secondButton.setLabelIndex(0);
            this.secondButton.setLabelText(this.getRoot().getResources().getString(R.string.inquiry_button_inquiry));
                this.titleBar.setFlag(false);
            BindingStrings.setTextFromResource(this.getRoot(), R.string.inquiry_title, this.titleBar);
        }
        // These calls run whether or not the constant block ran, which is why an include's own
        // change needs no constants applied again.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.titleBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.firstButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.buttonBackNext);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstButton
        flag 1 (0x2L): secondButton
        flag 2 (0x4L): buttonBackNext
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): set by invalidateAll, applies the constant bindings
        flag mapping end*/
}
