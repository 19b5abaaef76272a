/*
 * Room table holding one view_count per customer, keyed by customer_id; a new row's count defaults
 * to 0.
 */
package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "achievement_count")
class AchievementCountEntity(
    @PrimaryKey
    @ColumnInfo(name = "customer_id") val customerId: Int,
    @ColumnInfo(name = "view_count") val viewCount: Int = 0
) : Serializable
