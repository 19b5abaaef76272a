/*
 * Holds one selectable menu entry with id, display name and streaks code.
 */
package com.mibenex.memberapp.model.movieplay

data class SelectMovieModel(
    val id: Int = 0,
    val name: String = "", //メニュー名
    val streaksCode: String = "", // メニューコード
)
