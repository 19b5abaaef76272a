/*
 * Handles a dialog button press by branching on the mode fixed at construction: mode 0 relaunches
 * MainActivity with a restart extra, mode 1 opens the store URL from resources in a viewer, and
 * any other mode finishes the activity. The dialog and the pressed button are ignored.
 */
package com.mibenex.memberapp.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.mibenex.memberapp.store.R

class DialogClickListener(val activity: BaseActivity, val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                activity.applicationContext?.let {
                    Intent(it, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        // Starting from the application context needs NEW_TASK, and CLEAR_TASK
                        // drops the existing back stack so the new MainActivity is its only entry.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("restart", true)
                        it.startActivity(this)
                    }
                }
            }
            1 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(activity.getString(R.string.app_store_url))
                }
            )
            else -> {
                activity.finish()
            }
        }
    }
}
