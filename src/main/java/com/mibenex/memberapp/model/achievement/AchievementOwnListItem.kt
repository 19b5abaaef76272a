/*
 * Serializable value for one owned-list entry, tagged by a type that defaults to Board.
 */
package com.mibenex.memberapp.model.achievement

import com.mibenex.memberapp.common.AchievementOwnListType
import java.io.Serializable

/**
 * Both payloads default to null, and nothing here ties which one is set to the type tag.
 */
data class AchievementOwnListItem(
	val createdAt: String = "",
	val updateAt: String = "",
	val achievementOwnListType: AchievementOwnListType = AchievementOwnListType.Board,
	val customerResultBoard: CustomerResultBoard? = null,
	val customerAchievementQuestionnaire: CustomerWorkoutQuestionnaire? = null
) : Serializable
