/*
 * Click handler for the explanation video's skip controls. It reads the current playback position
 * from the fragment's player client and seeks 10 000 ms back or forward, chosen by the direction
 * fixed at construction, then calls the fragment's scheduleHideControls. Both the read and the
 * seek null-check the client and its playback controller, so a click before the player exists only
 * reschedules the hide.
 */
package com.mibenex.memberapp.fragment.main;

import android.view.View;

import com.mibenex.memberapp.api.StreaksPlayerClient;

import jp.melrovio.streaksplayer.player.STRPlayBackController;

public final class ExplanationVideoSeekListener implements View.OnClickListener {
    // 0 seeks backward, any other value seeks forward
    public final int direction;
    /**
     * The fragment whose player client, playback controller and hide scheduling this listener
     * uses.
     */
    public final ExplanationVideoFragment fragment;

    public ExplanationVideoSeekListener(ExplanationVideoFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0: {
                ExplanationVideoFragment videoFragment = this.fragment;
                // The position stays 0 when there is no client or controller; in that case the
                // seek below is skipped too, because it checks the same references.
                long currentPosition = 0;
                StreaksPlayerClient client = videoFragment.streaksPlayerClient;
                if (client != null) {
                    STRPlayBackController controller = client.playbackController;
                    if (controller != null) {
                        currentPosition = controller.getCurrentMsPosition();
                    }
                }
                // The client field is read again instead of reusing the local above. Example: at
                // 25 000 ms this seeks to 15 000 ms.
                StreaksPlayerClient seekClient = videoFragment.streaksPlayerClient;
                if (seekClient != null) {
                    STRPlayBackController seekController = seekClient.playbackController;
                    if (seekController != null) {
                        seekController.seekTo(currentPosition - 10000L);
                    }
                }
                // Runs whether or not a seek took place.
                videoFragment.scheduleHideControls();
                return;
            }
            // Any direction other than 0 lands here.
            default: {
                ExplanationVideoFragment videoFragment = this.fragment;
                long currentPosition = 0;
                StreaksPlayerClient client = videoFragment.streaksPlayerClient;
                if (client != null) {
                    STRPlayBackController controller = client.playbackController;
                    if (controller != null) {
                        currentPosition = controller.getCurrentMsPosition();
                    }
                }
                StreaksPlayerClient seekClient = videoFragment.streaksPlayerClient;
                if (seekClient != null) {
                    STRPlayBackController seekController = seekClient.playbackController;
                    if (seekController != null) {
                        // Forward by 10 000 ms, so 25 000 ms becomes 35 000 ms.
                        seekController.seekTo(currentPosition + 10000L);
                    }
                }
                // Same hide scheduling as the backward branch.
                videoFragment.scheduleHideControls();
                return;
            }
        }
    }
}
