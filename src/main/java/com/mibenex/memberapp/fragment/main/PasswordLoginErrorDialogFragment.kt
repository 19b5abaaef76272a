/*
 * Shows a title-less error dialog that can be closed only with its close button, because back
 * presses and outside taps are turned off. When the dialog is dismissed, the optional
 * dismissListener is told after the base class has handled the dismissal.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.google.crypto.tink.c
import com.mibenex.memberapp.databinding.IconLabelBinding2
import com.mibenex.memberapp.fragment.BaseDialogFragment

class PasswordLoginErrorDialogFragment : BaseDialogFragment() {

    /**
     * Read only in onDismiss, so leaving it null means nobody is notified.
     */
    var dismissListener: OnDismissListener? = null

    private lateinit var binding: IconLabelBinding2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false

        binding = IconLabelBinding2.inflate(LayoutInflater.from(activity))
        binding.setLifecycleOwner(this)
        val closeButton = binding.buttonClose
        // Tapping the close button dismisses the dialog
        c.setOnThrottledClickListener(closeButton) {
            dismiss()
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // Must come before setContentView, which Android requires for window features.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the listener sees the dialog already dismissed.
        dismissListener?.onDismiss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
