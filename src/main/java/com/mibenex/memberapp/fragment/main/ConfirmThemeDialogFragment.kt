/*
 * Shows a dialog that cannot be cancelled, for the theme selection flow. Its close button moves
 * the navigation graph from the theme selection screen to home and then dismisses the dialog.
 * Setup follows the same steps as the password dialog: inflate the layout, wire the button, then
 * set the view.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.ImageBaseBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.store.R

class ConfirmThemeDialogFragment : BaseDialogFragment() {

    lateinit var binding: ImageBaseBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_confirm_theme, null, false)
        binding.initView()
        binding.lifecycleOwner = this

        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }

    /**
     * イベント処理系
     */

    // UI の初期化
    private fun ImageBaseBinding.initView() {
        buttonClose.setOnThrottledClickListener {
            // Navigation is requested before dismiss(), so it runs while this dialog fragment is
            // still attached.
            NavHostFragment.findNavController(this@ConfirmThemeDialogFragment).navigate(R.id.action_selectThemeFragment_to_homeFragment, null)
            dismiss()
        }
    }

}
