package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * スタンプラリーのランクごとの設定
 */
data class StampRally(
    val id: Int = 0,
    val campaignId: Int = 0,
    val rank1FooterComment: String = "",
    val rank1HeaderComment: String = "",
    val rank1RequirementCount: Int = 0,
    val rank2FooterComment: String = "",
    val rank2HeaderComment: String = "",
    val rank2RequirementCount: Int = 0,
    val rank3FooterComment: String = "",
    val rank3HeaderComment: String = "",
    val rank3RequirementCount: Int = 0,
    val rank4FooterComment: String = "",
    val rank4HeaderComment: String = "",
    val rank4RequirementCount: Int = 0,
    val rank5FooterComment: String = "",
    val rank5HeaderComment: String = "",
    val rank5RequirementCount: Int = 0,
    val createdAt: String = "",
    val updatedAt: String = ""
) : Serializable
