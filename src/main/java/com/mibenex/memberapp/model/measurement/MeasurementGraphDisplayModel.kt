/*
 * Plain holder that exposes its constructor arguments as read-only properties under new names:
 * maxValue as maxData, minValue as minData, lines as lineDatas and labels as scaleList.
 */
package com.mibenex.memberapp.model.measurement

import com.mibenex.memberapp.common.MeasurementGraphType

/**
 * What the graph draws: the value range, the lines and the axis labels.
 */
class MeasurementGraphDisplayModel(
    maxValue: Float,
    minValue: Float,
    lines: List<MeasurementGraphLineModel>,
    labels: List<Int>,
    val type: MeasurementGraphType
) {
    val maxData = maxValue
    val minData = minValue
    val lineDatas = lines
    val scaleList = labels
}
