/*
 * Serializable comment record that stores its background and image settings as raw Ints and maps
 * each one to its typed form through a same-named function that calls that type's convert; Kotlin
 * keeps a property and a zero-argument function with the same name apart.
 */
package com.mibenex.memberapp.model.message

import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.common.CommentImageId
import com.mibenex.memberapp.common.CommentImageType
import java.io.Serializable

// カーブマッセージ
data class CurvesCommentWorkout(
    val id: String = "",
    val screenType: String = "",          // コメントを表示する画面の種別
    val comment: String = "",             // 表示するコメント
    val backgroundType: Int = 0,
    val backgroundId: Int = 0,
    val imageType: Int = 0,
    val imageId: Int = 0,
    val screenVariety: Int = 0,
    val commentType: Int = 0,
): Serializable {

    // 数値の背景IDを列挙型に変換
    fun backgroundId(): CommentBackgroundId {
        return CommentBackgroundId.convert(this.backgroundId)
    }

    fun backgroundType(): CommentBackgroundType {
        return CommentBackgroundType.convert(this.backgroundType)
    }

    /**
     * Unlike the String imageId of CurvesCommentMonthlyGoal, this Int is passed straight to
     * CommentImageId.convert.
     */
    fun imageId(): CommentImageId {
        return CommentImageId.convert(this.imageId)
    }

    fun imageType(): CommentImageType {
        return CommentImageType.convert(this.imageType)
    }
}
