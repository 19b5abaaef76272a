/*
 * Handles a button in a home screen dialog: type 0 opens the system Wi-Fi settings, and any other
 * type asks the main activity for audio permissions. The pressed button, which, is not used.
 */
package com.mibenex.memberapp.fragment.main

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.mibenex.memberapp.activity.MainActivity

class HomeDialogClickListener(private val homeFragment:HomeFragment,val type:Int) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type) {
            0 -> {
                //Wi-Fi設定画面を起動
                homeFragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                dialog.dismiss()
            }
            else -> {
                // The fragment's activity must be a MainActivity; otherwise the cast throws after
                // the dialog is already dismissed.
                dialog.dismiss()
                (homeFragment.requireActivity() as MainActivity).requestAudioPermissions()
            }
        }
    }
}
