/*
 * Adapter from EPGChecker onto one EPGApiCaller. Callbacks and the player are stored on that
 * caller, and each fetch call starts polling and then starts the current-event watch loop.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class EPGCheckerImpl implements EPGChecker {
    public final EPGApiCaller controller;

    public EPGCheckerImpl() {
        controller = new EPGApiCaller();
    }

    @Override
    public void addCallback(StreaksApiCallback callback) {
        // The cast means only EPGCallback instances can be registered; addIfAbsent skips one that
        // is already present.
        controller.callbacks.addIfAbsent((StreaksApiCallback.EPGCallback) callback);
    }

    @Override
    public void removeCallback(StreaksApiCallback callback) {
        controller.callbacks.remove((StreaksApiCallback.EPGCallback) callback);
    }

    @Override
    public void getOnce(StreaksApiSettings settings) {
        // getOnce passes -1 where getRepeatedly passes its interval.
        controller.start((EPGSettings) settings, -1);
        controller.updateCurrentEvent();
    }

    @Override
    public void getRepeatedly(StreaksApiSettings settings, long millis) {
        controller.start((EPGSettings) settings, millis);
        controller.updateCurrentEvent();
    }

    @Override
    public void setVideoPlayer(VideoPlayer videoPlayer) {
        controller.videoPlayer = videoPlayer;
    }

    @Override
    public void stopGetModel() {
        controller.stop();
    }

    @Override
    public void stopWatchEventChange() {
        if (controller.settings != null) {
            // Settings are rebuilt with watching off, so a later updateCurrentEvent returns
            // without rescheduling.
            controller.settings = controller.settings.buildUpon().needWatchEventChange(false).build();
        }
        // Removing the pending tick stops the loop now instead of after its next run.
        controller.handler.removeCallbacks(controller.watchEventRunnable);
    }

    @Override
    public void destroy() {
        controller.release();
    }
}
