/*
 * Handles the reply to an ad-avails request. A successful reply with a body is parsed from JSON
 * into AdAvailsResponse. When avails are present, the result is posted to the playback session's
 * handler, so onGetAdAvails runs on that handler's thread. The session is reached by casting the
 * listener to DateRangeCallback and the controller's listener to SourceCallback; any other types
 * throw inside the try block and are only logged.
 */
package jp.melrovio.streaksplayer.ssai.api;

import com.google.gson.Gson;

import java.io.IOException;

import jp.melrovio.streaksplayer.player.STRPlayBackSession;
import jp.melrovio.streaksplayer.player.SourceCallback;
import jp.melrovio.streaksplayer.ssai.DateRangeCallback;
import jp.melrovio.streaksplayer.ssai.SsaiSessionController;
import jp.melrovio.streaksplayer.ssai.api.ad.AdAvailsResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Streaks Remote Web SSAIから返却されたレスポンスを処理します。
 */
public class AdResponseCallback implements Callback {
    /**
     * Null is allowed; a null listener makes onResponse skip parsing entirely.
     */
    public final SsaiApiClient.SessionListener listener;

    /**
     * The client argument is not kept.
     */
    public AdResponseCallback(SsaiApiClient client, SsaiApiClient.SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null && listener != null) {
            try {
                // body().string() reads the whole body; Gson returns null for an empty body, which
                // the check below filters out.
                final AdAvailsResponse adAvailsResponse = new Gson().fromJson(response.body().string(), AdAvailsResponse.class);
                final SsaiSessionController.AdListener controllerListener = ((DateRangeCallback) listener).session.adListener;
                if (controllerListener != null && adAvailsResponse != null && adAvailsResponse.avails != null) {
                    final STRPlayBackSession session = ((SourceCallback) controllerListener).session;
                    // Posting moves onGetAdAvails off the HTTP callback thread and onto the
                    // session handler's thread.
                    session.handler.post(() -> session.onGetAdAvails(adAvailsResponse));
                }
            } catch (Exception e) {
                // Parse and cast failures are only printed; no listener is told.
                e.printStackTrace();
            }
        }
    }
}
