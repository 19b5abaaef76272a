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

import okhttp3.c0;
import okhttp3.w;
import okhttp3.x;
import okhttp3.y;

/**
 * Base for one API request type: T carries the endpoint settings, V is the result type handed to a
 * ResponseListener.
 */
public abstract class ApiRequest<T extends StreaksApiSettings, V> {
    public static okhttp3.w client;

    public static okhttp3.w getClient() {
        // Lazily builds one client shared by every request; there is no locking, so two threads
        // calling at once may each build one.
        if (ApiRequest.client != null) return client;

        final w.b builder = new okhttp3.w.b();
        builder.v = false;
        builder.e.add(RetryInterceptor.INSTANCE);
        return ApiRequest.client = new w(builder);
    }

    public interface ResponseListener<T> {
        void onSuccess(T response);

        void onFail(Exception e);
    }

    public final Handler handler;
    public final okhttp3.e defaultCallback = new okhttp3.e() {
        @Override
        public void onFailure(@NonNull final okhttp3.d call, @NonNull final IOException e) {
            ((x) call).l.toString();
        }

        @Override
        public void onResponse(@NonNull final okhttp3.d call, @NonNull final c0 response) {

        }
    };

    /**
     * A null looper means the calling thread's looper, which must exist, or requireNonNull throws.
     */
    public ApiRequest(final Looper looper) {
        Looper handlerLooper = looper;
        if (handlerLooper == null) {
            handlerLooper = Looper.myLooper();
            Objects.requireNonNull(handlerLooper);
        }
        this.handler = new Handler(handlerLooper);
    }

    /**
     * Subclasses start the call and return a handle for it; a null listener leaves the result
     * unreported.
     */
    public abstract RequestCall request(@NonNull final T settings, @Nullable final ResponseListener<V> listener);

    public static class RequestCall {
        public final okhttp3.d call;

        public RequestCall(@NonNull final okhttp3.d call) {
            this.call = call;
        }
    }

    public Map<String, String> buildHeaders(@Nullable final T settings) {
        // Returns null rather than an empty map when there are no settings, so callers that add
        // headers must check for null.
        if (settings == null) return null;

        final Map<String, String> headers = new HashMap<>();
        if (settings.getUserAgent() != null) {
            headers.put("User-Agent", settings.getUserAgent());
        }
        return headers;
    }

    public y buildRequest(@NonNull final String url, @Nullable final Map<String, String> headers) {
        final y.a builder = new y.a();
        builder.g(url);
        if (headers != null) {
            // Entries with a null value are skipped instead of being sent as headers.
            for (final String key : headers.keySet()) {
                final String value = headers.get(key);
                if (value == null) continue;

                builder.a(key, value);
            }
        }
        return builder.b();
    }
}
