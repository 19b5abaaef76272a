/*
 * Thin facade over one LiveInfoFetcher. Callbacks go into its list, fetch calls start it with a
 * period, and both stopGetModel and destroy stop it.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class LiveInfoCaller implements LiveInfoApiCaller {
    public final LiveInfoFetcher fetcher;

    public LiveInfoCaller() {
        fetcher = new LiveInfoFetcher();
    }

    @Override
    public void addCallback(StreaksApiCallback callback) {
        // The cast limits registration to LiveInfoCallback instances; addIfAbsent skips
        // duplicates.
        fetcher.callbacks.addIfAbsent((StreaksApiCallback.LiveInfoCallback) callback);
    }

    @Override
    public void removeCallback(StreaksApiCallback callback) {
        fetcher.callbacks.remove((StreaksApiCallback.LiveInfoCallback) callback);
    }

    @Override
    public void getOnce(StreaksApiSettings settings) {
        // Passes -1 where getRepeatedly passes its interval.
        fetcher.start((LiveInfoSettings) settings, -1);
    }

    @Override
    public void getRepeatedly(StreaksApiSettings settings, long millis) {
        fetcher.start((LiveInfoSettings) settings, millis);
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
