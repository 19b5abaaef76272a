/*
 * Decides, when the next button under the post-lesson comment is tapped, whether the lesson ends
 * or the achievement promotion screen is shown first. The checks run in order and the first match
 * wins. The order is a play day count of exactly 9, a day of month before the 8th, a count under
 * 10, and then the stored promotion record. Every path that shows the promotion also stores a new
 * record dated today.
 */
package com.mibenex.memberapp.fragment.lesson

import android.view.View
import com.mibenex.memberapp.extension.isSameOrBefore
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.store.R
import androidx.navigation.fragment.findNavController
import org.threeten.bp.LocalDate

class CommentNextClickListener(
    private val fragment: LessonCurvesCommentAfterFragment,
    private val entity: AchievementPromotionEntity?
) : (View) -> Unit {
    override fun invoke(view: View) {
        val customer = fragment.appContext.customerDataModel

        when {
            // At exactly 9 play days the promotion shows only while no record exists. Once one
            // exists, the lesson ends instead.
            customer?.playDayCount == 9 -> {
                if (entity != null) {
                    LessonCurvesCommentAfterFragment.finishLesson(fragment)
                } else {
                    fragment.findNavController()
                        .navigate(R.id.action_lessonCurvesCommentAfterFragment_to_lessonAchievementPromotionFragment)

                    LessonCurvesCommentAfterFragment.insertAchievementPromotion(fragment)
                }
            }

            LocalDate.now().dayOfMonth < 8 -> {
                LessonCurvesCommentAfterFragment.finishLesson(fragment)
            }

            fragment.appContext.customerDataModel?.playDayCount!! < 10 -> {
                LessonCurvesCommentAfterFragment.finishLesson(fragment)
            }

            entity != null -> {
                // promotedAt is an epoch day. Example: today is the 15th with 12 play days. A
                // record from the 3rd, or from any earlier month, is on or before the 8th, so the
                // promotion shows again. A record from the 10th ends the lesson.
                if (!LocalDate.ofEpochDay(entity.promotedAt)
                        .isSameOrBefore(LocalDate.of(LocalDate.now().year, LocalDate.now().monthValue, 8))
                ) {
                    LessonCurvesCommentAfterFragment.finishLesson(fragment)
                } else {
                    fragment.findNavController()
                        .navigate(R.id.action_lessonCurvesCommentAfterFragment_to_lessonAchievementPromotionFragment)

                    LessonCurvesCommentAfterFragment.insertAchievementPromotion(fragment)
                }
            }

            else -> {
                fragment.findNavController()
                    .navigate(R.id.action_lessonCurvesCommentAfterFragment_to_lessonAchievementPromotionFragment)

                LessonCurvesCommentAfterFragment.insertAchievementPromotion(fragment)
            }
        }
    }
}
