/*
 * When the dialog appears, clears its not-focusable flag and pushes the window's current
 * attributes to the window manager, so a dialog created without focus can take input once shown.
 * The mode is stored, but every value takes the same branch.
 */
package com.mibenex.memberapp.activity

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog

class DialogShowListener(
    val dialog: AlertDialog,
    val activity: BaseActivity,
    val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        when (mode) {
            else -> {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm: WindowManager =
                    activity.getSystemService(Context.WINDOW_SERVICE)
                        as WindowManager
                wm.updateViewLayout(dialog.window?.decorView, dialog.window?.attributes)
            }
        }
    }
}
