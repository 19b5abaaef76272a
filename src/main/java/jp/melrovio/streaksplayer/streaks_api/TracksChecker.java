package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;

/**
 * Gets a media's text tracks (thumbnails) from the platform API.
 */
public interface TracksChecker extends StreaksApiChecker<TracksSettings, StreaksApiCallback.TracksCallback> {
}
