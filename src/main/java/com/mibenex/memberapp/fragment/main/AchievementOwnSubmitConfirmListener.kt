/*
 * When the submit confirmation returns true, opens the permission dialog, whose choice goes back
 * to the same fragment through PermissionDismissListener. A false result does nothing.
 */
package com.mibenex.memberapp.fragment.main

class AchievementOwnSubmitConfirmListener(private val fragment:AchievementOwnSubmitFragment) : AchievementConfirmSubmitDialogFragment.ConfirmListener {

    override fun onConfirmed(button: Boolean) {
        if(button) {
            val dialog = AchievementConfirmPermissionDialogFragment()
            dialog.listener = PermissionDismissListener(fragment)
            dialog.show(fragment.parentFragmentManager, "AchievementConfirmPermissionDialogFragment")
        }
    }

}
