/*
 * Holds the mutable, Serializable state of one day's stamp: the day text and weekday, flags for
 * achievement and animation, and separate nullable house and store StampRewordStatus values.
 */
package com.mibenex.memberapp.model.stamp

import com.mibenex.memberapp.common.StampRewordStatus
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later.
 */
data class StampElement(
    var day: String = "",
    var dayOfWeek: Int = 0,
    var isToday: Boolean = false,
    var isAchieved: Boolean = false,
    var isHouseAnimation: Boolean = false,
    var isStoreAnimation: Boolean = false,
    var isHouse: Boolean = false,
    var houseStampRewordStatus: StampRewordStatus? = null,
    var storeStampRewordStatus: StampRewordStatus? = null,
    var isFirstAnimationStamp: Boolean = false
) : Serializable
