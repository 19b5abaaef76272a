/*
 * Cancelling the dialog calls MainActivity.start with the fragment's context and clearTask set to
 * true.
 */
package com.mibenex.memberapp.fragment.main

import android.content.DialogInterface
import com.mibenex.memberapp.activity.MainActivity

class ExplanationVideoCancelListener(
    private val fragment: ExplanationVideoFragment
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        MainActivity.start(fragment.context, clearTask = true)
    }
}
