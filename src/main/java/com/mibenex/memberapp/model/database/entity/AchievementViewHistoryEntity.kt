/*
 * Room table keeping one last_view_at and shows_new pair per customer; Room stores the Boolean as
 * INTEGER 0 or 1, as MIGRATION_2_3 declares.
 */
package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "achievement_view_history")
class AchievementViewHistoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "customer_id") val customerId: Int,
    @ColumnInfo(name = "last_view_at") val lastViewAt: Long = 0,
    @ColumnInfo(name = "shows_new") val showsNew: Boolean = false
)
