/*
 * Binds an achievement input screen: a title area, a scrolling content view with a nickname edit
 * field, a user icon button, a result-type area, comment and status areas, footer buttons, and
 * eight included result-type buttons placed two to a container in four containers. The constructor
 * fills 35 view slots, registers the eight includes as child bindings and invalidates everything.
 * On a full invalidation (bit 0x100), executeBindings reads eight AchievementResultType singletons
 * and pushes each one's raw value and title into one include as count and title. It then asks
 * every include to run its own pending bindings. Bits 0x1 to 0x80 record change notices from the
 * includes but drive no setter in this class.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class AchievementInputBinding extends ActivityMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 35 slots: 0 is the root, 1 to 4 are the containers that each hold two
        // includes, 5 to 12 are the included bindings, and 13 to 34 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            35);
        // Container slot 1 includes the same button layout twice, into slots 5 and 6. The calls
        // below repeat this pattern: slot 2 fills 7 and 8, slot 3 fills 9 and 10, and slot 4 fills
        // 11 and 12.
        sIncludes.setIncludes(
            1, new String[] {"parts_achievement_result_type_list_button", "parts_achievement_result_type_list_button"},
            new int[] {5, 6},
            new int[] {R.layout.parts_achievement_result_type_list_button,
                R.layout.parts_achievement_result_type_list_button});
        sIncludes.setIncludes(
            2, new String[] {"parts_achievement_result_type_list_button", "parts_achievement_result_type_list_button"},
            new int[] {7, 8},
            new int[] {R.layout.parts_achievement_result_type_list_button,
                R.layout.parts_achievement_result_type_list_button});
        sIncludes.setIncludes(
            3, new String[] {"parts_achievement_result_type_list_button", "parts_achievement_result_type_list_button"},
            new int[] {9, 10},
            new int[] {R.layout.parts_achievement_result_type_list_button,
                R.layout.parts_achievement_result_type_list_button});
        sIncludes.setIncludes(
            4, new String[] {"parts_achievement_result_type_list_button", "parts_achievement_result_type_list_button"},
            new int[] {11, 12},
            new int[] {R.layout.parts_achievement_result_type_list_button,
                R.layout.parts_achievement_result_type_list_button});
    
    }
    static {
        // The id-to-slot map covers slots 13 through 34 with no gaps. Each index here must match
        // the cast applied to that slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_area, 13);
        sViewsWithIds.put(R.id.title1, 14);
        sViewsWithIds.put(R.id.title2, 15);
        sViewsWithIds.put(R.id.content_view, 16);
        sViewsWithIds.put(R.id.nick_name_area, 17);
        sViewsWithIds.put(R.id.nick_name_title, 18);
        sViewsWithIds.put(R.id.nick_name_edit, 19);
        sViewsWithIds.put(R.id.nick_name_edit_icon, 20);
        sViewsWithIds.put(R.id.user_icon_area, 21);
        sViewsWithIds.put(R.id.button_user_icon, 22);
        sViewsWithIds.put(R.id.result_type_area, 23);
        sViewsWithIds.put(R.id.result_type_title, 24);
        sViewsWithIds.put(R.id.comment_area, 25);
        sViewsWithIds.put(R.id.comment_title, 26);
        sViewsWithIds.put(R.id.comment_view, 27);
        sViewsWithIds.put(R.id.status_area, 28);
        sViewsWithIds.put(R.id.button_status_check, 29);
        sViewsWithIds.put(R.id.status_check, 30);
        sViewsWithIds.put(R.id.achievement_footer, 31);
        sViewsWithIds.put(R.id.button_achievement_submit, 32);
        sViewsWithIds.put(R.id.button_back, 33);
        sViewsWithIds.put(R.id.button_ok, 34);
    }

    public AchievementInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AchievementInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 8 gives one observed slot per include, which matches cases 0 to 7
        // in onFieldChange. The arguments bind by position to the superclass constructor, not in
        // slot order (the includes are passed as 6, 11, 10, 12, 9, 8, 7, 5), so moving any cast
        // changes which field receives which view.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ScrollView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[6]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[11]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[10]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[12]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[9]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[8]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[7]
            , (com.mibenex.memberapp.databinding.CardTextBinding) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find these five views, so after setup
        // the views carry no binding marker.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.listLayout.setTag(null);
        this.emptyLayout.setTag(null);
        // Each include becomes a child binding. Its change notices then reach onFieldChange as
        // local ids 0 to 7, and this class can forward invalidation and lifecycle calls to it.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemSix);
        setContainedBinding(this.itemSeven);
        setContainedBinding(this.itemEight);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-invalidation bit 0x100, which is the one bit
                // executeBindings reads before setting the include values.
                mDirtyFlags = 0x100L;
        }
        // Also resets each include to fully invalid, so every include rebinds all of its views on
        // the next pass.
        itemEight.invalidateAll();
        itemOne.invalidateAll();
        itemSeven.invalidateAll();
        itemSix.invalidateAll();
        itemFive.invalidateAll();
        itemThree.invalidateAll();
        itemTwo.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any include has some. The checks short-circuit
        // in the order listed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which include sent the notice, and fieldId 0 is the all-properties
        // id. Each case sets bit 1 shifted left by the local id; for example, local id 3 sets 0x8.
        // Any other fieldId or local id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives every include the same lifecycle owner as this binding, so they all follow one
        // owner.
        itemEight.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemSeven.setLifecycleOwner(lifecycleOwner);
        itemSix.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Reads and clears the bits under one lock. A change flagged while binding is running sets
        // a fresh bit that the next pass handles, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or zero defaults unless the full-invalidation bit is set
        // below.
        java.lang.String itemFourTitle = null;
        java.lang.String itemFiveTitle = null;
        int itemFourCount = 0;
        int itemTwoCount = 0;
        java.lang.String itemThreeTitle = null;
        com.mibenex.memberapp.common.AchievementResultType positiveResultType = null;
        java.lang.String itemSevenTitle = null;
        com.mibenex.memberapp.common.AchievementResultType maintainResultType = null;
        int itemSixCount = 0;
        com.mibenex.memberapp.common.AchievementResultType painResultType = null;
        com.mibenex.memberapp.common.AchievementResultType loseWeightResultType = null;
        java.lang.String itemOneTitle = null;
        com.mibenex.memberapp.common.AchievementResultType physicalResultType = null;
        int itemOneCount = 0;
        com.mibenex.memberapp.common.AchievementResultType tightenedResultType = null;
        int itemFiveCount = 0;
        int itemSevenCount = 0;
        int itemThreeCount = 0;
        java.lang.String itemTwoTitle = null;
        int itemEightCount = 0;
        java.lang.String itemEightTitle = null;
        com.mibenex.memberapp.common.AchievementResultType otherResultType = null;
        com.mibenex.memberapp.common.AchievementResultType numberResultType = null;
        java.lang.String itemSixTitle = null;

        // The result types are read only on a full invalidation, because each one comes from a
        // singleton INSTANCE that stays the same between passes. Notices from the includes (0x1 to
        // 0x80) do not re-read them.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read AchievementResultType.Positive
                    positiveResultType = com.mibenex.memberapp.common.AchievementResultType.Positive.INSTANCE;
                    // read AchievementResultType.Maintain
                    maintainResultType = com.mibenex.memberapp.common.AchievementResultType.Maintain.INSTANCE;
                    // read AchievementResultType.Pain
                    painResultType = com.mibenex.memberapp.common.AchievementResultType.Pain.INSTANCE;
                    // read AchievementResultType.Number
                    numberResultType = com.mibenex.memberapp.common.AchievementResultType.Number.INSTANCE;
                    // read AchievementResultType.Tightened
                    tightenedResultType = com.mibenex.memberapp.common.AchievementResultType.Tightened.INSTANCE;
                    // read AchievementResultType.Other
                    otherResultType = com.mibenex.memberapp.common.AchievementResultType.Other.INSTANCE;
                    // read AchievementResultType.LoseWeight
                    loseWeightResultType = com.mibenex.memberapp.common.AchievementResultType.LoseWeight.INSTANCE;
                    // read AchievementResultType.Physical
                    physicalResultType = com.mibenex.memberapp.common.AchievementResultType.Physical.INSTANCE;

                // Fixes the pairing of item to result type: One is LoseWeight, Two is Maintain,
                // Three is Number, Four is Other, Five is Pain, Six is Physical, Seven is
                // Positive, and Eight is Tightened. Each item gets getRawValue as its count and
                // getResultTypeTitle as its title.
                itemSevenCount = positiveResultType.getRawValue();
                itemSevenTitle = positiveResultType.getResultTypeTitle();
                itemFourCount = otherResultType.getRawValue();
                itemEightCount = tightenedResultType.getRawValue();
                itemFiveCount = painResultType.getRawValue();
                itemSixCount = physicalResultType.getRawValue();
                itemOneTitle = loseWeightResultType.getResultTypeTitle();
                itemTwoCount = maintainResultType.getRawValue();
                itemOneCount = loseWeightResultType.getRawValue();
                itemTwoTitle = maintainResultType.getResultTypeTitle();
                itemThreeCount = numberResultType.getRawValue();
                itemSixTitle = physicalResultType.getResultTypeTitle();
                itemThreeTitle = numberResultType.getResultTypeTitle();
                itemEightTitle = tightenedResultType.getResultTypeTitle();
                itemFourTitle = otherResultType.getResultTypeTitle();
                itemFiveTitle = painResultType.getResultTypeTitle();
        }
        // Uses the same condition as the block above, so the setters run only in passes where the
        // values were actually loaded. In any other pass the locals would still hold null and 0.
        if ((dirtyFlags & 0x100L) != 0) {

            // The values are set before the executeBindingsOn calls below, so each include's own
            // pass in this same call receives the new count and title.
            this.itemOne.setCount(itemOneCount);
            this.itemOne.setTitle(itemOneTitle);
            this.itemTwo.setCount(itemTwoCount);
            this.itemTwo.setTitle(itemTwoTitle);
            this.itemThree.setCount(itemThreeCount);
            this.itemThree.setTitle(itemThreeTitle);
            this.itemFour.setCount(itemFourCount);
            this.itemFour.setTitle(itemFourTitle);
            this.itemFive.setCount(itemFiveCount);
            this.itemFive.setTitle(itemFiveTitle);
            this.itemSix.setCount(itemSixCount);
            this.itemSix.setTitle(itemSixTitle);
            this.itemSeven.setCount(itemSevenCount);
            this.itemSeven.setTitle(itemSevenTitle);
            this.itemEight.setCount(itemEightCount);
            this.itemEight.setTitle(itemEightTitle);
        }
        // Runs every time, whether or not 0x100 was set, so changes an include flagged by itself
        // are still applied during this binding's pass.
        executeBindingsOn(itemEight);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemSeven);
        executeBindingsOn(itemSix);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemFour);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-7 (0x1L-0x80L): included result type buttons
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
