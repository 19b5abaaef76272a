/*
 * Shows measurement rows in a RecyclerView, drawing each row with one of three chart views picked
 * from the item's chart type. getItemViewType maps the type to 0, 1 or 2. onCreateViewHolder then
 * builds the matching chart view, with a height taken as a share of the parent's measured height.
 * onBindViewHolder hands the item to that holder's bind. The Admission and Recently holders write
 * each monthly value plus a change value and color some change values red, while the Monthly
 * holder writes only monthly values and paints a yellow background when the row's id is odd.
 */
package com.mibenex.memberapp.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.common.MeasurementChartType
import com.mibenex.memberapp.model.measurement.MeasurementModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.view.AdmissionChartView
import com.mibenex.memberapp.view.MonthlyChartView
import com.mibenex.memberapp.view.RecentlyChartView

/**
 * Holder choice relies on getItemViewType and onCreateViewHolder using the same 0, 1, 2 numbering,
 * so a new chart type needs a number in both whens and its own holder subclass.
 */
class MeasurementAdapter : RecyclerView.Adapter<MeasurementAdapter.MeasurementViewHolder>() {
    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; it starts empty, so
     * the count is 0 and no holder is created until a list is assigned.
     */
    var items: List<MeasurementModel> = emptyList()
    /**
     * Delegates to items through a property reference, so reading or assigning itemList reads or
     * replaces that same list rather than a separate one.
     */
    var itemList: List<MeasurementModel> by ::items
    /**
     * Holds the height computed by the most recent onCreateViewHolder call, whichever view type
     * that was, so it is one shared value and not one per type; the holders read chartHeight from
     * their chart view instead.
     */
    var chartHeight: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeasurementViewHolder {
        val context = parent.context
        // The else branch throws IllegalArgumentException and is reached only for a view type
        // outside 0 to 2, which getItemViewType here never returns.
        return when(viewType) {
            // Admission charts get 35% of the parent, floored: a parent measured at 2000 px gives
            // floor(700.0) = 700. An unmeasured parent has measured height 0, so the chart height
            // is 0.
            0 -> {
                // 表示領域の35%をグラフに
                chartHeight = Math.floor(parent.measuredHeight.toDouble() * 0.35).toInt()
                AdmissionViewHolder(AdmissionChartView(context, height = chartHeight))
            }
            // Recently charts get 28%: a 2000 px parent gives 560, and a 1001 px parent gives
            // floor(280.28) = 280.
            1 -> {
                chartHeight = Math.floor(parent.measuredHeight.toDouble() * 0.28).toInt()
                RecentlyViewHolder(RecentlyChartView(context, height = chartHeight))
            }
            // Monthly rows get 10%, so a 2000 px parent yields 200 px. Flooring means the height
            // never rounds above the share.
            2 -> {
                chartHeight = Math.floor(parent.measuredHeight.toDouble() * 0.10).toInt()
                MonthlyViewHolder(MonthlyChartView(context, height = chartHeight))
            }
            else -> throw IllegalArgumentException("onCreateViewHolder() unknown viewType !!!")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else yet is used as an expression, so it must cover every
     * MeasurementChartType value; a new value will not compile here until it gets a number, which
     * onCreateViewHolder must then accept.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].measurementChartType) {
            MeasurementChartType.Admission -> 0
            MeasurementChartType.Recently -> 1
            MeasurementChartType.Monthly -> 2
        }
    }

    override fun onBindViewHolder(holder: MeasurementViewHolder, position: Int) {
        // Calls the bind of the subclass created for this position's view type; the position
        // indexes the current items list.
        holder.bind(items[position])
    }

    /**
     * Common base that lets onBindViewHolder call bind without knowing which of the three chart
     * views the holder wraps.
     */
    abstract inner class MeasurementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(measurementItem: MeasurementModel)
    }

    /**
     * Fills an AdmissionChartView with each metric's value for the month and, beside it, the
     * change value from changingData.
     */
    inner class AdmissionViewHolder(view: View): MeasurementViewHolder(view) {

        /**
         * If itemView is not an AdmissionChartView or its binding is null, the let chains skip
         * everything. Otherwise the view first gets full parent width and its own chartHeight as
         * layout params.
         */
        override fun bind(measurementItem: MeasurementModel) {
            (itemView as? AdmissionChartView)?.let { chartView ->
                chartView.binding?.let { binding ->
                    chartView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, chartView.chartHeight)

                    // yyyymm is split into its first four characters and the rest to fill the
                    // header format; a string shorter than four characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    binding.headerAdmissionMonth.text = chartView.context.getString(R.string.measurement_chart_header_date_format_02, measurementItem.monthlyData.yyyymm.substring(0,4), measurementItem.monthlyData.yyyymm.substring(4))

                    // A monthly value of exactly 0.0 counts as not measured, so neither the month
                    // text nor the change text is written and both keep their previous content.
                    if(measurementItem.monthlyData.westSize != 0.0) {
                        binding.admissionMonthWaist.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.westSize)
                        // run returns the elvis result: the change value when changingData and its
                        // westSize are non-null, otherwise 0.0. Either branch sets the text inside
                        // also, so with changingData null the text shows 0.0 in the cm format and
                        // westSize is 0.0.
                        val westSize = binding.admissionChangingMonthWaist.run {
                            measurementItem.changingData?.westSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        // Only a negative change such as -1.5 turns the text red; zero or positive
                        // changes leave the current color unchanged.
                        if(westSize < 0.0) binding.admissionChangingMonthWaist.setTextColorRes(R.color.red)
                    }

                    // Stomach views show beltSize, with the same 0.0 skip, 0.0 fallback and
                    // negative-is-red rule as waist.
                    if(measurementItem.monthlyData.beltSize != 0.0) {
                        binding.admissionMonthStomach.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.beltSize)
                        val beltSize = binding.admissionChangingMonthStomach.run {
                            measurementItem.changingData?.beltSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(beltSize < 0.0) binding.admissionChangingMonthStomach.setTextColorRes(R.color.red)
                    }

                    // Hip follows the same pattern: it is skipped when 0.0, and only a negative
                    // change is red.
                    if(measurementItem.monthlyData.hipSize != 0.0) {
                        binding.admissionMonthHip.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.hipSize)
                        val hipSize = binding.admissionChangingMonthHip.run {
                            measurementItem.changingData?.hipSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(hipSize < 0.0) binding.admissionChangingMonthHip.setTextColorRes(R.color.red)
                    }

                    // Thigh uses the same cm pattern.
                    if(measurementItem.monthlyData.thighSize != 0.0) {
                        binding.admissionMonthThigh.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.thighSize)
                        val thighSize = binding.admissionChangingMonthThigh.run {
                            measurementItem.changingData?.thighSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(thighSize < 0.0) binding.admissionChangingMonthThigh.setTextColorRes(R.color.red)
                    }

                    // Weight uses the kg format string for both the month text and the change
                    // text.
                    if(measurementItem.monthlyData.bodyWeight != 0.0) {
                        binding.admissionMonthWeight.text = chartView.context.getString(R.string.measurement_chart_unit_kg, measurementItem.monthlyData.bodyWeight)
                        val weight = binding.admissionChangingMonthWeight.run {
                            measurementItem.changingData?.bodyWeight?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_kg, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_kg, it)
                            }
                        }
                        if(weight < 0.0) binding.admissionChangingMonthWeight.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.bodyFatPercentage != 0.0) {
                        binding.admissionMonthFatPercentage.text = chartView.context.getString(R.string.measurement_chart_unit_percentage, measurementItem.monthlyData.bodyFatPercentage)
                        // This uses let instead of also. let builds the text from the change value
                        // or 0.0, and run's last line repeats the elvis, so bodyFat holds the same
                        // number the text shows.
                        val bodyFat = binding.admissionChangingMonthFatPercentage.run {
                            this.text = measurementItem.changingData?.bodyFatPercentage?.let {
                                this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            } ?: 0.0.let {
                                this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            }
                            measurementItem.changingData?.bodyFatPercentage ?: 0.0
                        }
                        if(bodyFat < 0.0) binding.admissionChangingMonthFatPercentage.setTextColorRes(R.color.red)
                    }

                    // Skeletal muscle uses the percentage format, like body fat.
                    if(measurementItem.monthlyData.skeletalMuscleRate != 0.0) {
                        binding.admissionMonthSkeletalMuscle.text = chartView.context.getString(R.string.measurement_chart_unit_percentage, measurementItem.monthlyData.skeletalMuscleRate)
                        val muscleRate = binding.admissionChangingMonthSkeletalMuscle.run {
                            measurementItem.changingData?.skeletalMuscleRate?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            }
                        }
                        // The test is reversed here: a positive change such as 0.4 turns the text
                        // red, while zero or a negative change leaves the color alone.
                        if(muscleRate > 0.0) binding.admissionChangingMonthSkeletalMuscle.setTextColorRes(R.color.red)
                    }

                    // Body age is an Int, so the not-measured check compares against 0 and the
                    // fallback change value is the Int 0.
                    if(measurementItem.monthlyData.bodyAge != 0) {
                        binding.admissionMonthBodyAge.text = chartView.context.getString(R.string.measurement_chart_unit_age, measurementItem.monthlyData.bodyAge)
                        val bodyAge = binding.admissionChangingMonthBodyAge.run {
                            measurementItem.changingData?.bodyAge?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_age, it)
                            } ?: 0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_age, it)
                            }
                        }
                        // A negative body age change is colored red, like the size and weight
                        // metrics.
                        if(bodyAge < 0) binding.admissionChangingMonthBodyAge.setTextColorRes(R.color.red)
                    }
                }
            }

        }
    }

    /**
     * Mirrors AdmissionViewHolder field for field but writes into the recently bindings of a
     * RecentlyChartView; the 0.0 skip, the 0.0 fallback and the red rules are the same.
     */
    inner class RecentlyViewHolder(view: View): MeasurementViewHolder(view) {
        /**
         * A view that is not a RecentlyChartView, or has a null binding, leaves the row untouched.
         */
        override fun bind(measurementItem: MeasurementModel) {
            (itemView as? RecentlyChartView)?.let { chartView ->
                chartView.binding?.let { binding ->
                    chartView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, chartView.chartHeight)

                    // The header uses the same split of yyyymm into its first four characters and
                    // the remainder.
                    binding.headerRecentlyMonth.text = chartView.context.getString(R.string.measurement_chart_header_date_format_02, measurementItem.monthlyData.yyyymm.substring(0,4), measurementItem.monthlyData.yyyymm.substring(4))

                    // If waist is 0.0, both waist texts keep what a previous bind wrote.
                    if(measurementItem.monthlyData.westSize != 0.0) {
                        binding.recentlyMonthWaist.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.westSize)
                        val westSize = binding.recentlyChangingMonthWaist.run {
                            measurementItem.changingData?.westSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(westSize < 0.0) binding.recentlyChangingMonthWaist.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.beltSize != 0.0) {
                        binding.recentlyMonthStomach.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.beltSize)
                        val beltSize = binding.recentlyChangingMonthStomach.run {
                            measurementItem.changingData?.beltSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(beltSize < 0.0) binding.recentlyChangingMonthStomach.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.hipSize != 0.0) {
                        binding.recentlyMonthHip.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.hipSize)
                        val hipSize = binding.recentlyChangingMonthHip.run {
                            measurementItem.changingData?.hipSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(hipSize < 0.0) binding.recentlyChangingMonthHip.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.thighSize != 0.0) {
                        binding.recentlyMonthThigh.text = chartView.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.thighSize)
                        val thighSize = binding.recentlyChangingMonthThigh.run {
                            measurementItem.changingData?.thighSize?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_cm, it)
                            }
                        }
                        if(thighSize < 0.0) binding.recentlyChangingMonthThigh.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.bodyWeight != 0.0) {
                        binding.recentlyMonthWeight.text = chartView.context.getString(R.string.measurement_chart_unit_kg, measurementItem.monthlyData.bodyWeight)
                        // If changingData or its bodyWeight is null, the change text shows 0.0 kg
                        // and weight is 0.0, so it is not colored.
                        val weight = binding.recentlyChangingMonthWeight.run {
                            measurementItem.changingData?.bodyWeight?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_kg, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_kg, it)
                            }
                        }
                        if(weight < 0.0) binding.recentlyChangingMonthWeight.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.bodyFatPercentage != 0.0) {
                        binding.recentlyMonthFatPercentage.text = chartView.context.getString(R.string.measurement_chart_unit_percentage, measurementItem.monthlyData.bodyFatPercentage)
                        // As in the admission holder, the text and the returned value both come
                        // from the change value or 0.0.
                        val bodyFat = binding.recentlyChangingMonthFatPercentage.run {
                            this.text = measurementItem.changingData?.bodyFatPercentage?.let {
                                this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            } ?: 0.0.let {
                                this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            }
                            measurementItem.changingData?.bodyFatPercentage ?: 0.0
                        }
                        if(bodyFat < 0.0) binding.recentlyChangingMonthFatPercentage.setTextColorRes(R.color.red)
                    }

                    if(measurementItem.monthlyData.skeletalMuscleRate != 0.0) {
                        binding.recentlyMonthSkeletalMuscle.text = chartView.context.getString(R.string.measurement_chart_unit_percentage, measurementItem.monthlyData.skeletalMuscleRate)
                        val muscleRate = binding.recentlyChangingMonthSkeletalMuscle.run {
                            measurementItem.changingData?.skeletalMuscleRate?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            } ?: 0.0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_percentage, it)
                            }
                        }
                        // A positive muscle change is red here too, the opposite of the other
                        // metrics.
                        if(muscleRate > 0.0) binding.recentlyChangingMonthSkeletalMuscle.setTextColorRes(R.color.red)
                    }

                    // The Int check means a body age of 0 skips both texts.
                    if(measurementItem.monthlyData.bodyAge != 0) {
                        binding.recentlyMonthBodyAge.text = chartView.context.getString(R.string.measurement_chart_unit_age, measurementItem.monthlyData.bodyAge)
                        val bodyAge = binding.recentlyChangingMonthBodyAge.run {
                            measurementItem.changingData?.bodyAge?.also {
                                text = this.context.getString(R.string.measurement_chart_unit_age, it)
                            } ?: 0.also {
                                text = this.context.getString(R.string.measurement_chart_unit_age, it)
                            }
                        }
                        if(bodyAge < 0) binding.recentlyChangingMonthBodyAge.setTextColorRes(R.color.red)
                    }
                }
            }
        }
    }

    /**
     * Fills one row of a MonthlyChartView with only the month's own values, no change values, and
     * highlights rows with an odd id.
     */
    inner class MonthlyViewHolder(view: View): MeasurementViewHolder(view) {
        /**
         * Maps each cell view to the background it had when this holder first saw it, so a later
         * bind can undo a highlight painted for an earlier item.
         */
        private val defaultBackgrounds = HashMap<View, Drawable?>()

        /**
         * The first call for a view stores its current background. That is the layout's own
         * background, because bind resets every cell before painting any highlight. Every call
         * then restores the stored drawable, which may be null.
         */
        private fun resetBackground(view: View) {
            if (!defaultBackgrounds.containsKey(view)) defaultBackgrounds[view] = view.background
            view.background = defaultBackgrounds[view]
        }

        /**
         * Unlike the other holders, every cell's text is set on each bind, to null when the value
         * is zero, so a recycled row shows no leftover numbers.
         */
        override fun bind(measurementItem: MeasurementModel) {
            (itemView as? MonthlyChartView)?.let { chartView ->
                chartView.binding?.let { binding ->
                    chartView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, chartView.chartHeight)

                    // The header uses the same four-character split of yyyymm.
                    binding.headerMonthlyData.text = chartView.context.getString(R.string.measurement_chart_header_date_format_02, measurementItem.monthlyData.yyyymm.substring(0,4), measurementItem.monthlyData.yyyymm.substring(4))

                    // 奇数偶数でハイライト判定
                    val highlight = (measurementItem.monthlyData.id % 2 == 1)
                    // Highlight is true when id % 2 == 1: id 7 is highlighted and id 8 is not,
                    // while a negative odd id such as -3 gives -1 in Kotlin and is not
                    // highlighted. All eight cells are reset before any yellow is painted;
                    // resetting after painting would wipe the highlight.
                    listOf<View>(binding.monthlyDataWaist, binding.monthlyDataStomach, binding.monthlyDataHip, binding.monthlyDataThigh,
                        binding.monthlyDataWeight, binding.monthlyDataFatPercentage, binding.monthlyDataSkeletalMuscle,
                        binding.monthlyDataBodyAge).forEach { resetBackground(it) }

                    // The waist cell shows westSize in cm, or is blank when the value is 0.0.
                    binding.monthlyDataWaist.also {
                        it.text = if(measurementItem.monthlyData.westSize != 0.0) it.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.westSize)
                                    else null
                        // The yellow background is only set when highlight is true. Other ids keep
                        // the default background restored above.
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    // The stomach cell shows beltSize in cm, blank for 0.0.
                    binding.monthlyDataStomach.also {
                        it.text =
                            if(measurementItem.monthlyData.beltSize != 0.0) it.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.beltSize)
                            else null
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    // The hip cell follows the same blank-on-0.0 rule.
                    binding.monthlyDataHip.also {
                        it.text =
                            if(measurementItem.monthlyData.hipSize != 0.0) it.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.hipSize)
                            else null
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    binding.monthlyDataThigh.also {
                        it.text =
                            if(measurementItem.monthlyData.thighSize != 0.0) it.context.getString(R.string.measurement_chart_unit_cm, measurementItem.monthlyData.thighSize)
                            else null
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    // Weight uses the kg format string.
                    binding.monthlyDataWeight.also {
                        it.text =
                            if(measurementItem.monthlyData.bodyWeight != 0.0) it.context.getString(R.string.measurement_chart_unit_kg, measurementItem.monthlyData.bodyWeight)
                            else null
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    // Body fat uses the percentage format and is blank for 0.0.
                    binding.monthlyDataFatPercentage.also {
                        it.text =
                            if(measurementItem.monthlyData.bodyFatPercentage != 0.0) it.context.getString(
                                R.string.measurement_chart_unit_percentage,
                                measurementItem.monthlyData.bodyFatPercentage
                            )
                            else null
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    binding.monthlyDataSkeletalMuscle.also {
                        it.text =
                            if(measurementItem.monthlyData.skeletalMuscleRate != 0.0) it.context.getString(
                                R.string.measurement_chart_unit_percentage,
                                measurementItem.monthlyData.skeletalMuscleRate
                            )
                            else null
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }

                    // Body age is compared with the Int 0 and uses the age format.
                    binding.monthlyDataBodyAge.also {
                        it.text =
                            if(measurementItem.monthlyData.bodyAge != 0) it.context.getString(R.string.measurement_chart_unit_age, measurementItem.monthlyData.bodyAge)
                            else null
                        // This is the last cell in the row. When highlight is false, every cell
                        // keeps the background restored by resetBackground.
                        if(highlight) it.setBackgroundResource(R.drawable.background_measuerment_chart_yellow)
                    }
                }
            }
        }
    }
}
