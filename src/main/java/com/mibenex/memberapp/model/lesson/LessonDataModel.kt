/*
 * Describes one lesson: coach, text start and end times, optional meeting and attendee JSON
 * strings, status and joined count, each with a default so an empty instance can be built.
 * isLiveMemberFull reads only joinedCustomerCount.
 */
package com.mibenex.memberapp.model.lesson

import com.mibenex.memberapp.model.shop.ShopDataModel
import java.io.Serializable

data class LessonDataModel(
    val id: Int = 0,
    val attendee01Json: String? = null,
    val attendee02Json: String? = null,
    val coach: CoachData = CoachData("", "", "", null),
    val greetingStreaksCode: String? = null,
    val description: String = "",
    val startAt: String = "",
    val endAt: String = "",
    val meetingCode: String? = null,
    val meetingJson: String? = null,
    val name: String = "",
    val status: Int = 0,
    val joinedCustomerCount: Int = 0,
) : Serializable {
    /**
     * CoachData is Serializable, since LessonDataModel holds one.
     */
    data class CoachData(
        val coachCode: String = "",
        val id: String = "",
        val name: String = "",
        val shop: ShopDataModel? = null,
    ) : Serializable

    fun isLiveMemberFull(): Boolean {
        // Strictly greater than 30, so a count of 30 is not full but 31 is.
        return joinedCustomerCount > 30
    }
}
