/*
 * Contract for EPG checking, adding a source of the player's UTC position and a way to stop
 * watching for program changes.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;

public interface EPGChecker extends StreaksApiChecker<EPGSettings, StreaksApiCallback.EPGCallback> {
    interface VideoPlayer {
        long getCurrentPositionAsUtc();
    }

    void setVideoPlayer(VideoPlayer videoPlayer);

    void stopWatchEventChange();
}
