/*
 * Room table with one stamped_at and shows_stamp row per customer; showsStamp is a var so a loaded
 * entity can be changed and saved back.
 */
package com.mibenex.memberapp.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "stamped_data")
class StampedDataEntity (

        @PrimaryKey
        @ColumnInfo(name = "customer_id") val customerId: Int,

        @ColumnInfo(name = "stamped_at") val stampedAt: Long = 0,

        @ColumnInfo(name = "shows_stamp") var showsStamp: Boolean = false

) : Serializable
