/*
 * Codes for comment screen layouts: 1 to 4, then a second group at 10 to 12. There is no companion
 * convert, so stored codes are not mapped back here.
 */
package com.mibenex.memberapp.common

sealed class CommentScreenVariety(val rawValue: Int): BaseSealedClass() {
    object TimeDisplay: CommentScreenVariety(1)
    object NoTimeDisplay: CommentScreenVariety(2)
    // コメントなし
    object NoComment: CommentScreenVariety(3)
    // 月間目標
    object MonthlyGoal: CommentScreenVariety(4)

    // 本文、見出し、時間、達成文
    object GoalAchievementWholeBody: CommentScreenVariety(10)
    // 本文、見出しのみ
    object CommentWholeBody: CommentScreenVariety(11)
    // 本文なし見出し時間達成文
    object GoalAchievementTimeComment: CommentScreenVariety(12)
}
