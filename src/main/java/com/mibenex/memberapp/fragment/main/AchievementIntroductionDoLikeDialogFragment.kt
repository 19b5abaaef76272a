/*
 * Shows an informational dialog with only a close button and no dimmed background, and calls
 * dismissListener whenever it is dismissed.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.google.crypto.tink.c
import com.mibenex.memberapp.databinding.SpaceImageBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment

class AchievementIntroductionDoLikeDialogFragment: BaseDialogFragment() {
    private lateinit var binding: SpaceImageBinding
    var dismissListener: DismissListener? = null
    /**
     * Does the same as assigning dismissListener directly; it takes this file's interface, not
     * Dialog's own dismiss listener type.
     */
    fun setOnDismissListener(l: DismissListener) { dismissListener = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = LayoutInflater.from(activity)
        binding = SpaceImageBinding.inflate(inflater)
        binding.lifecycleOwner = this

        c.setOnThrottledClickListener(binding.buttonClose) {
            dismiss()
        }

        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCanceledOnTouchOutside(false)
            this.setContentView(binding.root)
            // window may be null, hence the safe call; clearing FLAG_DIM_BEHIND leaves the screen
            // behind the dialog undimmed.
            this.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every dismissal, including the close button's dismiss(), so the listener hears about
     * each close whatever caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
