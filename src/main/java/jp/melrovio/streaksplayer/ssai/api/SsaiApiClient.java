/*
 * Holds the base URL and User-Agent for SSAI requests and builds the pieces they share. These are
 * a lazily created OkHttpClient with 20-second timeouts, request builders that carry the
 * User-Agent header, and a helper that joins a query onto a URL. The one-argument constructor
 * supplies a default base URL.
 */
package jp.melrovio.streaksplayer.ssai.api;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Streaks Remote Web SSAI向けのAPIリクエストを準備します。
 */
public class SsaiApiClient {
    public final String baseUrl;
    public final String userAgent;
    /**
     * Null until the first getHttpClient call, which builds and caches it; a client assigned here
     * directly is returned as is.
     */
    public OkHttpClient httpClient;

    /**
     * {@link SsaiApiClient} インスタンスを生成します。
     *
     * @param userAgent User-Agent
     */
    public SsaiApiClient(String userAgent) {
        this("https://ssai.api.player.example/", userAgent);
    }

    /**
     * {@link SsaiApiClient} インスタンスを生成します。
     *
     * @param baseUrl   Streaks Remote Web SSAIのベースURL
     * @param userAgent User-Agent
     */
    public SsaiApiClient(String baseUrl, String userAgent) {
        this.baseUrl = baseUrl;
        this.userAgent = userAgent;
    }

    /**
     * Gets the HTTP client.
     *
     * @return HTTPクライアント
     */
    public final OkHttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 各タイムアウトを20秒に設定
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        httpClient = builder.build();
        return httpClient;
    }

    /**
     * URLにクエリ文字列を付与します。
     *
     * @param url   URL
     * @param query クエリ
     * @return クエリ付きのURL。いずれかが空の場合は{@code url}
     */
    public final String appendQueryParam(String url, String query) {
        // An empty or null url or query returns url unchanged; for example, ("", "a=1") returns
        // "".
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(query)) {
            return url;
        }
        // Example: ("/p", "a=1") gives "/p?a=1", and ("/p?x=2", "a=1") gives "/p?x=2&a=1".
        return url.contains("?") ? url + "&" + query : url + "?" + query;
    }

    /**
     * Each call returns a fresh builder; the User-Agent header is added only when userAgent is
     * non-empty.
     */
    public final Request.Builder newRequestBuilder() {
        final Request.Builder builder = new Request.Builder();
        if (!TextUtils.isEmpty(userAgent)) {
            builder.addHeader("User-Agent", userAgent);
        }
        return builder;
    }

    public interface AdListener {
        /**
         * SessionResponseCallback calls this with null on each error path it has.
         */
        void onError(Exception e);
    }

    /**
     * Has no methods; AdResponseCallback casts its instance to DateRangeCallback to reach the
     * session.
     */
    public interface SessionListener {
    }
}
