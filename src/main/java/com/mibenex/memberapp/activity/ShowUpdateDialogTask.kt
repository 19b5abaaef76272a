/*
 * Builds and shows one of three non-cancelable alert dialogs on a BaseActivity, chosen by mode: 0
 * gives a titled version-up notice, 1 gives a version-up notice in VersionUpAlertDialogStyle, and
 * any other value gives a timeout notice in TimeoutDialogStyle. Each dialog is stored in the
 * activity's shared alertDialog field. That field also acts as the guard, since nothing is built
 * while it holds a dialog that is showing. Every dialog starts not focusable, copies the
 * activity's system UI visibility flags and gets a show listener before show(). Modes other than 0
 * then resize the message text and center the positive button.
 */
package com.mibenex.memberapp.activity

import android.content.DialogInterface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mibenex.memberapp.store.R

/**
 * アップデートとタイムアウトのダイアログを表示する
 * @property activity ダイアログを表示するActivity
 * @property mode ダイアログの種類
 */
class ShowUpdateDialogTask : Runnable {
    val activity: BaseActivity
    /**
     * Takes 0, 1 or any other value; BaseActivity.showSessionTimeoutDialog passes 2, which takes
     * the timeout branch.
     */
    val mode: Int

    constructor(ctx: BaseActivity, variant: Int) {
        activity = ctx
        mode = variant
    }

    /**
     * Creates views, so it has to run on the UI thread, whether it is called directly or posted.
     */
    override fun run() {
        if (mode == 0) {
            // When a dialog is already showing, the call does nothing, so repeated triggers do not
            // stack dialogs; a dismissed dialog is simply replaced.
            if (activity.alertDialog == null || !activity.alertDialog!!.isShowing) {
                val builder = AlertDialog.Builder(activity)
                // Back presses and outside taps cannot close the dialog, which leaves the positive
                // button as the only way out.
                builder.setCancelable(false)
                builder.setTitle(activity.getString(R.string.version_up_title))
                builder.setMessage(activity.getString(R.string.version_up_message))
                builder.setPositiveButton(activity.getString(R.string.store_update), DialogClickListener(activity, 1))

                activity.alertDialog = builder.create()
                // Not focusable until shown; the show listener clears the flag again
                activity.alertDialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                // Gives the dialog window the same systemUiVisibility as the activity's decor
                // view; this is skipped when the activity has no window or decor view.
                val flags = activity.window?.decorView?.systemUiVisibility
                if (flags != null) {
                    activity.alertDialog!!.window?.decorView?.systemUiVisibility = flags
                }
                // alertDialog is the androidx type and activity is a BaseActivity, so this selects
                // ClearDialogFlagListener variant 0.
                activity.alertDialog!!.setOnShowListener(ClearDialogFlagListener(activity.alertDialog!!, activity))

                activity.alertDialog!!.show()
            }
        } else if (mode == 1) {
            if (activity.alertDialog == null || !activity.alertDialog!!.isShowing) {
                val builder = AlertDialog.Builder(activity, R.style.VersionUpAlertDialogStyle)
                builder.setCancelable(false)
                builder.setMessage(activity.getString(R.string.mdm_version_up_message))
                builder.setPositiveButton(activity.getString(R.string.update), DialogClickListener(activity, 2))

                activity.alertDialog = builder.create()
                // Not focusable until shown; the show listener clears the flag again
                activity.alertDialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                val flags = activity.window?.decorView?.systemUiVisibility
                if (flags != null) {
                    activity.alertDialog!!
                        .window
                        ?.decorView
                        ?.systemUiVisibility = flags
                }

                // Unlike mode 0, this mode uses DialogShowListener with 1, and the timeout branch
                // passes 0.
                activity.alertDialog!!.setOnShowListener(DialogShowListener(activity.alertDialog!!, activity, 1))
                activity.alertDialog!!.show()
                // Manually update alert dialog text size
                var textView: TextView? = null
                // Looked up only after show(), because the dialog's message view and buttons are
                // created when its content is built on show.
                val dialogMessage = activity.alertDialog!!.findViewById<View>(android.R.id.message)
                if (dialogMessage is TextView) {
                    textView = dialogMessage
                }

                if (textView != null) {
                    // getDimension already returns pixels, so the unit is PX to avoid scaling the
                    // size a second time.
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity.resources.getDimension(R.dimen.alert_dialog_message_text_size)
                    )
                }

                // Full width plus centered gravity make the positive button span the button row
                // and center in it, replacing its default layout params.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER

                activity.alertDialog!!
                    .getButton(DialogInterface.BUTTON_POSITIVE)
                    .layoutParams = params
            }
        } else {
            // Same guard and setup as mode 1, differing only in style, message, button label and
            // listener arguments.
            if (activity.alertDialog == null || !activity.alertDialog!!.isShowing) {
                val builder = AlertDialog.Builder(activity, R.style.TimeoutDialogStyle)
                builder.setCancelable(false)
                builder.setMessage(activity.getString(R.string.error_time_out))
                builder.setPositiveButton(activity.getString(R.string.error_back_home), DialogClickListener(activity, 0))
                activity.alertDialog = builder.create()

                // Not focusable until shown; the show listener clears the flag again
                activity.alertDialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                val flags = activity.window?.decorView?.systemUiVisibility
                if (flags != null) {
                    activity.alertDialog!!.window?.decorView?.systemUiVisibility = flags
                }

                activity.alertDialog!!.setOnShowListener(DialogShowListener(activity.alertDialog!!, activity, 0))
                activity.alertDialog!!.show()
                // Manually update alert dialog text size
                var textView: TextView? = null
                val dialogMessage = activity.alertDialog!!.findViewById<View>(android.R.id.message)
                if (dialogMessage is TextView) {
                    textView = dialogMessage
                }

                if (textView != null) {
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity.resources.getDimension(R.dimen.alert_dialog_message_text_size)
                    )
                }

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER

                activity.alertDialog!!
                    .getButton(DialogInterface.BUTTON_POSITIVE)
                    .layoutParams = params
            }
        }
    }
}
