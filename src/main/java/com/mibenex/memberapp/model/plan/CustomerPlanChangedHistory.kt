/*
 * Records a customer's plan change from planFrom to planTo, with timestamp and optional memo.
 */
package com.mibenex.memberapp.model.plan

import java.io.Serializable

data class CustomerPlanChangedHistory(
    val createdAt: String = "",
    val customerId: Int = 0,
    val planFrom: Int = 0, // 0: 選択せず、1:アプリプラン
    val planTo: Int = 0,
    val targetSettingDisplay: Boolean = false,
    val memo:String? = null,
): Serializable
