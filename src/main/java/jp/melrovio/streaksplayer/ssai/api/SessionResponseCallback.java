/*
 * Processes the session list returned by the SSAI server. It parses a JSON array of
 * SsaiSessionResponse and picks the entry whose id equals sessionId. It appends the request URL,
 * plus the token, to that entry's tracking URL, adds the entry's query to the pending source, and
 * delivers the source to its owner. A transport failure or a parse error delivers a null source. A
 * non-2xx reply, a missing body or no matching id calls onError(null). Every path casts the
 * listener to SourceErrorCallback.
 */
package jp.melrovio.streaksplayer.ssai.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

import jp.melrovio.streaksplayer.ssai.SourceErrorCallback;
import jp.melrovio.streaksplayer.ssai.SsaiObserver;
import jp.melrovio.streaksplayer.ssai.SsaiSessionController;
import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Streaks Remote Web SSAIから返却されたレスポンスを処理します。
 */
public class SessionResponseCallback implements Callback {
    public final SsaiApiClient.AdListener listener;
    public final String sessionId;
    public final String token;
    /**
     * Query text that is joined onto the tracking URL; appendQueryParam supplies the ? or &
     * separator in front of it.
     */
    public final String requestUrl;
    public final SsaiApiClient client;

    public SessionResponseCallback(SsaiApiClient client, String sessionId, String token, String requestUrl, SsaiApiClient.AdListener listener) {
        this.client = client;
        this.sessionId = sessionId;
        this.token = token;
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((SourceErrorCallback) listener).owner.deliverSource(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A bad status or missing body is reported through onError, not by delivering a null
        // source.
        if (!response.isSuccessful() || response.body() == null) {
            ((SourceErrorCallback) listener).onError(null);
            return;
        }

        try {
            final Gson gson = new Gson();
            final Type type = new TypeToken<Collection<SsaiSessionResponse>>() {
            }.getType();
            // A JSON literal null makes responses null, so the loop throws and the catch delivers
            // a null source.
            final Collection<SsaiSessionResponse> responses = gson.fromJson(response.body().string(), type);
            for (SsaiSessionResponse r : responses) {
                if (TextUtils.equals(sessionId, r.id)) {
                    // Example: requestUrl "a=1" with token "t" gives "a=1&token=t"; an empty or
                    // null token leaves requestUrl as it is.
                    String u = requestUrl;
                    if (!TextUtils.isEmpty(token)) {
                        u += "&token=" + token;
                    }

                    // With trackingUrl "/track" this gives "/track?a=1&token=t"; a URL that
                    // already has a ? gets & as the joiner instead.
                    r.trackingUrl = client.appendQueryParam(r.trackingUrl, u);
                    final SourceErrorCallback sourceCallback = (SourceErrorCallback) listener;
                    sourceCallback.source.appendQueryParameter(r.query);
                    // The source is delivered before the observer's response field is set, so that
                    // field is still unset when delivery runs.
                    sourceCallback.owner.deliverSource(sourceCallback.source);
                    final SsaiObserver observer = sourceCallback.owner.observer;
                    if (observer != null) {
                        ((SsaiSessionController) observer).response = r;
                    }
                    // Only the first entry with a matching id is used.
                    return;
                }
            }
            ((SourceErrorCallback) listener).onError(null);

        } catch (Exception e) {
            ((SourceErrorCallback) listener).owner.deliverSource(null);
        }
    }
}
