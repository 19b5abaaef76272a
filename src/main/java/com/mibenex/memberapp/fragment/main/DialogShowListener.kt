/*
 * Runs when a home screen dialog is shown: it clears FLAG_NOT_FOCUSABLE on the dialog's window,
 * then passes the window's decor view and attributes to the WindowManager of the fragment's
 * baseActivity. Both modes run the same steps.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager

class DialogShowListener(
    val dialog: AlertDialog,
    val fragment: HomeFragment,
    val mode: Int
): DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {

        when (mode) {
            // The flag is cleared first, so the attributes sent to updateViewLayout already lack
            // FLAG_NOT_FOCUSABLE.
            0 -> {
                //ダイアログが開かれたときに呼ばれる
                //WindowManagerに設定変更を渡す
                setFullscreenWindowFlags()
                (fragment.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(
                    dialog.window?.decorView,
                    dialog.window?.attributes
                )
            }

            else -> {
                //ダイアログが開かれたときに呼ばれる
                //WindowManagerに設定変更を渡す
                setFullscreenWindowFlags()
                (fragment.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(
                    dialog.window?.decorView,
                    dialog.window?.attributes
                )
            }
        }


    }

    private fun setFullscreenWindowFlags() {

        // When the dialog has no window, the `?.` call does nothing.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

}
