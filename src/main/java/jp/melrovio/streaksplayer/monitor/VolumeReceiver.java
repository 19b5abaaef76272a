/*
 * BroadcastReceiver that copies the new music-stream volume from volume-change broadcasts into the
 * owning Monitor's parameters, adding a volumechange timestamp when the value differs.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver for volume changed event
 *
 */
public class VolumeReceiver extends BroadcastReceiver {
    public interface VolumeOwner {
    }

    public final VolumeOwner owner;

    public VolumeReceiver(VolumeOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (!intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            return;
        }
        // Missing extras default to 0, so a broadcast without a stream type is dropped by the
        // check below.
        int streamValue = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
        intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
        int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0);
        // 音楽ストリーム(3)の音量変更のみ扱う
        if (streamType != 3) {
            return;
        }

        if (this.owner != null) {
            // The owner must be a MonitorBinding; any other VolumeOwner throws ClassCastException
            // here.
            MonitorBinding binding = (MonitorBinding) this.owner;
            Monitor monitor = binding.monitor;
            // The timestamp is added only when updateParam returns true, so repeated broadcasts
            // with the same level add none.
            if (monitor.paramBuilder.updateParam("volume", streamValue)) {
                TimestampUtil.addTimestamp(monitor.paramBuilder, "volumechange");
            }
        }
    }
}
