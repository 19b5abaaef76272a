/*
 * Stores the permission dialog's choice as the fragment's default status before submitting, so
 * submitResult runs with the chosen value.
 */
package com.mibenex.memberapp.fragment.main

class PermissionDismissListener(private val fragment:AchievementOwnSubmitFragment)  : AchievementConfirmPermissionDialogFragment.ConfirmListener {

    override fun onChoice(choice: Int) {
        fragment.defaultStatus = choice
        fragment.submitResult()
    }
}
