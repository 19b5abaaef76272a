/*
 * Handles clicks on the comment edit screen: mode 0 stores the EditText text under the "comment"
 * key in the previous back stack entry's saved state and then goes back, and any other mode goes
 * back without saving anything.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.mibenex.memberapp.store.R

class AchievementCommentEditClickListener(
    private val fragment: AchievementCommentEditFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Hands the edited comment back to the previous screen before closing.
                NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(
                    "comment",
                    fragment.requireView().findViewById<EditText>(R.id.comment_edit).text.toString()
                )
                // The value is set before popping so the previous screen can read it when it
                // becomes current again.
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            else -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
