/*
 * Closed set of three chart kinds that carry no data.
 */
package com.mibenex.memberapp.common

sealed class MeasurementChartType: BaseSealedClass() {
    object Admission : MeasurementChartType()
    object Recently : MeasurementChartType()
    object Monthly : MeasurementChartType()
}
