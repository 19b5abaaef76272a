/*
 * Handles the submit-finish screen's buttons: kind 0 moves inside the navigation graph to the
 * achievement posts screen, and any other kind starts MainActivity on the my-page view.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.store.R

class AchievementSubmitFinishClickListener(val fragment: AchievementOwnSubmitFinishFragment, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_achievementOwnSubmitFinishFragment_to_achievementPostsFragment, null)
            }
            else -> {
                MainActivity.start(fragment.context, toMyPage = true)
                // Finishing the hosting activity keeps Back from returning to the finished
                // submission.
                fragment.activity?.finish()
            }
        }
    }
}
