/*
 * A click listener that keeps a reference to one Activity and finishes it after dismissing
 * whichever dialog it is set on; the button pressed is ignored.
 */
package com.mibenex.memberapp.activity

import android.app.Activity
import android.content.DialogInterface

/**
 * OK on the "live lesson could not start" dialog: closes it and leaves the lesson screen, back to
 * the screen that opened it.
 */
class LessonDismissListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }

    companion object {
        /** The main screen's up (home) button: consumed here; the screens have their own back buttons. */
        @JvmStatic
        fun onHomeSelected() {
        }
    }
}
