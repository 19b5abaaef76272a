/*
 * Shows a yes/no confirmation dialog and reports the answer through resultListener: OK reports
 * true, close reports false. The content view is built in onCreateDialog and set on the dialog
 * returned by the base class, which has no title and is not cancelled by taps outside it.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.google.crypto.tink.c
import com.mibenex.memberapp.databinding.TwoImageBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment

class AchievementConfirmSubmitDialogFragment: BaseDialogFragment() {

    private lateinit var binding: TwoImageBinding
    var resultListener: ConfirmListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = LayoutInflater.from(activity)
        binding = TwoImageBinding.inflate(inflater)
        binding.lifecycleOwner = this

        // dismiss() runs before the callback, so the listener is told while the dialog is already
        // closing; with no listener set, a tap only closes it.
        c.setOnThrottledClickListener(binding.buttonOk) {
            dismiss()
            resultListener?.onConfirmed(true)
        }

        c.setOnThrottledClickListener(binding.buttonClose) {
            dismiss()
            resultListener?.onConfirmed(false)
        }

        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCanceledOnTouchOutside(false)
            this.setContentView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The caller implements this; isConfirmed is true only when it comes from the OK button.
     */
    interface ConfirmListener {
        fun onConfirmed(isConfirmed: Boolean)
    }
}
