/*
 * Fills the change-personal-information screen from string resources and fixed flags. The screen
 * has a title bar, two labelled buttons and a back/next button pair, and each of these then runs
 * its own binding pass. All state is one dirty-bit word guarded by synchronized(this).
 * Child-change handlers set bits in it, invalidateAll sets the full-refresh bit, and
 * executeBindings reads and clears it before writing. The constructor registers every child before
 * its closing invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.SimpleViewModel;

public class ChangePersonalInformationBinding extends PlanSelectBinding  {

    /**
     * Slots 1 and 2 of the seven-slot array are containers, and their included layouts get their
     * own bindings in slots 3 to 6, two per container.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                1, new String[]{"parts_common_title", "parts_common_button_back_next"},
                new int[]{3, 6}, new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(
                2, new String[]{"parts_square_button", "parts_square_button"},
                new int[]{4, 5}, new int[]{R.layout.parts_square_button, R.layout.parts_square_button});
    }

    public ChangePersonalInformationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns a 7-element array indexed by
        // slot. With no id table, only tagged views and the includes listed above are filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private ChangePersonalInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the four cases in onFieldChange.
        // Slots are passed in the order 2, 5, 4, 6, 3, not in numeric order.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (TextLabelBinding) bindings[5]
                , (TextLabelBinding) bindings[4]
                , (com.mibenex.memberapp.databinding.ApngTextButtonBinding) bindings[6]
                , (com.mibenex.memberapp.databinding.ImageTextBinding) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Registering a child makes this binding its parent, so the child's rebind requests are
        // forwarded here.
        setContainedBinding(this.firstButton);

        setContainedBinding(this.secondButton);

        setContainedBinding(this.backNextButtons);

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.titleBar);

        // Tagging root with this binding lets DataBindingUtil.getBinding(root) find it.
        // invalidateAll comes after every child is registered.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Bits 0x1 firstButton, 0x2 secondButton, 0x4 backNextButtons, 0x8 titleBar, 0x20 full
     * refresh. The -1 start value is replaced by 0x20 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock keeps any bit another thread sets during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh rewrites the labels and flags. A lone child bit skips this block,
        // for example 0x1 & 0x20 is 0, yet every child still gets its pass below.
        if ((dirtyFlags & 0x20L) != 0) {


            this.firstButton.setLabelIndex(0);


            this.firstButton.setLabelText(this.getRoot().getResources().getString(R.string.change_personal_information_button_logout));


            this.secondButton.setLabelIndex(0);


            this.secondButton.setLabelText(this.getRoot().getResources().getString(R.string.change_personal_information_button_password));


            this.backNextButtons.setFirstFlag(java.lang.Boolean.TRUE);


            this.titleBar.setFlag(java.lang.Boolean.FALSE);
            BindingStrings.setTextFromResource(this.getRoot(), R.string.change_personal_information_title, this.titleBar);
        }
        // Children run after the setters above, so the values just written take effect in this
        // same pass.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.backNextButtons);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included binding observes with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.backNextButtons.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops pending child bits, because the full refresh
            // covers them.
            mDirtyFlags = 0x20L;
        }
        this.titleBar.invalidateAll();
        this.secondButton.invalidateAll();
        this.firstButton.invalidateAll();
        this.backNextButtons.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has its own bits or any child has work, and the checks
            // stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (backNextButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // a fieldId of 0 means the whole included binding changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child. Each handler returns true only for fieldId 0, and a true
        // result lets the base class schedule a rebind, while an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((TextLabelBinding) object, fieldId);
            case 1 :
                return onChangeSecondButton((TextLabelBinding) object, fieldId);
            case 2 :
                return onChangeBackNextButtons((com.mibenex.memberapp.databinding.ApngTextButtonBinding) object, fieldId);
            case 3 :
                return onChangeTitleBar((com.mibenex.memberapp.databinding.ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstButton(TextLabelBinding FirstButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondButton(TextLabelBinding SecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackNextButtons(com.mibenex.memberapp.databinding.ApngTextButtonBinding BackNextButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.mibenex.memberapp.databinding.ImageTextBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SimpleViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        mViewModel = ViewModel;
    }
}
