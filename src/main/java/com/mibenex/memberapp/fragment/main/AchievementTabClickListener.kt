/*
 * Opens the search dialog for one of three filters on the everyone achievement tab. The listener's
 * mode picks the filter, and the dialog gets that filter's current condition from the view model
 * and the tapped view.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.common.AchievementSearchType

class AchievementTabClickListener (val fragment: AchievementTabEveryoneFragment, val mode: Int)
    : View.OnClickListener {
        override fun onClick(v: View) {

            when (mode) {
                0 -> {


                    // Mode 0 selects the result filter, 1 the age filter, and any other value the
                    // history filter; the chosen condition LiveData must hold a value, because
                    // `!!` throws on null.
                    fragment.showSearchDialog(
                        AchievementSearchType.Result, fragment.achievementTabEveryoneViewModel.resultCondition.value!!, v
                    )
                }

                1 -> {
                    fragment.showSearchDialog(
                        AchievementSearchType.Age, fragment.achievementTabEveryoneViewModel.ageCondition.value!!, v
                    )
                }

                else -> {
                    fragment.showSearchDialog(
                        AchievementSearchType.History, fragment.achievementTabEveryoneViewModel.historyCondition.value!!, v
                    )
                }
            }
        }

}
