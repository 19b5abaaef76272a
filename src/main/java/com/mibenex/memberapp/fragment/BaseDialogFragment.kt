/*
 * Base for dialog fragments that turns the dialog's window into a transparent, full-screen overlay
 * that does not take focus. It copies the host activity's system UI visibility flags onto the
 * dialog window before the view is built. View inflation itself is left to DialogFragment and its
 * subclasses.
 */
package com.mibenex.memberapp.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.mibenex.memberapp.store.R

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ダイアログのウィンドウ設定（透明背景・全画面・フォーカスなし・システムUIの表示状態を引き継ぐ）
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(dialog.context.getColor(R.color.transparent)))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The window takes no key input focus and does not interact with the soft input
            // method.
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // This is null when the fragment has no activity or the activity has no window, and
            // the dialog then keeps its own flags.
            val systemUIVisibility = activity?.window?.decorView?.systemUiVisibility
            if (systemUIVisibility != null) {
                dialog.window?.decorView?.systemUiVisibility = systemUIVisibility
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
