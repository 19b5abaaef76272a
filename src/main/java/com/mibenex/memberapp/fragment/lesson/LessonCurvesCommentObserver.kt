/*
 * Builds the after-lesson character screen from a workout comment requirement. The first comment
 * workout chooses the background, the message image and a text template. The template's
 * placeholders are filled from the requirement's workout counts, the next planned date and the
 * customer, and the result goes to the message text view. The background id chosen is also saved
 * on the fragment. A second observer turns the footer into a finish button whose click listener
 * carries the emitted promotion.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import com.google.crypto.tink.c
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.common.CommentDisplayType
import com.mibenex.memberapp.common.CommentImageType
import com.mibenex.memberapp.databinding.CharInfoBinding
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import com.mibenex.memberapp.store.R
import org.threeten.bp.DayOfWeek

/**
 * Only groups the two nested observers and has no members of its own; nested classes are created
 * without an instance of it.
 */
class LessonCurvesCommentObserver {

    class CurvesCommentObserver(
        private val fragment: LessonCurvesCommentAfterFragment,
        private val binding: CharInfoBinding,
    ) : Observer<CurvesCommentWorkoutRequirement?> {
        /**
         * Does nothing when the requirement or its workout list is null or empty; otherwise only
         * the first workout is used. Images are set before the text is built, so if the text step
         * throws (for example on a null ownCustomer), the images are already shown.
         */
        override fun onChanged(requirementEntity: CurvesCommentWorkoutRequirement?) {
            requirementEntity?.curvesCommentWorkouts?.let {
                if (it.isNotEmpty()) {
                    val workout = requirementEntity.curvesCommentWorkouts!![0]
                    // Any background type other than Id lets the util pick an id for the
                    // after-comment display; with Id the workout carries the exact id.
                    val backgroundId = if (workout.backgroundType() != CommentBackgroundType.Id) {
                        fragment.curvesCommentUtil.pickBackgroundId(workout.backgroundType(), CommentDisplayType.AfterComment)
                    } else {
                        workout.backgroundId()
                    }
                    val backgroundPair = fragment.curvesCommentUtil.getBackgroundResources(backgroundId)
                    // The resolved id is saved, not the type, so whatever the util picked is
                    // stored as a concrete id.
                    fragment.saveBackgroundId(backgroundId)
                    binding.closeIcon.setImageResource(backgroundPair.first)
                    binding.imageOne.setImageResource(backgroundPair.second)

                    // A Random image type asks the util for an image id; any other type uses the
                    // workout's own imageId. Both are then mapped to a resource by
                    // getMessageImageRes.
                    binding.imageTwo.setImageResource(
                        if (workout.imageType() == CommentImageType.Random) {
                            fragment.curvesCommentUtil.getMessageImageRes(fragment.curvesCommentUtil.pickRandomImageId())
                        } else {
                            fragment.curvesCommentUtil.getMessageImageRes(workout.imageId())
                        }
                    )

                    val textLayoutBinding = binding.messageText

                    // Null when there is no planned workout date; the next-date placeholder is
                    // then replaced with an empty string.
                    val workingDay = requirementEntity.planningWorkoutAt?.let {
                        c.toLocalDate(it)
                    }

                    val monthlyTarget = requirementEntity.monthlyGoalPlayCount
                    // Monthly figures add the ouchi and store values, e.g. 7 ouchi plus 8 store
                    // workouts gives 15.
                    val monthlyPractice = requirementEntity.monthlyOuchiWorkoutTimes + requirementEntity.monthlyStoreWorkoutTimes
                    val monthlyPracticeMinutes = requirementEntity.monthlyWorkoutMinutes + requirementEntity.monthlyStoreWorkoutMinutes

                    // The format receives the day of month as text and a localized weekday name,
                    // e.g. a Wednesday on the 5th passes "5" and the calendar_wednesday string.
                    // The when covers all seven DayOfWeek values, so it needs no else branch.
                    val nextScheduledWorkoutText = if (workingDay != null) {
                        fragment.getString(
                            R.string.curves_comment_next_date_disp_format,
                            workingDay.dayOfMonth.toString(),
                            when (workingDay.dayOfWeek) {
                                DayOfWeek.SUNDAY -> fragment.getString(R.string.calendar_sunday)
                                DayOfWeek.MONDAY -> fragment.getString(R.string.calendar_monday)
                                DayOfWeek.TUESDAY -> fragment.getString(R.string.calendar_tuesday)
                                DayOfWeek.WEDNESDAY -> fragment.getString(R.string.calendar_wednesday)
                                DayOfWeek.THURSDAY -> fragment.getString(R.string.calendar_thursday)
                                DayOfWeek.FRIDAY -> fragment.getString(R.string.calendar_friday)
                                DayOfWeek.SATURDAY -> fragment.getString(R.string.calendar_saturday)
                            }
                        )
                    } else {
                        ""
                    }

                    // ownCustomer must be set before a requirement arrives, because the !! throws
                    // when it is null.
                    val text = fragment.ownCustomer!!.let { customer ->
                        val attendanceCount = if (customer.attendanceCount > 10) {
                            (Math.floor(customer.attendanceCount / 10.0) * 10).toInt()
                        } else {
                            customer.attendanceCount
                        }
                        // Like attendanceCount above, counts over 10 are rounded down to a
                        // multiple of 10 and smaller counts stay exact: 37 becomes 30, 11 becomes
                        // 10, and 10 stays 10.
                        val practiceCount = if (monthlyPractice > 10) {
                            (Math.floor(monthlyPractice / 10.0) * 10).toInt()
                        } else {
                            monthlyPractice
                        }
                        // Minutes use steps of 100 instead: 250 becomes 200, and 100 stays 100.
                        val practiceMinutes = if (monthlyPracticeMinutes > 100) {
                            (Math.floor(monthlyPracticeMinutes / 100.0) * 100).toInt()
                        } else {
                            monthlyPracticeMinutes
                        }

                        if (!requirementEntity.curvesCommentWorkouts.isNullOrEmpty()) {
                            // Each replace runs on the text from the previous one, so the name and
                            // date inserted first are scanned by every later placeholder. Each
                            // replace changes every occurrence of its placeholder, and a
                            // placeholder the comment lacks changes nothing. Only attendanceCount,
                            // practiceMinutes and practiceCount are rounded values; all other
                            // counts and the house-plus-shop sums go in exact. A missing customer
                            // name becomes an empty string.
                            val comment = requirementEntity.curvesCommentWorkouts!![0].comment
                            comment.replace(fragment.getString(R.string.curves_comment_replace_name),
                                fragment.appContext.customerDataModel?.name ?: "")
                                .replace(fragment.getString(R.string.curves_comment_next_day), nextScheduledWorkoutText)
                                .replace(fragment.getString(R.string.curves_comment_replace_total_work_days_count),
                                    requirementEntity.totalWorkoutDays.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_total_work_count),
                                    requirementEntity.totalWorkoutTimes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_total_monthly_work_days_count),
                                    requirementEntity.monthlyWorkoutDays.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_total_day_work_count),
                                    requirementEntity.dailyWorkoutTimes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_shop_total_work_days_count),
                                    requirementEntity.totalStoreWorkoutTimes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_shop_total_work_count),
                                    attendanceCount.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_shop_monthly_work_days_count),
                                    requirementEntity.monthlyStoreWorkoutTimes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_shop_daily_work_count),
                                    requirementEntity.dailyStoreWorkoutTimes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_shop_total_work_minutes_count),
                                    requirementEntity.totalStoreWorkoutMinutes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_shop_monthly_work_minutes_count),
                                    requirementEntity.monthlyStoreWorkoutMinutes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_total_work_days_count),
                                    (requirementEntity.totalWorkoutDays + requirementEntity.totalStoreWorkoutTimes).toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_total_work_count),
                                    (requirementEntity.totalWorkoutTimes + requirementEntity.totalStoreWorkoutTimes).toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_monthly_work_days_count),
                                    (requirementEntity.monthlyWorkoutDays + requirementEntity.monthlyStoreWorkoutTimes).toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_daily_work_count),
                                    (requirementEntity.dailyWorkoutTimes + requirementEntity.dailyStoreWorkoutTimes).toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_total_work_minutes_count),
                                    (requirementEntity.totalWorkoutMinutes + requirementEntity.totalStoreWorkoutMinutes).toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_monthly_work_minutes_count),
                                    practiceMinutes.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_target_monthly_workout_count),
                                    monthlyTarget.toString())
                                .replace(fragment.getString(R.string.curves_comment_replace_house_shop_monthly_work_count),
                                    practiceCount.toString())
                        } else {
                            ""
                        }
                    }

                    textLayoutBinding.targetText = text
                    textLayoutBinding.start()
                }
            }
        }
    }

    class FinishObserver(
        private val binding: CharInfoBinding,
        private val fragment: LessonCurvesCommentAfterFragment,
    ) : Observer<AchievementPromotionEntity?> {
        /**
         * Runs on every emission, null included. It resets the footer label to the finish text and
         * passes a CommentNextClickListener, built from the fragment and this promotion, for the
         * footer layout. A null promotion is passed to the listener as it is.
         */
        override fun onChanged(promotion: AchievementPromotionEntity?) {
            binding.footerItem.apply {
                setText(fragment.getString(R.string.finish_button_text))
                c.setOnThrottledClickListener(layout, CommentNextClickListener(fragment, promotion))
            }
        }
    }
}
