package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.measurement.MeasurementCommentModel
import com.mibenex.memberapp.model.measurement.MeasurementMonthlyModel

/**
 *  測定
 */
class Measurement(
    val startCustomerMonthlyBodyRecord: MeasurementMonthlyModel =
        MeasurementMonthlyModel(0, "", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0),
    val customerMonthlyBodyRecords: List<MeasurementMonthlyModel> = emptyList(),
    val curvesCommentBodyRecord: MeasurementCommentModel =
        MeasurementCommentModel("", "", "", "", "", "", "", "", "")
)
