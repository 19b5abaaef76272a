/*
 * Dialog button handler for the settings screen, chosen by the type given at construction. Type 0
 * navigates to the communication speed check screen, and any other type opens the system Wi-Fi
 * settings. Either way, the dialog is dismissed afterwards.
 */
package com.mibenex.memberapp.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.mibenex.memberapp.store.R;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final SettingFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is never read, so the same action runs for whichever button this listener is
        // attached to.
        switch (type) {
            case 0:
                {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_settingFragment_to_communicationSpeedCheckFragment, null);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    dialog.dismiss();
                    return;
                }
        }
    }

    public SettingDialogClickListener(SettingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
