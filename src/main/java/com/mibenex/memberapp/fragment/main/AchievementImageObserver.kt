/*
 * Maps a selected search condition to the drawable shown on one header icon, then asks the view
 * model to reload the achievement list. The constructor's type picks the slot: 0 drives rightIcon
 * from result conditions, 1 drives headerImage from age conditions, and any other value drives
 * leftIcon from history conditions. Every branch does nothing until viewModel.achievementBoards
 * holds a value, so changes that arrive earlier neither repaint nor reload. The fragment's
 * pendingFlag is shared state: branches 0 and 1 stay idle while it is set, and only the last
 * branch clears it.
 */
package com.mibenex.memberapp.fragment.main

import androidx.lifecycle.Observer
import com.mibenex.memberapp.common.AchievementSearchCondition
import com.mibenex.memberapp.databinding.ListHeaderBinding
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentAchievementTabEveryoneViewModel

/**
 * Observer that updates the image of a search condition item and reloads the list, chosen by type
 */
class AchievementImageObserver(val viewModel: FragmentAchievementTabEveryoneViewModel, val fragment: AchievementTabEveryoneFragment, val binding: ListHeaderBinding, val type: Int) : Observer<Any?> {
    /**
     * Each branch casts data to a nullable AchievementSearchCondition, so null is accepted and
     * falls through to that slot's default image; a non-null value of another type throws
     * ClassCastException.
     */
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val value = data as AchievementSearchCondition?
                if (viewModel.achievementBoards.value != null && !fragment.pendingFlag) {
                    if (value == AchievementSearchCondition.Tight) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_tight)
                    } else if (value == AchievementSearchCondition.LoseWeight) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_lose_weight)
                    } else if (value == AchievementSearchCondition.Positive) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_positive)
                    } else if (value == AchievementSearchCondition.BuildStamina) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_builds_stamina)
                    } else if (value == AchievementSearchCondition.PainLessened) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_pain_lessened)
                    } else if (value == AchievementSearchCondition.NumberImproved) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_number_improved)
                    } else if (value == AchievementSearchCondition.Keep) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_keep)
                    } else if (value == AchievementSearchCondition.Other) {
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result_other)
                    } else {
                        // Reached for null or for any condition outside the eight result values,
                        // such as an age or history condition, leaving the unfiltered result icon.
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result)
                    }
                    // Called after whichever image was set, so the list reloads with argument 1
                    // whether a specific or the default icon was chosen.
                    viewModel.getAchievementList(1)
                }
            }
            1 -> {
                val value = data as AchievementSearchCondition?
                if (viewModel.achievementBoards.value != null && !fragment.pendingFlag) {
                    // Example: value Sixty with boards loaded and pendingFlag false sets
                    // headerImage to achievement_search_age_60, then reloads the list.
                    if (value == AchievementSearchCondition.FortiesYounger) {
                        binding.headerImage.setImageResource(R.drawable.achievement_search_age_40)
                    } else if (value == AchievementSearchCondition.Fifty) {
                        binding.headerImage.setImageResource(R.drawable.achievement_search_age_50)
                    } else if (value == AchievementSearchCondition.Sixty) {
                        binding.headerImage.setImageResource(R.drawable.achievement_search_age_60)
                    } else if (value == AchievementSearchCondition.SeventyOver) {
                        binding.headerImage.setImageResource(R.drawable.achievement_search_age_70)
                    } else {
                        // Null and every non-age condition show the plain age image.
                        binding.headerImage.setImageResource(R.drawable.achievement_search_age)
                    }
                    viewModel.getAchievementList(1)
                }
            }
            else -> {
                val value = data as AchievementSearchCondition?
                if (viewModel.achievementBoards.value != null) {
                    // A set pendingFlag does not block this branch; it returns headerImage and
                    // rightIcon to their default images and clears the flag, so later type 0 and
                    // type 1 changes take effect again.
                    if (fragment.pendingFlag) {
                        binding.headerImage.setImageResource(R.drawable.achievement_search_age)
                        binding.rightIcon.setImageResource(R.drawable.achievement_search_result)
                        fragment.pendingFlag = false
                    }
                    if (value == AchievementSearchCondition.ThreeMonthLess) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_three_month_less)
                    } else if (value == AchievementSearchCondition.HalfYear) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_half_year)
                    } else if (value == AchievementSearchCondition.OneYear) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_one_year)
                    } else if (value == AchievementSearchCondition.ThreeYear) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_three_year)
                    } else if (value == AchievementSearchCondition.FiveYear) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_five_year)
                    } else if (value == AchievementSearchCondition.TenYear) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_ten_year)
                    } else if (value == AchievementSearchCondition.TenYearOver) {
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history_ten_year_over)
                    } else {
                        // Null and every non-history condition show the plain history image.
                        binding.leftIcon.setImageResource(R.drawable.achievement_search_history)
                    }
                    // The reload comes after the flag is cleared and the icons are reset, so the
                    // request matches what the header now shows.
                    viewModel.getAchievementList(1)
                }
            }
        }
    }
}
