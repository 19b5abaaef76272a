/*
 * Fills ProgramGuideCell views from a list of ProgramGuideItem entries, and creates each cell with
 * a sixth of the parent's measured height. Binding sets the day label and its weekday colour, then
 * up to three lesson times and the keisoku and today backgrounds. Last, it sets the heights of the
 * cell and its time slots, which depend on how many times the day has. Time slots and backgrounds
 * are reset on each bind before being set, so a recycled cell does not keep these from an earlier
 * day.
 */
package com.mibenex.memberapp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.model.schedule.ProgramGuideItem
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.view.ProgramGuideCell
import org.threeten.bp.DayOfWeek

/**
 * 日毎のレッスンスケジュールを提供するAdapter
 */
class ProgramGuideAdapter() : RecyclerView.Adapter<ProgramGuideAdapter.ProgramGuideHolder>() {

    private var _items: List<ProgramGuideItem> = listOf()
    /**
     * Assigning a list does not notify the adapter, so the new items appear only after the caller
     * triggers a refresh.
     */
    var items: List<ProgramGuideItem>
        get() = _items
        set(value) {
            _items = value
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramGuideHolder {
        // This uses integer division: a parent measured at 605 px gives 100 px cells, so six rows
        // fill its height, and a parent not yet measured gives 0.
        val rowHeight = parent.measuredHeight / 6
        val view = ProgramGuideCell(parent.context, null, rowHeight)
        return ProgramGuideHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramGuideHolder, position: Int) {
        val item = items[position]
        val rootView = holder.itemView as? ProgramGuideCell ?: return
        rootView.dayText.text = item.day
        if (item.day.isNotEmpty()) {
            // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a dayOfWeek of 7 is red,
            // 6 uses the active colour and 1 to 5 are black. With an empty day or a null
            // dayOfWeek, the text colour is left as it was.
            item.dayOfWeek?.also {
                val dayColor = when (it) {
                    DayOfWeek.SUNDAY.value -> R.color.red
                    DayOfWeek.SATURDAY.value -> R.color.active
                    else -> R.color.black
                }
                rootView.dayText.setTextColor(rootView.context.getColor(dayColor))
            }
        }
        // Only the first three lesson times are shown; any further entries are skipped. The slots
        // are hidden first, so a recycled cell shows no times from an earlier item.
        listOf(rootView.time1Text, rootView.time2Text, rootView.time3Text).forEach { it.visibility = View.INVISIBLE }
        item.lessonTimeList.forEachIndexed { index, it ->
            val timeView: TextView = when (index) {
                0 -> rootView.time1Text
                1 -> rootView.time2Text
                2 -> rootView.time3Text
                else -> return@forEachIndexed
            }
            timeView.visibility = View.VISIBLE
            timeView.text = it.lessonTime
            // Black is set explicitly, not only pink for updated times, so a recycled slot does
            // not stay pink.
            timeView.setTextColorRes(if (it.isUpdate) R.color.pink else R.color.black)
        }

        // Backgrounds are cleared first for a recycled cell, and the today background overrides
        // the keisoku one when both apply.
        rootView.cellLayout.setBackgroundResource(0)
        rootView.dayText.setBackgroundResource(0)
        if (item.keisokuPeriod) {
            rootView.cellLayout.setBackgroundResource(R.drawable.background_calendar_keisoku_cell)
        }
        if (item.isToday) {
            rootView.cellLayout.setBackgroundResource(R.drawable.background_calendar_today_cell)
            rootView.dayText.setBackgroundResource(R.drawable.background_calendar_today)
        }

        // With 0 to 2 times, the cell takes the fixed height held in the cell's index. With 3 or
        // more times, it wraps its content.
        rootView.rootView.layoutParams =
            if (item.lessonTimeList.size < 3) FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                rootView.index
            )
            else FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val time1Params: ViewGroup.LayoutParams = rootView.time1Text.layoutParams
        val time2Params: ViewGroup.LayoutParams = rootView.time2Text.layoutParams
        val time3Params: ViewGroup.LayoutParams = rootView.time3Text.layoutParams

        // A single time gets the large text height in the first slot. Any other count, including
        // zero, gives all three slots the regular height.
        if (item.lessonTimeList.size == 1) {
            time1Params.height =
                rootView.context.resources.getDimension(R.dimen.parts_program_guide_cell_text_height_large)
                    .toInt()
        } else {
            time1Params.height =
                rootView.context.resources.getDimension(R.dimen.parts_program_guide_cell_text_height)
                    .toInt()
            time2Params.height =
                rootView.context.resources.getDimension(R.dimen.parts_program_guide_cell_text_height)
                    .toInt()
            time3Params.height =
                rootView.context.resources.getDimension(R.dimen.parts_program_guide_cell_text_height)
                    .toInt()
        }
        // The params are assigned back because changing a height field alone does not make the
        // view lay itself out again.
        rootView.time1Text.layoutParams = time1Params
        rootView.time2Text.layoutParams = time2Params
        rootView.time3Text.layoutParams = time3Params
    }

    class ProgramGuideHolder(view: View) : RecyclerView.ViewHolder(view)
}
