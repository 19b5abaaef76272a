/*
 * Dispatches taps on the own-achievement submit screen, with the integer type fixed at
 * construction choosing the action. Types 0, 2 and 4 navigate to icon select, to comment edit and
 * back up. Type 1 flips the fragment's status and refreshes its views, and 3 hides the soft
 * keyboard. Types 5 through 11, plus any other value, pick a result type tab.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.mibenex.memberapp.common.AchievementResultType
import com.mibenex.memberapp.store.R

class AchievementOwnSubmitClickListener(private val fragment: AchievementOwnSubmitFragment,private val type:Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_achievementOwnSubmitFragment_to_achievementIconSelectFragment, null)
            }
            1 -> {
                // Any status other than 1 becomes 1, not only 0: status 2 turns into 1, and only 1
                // turns into 0.
                if (fragment.status == 1) {
                    fragment.status = 0
                } else {
                    fragment.status = 1
                }
                // Runs after the status write, so the views show the new value.
                fragment.updateStatusVisibility()
            }
            2 -> {
                val controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                // Reads the same LiveData that the type 0 observer writes edited comments into, so
                // the edit screen opens with the current text. A null value becomes "", so the
                // bundle always carries a "comment" string.
                val comment = fragment.submitViewModel.achievementStatus.value ?: ""
                val arguments = HashMap<String, Any>()
                arguments["comment"] = comment
                val bundle = Bundle()
                if (arguments.containsKey("comment")) {
                    bundle.putString("comment", arguments["comment"] as String?)
                }
                controller.navigate(R.id.action_achievementOwnSubmitFragment_to_achievementCommentEditFragment, bundle)
            }
            3 -> {
                // With no focused view there is no window token to pass, and the keyboard is left
                // as it is.
                val view = fragment.baseActivity.currentFocus
                if (view != null) {
                    (fragment.baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            4 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            5 -> {
                // Each tab case clears the previous selection first, so only the newly picked
                // result type is marked.
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Tightened.rawValue)
            }
            6 -> {
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.LoseWeight.rawValue)
            }
            7 -> {
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Positive.rawValue)
            }
            8 -> {
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Physical.rawValue)
            }
            9 -> {
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Pain.rawValue)
            }
            10 -> {
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Number.rawValue)
            }
            11 -> {
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Maintain.rawValue)
            }
            else -> {
                // Catches 12 and any other unmapped value, negatives included, as the Other type.
                fragment.clearTabSelection()
                fragment.selectResultType(AchievementResultType.Other.rawValue)
            }
        }
    }
}
