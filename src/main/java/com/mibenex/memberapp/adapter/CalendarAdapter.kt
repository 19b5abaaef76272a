/*
 * Shows a list of CalendarItem values in CalendarCell views, one cell per item. Each cell is built
 * with a sixth of the parent's measured height and then fills itself through its own bind call.
 */
package com.mibenex.memberapp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.model.calendar.CalendarItem
import com.mibenex.memberapp.view.CalendarCell

class CalendarAdapter() : RecyclerView.Adapter<CalendarAdapter.CalendarHolder>() {

    private var _calendarItems: List<CalendarItem> = listOf()
    /**
     * Assigning a list does not notify the adapter, so the grid shows the new items only after the
     * caller triggers a refresh.
     */
    var calendarItems: List<CalendarItem>
        get() = _calendarItems
        set(value) {
            _calendarItems = value
        }

    override fun getItemCount(): Int = calendarItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarHolder {

        val rowHeight = parent.measuredHeight / 6
        val calendarCell = CalendarCell(parent.context, null, rowHeight)
        return CalendarHolder(calendarCell)
    }

    override fun onBindViewHolder(holder: CalendarHolder, position: Int) {
        val calendarItem = calendarItems[position]
        val rootView = holder.itemView as? CalendarCell ?: return
        rootView.bind(calendarItem)
    }

    class CalendarHolder(view: View) : RecyclerView.ViewHolder(view)
}
