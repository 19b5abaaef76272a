/*
 * Saves the choice made in the Wi-Fi dialog once the dialog is dismissed.
 */
package com.mibenex.memberapp.fragment.main

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDate

class WifiDialogDismissListener(val selectItem: Ref.ObjectRef<Int?>, val fragment: HomeFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // The choice is read from a shared Ref box. A value of 0 stores today's ISO date, 1 sets
        // the always flag, and null or any other value saves nothing.
        when (selectItem.element) {
            0 -> {
                fragment.pref.wifiDialogDisableDate =
                    LocalDate.now().toString()
            }

            1 -> {
                fragment.pref.wifiDialogDisableAlways = true
            }
        }
    }
}
