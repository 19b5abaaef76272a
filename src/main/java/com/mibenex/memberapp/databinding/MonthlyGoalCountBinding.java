/*
 * Binds a number-entry screen. It has a title bar, a key pad of ten ten-key buttons plus two more
 * keys labelled from the delete and decision strings, and five id-mapped views for the count area.
 * On a full refresh it gives each ten-key button a position from 0 to 9, sets the two key labels
 * and the title, then runs every child's own pass. Dirty state is one long guarded by
 * synchronized(this): child-change handlers set one bit each, invalidateAll sets the full-refresh
 * bit, and executeBindings reads and clears it. The constructor registers all thirteen children
 * before its closing invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class MonthlyGoalCountBinding extends MonthlyGoalBaseBinding  {

    /**
     * Slot 1 holds the title include at slot 6. Slots 2, 3 and 4 each hold a row of three ten-key
     * includes (7–9, 10–12, 13–15). Slot 5 holds a gray key, a ten-key and a red key at slots 16,
     * 17 and 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
                1, new String[]{"parts_common_title"},
                new int[]{6}, new int[]{R.layout.parts_common_title});
        sIncludes.setIncludes(
                2, new String[]{"parts_ten_key_button", "parts_ten_key_button", "parts_ten_key_button"},
                new int[]{7, 8, 9}, new int[]{R.layout.parts_ten_key_button,
                        R.layout.parts_ten_key_button, R.layout.parts_ten_key_button});
        sIncludes.setIncludes(
                3, new String[]{"parts_ten_key_button", "parts_ten_key_button", "parts_ten_key_button"},
                new int[]{10, 11, 12}, new int[]{R.layout.parts_ten_key_button,
                        R.layout.parts_ten_key_button, R.layout.parts_ten_key_button});
        sIncludes.setIncludes(
                4, new String[]{"parts_ten_key_button", "parts_ten_key_button", "parts_ten_key_button"},
                new int[]{13, 14, 15}, new int[]{R.layout.parts_ten_key_button,
                        R.layout.parts_ten_key_button, R.layout.parts_ten_key_button});
        sIncludes.setIncludes(
                5, new String[]{"parts_gray_key_button", "parts_ten_key_button", "parts_red_key_button"},
                new int[]{16, 17, 18}, new int[]{R.layout.parts_gray_key_button,
                        R.layout.parts_ten_key_button, R.layout.parts_red_key_button});
        // These views carry no binding tag, so mapBindings finds them by id and places them in
        // slots 19 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_view_area, 19);
        sViewsWithIds.put(R.id.count_title, 20);
        sViewsWithIds.put(R.id.count_text, 21);
        sViewsWithIds.put(R.id.count_unit, 22);
        sViewsWithIds.put(R.id.count_ten_key_area, 23);
    }

    public MonthlyGoalCountBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots: root 0, row containers 1 to 5, thirteen includes 6 to 18 and five id-mapped
        // views 19 to 23, since 1 + 5 + 13 + 5 = 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MonthlyGoalCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 observed local fields, one per child, matching cases 0 to 12 of onFieldChange. The
        // argument order is neither slot order nor key order: slot 17, the ten-key in the last
        // row, is passed first, so check the parent's parameter list before reordering.
        super(bindingComponent, root, 13
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[17]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[13]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[14]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[15]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[10]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[11]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[12]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[7]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[8]
                , (com.mibenex.memberapp.databinding.TextItemBinding) bindings[9]
                , (com.mibenex.memberapp.databinding.StringLabelBinding) bindings[16]
                , (com.mibenex.memberapp.databinding.SingleTextBinding) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.mibenex.memberapp.databinding.ImageTextBinding) bindings[6]
        );
        // Each registration makes this binding the child's parent so its rebind requests are
        // forwarded here. All thirteen are registered before invalidateAll below.
        setContainedBinding(this.itemOne);

        setContainedBinding(this.itemTwo);

        setContainedBinding(this.itemThree);

        setContainedBinding(this.itemFour);

        setContainedBinding(this.itemFive);

        setContainedBinding(this.itemSix);

        setContainedBinding(this.itemSeven);

        setContainedBinding(this.itemEight);

        setContainedBinding(this.itemNine);

        setContainedBinding(this.itemTen);

        setContainedBinding(this.bubbleBinding);

        setContainedBinding(this.girlBinding);

        this.bubbleLayout.setTag(null);
        this.bubbleGuideLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.titleBar);

        // Tagging root lets DataBindingUtil.getBinding find this binding from its view.
        // invalidateAll runs after every child is registered.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * A child's bit is 1 shifted left by its localFieldId, for example itemEight has id 6 and bit
     * 0x40, and titleBar has id 11 and bit 0x800. 0x2000, bit 13, is the full-refresh bit. The -1
     * start value is replaced by 0x2000 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a bit set by another thread mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh writes positions and labels. A lone child bit such as 0x40 from
        // itemEight gives 0x40 & 0x2000 = 0 and skips this block, while the child passes below
        // still run.
        if ((dirtyFlags & 0x2000L) != 0) {


            // Positions are zero-based in item order: itemOne gets 0 and itemTen gets 9, whatever
            // slot or localFieldId each item has.
            this.itemOne.setPosition(0);


            this.itemTwo.setPosition(1);


            this.itemThree.setPosition(2);


            this.itemFour.setPosition(3);


            this.itemFive.setPosition(4);


            this.itemSix.setPosition(5);


            this.itemSeven.setPosition(6);


            this.itemEight.setPosition(7);


            this.itemNine.setPosition(8);


            this.itemTen.setPosition(9);


            // Both key labels and the title come from string resources read through the root
            // view's Resources at bind time.
            this.bubbleBinding.setLabelText(this.getRoot().getResources().getString(R.string.delete));


            this.girlBinding.setLabel(this.getRoot().getResources().getString(R.string.decision));


            this.titleBar.setFlag(java.lang.Boolean.FALSE);
            BindingStrings.setTextFromResource(this.getRoot(), R.string.monthly_goal_count_title, this.titleBar);
        }
        // Children run after the setters above so the positions and labels just written apply in
        // this same pass. setLifecycleOwner, invalidateAll and hasPendingBindings visit the
        // children in this same order.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.itemEight);
        executeBindingsOn(this.itemNine);
        executeBindingsOn(this.itemTen);
        executeBindingsOn(this.itemFive);
        executeBindingsOn(this.itemSix);
        executeBindingsOn(this.itemSeven);
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemThree);
        executeBindingsOn(this.itemFour);
        executeBindingsOn(this.bubbleBinding);
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.girlBinding);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all thirteen children so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.itemEight.setLifecycleOwner(lifecycleOwner);
        this.itemNine.setLifecycleOwner(lifecycleOwner);
        this.itemTen.setLifecycleOwner(lifecycleOwner);
        this.itemFive.setLifecycleOwner(lifecycleOwner);
        this.itemSix.setLifecycleOwner(lifecycleOwner);
        this.itemSeven.setLifecycleOwner(lifecycleOwner);
        this.itemTwo.setLifecycleOwner(lifecycleOwner);
        this.itemThree.setLifecycleOwner(lifecycleOwner);
        this.itemFour.setLifecycleOwner(lifecycleOwner);
        this.bubbleBinding.setLifecycleOwner(lifecycleOwner);
        this.itemOne.setLifecycleOwner(lifecycleOwner);
        this.girlBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops pending child bits. The full refresh and each child's own
            // invalidateAll cover them before requestRebind schedules a pass.
            mDirtyFlags = 0x2000L;
        }
        this.titleBar.invalidateAll();
        this.itemEight.invalidateAll();
        this.itemNine.invalidateAll();
        this.itemTen.invalidateAll();
        this.itemFive.invalidateAll();
        this.itemSix.invalidateAll();
        this.itemSeven.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemFour.invalidateAll();
        this.bubbleBinding.invalidateAll();
        this.itemOne.invalidateAll();
        this.girlBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any bit set or any of the thirteen children has work, and
        // checking stops at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        if (itemTen.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (bubbleBinding.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (girlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // a fieldId of 0 means the whole included binding changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId order differs from item order: 4 is bubbleBinding, 5 itemFive, 6 to 8 items
        // eight to ten, 9 girlBinding, 10 itemSix, 11 titleBar, 12 itemSeven. An id outside 0 to
        // 12 returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOne((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 1 :
                return onChangeItemTwo((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 2 :
                return onChangeItemThree((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 3 :
                return onChangeItemFour((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 4 :
                return onChangeBubbleBinding((com.mibenex.memberapp.databinding.StringLabelBinding) object, fieldId);
            case 5 :
                return onChangeItemFive((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 6 :
                return onChangeItemEight((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 7 :
                return onChangeItemNine((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 8 :
                return onChangeItemTen((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 9 :
                return onChangeGirlBinding((com.mibenex.memberapp.databinding.SingleTextBinding) object, fieldId);
            case 10 :
                return onChangeItemSix((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
            case 11 :
                return onChangeTitleBar((com.mibenex.memberapp.databinding.ImageTextBinding) object, fieldId);
            case 12 :
                return onChangeItemSeven((com.mibenex.memberapp.databinding.TextItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOne(com.mibenex.memberapp.databinding.TextItemBinding ItemOne, int fieldId) {
        // Only fieldId 0 sets the item's bit and returns true. Any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTwo(com.mibenex.memberapp.databinding.TextItemBinding ItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThree(com.mibenex.memberapp.databinding.TextItemBinding ItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFour(com.mibenex.memberapp.databinding.TextItemBinding ItemFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bubble key uses bit 0x10 because its localFieldId is 4, between itemFour and itemFive.
     */
    private boolean onChangeBubbleBinding(com.mibenex.memberapp.databinding.StringLabelBinding BubbleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFive(com.mibenex.memberapp.databinding.TextItemBinding ItemFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEight(com.mibenex.memberapp.databinding.TextItemBinding ItemEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNine(com.mibenex.memberapp.databinding.TextItemBinding ItemNine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTen(com.mibenex.memberapp.databinding.TextItemBinding ItemTen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGirlBinding(com.mibenex.memberapp.databinding.SingleTextBinding GirlBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSix(com.mibenex.memberapp.databinding.TextItemBinding ItemSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.mibenex.memberapp.databinding.ImageTextBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * itemSeven has the highest localFieldId, 12, so its bit 0x1000 sits just below the
     * full-refresh bit 0x2000.
     */
    private boolean onChangeItemSeven(com.mibenex.memberapp.databinding.TextItemBinding ItemSeven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
}
