/*
 * Binds a screen made of four included layouts (two theme buttons, a header item and a speech
 * bubble) and fills them with fixed labels, levels, images and flags on the first rebind only. The
 * included bindings are nested: this binding registers them as contained, passes every
 * invalidateAll, lifecycle owner and executeBindings call down to them, and counts their pending
 * work as its own. Child change events each set one dirty bit per child, while bit 0x20 stands for
 * the full pass that sets the fixed values.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentSelectThemeViewModel;

public class SelectThemeFragmentBindingImpl extends SelectThemeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven slots match the count given to mapBindings; slots 1 and 2 are the parent layouts
        // that hold the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 holds a title include in slot 3 and a back/next button include in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"parts_common_title", "parts_common_button_back_next"},
            new int[] {3, 6},
            new int[] {R.layout.parts_common_title,
                R.layout.parts_common_button_back_next});
        // Slot 2 holds the same button layout twice, in slots 4 and 5, which gives two separate
        // button bindings.
        sIncludes.setIncludes(2, 
            new String[] {"parts_select_theme_button", "parts_select_theme_button"},
            new int[] {4, 5},
            new int[] {R.layout.parts_select_theme_button,
                R.layout.parts_select_theme_button});
    }

    public SelectThemeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private SelectThemeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count: the four included bindings are tracked as fields 0 to 3, the
        // ids that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (IconTextBinding) bindings[4]
            , (IconTextBinding) bindings[5]
            , (ApngTextButtonBinding) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ImageTextBinding) bindings[3]
            );
        // Marks each include as a child of this binding so the library routes its changes here.
        setContainedBinding(this.themeOne);
        setContainedBinding(this.themeTwo);
        setContainedBinding(this.headerItem);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.speechBubble);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidating the children as well means one call here redraws the whole screen.
        speechBubble.invalidateAll();
        themeOne.invalidateAll();
        themeTwo.invalidateAll();
        headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (speechBubble.hasPendingBindings()) {
            return true;
        }
        if (themeOne.hasPendingBindings()) {
            return true;
        }
        if (themeTwo.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        speechBubble.setLifecycleOwner(lifecycleOwner);
        themeOne.setLifecycleOwner(lifecycleOwner);
        themeTwo.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(FragmentSelectThemeViewModel viewModel) {
        // Stored only: no dirty bit is set, no rebind is requested, and executeBindings does not
        // read it.
        mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field 0 to headerItem, 1 to speechBubble, 2 to themeOne and 3 to themeTwo;
        // any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeHeaderItem((ApngTextButtonBinding) object, fieldId);
        case 1 :
            return onChangeSpeechBubble((ImageTextBinding) object, fieldId);
        case 2 :
            return onChangeThemeOne((IconTextBinding) object, fieldId);
        case 3 :
            return onChangeThemeTwo((IconTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItem(ApngTextButtonBinding HeaderItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty, with bit 0x1; other ids return false and
            // leave the flags alone.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSpeechBubble(ImageTextBinding SpeechBubble, int fieldId) {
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
    private boolean onChangeThemeOne(IconTextBinding ThemeOne, int fieldId) {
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
    private boolean onChangeThemeTwo(IconTextBinding ThemeTwo, int fieldId) {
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

    // all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the static values are bound only on the initial pass
        if ((dirtyFlags & 0x20L) != 0) {
            themeOne.setLevel(1);
            themeOne.setLabel(getRoot().getResources().getString(R.string.select_theme_button_pastel));
            themeOne.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_monthly_questionnaire));
            themeTwo.setLevel(2);
            themeTwo.setLabel(getRoot().getResources().getString(R.string.select_theme_button_vivid));
            themeTwo.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_background_vivid));
            this.headerItem.setFirstFlag(java.lang.Boolean.TRUE);
            this.headerItem.setSecondFlag(java.lang.Boolean.FALSE);
            this.speechBubble.setFlag(java.lang.Boolean.FALSE);
            // The title text reaches speechBubble through BindingStrings, which is handed the root
            // view to resolve the resource.
            BindingStrings.setTextFromResource(getRoot(), R.string.select_theme_title, this.speechBubble);
        }
        // Runs on every pass, flagged or not, so each child applies its own pending changes here.
        executeBindingsOn(this.speechBubble);
        executeBindingsOn(themeOne);
        executeBindingsOn(themeTwo);
        executeBindingsOn(this.headerItem);
    }
}
