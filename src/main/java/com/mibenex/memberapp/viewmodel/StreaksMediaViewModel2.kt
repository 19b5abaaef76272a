/*
 * Holds the video state for a screen with two players. primaryMedia and secondaryMedia each carry
 * a StreaksMediaDetail and mediaTitle a String. All three start empty, and their references are
 * fixed while callers set and observe the values.
 */
package com.mibenex.memberapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.api.response.StreaksMediaDetail

/**
 * Streaksのメディア取得
 */
class StreaksMediaViewModel2(app: Application) : ViewModel() {
    init {
        // 生成のみで保持しないLiveData
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    // メインプレイヤーの動画情報。
    val primaryMedia: MutableLiveData<StreaksMediaDetail> = MutableLiveData()
    // サブプレイヤーの動画情報。
    val secondaryMedia: MutableLiveData<StreaksMediaDetail> = MutableLiveData()
    // 動画タイトル
    val mediaTitle: MutableLiveData<String> = MutableLiveData()

}
