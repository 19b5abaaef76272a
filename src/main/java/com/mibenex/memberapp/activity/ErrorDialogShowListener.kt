/*
 * Restores focus to an error dialog once it is on screen: it clears the not-focusable window flag
 * set before showing, then pushes the dialog's window attributes to the activity's WindowManager
 * so the change applies.
 */
package com.mibenex.memberapp.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager

class ErrorDialogShowListener : DialogInterface.OnShowListener {

    val dialog: AlertDialog
    val activity: LessonActivity

    constructor(dialog: AlertDialog, activity: LessonActivity) {
        this.dialog = dialog
        this.activity = activity
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(dialog.window?.decorView, dialog.window?.attributes)
    }
}
