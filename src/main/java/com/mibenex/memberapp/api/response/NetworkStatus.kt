/*
 * Holds device OS details, model, measured download speed and a result type, all read-only.
 */
package com.mibenex.memberapp.api.response

/**
 * Plain class rather than a data class, so two instances compare by identity; every value has a
 * default.
 */
class NetworkStatus (
    val os_type: Int = 0,               // OS種別
    val os_version: String = "",        // OSバージョン
    val model_name: String = "",        // OSモデル名
    val model_number: String = "",      // OSモデル番号
    val download_speed: Int = 0,        // 通信速度
    val result_type: Int = 0            // 確認タイプ
)
