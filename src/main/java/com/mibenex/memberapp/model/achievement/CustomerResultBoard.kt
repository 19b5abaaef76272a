/*
 * Serializable result-board value whose fields all have defaults, so an instance can be built with
 * no arguments.
 */
package com.mibenex.memberapp.model.achievement

import java.io.Serializable

/**
 * Only liked is mutable, and it defaults to true rather than false.
 */
data class CustomerResultBoard(
	val id: Int = 0,
	val aroundAge: Int = 0,
	val coachLikeCount: Int = 0,
	val customerLikeCount: Int = 0,
	val forceStatus: Int = 0,
	val grantType: Int = 0,
	val iconType: Int = 0,
	val createdAt: String = "",
	val updatedAt: String = "",
	val message: String = "",
	val nickName: String = "",
	val experienceMonths: Int = 0,
	val resultType: Int = 0,
	val status: Int = 0,
	var liked: Boolean = true
) : Serializable
