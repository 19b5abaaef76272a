/*
 * Builds and sends the HTTP calls for the platform API clients. All requests share one lazily
 * created OkHttp client that has OkHttp's own connection retry turned off and a retry interceptor
 * added instead. Each request object owns a Handler on a Looper so that results can be posted back
 * to one thread. Subclasses implement request() by combining buildHeaders and buildRequest, then
 * enqueue the call with either their own callback or defaultCallback.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class ApiRequest<T extends StreaksApiSettings, V> {
    /**
     * Shared by every ApiRequest subclass and created on first use by getClient.
     */
    public static okhttp3.OkHttpClient client;

    public static okhttp3.OkHttpClient getClient() {
        // Once built, the same client is reused, so all requests share its connection pool and
        // interceptor.
        if (ApiRequest.client != null) return client;

        final OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // Connection failures are not retried by OkHttp itself, so the only retries come from
        // RetryInterceptor.
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(RetryInterceptor.instance);
        return ApiRequest.client = builder.build();
    }

    /**
     * Results for one request reach the listener through exactly one of these two methods.
     */
    public interface ResponseListener<T> {
        void onSuccess(T response);

        void onFail(Exception e);
    }

    /**
     * The thread that response callbacks post to, such as ResponseCallback.
     */
    public final Handler handler;
    /**
     * Used when a caller passes no listener, so the call still runs and its outcome is dropped.
     */
    public final okhttp3.Callback defaultCallback = new okhttp3.Callback() {
        @Override
        public void onFailure(@NonNull final okhttp3.Call call, @NonNull final IOException e) {
            call.request().toString();
        }

        @Override
        public void onResponse(@NonNull final okhttp3.Call call, @NonNull final Response response) {
            // Closing the unread response releases its connection back to the shared client.
            response.close();
        }
    };

    public ApiRequest(final Looper looper) {
        Looper handlerLooper = looper;
        // With a null looper, the calling thread's looper is used instead.
        if (handlerLooper == null) {
            handlerLooper = Looper.myLooper();
            // Throws NullPointerException when the constructor runs on a thread that has no
            // Looper.
            Objects.requireNonNull(handlerLooper);
        }
        this.handler = new Handler(handlerLooper);
    }

    /**
     * Implementations build and enqueue the call at once and return a handle to it.
     */
    public abstract RequestCall request(@NonNull final T settings, @Nullable final ResponseListener<V> listener);

    public static class RequestCall {
        /**
         * Held so that callers can cancel the in-flight call.
         */
        public final okhttp3.Call call;

        public RequestCall(@NonNull final okhttp3.Call call) {
            this.call = call;
        }
    }

    public Map<String, String> buildHeaders(@Nullable final T settings) {
        // Null settings give a null map rather than an empty one, and buildRequest accepts that.
        if (settings == null) return null;

        // The map stays mutable so that subclasses can add their own headers, such as an API key.
        final Map<String, String> headers = new HashMap<>();
        if (settings.getUserAgent() != null) {
            headers.put("User-Agent", settings.getUserAgent());
        }
        return headers;
    }

    public Request buildRequest(@NonNull final String url, @Nullable final Map<String, String> headers) {
        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null) {
            for (final String key : headers.keySet()) {
                final String value = headers.get(key);
                // Entries with null values are skipped rather than sent as headers.
                if (value == null) continue;

                builder.addHeader(key, value);
            }
        }
        return builder.build();
    }
}
