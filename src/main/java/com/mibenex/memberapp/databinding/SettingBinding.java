/*
 * Binds a settings screen made of six parts_setting_button includes, one
 * parts_common_button_back_next include and a version text view. The constructor maps eleven
 * slots, passes the views and includes to ThemeSelectBinding, links each include as contained and
 * marks a full rebind. On that full rebind executeBindings() gives every setting button its title
 * from string resources and a fixed count, sets the first flag on the back/next buttons, and then
 * flushes all seven includes. A change reported by an include sets only that include's bit, which
 * triggers a pass that flushes the includes without writing the titles again.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.EmptyStateViewModel;

public class SettingBinding extends ThemeSelectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0, parent layouts 1 and 2, the six setting buttons 3 to 8 under slot
        // 2, the back/next include 9 under slot 1, and the version text 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"parts_common_button_back_next"}, new int[] {9}, new int[] {R.layout.parts_common_button_back_next});
        sIncludes.setIncludes(2, new String[] {"parts_setting_button", "parts_setting_button", "parts_setting_button", "parts_setting_button", "parts_setting_button", "parts_setting_button"}, new int[] {3, 4, 5, 6, 7, 8}, new int[] {R.layout.parts_setting_button, R.layout.parts_setting_button, R.layout.parts_setting_button, R.layout.parts_setting_button, R.layout.parts_setting_button, R.layout.parts_setting_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_version, 10);
    }

    public SettingBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // mapBindings() fills the include slots with child bindings rather than views, which is
        // why those slots are cast to binding types below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per include, matching cases 0 to 6 in onFieldChange().
        super(bindingComponent, root, 7
            , (TitleTextBinding3) bindings[7]
            , (TitleTextBinding3) bindings[8]
            , (TitleTextBinding3) bindings[6]
            , (TitleTextBinding3) bindings[5]
            , (TitleTextBinding3) bindings[3]
            , (TitleTextBinding3) bindings[4]
            , (ApngTextButtonBinding) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[10]
            );
        // Each non-null include is linked to this binding as its container; the seven checks all
        // follow this pattern.
        if (this.pastelButton != null) {
            setContainedBinding(this.pastelButton);
        }
        if (this.vividButton != null) {
            setContainedBinding(this.vividButton);
        }
        if (this.firstButton != null) {
            setContainedBinding(this.firstButton);
        }
        if (this.secondButton != null) {
            setContainedBinding(this.secondButton);
        }
        if (this.thirdButton != null) {
            setContainedBinding(this.thirdButton);
        }
        if (this.fourthButton != null) {
            setContainedBinding(this.fourthButton);
        }
        // backNextButtons is an ApngTextButtonBinding, unlike the six TitleTextBinding3 buttons,
        // and is watched as local field 3.
        if (this.backNextButtons != null) {
            setContainedBinding(this.backNextButtons);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clearing the button area's tag removes the marker mapBindings() used to find it.
        this.buttonArea.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the full-rebind bit that makes executeBindings() write the fixed titles and counts.
            mDirtyFlags = 0x100L;
        }
        // Every include is invalidated as well so it rebinds with the values executeBindings() sets on the first
        // pass.
        thirdButton.invalidateAll();
        fourthButton.invalidateAll();
        secondButton.invalidateAll();
        firstButton.invalidateAll();
        pastelButton.invalidateAll();
        vividButton.invalidateAll();
        backNextButtons.invalidateAll();
        // requestRebind() comes last so the scheduled pass sees the flags of this binding and of
        // every include already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first place a pass is due: this binding's flags, then each include
        // in the same order as invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (pastelButton.hasPendingBindings()) {
            return true;
        }
        if (vividButton.hasPendingBindings()) {
            return true;
        }
        if (backNextButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field ids map to includes in this order: 0 pastel, 1 vivid, 2 first, 3 back/next,
        // 4 third, 5 fourth, 6 second; each handler sets its own bit, from 0x1 up to 0x40.
        switch (localFieldId) {
        case 0 :
            return onChangePastelButton((TitleTextBinding3) variable, fieldId);
        case 1 :
            return onChangeVividButton((TitleTextBinding3) variable, fieldId);
        case 2 :
            return onChangeFirstButton((TitleTextBinding3) variable, fieldId);
        case 3 :
            return onChangeBackNextButtons((ApngTextButtonBinding) variable, fieldId);
        case 4 :
            return onChangeThirdButton((TitleTextBinding3) variable, fieldId);
        case 5 :
            return onChangeFourthButton((TitleTextBinding3) variable, fieldId);
        case 6 :
            return onChangeSecondButton((TitleTextBinding3) variable, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers handles only fieldId 0; any other id returns false, so the flags
     * stay unchanged and no rebind is requested.
     */
    private boolean onChangePastelButton(TitleTextBinding3 PastelButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVividButton(TitleTextBinding3 VividButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstButton(TitleTextBinding3 FirstButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBackNextButtons(ApngTextButtonBinding BackNextButtons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdButton(TitleTextBinding3 ThirdButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // For example, a change from the third button, local field 4, sets 0x10; the
                    // next executeBindings() finds 0x10 & 0x100 = 0, skips the title block and
                    // only flushes the includes.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthButton(TitleTextBinding3 FourthButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondButton(TitleTextBinding3 SecondButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The block runs only on a full rebind, so titles and counts are written once per
        // invalidateAll() and are not reapplied when an include alone changes.
        if ((dirtyFlags & 0x100L) != 0) {
            // Strings come from the root view's Resources, so they follow that view's current
            // configuration, such as its locale.
            this.pastelButton.setTitle(mRoot.getResources().getString(R.string.setting_button_change));
            this.pastelButton.setCount(5);
            this.vividButton.setTitle(mRoot.getResources().getString(R.string.setting_button_communication));
            this.vividButton.setCount(6);
            this.firstButton.setTitle(mRoot.getResources().getString(R.string.setting_button_licence));
            this.firstButton.setCount(3);
            this.secondButton.setTitle(mRoot.getResources().getString(R.string.setting_button_privacy_policy));
            this.secondButton.setCount(2);
            this.thirdButton.setCount(0);
            this.thirdButton.setTitle(mRoot.getResources().getString(R.string.setting_button_theme));
            this.fourthButton.setTitle(mRoot.getResources().getString(R.string.setting_button_tos));
            this.fourthButton.setCount(1);
            this.backNextButtons.setFirstFlag(Boolean.TRUE);
        }
        // The includes are flushed after the setters above, so an include that a setter marks
        // dirty, as SettingButtonBinding.setTitle() does, gets its new value written in this same
        // pass.
        executeBindingsOn(this.thirdButton);
        executeBindingsOn(this.fourthButton);
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.pastelButton);
        executeBindingsOn(this.vividButton);
        executeBindingsOn(this.backNextButtons);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so LiveData bound inside any of them follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.fourthButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.pastelButton.setLifecycleOwner(lifecycleOwner);
        this.vividButton.setLifecycleOwner(lifecycleOwner);
        this.backNextButtons.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(EmptyStateViewModel ViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested, so nothing on
        // screen changes as a direct result.
        mViewModel = ViewModel;
    }
    // dirty flags: 0x1-0x40 included bindings changed, 0x100 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
