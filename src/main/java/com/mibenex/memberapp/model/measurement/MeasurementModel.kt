package com.mibenex.memberapp.model.measurement

import com.mibenex.memberapp.common.MeasurementChartType

/**
 * One chart row: the record shown and, for Admission and Recently, its change.
 */
data class MeasurementModel(
    val measurementChartType: MeasurementChartType,
    val monthlyData: MeasurementMonthlyModel,
    val changingData: MeasurementChangingModel? = null
)
