/*
 * A program guide cell that inflates its layout into itself and exposes the day label, the cell
 * container and three time labels for callers to fill in; it sets no text or styling itself.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.mibenex.memberapp.store.R

/**
 * The superclass gets a null attribute set and default style 0 instead of attrs, and index is kept
 * as a public property.
 */
class ProgramGuideCell(context: Context, attrs: AttributeSet?, val index: Int) : FrameLayout(context, null, 0) {

    private val rootView: View
    val dayText: TextView
    val cellLayout: ConstraintLayout
    val time1Text: TextView
    val time2Text: TextView
    val time3Text: TextView

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.parts_program_guide_cell, this, true)
        dayText = rootView.findViewById<AppCompatTextView>(R.id.program_guide_text_day)
        cellLayout = rootView.findViewById(R.id.program_guide_cell)
        time1Text = rootView.findViewById<AppCompatTextView>(R.id.text_time1)
        time2Text = rootView.findViewById<AppCompatTextView>(R.id.text_time2)
        time3Text = rootView.findViewById<AppCompatTextView>(R.id.text_time3)
    }
}
