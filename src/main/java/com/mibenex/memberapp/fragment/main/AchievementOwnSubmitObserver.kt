/*
 * Observes values for the submit fragment, with the type fixed at construction deciding how each
 * value is read. Type 0 copies an edited comment into the view model. Any other type treats the
 * change as a finished submission and navigates onward.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.store.R

class AchievementOwnSubmitObserver(
    private val fragment: AchievementOwnSubmitFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null comment is stored as null, not turned into an empty string.
                val comment = value as String?
                fragment.submitViewModel.achievementStatus.value = comment
            }
            else -> {
                // A non-null value of any type other than EmptyData throws ClassCastException
                // here, before any navigation.
                value as EmptyData?
                if (fragment.boardId.isNullOrEmpty()) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_achievementOwnSubmitFragment_to_achievementOwnSubmitFinishFragment, null)
                } else {
                    val controller = NavHostFragment.findNavController(fragment)
                    val arguments = HashMap<String, Any>()
                    arguments["ownSubmitFlag"] = true
                    val bundle = Bundle()
                    bundle.putBoolean(
                        "ownSubmitFlag",
                        if (arguments.containsKey("ownSubmitFlag")) arguments["ownSubmitFlag"] as Boolean else false
                    )
                    controller.navigate(R.id.action_achievementOwnSubmitFragment_to_achievementPostsFragment, bundle)
                }
            }
        }
    }

}
