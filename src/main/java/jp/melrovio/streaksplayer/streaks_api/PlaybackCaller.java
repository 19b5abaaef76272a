/*
 * Thin facade over one PlaybackFetcher. Callbacks go into its list, fetch calls start it with a
 * period, and both stopGetModel and destroy stop it.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class PlaybackCaller implements PlaybackApiCaller {
    public final PlaybackFetcher fetcher;

    public PlaybackCaller() {
        fetcher = new PlaybackFetcher();
    }

    @Override
    public void addCallback(StreaksApiCallback callback) {
        // The cast limits registration to PlaybackApiCallback instances; addIfAbsent skips
        // duplicates.
        fetcher.callbacks.addIfAbsent((StreaksApiCallback.PlaybackApiCallback) callback);
    }

    @Override
    public void removeCallback(StreaksApiCallback callback) {
        fetcher.callbacks.remove((StreaksApiCallback.PlaybackApiCallback) callback);
    }

    @Override
    public void getOnce(StreaksApiSettings settings) {
        // Passes -1 where getRepeatedly passes its interval.
        fetcher.start((PlaybackApiSettings) settings, -1);
    }

    @Override
    public void getRepeatedly(StreaksApiSettings settings, long millis) {
        fetcher.start((PlaybackApiSettings) settings, millis);
    }

    @Override
    public void stopGetModel() {
        fetcher.stop();
    }

    @Override
    public void destroy() {
        fetcher.stop();
    }
}
