/*
 * Marks which screen opened the praise comment screen; the objects carry no value.
 */
package com.mibenex.memberapp.common

/** 褒めコメント画面の遷移元 */
sealed class PraiseCommentTransitionSource : BaseSealedClass() {
  object TOP : PraiseCommentTransitionSource() // TOP画面から遷移
  object HighTouch : PraiseCommentTransitionSource() // ハイタッチ画面から遷移
}
