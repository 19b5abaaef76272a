/*
 * Shows a yes/no confirmation dialog and reports the answer to an optional listener. Yes reports 0
 * and No reports 1, each after the dialog is dismissed. With no listener set, a tap only closes
 * the dialog.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.ImagePairBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.store.R

class AchievementConfirmPermissionDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ImagePairBinding

    var listener: ConfirmListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val layoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_dialog_achievement_confirm_permission,
            null,
            false
        )
        binding.lifecycleOwner = this

        // dismiss is called before the callback, so the listener runs while the dialog is already
        // closing.
        binding.buttonYes.setOnThrottledClickListener {
            dismiss()
            listener?.onChoice(0)
        }
        binding.buttonNo.setOnThrottledClickListener {
            dismiss()
            listener?.onChoice(1)
        }

        // The dialog is built with no title bar, and taps outside it do not cancel it.
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }

    /**
     * This is a fun interface, so callers can assign listener with a lambda that takes the choice
     * code.
     */
    fun interface ConfirmListener {

        fun onChoice(choice: Int)

    }
}
