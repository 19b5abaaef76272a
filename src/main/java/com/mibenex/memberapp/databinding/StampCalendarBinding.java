/*
 * Binds a stamp calendar layout: a year-month text, seven day-of-week labels, a stamp
 * RecyclerView, a medal area, workout count texts, a next image button and two included layouts.
 * The public constructor maps 28 slots, and the private one casts each slot to its view type,
 * links both includes and calls invalidateAll(). dirtyFlags holds 0x1 for changes from
 * chartInclude, 0x2 for changes from headerInclude and 0x4 for a full rebind. executeBindings(),
 * hasPendingBindings(), invalidateAll() and setLifecycleOwner() all reach chartInclude first, then
 * headerInclude.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class StampCalendarBinding extends ProgressRecordBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // 28 slots: root 0, the two includes at 1 and 2, and views 3 to 27; mapBindings() below is
        // given the same count.
        INCLUDES = new ViewDataBinding.IncludedLayouts(28);
        // Both includes sit directly in the root: layout_stamp_reword fills slot 1 and
        // layout_stamp_animation fills slot 2.
        INCLUDES.setIncludes(0, new String[]{"layout_stamp_reword", "layout_stamp_animation"}, new int[]{1, 2}, new int[]{R.layout.layout_stamp_reword, R.layout.layout_stamp_animation});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.header, 3);
        VIEWS_BY_ID.put(R.id.text_year_month, 4);
        VIEWS_BY_ID.put(R.id.stamp_explain, 5);
        VIEWS_BY_ID.put(R.id.stamp_header, 6);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_sunday, 7);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_monday, 8);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_tuesday, 9);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_wednesday, 10);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_thursday, 11);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_friday, 12);
        VIEWS_BY_ID.put(R.id.calendar_day_of_week_saturday, 13);
        VIEWS_BY_ID.put(R.id.stamp_view, 14);
        VIEWS_BY_ID.put(R.id.stamp_medal_layout, 15);
        VIEWS_BY_ID.put(R.id.stamp_medal, 16);
        VIEWS_BY_ID.put(R.id.stamp_medal_explain, 17);
        VIEWS_BY_ID.put(R.id.footer_area, 18);
        VIEWS_BY_ID.put(R.id.calendar_workout_count_layout, 19);
        VIEWS_BY_ID.put(R.id.calendar_workout_count, 20);
        VIEWS_BY_ID.put(R.id.text_goal_count, 21);
        VIEWS_BY_ID.put(R.id.text_total_workout_count, 22);
        VIEWS_BY_ID.put(R.id.workout_item_count, 23);
        VIEWS_BY_ID.put(R.id.text_shop_workout_count, 24);
        VIEWS_BY_ID.put(R.id.text_house_workout_count, 25);
        VIEWS_BY_ID.put(R.id.footer_note, 26);
        VIEWS_BY_ID.put(R.id.common_button_next, 27);
    }

    public long dirtyFlags = -1L;

    public StampCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_BY_ID));
    }

    // Takes the views already mapped from the layout
    private StampCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the superclass's parameter order, not slot order: the day labels arrive
        // as slots 12, 8, 13, 7, 11, 9, 10, the alphabetical order of the day names, so Sunday
        // (slot 7) is the fourth argument. Each cast must match the view type at its slot or
        // construction fails with ClassCastException, and the local field count of 2 gives each
        // include one observed slot.
        super(bindingComponent, root, 2
                , (android.widget.TextView) objects[12]
                , (android.widget.TextView) objects[8]
                , (android.widget.TextView) objects[13]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[11]
                , (android.widget.TextView) objects[9]
                , (android.widget.TextView) objects[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[19]
                , (android.widget.ImageView) objects[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[18]
                , (androidx.appcompat.widget.AppCompatTextView) objects[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
                , (com.mibenex.memberapp.databinding.ApngImageBinding) objects[2]
                , (androidx.appcompat.widget.AppCompatTextView) objects[5]
                , (android.widget.LinearLayout) objects[6]
                , (android.widget.ImageView) objects[16]
                , (androidx.appcompat.widget.AppCompatTextView) objects[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[15]
                , (com.mibenex.memberapp.databinding.GuidelineLayoutBinding) objects[1]
                , (androidx.recyclerview.widget.RecyclerView) objects[14]
                , (androidx.appcompat.widget.AppCompatTextView) objects[21]
                , (androidx.appcompat.widget.AppCompatTextView) objects[25]
                , (androidx.appcompat.widget.AppCompatTextView) objects[24]
                , (androidx.appcompat.widget.AppCompatTextView) objects[22]
                , (androidx.appcompat.widget.AppCompatTextView) objects[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[23]);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        ViewDataBinding headerInclude = this.headerInclude;
        if (headerInclude != null) {
            // Links the include back to this binding so that its changes come through onFieldChange().
            setContainedBinding(headerInclude);
        }
        ViewDataBinding chartInclude = this.chartInclude;
        if (chartInclude != null) {
            setContainedBinding(chartInclude);
        }
        // Tags the root so DataBindingUtil.getBinding(root) returns this binding; the root's own
        // layout tag was cleared above.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit without testing any, so each pass reruns both includes whatever
            // caused it; changes flagged after this point wait for the next pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(chartInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked outside the lock, after this binding's own flags.
        if (chartInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind with 0x4 and then schedules it with requestRebind().
            dirtyFlags = 0x4L;
        }
        // Overwriting drops any 0x1 or 0x2 already set, since both includes are invalidated here
        // too; a chartInclude change afterwards makes the flags 0x5.
        chartInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is chartInclude (bit 0x1) and slot 1 is headerInclude (bit 0x2); any other
            // slot returns false.
            case 0: {
                return onChangeChartInclude((GuidelineLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeHeaderInclude((ApngImageBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeChartInclude(GuidelineLayoutBinding ChartInclude, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which leads to a rebind; other ids return
        // false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderInclude(ApngImageBinding HeaderInclude, int fieldId) {
        // Same rule as chartInclude, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner so LiveData bound inside them follows the same lifecycle.
        chartInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }
}
