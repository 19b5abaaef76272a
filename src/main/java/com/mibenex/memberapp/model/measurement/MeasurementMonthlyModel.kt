package com.mibenex.memberapp.model.measurement

/**
 * One month's body record; 0 (0.0) means the item was not measured that month.
 */
data class MeasurementMonthlyModel(
    val id: Int = 0,
    val yyyymm: String = "",
    val westSize: Double = 0.0,
    val beltSize: Double = 0.0,
    val hipSize: Double = 0.0,
    val thighSize: Double = 0.0,
    val bodyWeight: Double = 0.0,
    val bodyFatPercentage: Double = 0.0,
    val skeletalMuscleRate: Double = 0.0,
    val bodyAge: Int = 0
)
