/*
 * Poller for the live-info API. It supplies a LiveInfoRequest built on the handler's looper, and a
 * listener that passes each result or error to every registered callback.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.LiveInfoRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

public class LiveInfoFetcher extends ApiPoller<LiveInfoSettings, StreaksApiCallback.LiveInfoCallback> {
    public final ApiRequest.ResponseListener<STRLiveInfo> callback = new ApiRequest.ResponseListener<STRLiveInfo>() {
        @Override
        public void onSuccess(STRLiveInfo info) {
            // Callbacks run directly on whichever thread delivers the result; EPGApiCaller, by
            // contrast, posts through its handler.
            for (StreaksApiCallback.LiveInfoCallback callback : callbacks) {
                callback.onGetInfo(info);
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
    public ApiRequest.ResponseListener<STRLiveInfo> createResponseListener() {
        return callback;
    }

    @Override
    public ApiRequest<LiveInfoSettings, STRLiveInfo> createRequester() {
        // Built with the looper of the poller's handler.
        return new LiveInfoRequest(handler.getLooper());
    }
}
