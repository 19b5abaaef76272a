package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room table storing one read_at value per customer, keyed by customer_id and defaulting to 0.
 */
@Entity(tableName = "top_praise_comment_read")
class TopPraiseCommentReadEntity(
    @PrimaryKey
    @ColumnInfo(name = "customer_id") val customerId: Int,
    @ColumnInfo(name = "read_at") val readAt: Long = 0
) : Serializable
