package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

/**
 * Gets the media's playback information from the platform API.
 */
public interface PlaybackApiCaller extends StreaksApiChecker<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback> {
}
