/*
 * Room table with one Long promoted_at value per customer, keyed by customer_id, which defaults to
 * 0 when none is given.
 */
package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "achievement_promotion")
class AchievementPromotionEntity(
    @PrimaryKey
    @ColumnInfo(name = "customer_id") val customerId: Int,
    @ColumnInfo(name = "promoted_at") val promotedAt: Long = 0
) : Serializable
