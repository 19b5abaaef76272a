package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

/**
 * Gets a live's information from the platform API.
 */
public interface LiveInfoApiCaller extends StreaksApiChecker<LiveInfoSettings, StreaksApiCallback.LiveInfoCallback> {
}
