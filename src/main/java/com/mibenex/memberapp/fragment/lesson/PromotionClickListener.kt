/*
 * Decides, when the finish button is clicked, whether to go home or open the promotion screen and
 * record a promotion. A play day count of exactly 9 promotes unless a record already exists.
 * Otherwise, days 1 to 7 of the month always go home. From the 8th on, fewer than 10 play days go
 * home, and 10 or more promote unless the existing record is dated on or before the 8th of this
 * month.
 */
package com.mibenex.memberapp.fragment.lesson

import android.view.View
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.extension.isSameOrBefore
import org.threeten.bp.LocalDate

class PromotionClickListener(
    private val fragment: LessonAchievementComment2Fragment,
    private val entity: AchievementPromotionEntity?
) : (View) -> Unit {
    override fun invoke(view: View) {

        // Checked before the date, so a count of 9 is handled the same on any day of the month.
        if (fragment.appContext.customerDataModel?.playDayCount == 9) {

            // playDayCountが9の場合

            entity?.let {

                // 既にDBに保存されているならホーム画面遷移
                LessonAchievementComment2Fragment.finishLesson(fragment)
            } ?: run {

                // 昇格画面に遷移し、昇格をDBに保存
                fragment.findNavController()
                    .navigate(R.id.action_lessonAchievementComment2Fragment_to_lessonAchievementPromotionFragment)

                LessonAchievementComment2Fragment.insertAchievementPromotion(fragment)
            }

        } else if (LocalDate.now().dayOfMonth < 8) {

            // 日付が当月8日より前の場合

            LessonAchievementComment2Fragment.finishLesson(fragment)
        } else {

            // 日付が当月8日以降の場合
            val playDays = fragment.appContext.customerDataModel?.playDayCount!!

            if (playDays < 10) {

                // playDayCountが10未満の場合
                LessonAchievementComment2Fragment.finishLesson(fragment)
            } else {
                // 条件を満たす場合

                entity?.let {

                    // 当月8日以前に昇格済みならホーム画面遷移
                    val promotedDate = LocalDate.ofEpochDay(entity.promotedAt)
                    // With today April 10, a record from April 8 or from March 20 is on or before
                    // April 8 and leads home, while one from April 9 leads to promotion again.
                    val baseDate = LocalDate.of(
                        LocalDate.now().year,
                        LocalDate.now().monthValue,
                        8
                    )

                    if (promotedDate.isSameOrBefore(baseDate)) {
                        LessonAchievementComment2Fragment.finishLesson(fragment)
                    } else {

                        fragment.findNavController()
                            .navigate(R.id.action_lessonAchievementComment2Fragment_to_lessonAchievementPromotionFragment)

                        LessonAchievementComment2Fragment.insertAchievementPromotion(fragment)
                    }
                } ?: run {

                    // With 10 or more play days on or after the 8th and no record at all, the
                    // promotion screen opens and a record dated today is stored.
                    fragment.findNavController()
                        .navigate(R.id.action_lessonAchievementComment2Fragment_to_lessonAchievementPromotionFragment)

                    LessonAchievementComment2Fragment.insertAchievementPromotion(fragment)
                }
            }
        }
    }
}
