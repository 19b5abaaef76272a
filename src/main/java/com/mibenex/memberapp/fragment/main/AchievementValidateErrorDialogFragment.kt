/*
 * Displays the String passed under the "errorText" argument in a dialog that dismisses itself from
 * its close button.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.google.crypto.tink.c
import com.mibenex.memberapp.databinding.IconTextBinding3
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.store.R

class AchievementValidateErrorDialogFragment : BaseDialogFragment() {
    lateinit var binding: IconTextBinding3

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        binding = IconTextBinding3.inflate(inflater, null, false).also {
            it.lifecycleOwner = this
            // エラーテキストをセット
            val errorText = arguments?.getSerializable("errorText") as String
            it.labelText.text = errorText
            c.setOnThrottledClickListener(it.buttonClose) {
                dismiss()
            }
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before setContentView, so the title is removed before
        // the content is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)

        return dialog
    }
}
