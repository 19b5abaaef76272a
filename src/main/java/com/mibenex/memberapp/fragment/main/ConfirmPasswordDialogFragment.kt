/*
 * Shows a dialog that cannot be cancelled and that, in the shown code, closes only through its
 * close button, then reports the dismissal to an optional listener. onCreateDialog inflates the
 * layout, wires the button and only then installs the view into the dialog. onDismiss forwards to
 * whatever listener was set through either setter.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.ImageBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.store.R

class ConfirmPasswordDialogFragment : BaseDialogFragment() {

    lateinit var binding: ImageBinding

    private var dismissListener: DismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with setCanceledOnTouchOutside(false) below, this keeps the back key and
        // outside taps from closing the dialog.
        isCancelable = false
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_confirm_password, null, false)
        binding.initView()
        binding.lifecycleOwner = this

        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // requestWindowFeature has to run before setContentView, because Android refuses
            // window features once content has been added.
            setContentView(binding.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stays null when no listener was registered, so the dismissal is then silent.
        dismissListener?.onDismiss()
    }

    /**
     * イベント処理系
     */

    // UI の初期化
    private fun ImageBinding.initView() {
        buttonClose.setOnThrottledClickListener {
            dismiss()
        }
    }

    /**
     * データを設定するための public 関数
     */
    fun setOnDismissListener(listener: DismissListener) = setDismissListener(listener)

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * interface
     */
    interface DismissListener {
        fun onDismiss()
    }

}
