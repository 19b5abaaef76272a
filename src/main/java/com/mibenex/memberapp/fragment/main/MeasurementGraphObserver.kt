/*
 * Observes two kinds of value for the measurement graph, chosen by mode: an error message, which
 * opens an error dialog, or a display model. For a model, it first writes month numbers into up to
 * 13 axis labels, starting at the first record month that differs from the start month. It then
 * ties the year title or date text to a label with a ConstraintSet. Next it either reports an
 * empty graph or rebuilds the scale legend and passes the model to the graph view to redraw.
 */
package com.mibenex.memberapp.fragment.main

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.mibenex.memberapp.databinding.MeasurementGraphBinding
import com.mibenex.memberapp.model.measurement.MeasurementGraphDisplayModel
import com.mibenex.memberapp.store.R
import org.threeten.bp.LocalDate

/**
 * Because the mode sets the expected type, an observer built with mode 0 must only receive String
 * or null, and any other mode must only receive MeasurementGraphDisplayModel or null; the casts
 * throw otherwise.
 */
class MeasurementGraphObserver(val binding: MeasurementGraphBinding, val fragment: MeasurementGraphContentFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {

        when (mode) {
            0 -> {
                // A null message is ignored, so clearing the source value shows no dialog.
                val message = value as String?

                if (message != null) {
                    // エラーメッセージを表示
                    fragment.showErrorDialog(message)
                }
            }
            else -> {
                val model = value as MeasurementGraphDisplayModel?

                if (model != null) {

                    // The 13 views are the month slots in axis order. The loop below indexes them
                    // 0 to 12, so the array must keep exactly this length and order.
                    fragment.binding?.also { b ->
                        var labelArray = arrayOf(
                            b.label, b.bmiValue, b.waistValue, b.hipValue, b.thighValue,
                            b.stomachValue, b.bodyAgeValue, b.labelOne, b.labelTwo,
                            b.bodyWeightValue, b.bodyFatValue, b.muscleValue, b.labelThree
                        )

                        // Stays null when there are no records or every record shares the start
                        // record's yyyymm. In that case the single-month layout in the else branch
                        // is used.
                        var firstData: String? = null

                        // 開始月と異なる最初の記録月を探す
                        fragment.mainViewModel.measurement?.also { main ->
                            var tmp = main.startCustomerMonthlyBodyRecord.yyyymm
                            // Records are read in list order, so the first one whose yyyymm
                            // differs from the start month wins, even if an earlier month appears
                            // later in the list.
                            for (md in main.customerMonthlyBodyRecords) {
                                if (tmp == md.yyyymm) {
                                    continue
                                }
                                firstData = md.yyyymm
                                break
                            }
                        }

                        if (firstData != null) {
                            // Both dates are pinned to day 1, so isBefore below compares whole
                            // months only.
                            var now = LocalDate.now().withDayOfMonth(1)
                            var first = fragment.contentViewModel.parseYearMonth(firstData!!).withDayOfMonth(1)

                            // 25日以降は1か月後にずらす
                            var diffYear = LocalDate.now().dayOfMonth >= 25

                            // Both ends move by the same month, so the number of labelled months
                            // is unchanged and only the window shifts. For example, on the 26th of
                            // March the window runs up to April.
                            if(diffYear){
                                now = now.plusMonths(1)
                                first = first.plusMonths(1)
                            }

                            // The year of the first labelled month; graphTitle shows it, and later
                            // months are compared with it to detect a year change.
                            var currentYear = first.year

                            b.graphTitle.setText(currentYear.toString())

                            // Each pass labels one month and advances first. The loop ends early
                            // at the first slot past the current month, or after 13 slots if the
                            // range is longer.
                            for (i in 0 until 13) {
                                var l = labelArray[i]
                                // This slot is one month past the current month, so it receives
                                // the month title text instead of a number.
                                if (now.isBefore(first)) {

                                    // 現在月を超えたら月タイトルを表示して終了
                                    l.setText(
                                        fragment.getString(R.string.measurement_graph_month_title)
                                    )
                                    l.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        fragment.getResources()
                                            .getDimension(R.dimen.button_text_size_xsmall)
                                    )

                                    var cs: ConstraintSet
                                    var tie:TextView

                                    // When the whole range stays in the first year, the date text
                                    // is hidden and the year title is tied to this slot. Otherwise
                                    // the date text, which holds the later year, is tied instead.
                                    if(now.year == currentYear) {
                                        // 表示範囲内で年が変わっていない場合
                                        b.dateText.visibility = View.INVISIBLE
                                        b.graphTitle.visibility = View.VISIBLE
                                        cs = ConstraintSet()
                                        cs.clone(b.graphContainer)

                                        tie = b.graphTitle
                                    }else{
                                        b.dateText.visibility = View.VISIBLE

                                        cs = ConstraintSet()
                                        cs.clone(b.graphContainer)

                                        tie = b.dateText
                                    }

                                    // Connecting END to END right-aligns the chosen year view with
                                    // the month title slot.
                                    cs.connect(
                                        tie.getId(), ConstraintSet.END,
                                        l.getId(), ConstraintSet.END,
                                    )

                                    cs.applyTo(b.graphContainer)
                                    break
                                } else {
                                    // Example: first is November, now is March of the next year
                                    // (day below 25). Slots 0 to 4 show 11, 12, 1, 2, 3; slot 5
                                    // gets the month title, and dateText is tied to it.
                                    l.setText(first.monthValue.toString())
                                    b.graphIcon.visibility = View.VISIBLE

                                    // 1月で年が替わったなら年表記を追加
                                    if(first.year != currentYear&&first.monthValue == 1){
                                        // At the first January in a later year, the year title's
                                        // end is tied to the start of this January slot, and
                                        // dateText is set to the new year. The setText runs again
                                        // at each later January in the 13-month window.
                                        var cs = ConstraintSet()
                                        cs.clone(b.graphContainer)
                                        cs.connect(
                                            b.graphTitle.getId(), ConstraintSet.END,
                                            l.getId(), ConstraintSet.START,
                                        )

                                        cs.applyTo(b.graphContainer)

                                        b.dateText.setText(first.year.toString())
                                    }

                                    // plusMonths rolls December into January of the next year,
                                    // which triggers the year check above on the next pass.
                                    first = first.plusMonths(1)
                                }
                            }

                        }else{
                            // With no earlier month to show, the first slot shows the current
                            // month and the second slot shows the month title. Unlike the branch
                            // above, no shift for day 25 or later is applied here.
                            b.dateText.visibility = View.INVISIBLE
                            b.graphIcon.visibility = View.VISIBLE
                            b.label.setText(LocalDate.now().monthValue.toString())
                            b.bmiValue.setText(
                                fragment.getString(R.string.measurement_graph_month_title)
                            )
                            b.bmiValue.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                fragment.getResources().getDimension(R.dimen.button_text_size_xsmall)
                            )

                            b.graphTitle.visibility = View.VISIBLE
                            var cs = ConstraintSet()
                            cs.clone(b.graphContainer)
                            cs.connect(
                                b.graphTitle.getId(), ConstraintSet.END,
                                b.bmiValue.getId(), ConstraintSet.END,
                            )

                            cs.applyTo(b.graphContainer)

                            // The year comes from today's date, matching the month shown in the
                            // first slot.
                            b.graphTitle.setText(LocalDate.now().year.toString())
                        }
                    }

                    // A max and min both equal to 0 means the model has no data. Only the message
                    // is shown; the legend and graph view are left as they were.
                    if (model!!.maxData == 0f && model!!.minData == 0f) {
                        // データがない場合のメッセージを表示
                        val message = fragment.getString(R.string.measurement_graph_empty_message)
                        fragment.showErrorDialog(message)

                    } else {
                        // The legend is cleared before TextViews are added, so repeated updates do
                        // not stack old scale labels.
                        fragment.binding?.also { b ->
                            b.legendLayout.removeAllViews()
                            model?.also { model ->
                                model?.scaleList?.also {
                                    // One TextView per scale value, in the list's order; a null
                                    // scaleList leaves the legend empty.
                                    for (s in it) {
                                        //スケールの数値分TextViewを生成
                                        val tv = TextView(fragment.requireContext())
                                        tv.typeface = ResourcesCompat.getFont(
                                            fragment.requireContext(),
                                            R.font.kazesawa_bold
                                        )
                                        // toInt truncates toward zero, so 72.9 shows as 72.
                                        tv.setText("" + s.toInt())
                                        tv.setTextColor(fragment.requireContext().getColor(R.color.black))
                                        tv.setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            fragment.getResources()
                                                .getDimension(R.dimen.measurement_graph_text_size)
                                        )
                                        tv.gravity = Gravity.CENTER_VERTICAL
                                        b.legendLayout.addView(tv)
                                        // Every label gets weight 1.0, so the legend layout shares
                                        // its spare space equally among them.
                                        tv.layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                        )
                                    }
                                }
                            }
                            // The model is handed to the graph view, and invalidate then schedules
                            // a redraw with it.
                            b.graphElement.setDisplayData(model)

                            // 再描画
                            b.graphElement.invalidate()
                        }
                    }
                }
            }
        }
    }

}
