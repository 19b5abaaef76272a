/*
 * Binds a monthly workout calendar screen: the year text, a campaign image and label, weekday
 * headers, the day list, month buttons and two footers of workout counts, one current and one
 * labeled before. Thirty-two views are found by id and handed in a single call to the parent
 * binding class, which holds them as fields. Nothing here writes data into the views, so
 * executeBindings only clears the dirty bits set by invalidateAll.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.store.R;

public class WorkoutCalendarBinding extends FragmentLessonDetailBinding {

    /**
     * Each id gets a fixed slot. A view added to the layout needs a new entry here, a larger slot
     * count and a matching argument below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_year, 1);
        sViewsWithIds.put(R.id.campaign_img, 2);
        sViewsWithIds.put(R.id.campaign_label, 3);
        sViewsWithIds.put(R.id.text_workout_time, 4);
        sViewsWithIds.put(R.id.calendar_header, 5);
        sViewsWithIds.put(R.id.calendar_day_of_week_sunday, 6);
        sViewsWithIds.put(R.id.calendar_day_of_week_monday, 7);
        sViewsWithIds.put(R.id.calendar_day_of_week_tuesday, 8);
        sViewsWithIds.put(R.id.calendar_day_of_week_wednesday, 9);
        sViewsWithIds.put(R.id.calendar_day_of_week_thursday, 10);
        sViewsWithIds.put(R.id.calendar_day_of_week_friday, 11);
        sViewsWithIds.put(R.id.calendar_day_of_week_saturday, 12);
        sViewsWithIds.put(R.id.visit_list_view, 13);
        sViewsWithIds.put(R.id.keisoku_calendar_text, 14);
        sViewsWithIds.put(R.id.common_button_back, 15);
        sViewsWithIds.put(R.id.button_prev_month, 16);
        sViewsWithIds.put(R.id.calendar_footer, 17);
        sViewsWithIds.put(R.id.calendar_workout_count, 18);
        sViewsWithIds.put(R.id.text_goal_count, 19);
        sViewsWithIds.put(R.id.text_total_workout_count, 20);
        sViewsWithIds.put(R.id.workout_item_count, 21);
        sViewsWithIds.put(R.id.text_shop_workout_count, 22);
        sViewsWithIds.put(R.id.text_house_workout_count, 23);
        sViewsWithIds.put(R.id.calendar_before_footer, 24);
        sViewsWithIds.put(R.id.calendar_before_workout_count, 25);
        sViewsWithIds.put(R.id.text_before_workout_day_count, 26);
        sViewsWithIds.put(R.id.text_before_total_workout_count, 27);
        sViewsWithIds.put(R.id.workout_before_item_count, 28);
        sViewsWithIds.put(R.id.text_before_goal_day_count, 29);
        sViewsWithIds.put(R.id.footer_note, 30);
        sViewsWithIds.put(R.id.button_next_month, 31);
        sViewsWithIds.put(R.id.label_first, 32);
    }

    public WorkoutCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots: the root at 0 and ids 1 to 32, each one found through the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null,
                sViewsWithIds));
    }

    // The views are mapped once and shared by every argument below.
    private WorkoutCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing is observed. The casts follow the parent's parameter
        // order rather than slot order, so each cast must match the view type at its slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[16],
                (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[25],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[17],
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[18],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[1],
                (RecyclerView) bindings[13],
                (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[21],
                (AppCompatTextView) bindings[32]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under its binding key, so the binding can be found again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags and requests the first pass, which only clears them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; executeBindings does not read which bit it
            // is.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings resets the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x1
     * straight away.
     */
    public long dirtyFlags = -1;
}
