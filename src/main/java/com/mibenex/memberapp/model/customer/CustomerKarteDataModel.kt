/*
 * Serializable record of an id, six integer status fields and a theme type, each defaulting to
 * zero.
 */
package com.mibenex.memberapp.model.customer

import java.io.Serializable

data class CustomerKarteDataModel(
    val id: Int = 0,
    val shoulderStatus: Int = 0,
    val waistStatus: Int = 0,
    val kneeStatus: Int = 0,
    val hipJointStatus: Int = 0,
    val wristStatus: Int = 0,
    val miscStatus: Int = 0,
    val themeType: Int = 0,
) : Serializable
