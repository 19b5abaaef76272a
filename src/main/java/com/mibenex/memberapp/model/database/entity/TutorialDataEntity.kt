/*
 * Room table with one row per customer and tutorial_type, the composite key that MIGRATION_4_5
 * builds; type 0 matches the column's SQL default.
 */
package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

@Entity(tableName = "tutorial_data", primaryKeys = ["customer_id", "tutorial_type"])
class TutorialDataEntity(
    @ColumnInfo(name = "customer_id") val customerId: Int,
    @ColumnInfo(name = "tutorial_at") val tutorialAt: Long = 0,
    @ColumnInfo(name = "tutorial_type") val tutorialType: Int = 0
) : Serializable
