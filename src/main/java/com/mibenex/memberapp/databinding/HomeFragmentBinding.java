/*
 * Concrete binding for the home screen layout: four included layouts sit inside the view in slot
 * 1, and twenty-five more views carry ids. mapBindings() fills a 31-slot array from sIncludes and
 * sViewsWithIds, and the constructor passes those slots to HomeBaseBinding. It then attaches the
 * four child bindings, so their rebind requests pass through this one. invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() each fan out to the same four
 * children. onFieldChange() turns a child's change into one of four dirty bits. No view property
 * is assigned here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class HomeFragmentBinding extends HomeBaseBinding {

    /**
     * Sized 31 to match the binding array that mapBindings() fills; every slot index used in
     * either table must stay below that count.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // Bits 0-3 mark changes in the included layouts; 0x80 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 1 holds the includes. The name, target slot and layout resource of each
        // include sit at the same position in the three arrays, so the arrays must keep equal
        // length and order. For example, the third entry puts the binding of
        // layout_home_tutorial_achievement into slot 4.
        sIncludes.setIncludes(1, new String[]{"layout_home_tutorial_exercise", "layout_home_tutorial_live", "layout_home_tutorial_achievement", "parts_home_suspended_account"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.layout_home_tutorial_exercise, R.layout.layout_home_tutorial_live, R.layout.layout_home_tutorial_achievement, R.layout.parts_home_suspended_account});
        // The id'd views take slots 6 to 30; slot 0 is the root and slots 1 to 5 belong to the
        // include container and the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_top, 6);
        sViewsWithIds.put(R.id.small_button_top, 7);
        sViewsWithIds.put(R.id.live_frame, 8);
        sViewsWithIds.put(R.id.live_title, 9);
        sViewsWithIds.put(R.id.record_frame, 10);
        sViewsWithIds.put(R.id.record_title, 11);
        sViewsWithIds.put(R.id.home_button_record6_margin, 12);
        sViewsWithIds.put(R.id.home_button_record6, 13);
        sViewsWithIds.put(R.id.home_button_record15_margin, 14);
        sViewsWithIds.put(R.id.home_button_record15, 15);
        sViewsWithIds.put(R.id.home_button_record30_margin, 16);
        sViewsWithIds.put(R.id.home_button_record30, 17);
        sViewsWithIds.put(R.id.home_button_live_margin, 18);
        sViewsWithIds.put(R.id.home_button_live, 19);
        sViewsWithIds.put(R.id.live_information, 20);
        sViewsWithIds.put(R.id.live_comment, 21);
        sViewsWithIds.put(R.id.home_button_mypage_margin, 22);
        sViewsWithIds.put(R.id.home_button_mypage, 23);
        sViewsWithIds.put(R.id.home_program_guide_icon_new, 24);
        sViewsWithIds.put(R.id.home_button_stretch, 25);
        sViewsWithIds.put(R.id.home_start_up_tutorial_background, 26);
        sViewsWithIds.put(R.id.home_start_up_tutorial_text, 27);
        sViewsWithIds.put(R.id.home_button_startup, 28);
        sViewsWithIds.put(R.id.home_button_startup_done, 29);
        sViewsWithIds.put(R.id.home_version_text, 30);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree once and returns the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the four cases in
        // onFieldChange(). The order of the arguments, not the slot order, decides which base
        // field gets which view; the included bindings come from slots 5, 4, 2 and 3.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.ImageView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (com.mibenex.memberapp.databinding.IconTextBinding2) bindings[5]
                , (com.mibenex.memberapp.databinding.FooterBinding) bindings[4]
                , (com.mibenex.memberapp.databinding.ButtonLayoutBinding) bindings[2]
                , (com.mibenex.memberapp.databinding.ImageTextBinding3) bindings[3]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
        );
        // Clears the tag that mapBindings() used to find this view, so the tag is free again.
        headerLayout.setTag(null);
        // setContainedBinding() makes this binding the container of the child, so the child's own
        // rebind requests go up to this binding's scheduler instead of running on their own.
        if (menuItem != null) setContainedBinding(menuItem);
        if (infoItem != null) setContainedBinding(infoItem);
        if (buttonLayout != null) setContainedBinding(buttonLayout);
        if (footerBar != null) setContainedBinding(footerBar);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every include is already attached as a child before it is marked dirty.
        invalidateAll();
    }

    /**
     * Marks everything dirty with 0x80, then invalidates each include before requestRebind() schedules the
     * rebind, so children are already dirty when it runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR drops any pending child bits, because a full rebind
            // covers them anyway.
            mDirtyFlags = 0x80L;
        }
        buttonLayout.invalidateAll();
        footerBar.invalidateAll();
        infoItem.invalidateAll();
        menuItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked outside the lock, and only once this binding's own flags are
        // clear; the first pending child ends the check with true.
        if (buttonLayout.hasPendingBindings())
            return true;
        if (footerBar.hasPendingBindings())
            return true;
        if (infoItem.hasPendingBindings())
            return true;
        if (menuItem.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so LiveData expressions inside the includes start and
        // stop with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
        footerBar.setLifecycleOwner(lifecycleOwner);
        infoItem.setLifecycleOwner(lifecycleOwner);
        menuItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHomeViewModel(com.mibenex.memberapp.viewmodel.FragmentHomeViewModel ViewModel) {
        // Only the base-class field changes; no dirty bit is set and no rebind is requested.
        mHomeViewModel = ViewModel;
    }

    @Override
    public void setBaseViewModel(com.mibenex.memberapp.viewmodel.MeasurementViewModel BaseViewModel) {
    }

    @Override
    public void setApplication(com.mibenex.memberapp.CurvesApplication Application) {
        // As with the view model, only the field is stored and nothing is scheduled.
        this.application = Application;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include by its position among the observed fields: 0 the
        // icon-text include, 1 the image-text include, 2 the button layout and 3 the footer. Any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIconText((com.mibenex.memberapp.databinding.IconTextBinding2) object, fieldId);
            case 1:
                return onChangeImageText((com.mibenex.memberapp.databinding.ImageTextBinding3) object, fieldId);
            case 2:
                return onChangeButtonLayout((com.mibenex.memberapp.databinding.ButtonLayoutBinding) object, fieldId);
            case 3:
                return onChangeFooter((com.mibenex.memberapp.databinding.FooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIconText(com.mibenex.memberapp.databinding.IconTextBinding2 IconText,
                                     int fieldId) {
        // Only fieldId 0 is acted on: it ORs in 0x1 and returns true, which tells the caller a
        // rebind is needed. Other ids change nothing and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeImageText(com.mibenex.memberapp.databinding.ImageTextBinding3 ImageText,
                                      int fieldId) {
        // Same pattern as onChangeIconText, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonLayout(com.mibenex.memberapp.databinding.ButtonLayoutBinding ButtonLayout,
                                         int fieldId) {
        // Same pattern, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFooter(com.mibenex.memberapp.databinding.FooterBinding Footer,
                                   int fieldId) {
        // Bit 0x8. For example, a footer change arriving after invalidateAll() turns 0x80 into
        // 0x88, and the next executeBindings() brings it back to 0.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the dirty flags before delegating, so changes arriving during the child bind are kept
     * for the next pass. Each include runs executePendingBindings() in the same order used by invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing all bits at once is enough, because each child is executed below no matter
            // which bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(buttonLayout);
        executeBindingsOn(footerBar);
        executeBindingsOn(infoItem);
        executeBindingsOn(menuItem);
    }
}
