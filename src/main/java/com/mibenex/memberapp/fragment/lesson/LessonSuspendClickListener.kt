/*
 * Handles the three controls of the suspend dialog through one class keyed by caseIndex. Cases 0
 * and 1 report RESULT_CANCELED or RESULT_OK to the dialog's target fragment, using its
 * targetRequestCode and an empty Intent, and then dismiss. Any other index only dismisses.
 */
package com.mibenex.memberapp.fragment.lesson

import android.app.Activity
import android.content.Intent
import android.view.View

class LessonSuspendClickListener(
    private val dialog: LessonSuspendDialogFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The ?. call skips the result when no target fragment is set; the dialog still
                // dismisses.
                dialog.targetFragment?.onActivityResult(
                    dialog.targetRequestCode,
                    Activity.RESULT_CANCELED,
                    Intent()
                )
                dialog.dismiss()
            }

            1 -> {
                dialog.targetFragment?.onActivityResult(
                    dialog.targetRequestCode,
                    Activity.RESULT_OK,
                    Intent()
                )
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
