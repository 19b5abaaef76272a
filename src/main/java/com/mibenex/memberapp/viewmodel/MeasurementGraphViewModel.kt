/*
 * Builds chart data for body measurement graphs. showAllLines draws every line of a graph type and
 * showLineGraph draws one chosen line. Each resets the shared bounds, builds line models from a
 * Measurement, derives axis ticks and posts the result to graphDisplay. maxValue and minValue are
 * shared working state: buildLineModel stretches them to the plotted values, then computeAxisTicks
 * pads them by 10%, so lines must be built before ticks. With no measurement, the requested types
 * are stored and showStoredGraph replays them later.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.Measurement
import com.mibenex.memberapp.common.MeasurementGraphLineType
import com.mibenex.memberapp.common.MeasurementGraphType
import com.mibenex.memberapp.model.measurement.MeasurementGraphDisplayModel
import com.mibenex.memberapp.model.measurement.MeasurementGraphLineModel
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.store.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlin.math.ceil

class MeasurementGraphViewModel(activity: BaseActivity): ViewModel() {
    val repository = CustomerApiRepository(activity, 11)
    var graphDisplay = MutableLiveData<MeasurementGraphDisplayModel?>()
    var label = MutableLiveData<String?>()
    var measurement = MutableLiveData<Measurement?>()

    /**
     * Axis bounds shared by the methods below: buildLineModel reads zero as unset, and every
     * computeAxisTicks call pads them again, so it should run once per draw.
     */
    private var maxValue = 0.0f
    private var minValue = 0.0f
    /**
     * Set only when a show call gets a null measurement, read by showStoredGraph, and not cleared
     * in this class.
     */
    private var graphType: MeasurementGraphType? = null
    private var lineType: MeasurementGraphLineType? = null

    init {
        // Setting null marks each value as set, so an observer attached before any post is called
        // once with null.
        graphDisplay.value = null
        label.value = null
        measurement.value = null
    }

    // 表示ラベルを生成
    fun computeAxisTicks(type: MeasurementGraphType): List<Int> {

        var step = 0
        var offset = 0
        val ticks = mutableListOf<Int>()

        // 最大・最小値をそれぞれ10%広げてから目盛り幅を決める
        when (type) {
            MeasurementGraphType.Weight -> {
                minValue -= minValue / 10
                maxValue += maxValue / 10
                // About ten ticks over the padded span plus 0.2: bounds 50 and 60 pad to 45 and
                // 66, span 21.2, ceil(2.12) gives step 3, ticks 66 down to 45.
                step = ceil((maxValue + 0.1 - (minValue - 0.1)) / 10.0).toInt()
            }
            MeasurementGraphType.BodyComposition -> {
                minValue -= minValue / 10
                maxValue += maxValue / 10
                // Offset 1 starts ticks one above the truncated minimum: bounds 20 and 40 pad to
                // 18 and 44, span 26.2 over 5 gives step 6, ticks 44, 38, 32, 26, 20.
                offset = 1
                step = ceil((maxValue + 0.1 - (minValue - 0.1)) / 5.0).toInt()
            }
            MeasurementGraphType.Size -> {
                minValue -= minValue / 10
                maxValue += maxValue / 10
                val scaleSize = maxValue + 0.1 - (minValue - 0.1)
                // Size uses a fixed step: bounds 60 and 90 pad to 54 and 99, span 45.2, so step 10
                // and ticks 99, 89, 79, 69, 59.
                step = if (0.0 <= scaleSize && scaleSize < 30.0) 5 else 10
            }
        }

        val from = minValue.toInt() + offset
        val to = maxValue.toInt()

        // Ticks run top to bottom from the truncated maximum, not from a multiple of step; with
        // maxValue at least minValue the span is at least 0.2, so the computed steps are at least
        // 1, as step requires.
        for (i in to downTo from step step) {
            ticks.add(i)
        }

        return ticks
    }

    // ラインの色を取得
    private fun getLineColor(type: MeasurementGraphLineType): Int {
        // Returns a color resource id, not a color value; getLineStartColor maps the same way to
        // start colors, and both keep 0 if no branch matches.
        var color = 0
        when (type) {
            MeasurementGraphLineType.BodyWeight -> color = R.color.bodyWeightLineColor
            MeasurementGraphLineType.SkeletalMuscleRate -> color = R.color.skeletalMuscleRateLineColor
            MeasurementGraphLineType.BodyFatPercentage -> color = R.color.bodyFatPercentageLineColor
            MeasurementGraphLineType.BeltSize -> color = R.color.beltSizeLineColor
            MeasurementGraphLineType.WestSize -> color = R.color.westSizeLineColor
            MeasurementGraphLineType.HipSize -> color = R.color.hipSizeLineColor
            MeasurementGraphLineType.ThighSize -> color = R.color.thighSizeLineColor
        }
        return color
    }

    // ラインの開始色を取得
    private fun getLineStartColor(type: MeasurementGraphLineType): Int {
        var color = 0
        when (type) {
            MeasurementGraphLineType.BodyWeight -> color = R.color.bodyWeightStartColor
            MeasurementGraphLineType.SkeletalMuscleRate -> color = R.color.skeletalMuscleRateStartColor
            MeasurementGraphLineType.BodyFatPercentage -> color = R.color.bodyFatPercentageStartColor
            MeasurementGraphLineType.BeltSize -> color = R.color.beltSizeStartColor
            MeasurementGraphLineType.WestSize -> color = R.color.westSizeStartColor
            MeasurementGraphLineType.HipSize -> color = R.color.hipSizeStartColor
            MeasurementGraphLineType.ThighSize -> color = R.color.thighSizeStartColor
        }
        return color
    }

    // グラフの表示を切り替える
    fun showAllLines(measurement: Measurement?, graphType: MeasurementGraphType) : Unit {
        // ローカル変数を宣言
        var limitMaxValue = 0.0f;
        var limitMinValue = 0.0f;
        val lineModels: MutableList<MeasurementGraphLineModel> = mutableListOf()

        // A null measurement draws nothing and only stores the graph type; otherwise the padded
        // bounds are posted with postValue, which may be called off the main thread.
        measurement?.let {

            // Reset to zero so buildLineModel treats the bounds as unset; with several lines the
            // bounds then grow to cover all of them.
            maxValue = limitMaxValue
            minValue = limitMinValue

            // For Weight no line is added, so the bounds stay 0 and the only tick is 0.
            when (graphType) {
                MeasurementGraphType.BodyComposition -> {
                    // 骨格筋量
                    lineModels.add(buildLineModel(measurement, MeasurementGraphLineType.SkeletalMuscleRate,
                        getLineColor(MeasurementGraphLineType.SkeletalMuscleRate),
                        getLineStartColor(MeasurementGraphLineType.SkeletalMuscleRate)))
                    // 体脂肪率
                    lineModels.add(buildLineModel(measurement, MeasurementGraphLineType.BodyFatPercentage,
                        getLineColor(MeasurementGraphLineType.BodyFatPercentage),
                        getLineStartColor(MeasurementGraphLineType.BodyFatPercentage)))
                }
                MeasurementGraphType.Size -> {
                    // ベルト
                    lineModels.add(buildLineModel(measurement, MeasurementGraphLineType.BeltSize,
                        getLineColor(MeasurementGraphLineType.BeltSize),
                        getLineStartColor(MeasurementGraphLineType.BeltSize)))
                    // ウエスト
                    lineModels.add(buildLineModel(measurement, MeasurementGraphLineType.WestSize,
                        getLineColor(MeasurementGraphLineType.WestSize),
                        getLineStartColor(MeasurementGraphLineType.WestSize)))
                    // ヒップ
                    lineModels.add(buildLineModel(measurement, MeasurementGraphLineType.HipSize,
                        getLineColor(MeasurementGraphLineType.HipSize),
                        getLineStartColor(MeasurementGraphLineType.HipSize)))
                    // 太もも
                    lineModels.add(buildLineModel(measurement, MeasurementGraphLineType.ThighSize,
                        getLineColor(MeasurementGraphLineType.ThighSize),
                        getLineStartColor(MeasurementGraphLineType.ThighSize)))
                }
                else -> {}
            }

            // ラベルの表示
            val labels = computeAxisTicks(graphType)

            // グラフの表示変更
            graphDisplay.postValue(
                MeasurementGraphDisplayModel(
                    maxValue = maxValue,
                    minValue = minValue,
                    lines = lineModels,
                    labels = labels,
                    type = graphType
                )
            )
        } ?: run {
            // lineType keeps any earlier value, so showStoredGraph may still pick a single line
            // stored by showLineGraph.
            this.graphType = graphType
        }
    }

    // 1本分のラインデータを作成
    private fun buildLineModel(measurement: Measurement, type: MeasurementGraphLineType, lineColor: Int, startColor: Int): MeasurementGraphLineModel {
        val ys = mutableListOf<Float>()
        // A later record in this same month is skipped so the start value is not drawn twice.
        val baseDate = parseYearMonth(measurement.startCustomerMonthlyBodyRecord.yyyymm)
        var prevDate: LocalDate? = null
        // First day of the month eleven months back: with the current month as M, kept records
        // fall in months M-10 to M, at most eleven besides the start value.
        val oneYearAgo = LocalDate.now().minusMonths(11).withDayOfMonth(1)

        // 基準となる測定値を設定
        val firstValue = when (type) {
            MeasurementGraphLineType.BodyWeight -> measurement.startCustomerMonthlyBodyRecord.bodyWeight.toFloat()
            MeasurementGraphLineType.SkeletalMuscleRate -> measurement.startCustomerMonthlyBodyRecord.skeletalMuscleRate.toFloat()
            MeasurementGraphLineType.BodyFatPercentage -> measurement.startCustomerMonthlyBodyRecord.bodyFatPercentage.toFloat()
            MeasurementGraphLineType.BeltSize -> measurement.startCustomerMonthlyBodyRecord.beltSize.toFloat()
            MeasurementGraphLineType.WestSize -> measurement.startCustomerMonthlyBodyRecord.westSize.toFloat()
            MeasurementGraphLineType.HipSize -> measurement.startCustomerMonthlyBodyRecord.hipSize.toFloat()
            MeasurementGraphLineType.ThighSize -> measurement.startCustomerMonthlyBodyRecord.thighSize.toFloat()
        }
        ys.add(firstValue)
        // Zero means unset here, so the first line's start value sets both bounds; later lines
        // only extend them.
        if (maxValue == 0f || firstValue > maxValue) {
            maxValue = firstValue
        }
        if (minValue == 0f || firstValue < minValue) {
            minValue = firstValue
        }

        // 受け取った分の測定値を表示
        for (cmbr in measurement.customerMonthlyBodyRecords) {
            val date = parseYearMonth(cmbr.yyyymm)
            if (baseDate == date) continue
            if (date <= oneYearAgo) continue
            // Zeros fill missing months: a previous record in month 3 and this one in month 6 add
            // two zeros first. Records must ascend with no repeated month, or no n matches and
            // twelve zeros go in; none are added after the start value, as prevDate starts null.
            prevDate?.let{
                for (n in 1..12) {
                    if (it.plusMonths(n.toLong()) == date) break
                    ys.add(0f); // データがない月は0を入れる
                }
            }
            var input = when (type) {
                MeasurementGraphLineType.BodyWeight -> cmbr.bodyWeight.toFloat()
                MeasurementGraphLineType.SkeletalMuscleRate -> cmbr.skeletalMuscleRate.toFloat()
                MeasurementGraphLineType.BodyFatPercentage -> cmbr.bodyFatPercentage.toFloat()
                MeasurementGraphLineType.BeltSize -> cmbr.beltSize.toFloat()
                MeasurementGraphLineType.WestSize -> cmbr.westSize.toFloat()
                MeasurementGraphLineType.HipSize -> cmbr.hipSize.toFloat()
                MeasurementGraphLineType.ThighSize -> cmbr.thighSize.toFloat()
            }
            ys.add(input)
            // Zero readings are plotted but kept out of the bounds, like the zeros for missing
            // months.
            if (input != 0.0f) {
                if (input > maxValue) {
                    maxValue = input
                }
                if (input < minValue) {
                    minValue = input
                }
            }
            prevDate = date
        }

        return MeasurementGraphLineModel(ys, lineColor, startColor)
    }

    // 単独ラインの表示切り替え
    fun showLineGraph(measurement: Measurement?, graphType: MeasurementGraphType, lineType: MeasurementGraphLineType): Unit {
        val lineModels: MutableList<MeasurementGraphLineModel> = mutableListOf()
        var limitMaxValue = 0.0f
        var limitMinValue = 0.0f

        measurement?.let{

            maxValue = limitMaxValue
            minValue = limitMinValue

            // 指定ラインのデータを作成
            lineModels.add(buildLineModel(measurement, lineType, getLineColor(lineType), getLineStartColor(lineType)))

            // ラベルのデータ作成
            val labels = computeAxisTicks(graphType)

            // グラフの変更
            graphDisplay.postValue(
                MeasurementGraphDisplayModel(
                    maxValue = maxValue,
                    minValue = minValue,
                    lines = lineModels,
                    labels = labels,
                    type = graphType
                )
            )
        } ?: run {
            this.graphType = graphType
            this.lineType = lineType
        }

    }

    /** Draws the graph chosen while no measurement was loaded yet. */
    fun showStoredGraph(measurement: Measurement?) {
        val type = graphType ?: return
        // A stored line type selects the single-line path, otherwise all lines are drawn; with a
        // null measurement the same types are just stored again.
        lineType?.let { showLineGraph(measurement, type, it) } ?: showAllLines(measurement, type)
    }

    /**
     * yyyymm 形式の String を LocalDate 型に
     */
    fun parseYearMonth(yyyymm: String): LocalDate {
        // The first four characters become the year and the rest the month, parsed as that month's
        // first day; the rest must be exactly two digits for MM, and a string under four
        // characters throws before parsing.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val yyyy = yyyymm.substring(0, 4)
        val mm = yyyymm.substring(4)
        return LocalDate.parse("$yyyy-$mm-01", formatter)
    }
}
