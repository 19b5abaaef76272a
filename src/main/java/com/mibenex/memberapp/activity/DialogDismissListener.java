/*
 * One stateless click listener that dismisses the dialog it is set on, whichever button was
 * pressed.
 */
package com.mibenex.memberapp.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed. The screens name it mainDismiss, homeDismiss,
 * myPageDismiss, changeInfoDismiss or INSTANCE; all are this one listener.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();
    /**
     * The five names share one object, so moving a screen from one name to another changes
     * nothing.
     */
    public static final DialogDismissListener mainDismiss = INSTANCE, homeDismiss = INSTANCE, myPageDismiss = INSTANCE, changeInfoDismiss = INSTANCE;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
