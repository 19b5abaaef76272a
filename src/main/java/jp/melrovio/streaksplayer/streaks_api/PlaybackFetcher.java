/*
 * Poller for the playback API. It supplies a PlaybackRequest built on the handler's looper, and a
 * listener that passes each media result or error to every registered callback.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.PlaybackRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

public class PlaybackFetcher extends ApiPoller<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback> {
    public final ApiRequest.ResponseListener<STRMedia> callback = new ApiRequest.ResponseListener<STRMedia>() {
        @Override
        public void onSuccess(STRMedia info) {
            // Callbacks run directly on whichever thread delivers the result, with no handler post
            // in between.
            for (StreaksApiCallback.PlaybackApiCallback callback : callbacks) {
                callback.onGetMedia(info);
            }
        }

        @Override
        public void onFail(Exception e) {
            for (StreaksApiCallback callback : callbacks) {
                // Errors reach every callback through the base-interface method.
                callback.onGetModelFailed(e);
            }
        }
    };

    @Override
    public ApiRequest.ResponseListener<STRMedia> createResponseListener() {
        return callback;
    }

    @Override
    public ApiRequest<PlaybackApiSettings, STRMedia> createRequester() {
        // Built with the looper of the poller's handler.
        return new PlaybackRequest(handler.getLooper());
    }
}
