package com.mibenex.memberapp.model.measurement

/**
 * The change of each item between two monthly records.
 */
data class MeasurementChangingModel(
    val westSize: Double,
    val beltSize: Double,
    val hipSize: Double,
    val thighSize: Double,
    val bodyWeight: Double,
    val bodyFatPercentage: Double,
    val skeletalMuscleRate: Double,
    val bodyAge: Int
)
