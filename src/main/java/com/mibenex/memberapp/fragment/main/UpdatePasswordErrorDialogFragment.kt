/*
 * Shows a password-change error dialog that the back key and outside taps cannot close. Its close
 * button dismisses it, and each dismissal is forwarded to an optional listener.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.mibenex.memberapp.databinding.ImageTextBinding2
import com.mibenex.memberapp.fragment.BaseDialogFragment

/**
 * パスワード変更エラーダイアログフラグメントクラス
 */
class UpdatePasswordErrorDialogFragment : BaseDialogFragment() {
    /**
     * Set in onCreateDialog; reading it before then throws.
     */
    lateinit var binding: ImageTextBinding2
    private var dismissListener: OnDismissListener? = null
    /**
     * Delegates to dismissListener, so callers within the module set the listener that onDismiss
     * calls.
     */
    internal var onDismissListener by ::dismissListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)

        val inflater = LayoutInflater.from(getActivity())

        // レイアウト
        binding = ImageTextBinding2.inflate(inflater)

        binding.setLifecycleOwner(this)

        com.google.crypto.tink.c.setOnThrottledClickListener(binding.buttonClose) { dismiss() }

        val dialog = super.onCreateDialog(savedInstanceState)

        // requestWindowFeature has to come before setContentView, because Android throws when a
        // feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setContentView(binding.root)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Does nothing when no listener was set.
        dismissListener?.onDismiss()
    }

    /**
     * ダイアログを閉じたときに呼び出すリスナ
     */
    internal interface OnDismissListener {
        fun onDismiss()
    }
}
