package com.mibenex.memberapp.model.measurement

/**
 * One graph line: a value per month (0 = no record) and its colour resources.
 */
data class MeasurementGraphLineModel(
    val monthlyData: List<Float>,
    val lineColor: Int,
    val startColor: Int
)
