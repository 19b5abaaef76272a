/*
 * Handles a download-complete broadcast for the communication speed check. When the broadcast's
 * download id matches the fragment's, it turns the elapsed time and downloaded file size into a
 * speed figure and deletes each file in the app's downloads directory. It then maps the speed to a
 * level from 1 to 5 and passes both to postNetworkStatus.
 */
package com.mibenex.memberapp.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import kotlin.math.MathKt;

import org.threeten.bp.LocalDateTime;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final CommunicationSpeedCheckFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra reads as -1, so it is handled only if downloadId is also -1.
        if (intent.getLongExtra("extra_download_id", -1L) == fragment.downloadId) {
            LocalDateTime time = LocalDateTime.now();
            int level = 1;
            float seconds = (com.google.crypto.tink.c.toEpochMillis(time) - fragment.getStartTimeMillis()) / 1000.0F;
            File externalFilesDir = fragment.getBaseActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            String path = externalFilesDir.getPath();
            File[] files = new File(path).listFiles();
            int speed = 0;
            // Speed in Mbps from the downloaded file size, then the file is removed
            for (File file : files) {
                speed = MathKt.roundToInt(file.length() / 1000000 / seconds * 8.0F);
                file.delete();
            }
            // Levels by speed: below 1 gives 1, 1 to 4 gives 2, 5 to 9 gives 3, 10 to 14 gives 4,
            // and 15 or more gives 5; for example, a speed of 7 gives level 3.
            if (speed >= 1) {
                if (speed >= 1 && speed < 5) {
                    level = 2;
                } else if (speed >= 5 && speed < 10) {
                    level = 3;
                } else if (speed >= 10 && speed < 15) {
                    level = 4;
                } else if (speed >= 15) {
                    level = 5;
                }
            }
            fragment.postNetworkStatus(speed, level);
        }
    }

    public DownloadCompleteReceiver(CommunicationSpeedCheckFragment fragment) {
        this.fragment = fragment;
    }
}
