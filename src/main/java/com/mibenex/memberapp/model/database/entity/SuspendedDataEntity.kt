/*
 * Room table keyed by workout_streaks_code plus workout_id, so one code may hold several workouts;
 * restartPoint is a var so a saved row can be updated in place.
 */
package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

/**
 * No migration creates this table, so upgraded databases already hold it from version 1.
 */
@Entity(tableName = "suspended_data", primaryKeys = ["workout_streaks_code", "workout_id"])
class SuspendedDataEntity (

    @ColumnInfo(name = "workout_streaks_code") val workoutStreaksCode: String,

    @ColumnInfo(name = "workout_id") val workoutId: Int,

    @ColumnInfo(name = "restart_point") var restartPoint: Long = 0,

    @ColumnInfo(name = "suspend_date") val suspendDate:Long = 0

) : Serializable
