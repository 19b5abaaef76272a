/*
 * Holds one SSAI session: the API client, the latest session response, the listeners, and an HLS
 * date-range adapter wired back to this controller. sendRequest fetches a tracking URL
 * asynchronously and hands the result to an AdResponseCallback paired with a new
 * DateRangeCallback, which lets the response reach this controller again. The timer tasks, the
 * date-range callback and the beacon scheduler all call sendRequest with response.trackingUrl.
 */
package jp.melrovio.streaksplayer.ssai;

import java.util.HashSet;

import jp.melrovio.streaksplayer.player.HlsDateRangeAdapter;
import jp.melrovio.streaksplayer.player.SsaiParams;
import jp.melrovio.streaksplayer.ssai.api.AdResponseCallback;
import jp.melrovio.streaksplayer.ssai.api.SsaiApiClient;
import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;

import okhttp3.Call;
import okhttp3.Request;

public class SsaiSessionController implements SsaiObserver {
    public final SsaiApiClient api;

    public AdBeaconScheduler adScheduler;

    public final HlsDateRangeAdapter dateRangeAdapter;

    public SsaiSessionResponse response;
    public AdListener adListener;
    public EventListener eventListener;

    public HashSet<String> loadedUrls;

    public interface EventListener {
    }

    public interface AdListener {
    }
    public final void sendRequest(String trackingUrl) {
        SsaiApiClient client = this.api;
        DateRangeCallback callback = new DateRangeCallback(this, 1);
        Request.Builder builder = client.newRequestBuilder();
        builder.url(trackingUrl);
        Request request = builder.build();
        Call call = client.getHttpClient().newCall(request);
        AdResponseCallback responseCallback = new AdResponseCallback(client, callback);
        call.enqueue(responseCallback);
    }

    /**
     * Uses the base URL from params when they are given, and otherwise the client's constructor
     * without a base URL.
     */
    public SsaiSessionController(String userAgentExtra, SsaiParams params) {
        if (params != null) {
            api = new SsaiApiClient(params.baseUrl, userAgentExtra);
        } else {
            api = new SsaiApiClient(userAgentExtra);
        }
        dateRangeAdapter = new HlsDateRangeAdapter(new DateRangeCallback(this, 0));
    }
}
