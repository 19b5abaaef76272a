/*
 * A calendar day cell that inflates its own layout into itself and, through bind, turns one
 * CalendarItem into what the day shows. That covers the day number and its weekday colour, a today
 * or planning background, at most one workout icon or a topic label, a shop icon, and a background
 * for the keisoku period that overrides the others. The constructor caches the child views once
 * and bind only writes to them. bind sets views visible but never hides them, so it expects a
 * freshly inflated cell.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.mibenex.memberapp.model.calendar.CalendarItem
import com.mibenex.memberapp.store.R

import org.threeten.bp.DayOfWeek

/**
 * The superclass is built with a null attribute set and default style 0 instead of attrs, and
 * index is later used as the cell's height in pixels.
 */
class CalendarCell(context: Context, attrs: AttributeSet?, private val index: Int) : FrameLayout(context, null, 0) {

    private val rootView: View
    val cellLayout: ConstraintLayout
    val dayText: TextView
    val topicText: TextView
    val statusIcon: ImageView
    val shopIcon: ImageView

    init {
        // With attachToRoot true, inflate returns this FrameLayout, so rootView is the cell itself
        // and the layout's views become its children.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.parts_calendar_cell, this, true)
        cellLayout = rootView.findViewById(R.id.calendar_cell)
        dayText = rootView.findViewById<AppCompatTextView>(R.id.calendar_text_day)
        topicText = rootView.findViewById<AppCompatTextView>(R.id.calendar_text_topic)
        statusIcon = rootView.findViewById(R.id.calendar_status_icon)
        shopIcon = rootView.findViewById(R.id.calendar_status_shop_icon)
    }

    fun bind(item: CalendarItem) {
        // Width fills the parent and height is index in pixels; for example, index 120 gives a
        // cell 120 pixels tall.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, index)
        this.rootView.setLayoutParams(params)

        // An empty day string skips this block, leaving dayText's text and colour as inflated.
        if (item.day.length > 0) {
            dayText.text = item.day
            dayText.visibility = View.VISIBLE
            // Threeten DayOfWeek uses ISO numbering, so 7 (Sunday) shows red, 6 (Saturday) shows
            // the active colour and 1 to 5 fall to black; a null dayOfWeek keeps the layout's
            // colour.
            item.dayOfWeek?.let {
                when (it) {
                    DayOfWeek.SUNDAY.value -> {
                        dayText.setTextColor(getContext().getColor(R.color.red))
                    }
                    DayOfWeek.SATURDAY.value -> {
                        dayText.setTextColor(getContext().getColor(R.color.active))
                    }
                    else -> dayText.setTextColor(getContext().getColor(R.color.black))
                }
            }
        }

        // Every branch picks at most one icon by the same priority: live, video, time saving,
        // start-up program, stretch, then workoutVideo15. The first true flag wins, so an item
        // with both workoutLive and workoutStretch shows only the live icon.
        if (item.isToday) {
            cellLayout.setBackgroundResource(R.drawable.background_calendar_today_cell)
            dayText.setBackgroundResource(R.drawable.background_calendar_today)
            // Today with a plan but no workout flag falls through to the today workout label
            // instead of an icon.
            if (item.planningWorkout) {
                // 予定のあるカレンダー
                if (item.workoutLive) {
                    statusIcon.visibility = View.VISIBLE
                    setLiveIconTheme(statusIcon)
                } else if (item.workoutVideo) {
                    statusIcon.visibility = View.VISIBLE
                    setRecordingIconTheme(statusIcon)
                } else if (item.workoutTimeSaving) {
                    statusIcon.visibility = View.VISIBLE
                    setJitanIconTheme(statusIcon)
                } else if (item.workoutStartUpProgram) {
                    statusIcon.visibility = View.VISIBLE
                    setStartIconTheme(statusIcon)
                } else if (item.workoutStretch) {
                    statusIcon.visibility = View.VISIBLE
                    setStretchTheme(statusIcon)
                } else if (item.workoutVideo15) {
                    statusIcon.visibility = View.VISIBLE
                    setRecording15Icon(statusIcon)
                } else {
                    topicText.visibility = View.VISIBLE
                    topicText.text = context.getString(R.string.visit_list_today_workout_date)
                }
            } else {
                // 予定のないカレンダー
                if (item.workoutLive) {
                    statusIcon.visibility = View.VISIBLE
                    setLiveIconTheme(statusIcon)
                } else if (item.workoutVideo) {
                    statusIcon.visibility = View.VISIBLE
                    setRecordingIconTheme(statusIcon)
                } else if (item.workoutTimeSaving) {
                    statusIcon.visibility = View.VISIBLE
                    setJitanIconTheme(statusIcon)
                } else if (item.workoutStartUpProgram) {
                    statusIcon.visibility = View.VISIBLE
                    setStartIconTheme(statusIcon)
                } else if (item.workoutStretch) {
                    statusIcon.visibility = View.VISIBLE
                    setStretchTheme(statusIcon)
                } else if (item.workoutVideo15) {
                    statusIcon.visibility = View.VISIBLE
                    setRecording15Icon(statusIcon)
                }
            }
        } else {
            // 今日以外のカレンダー
            if (item.workoutLive) {
                statusIcon.visibility = View.VISIBLE
                setLiveIconTheme(statusIcon)
            } else if (item.workoutVideo) {
                statusIcon.visibility = View.VISIBLE
                setRecordingIconTheme(statusIcon)
            } else if (item.workoutTimeSaving) {
                statusIcon.visibility = View.VISIBLE
                setJitanIconTheme(statusIcon)
            } else if (item.workoutStartUpProgram) {
                statusIcon.visibility = View.VISIBLE
                setStartIconTheme(statusIcon)
            } else if (item.workoutStretch) {
                statusIcon.visibility = View.VISIBLE
                setStretchTheme(statusIcon)
            } else if (item.workoutVideo15) {
                statusIcon.visibility = View.VISIBLE
                setRecording15Icon(statusIcon)
            } else if (item.planningWorkout) {
                // Other days check planning last, so a planned day with any workout flag shows the
                // icon and gets neither the label nor the planning background.
                topicText.visibility = View.VISIBLE
                topicText.text = context.getString(R.string.visit_list_next_workout_date)
                setPlanningWorkoutTheme(cellLayout)
            }
        }
        // The shop icon is independent of the workout branches and can appear next to an icon or
        // label.
        if (item.attendance) {
            shopIcon.visibility = View.VISIBLE
        }
        // This runs last so the keisoku background replaces any today or planning background set
        // above on cellLayout; dayText's today background is on another view and stays.
        if (item.keisokuPeriod) {
            cellLayout.setBackgroundResource(R.drawable.background_calendar_keisoku_cell)
        }
    }

    private fun setLiveIconTheme(target: ImageView) {
        target.setImageResource(R.drawable.calendar_live_icon_vivid)
    }

    private fun setRecordingIconTheme(target: ImageView) {
        target.setImageResource(R.drawable.calendar_recording_icon_vivid)
    }

    private fun setJitanIconTheme(target: ImageView) {
        target.setImageResource(R.drawable.calendar_jitan_icon_vivid)
    }

    private fun setStartIconTheme(target: ImageView) {
        target.setImageResource(R.drawable.calendar_start_icon_vivid)
    }

    private fun setStretchTheme(target: ImageView) {
        target.setImageResource(R.drawable.calendar_stretch_icon_vivid)
    }

    private fun setRecording15Icon(target: ImageView) {
        target.setImageResource(R.drawable.calendar_recording15_icon_vivid)
    }

    /**
     * Only the non-today planning path uses this, and it paints the whole cell rather than an
     * icon.
     */
    private fun setPlanningWorkoutTheme(target: ConstraintLayout) {
        target.setBackgroundResource(R.drawable.background_calendar_planning_workout_cell_vivid)
    }
}
