/*
 * Builds HTTPS GET requests whose path is appended to a fixed host and whose query carries
 * flattened parameters, then sends them through a lazily built OkHttp client that retries via
 * RetryInterceptor. Completion comes back through a Handler as a posted CallbackRunnable, which
 * forwards only successful sends to the SendCallback. mapToJson, arrayToJson and valueToString
 * turn nested Maps and arrays into JSON-like query values. With dryRun set, the request is built
 * but not sent, and the callback runs at once on the calling thread.
 */
package jp.melrovio.streaksplayer.monitor;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;

/**
 * Sender for sending request
 *
 */
public class MonitorSender {
    public final String host;
    public final String userAgent;
    public MonitorSender(String host, String userAgent) {
        this.host = host;
        this.userAgent = userAgent;
        // Handler() binds to the Looper of the constructing thread, so the sender must be created
        // on a thread with a Looper, and callbacks run there.
        handler = new Handler();
    }
    public final Handler handler;
    /**
     * Built on the first real send and reused afterwards.
     */
    public OkHttpClient client;
    public boolean dryRun = false;
    /**
     * Used when send gets no SendCallback; it only closes the response.
     */
    public final okhttp3.Callback defaultCallback = new okhttp3.Callback() {
        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            call.request().toString();
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) {
            response.close();
        }
    };

    /**
     * handler for getting sending result
     *
     */
    public interface SendCallback {
        default void onDone() {}
    }

    /**
     * 送信
     * @param host 送信先パス
     * @param params パラメータ
     * @param callback コールバック
     */
    public void send(String host, Map<String, Object> params, SendCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        // The host parameter shadows the field: this.host is the base and the parameter becomes a
        // path segment.
        Uri.Builder builder = Uri.parse("https://" + this.host).buildUpon();
        builder.appendPath(host);

        for (String key : params.keySet()) {
            Object value = params.get(key);
            // Integer, Long, Boolean, Float, String[] and Map values go through valueToString;
            // Strings pass as they are; any other type, including null, Double and other array
            // types, is skipped.
            boolean isPrimitive = value instanceof Integer
                    || value instanceof Long
                    || value instanceof Boolean
                    || value instanceof Float;
            String strValue;
            if (value instanceof String[] || value instanceof Map) {
                isPrimitive = true;
            }
            if (isPrimitive) {
                strValue = valueToString(value);
                // Converted values that come out null or empty, such as an empty map or an array
                // with no usable items, are left out of the query.
                if (TextUtils.isEmpty(strValue)) {
                    continue;
                }
            } else if (!(value instanceof String)) {
                Objects.toString(value);
                continue;
            } else {
                strValue = (String) value;
            }
            builder.appendQueryParameter(key, strValue);
        }
        requestBuilder.url(builder.build().toString());
        if (userAgent != null) {
            requestBuilder.addHeader("User-Agent", userAgent);
        }

        Request request = requestBuilder.build();

        // A dry run reports success immediately on the caller's thread instead of through the
        // handler.
        if (dryRun) {
            request.toString();

            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        OkHttpClient client = this.client;
        if (client == null) {
            OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            // Retries come from RetryInterceptor instead of OkHttp's own connection-failure retry.
            builder2.retryOnConnectionFailure(false);
            builder2.addInterceptor(new RetryInterceptor(this));
            client = this.client = builder2.build();
        }
        okhttp3.Call call = client.newCall(request);
        final SendCallback finalCallback = callback;
        // A failure posts kind 0, which CallbackRunnable ignores; a response with any HTTP status
        // posts kind 1 and triggers onDone.
        okhttp3.Callback responseCallback = finalCallback == null ? defaultCallback : new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                handler.post(new CallbackRunnable(finalCallback, 0));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                response.close();
                handler.post(new CallbackRunnable(finalCallback, 1));
            }
        };
        Call callx = (Call) call;
        callx.enqueue(responseCallback);
    }

    /**
     * Produces {"k":"v",...}, quoting a value unless it already starts with { or [, so nested maps
     * and arrays stay unquoted: {a=1, b={c=x}} gives {"a":"1","b":{"c":"x"}}. Non-String keys and
     * null values are skipped, text is inserted without escaping, and no usable entries yields
     * null.
     */
    public final String mapToJson(Map map) {
        StringBuilder sb = new StringBuilder();
        for (Object keyObj : map.keySet()) {
            if (!(keyObj instanceof String)) {
                continue;
            }
            String keyStr = (String) keyObj;
            String value = valueToString(map.get(keyStr));
            if (value == null) {
                continue;
            }
            if (sb.length() != 0) {
                sb.append(",");
            }

            boolean surroundWithQuote = !value.startsWith("{") && !value.startsWith("[");

            sb.append('"');
            sb.append(keyStr);
            sb.append('"');
            sb.append(":");
            if (surroundWithQuote) {
                sb.append('"');
            }
            sb.append(value);
            if (surroundWithQuote) {
                sb.append('"');
            }
        }
        if (sb.length() == 0) {
            return null;
        }
        return new StringBuilder("{").append(sb.toString()).append("}").toString();
    }

    /**
     * Each item is converted and quoted, and null or empty items are skipped: [1, "", "x"] gives
     * ["1","x"]. With no usable items the result is an empty string rather than "[]".
     */
    public final String arrayToJson(Object[] array) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : array) {
            String value = valueToString(obj);
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            sb.append(sb.length() == 0 ? "[" : ",");

            sb.append('"');
            sb.append(value);
            sb.append('"');
        }
        if (sb.length() != 0) {
            sb.append("]");
        }
        return sb.toString();
    }

    /**
     * Integer, Long, Boolean and Float use String.valueOf; Object arrays and Maps go to the JSON
     * builders; anything else is cast to String. A null value, a primitive array or a non-String
     * object throws inside the try and yields null.
     */
    public final String valueToString(Object value) {
        try {
            boolean isPrimitive = value instanceof Integer
                    || value instanceof Long
                    || value instanceof Boolean
                    || value instanceof Float;
            String strValue;
            if (isPrimitive) {
                strValue = String.valueOf(value);
            } else if (value.getClass().isArray()) {
                strValue = arrayToJson((Object[]) value);
            } else if (value instanceof Map) {
                strValue = mapToJson((Map) value);
            } else {
                strValue = (String) value;
            }
            return strValue;
        } catch (Exception e) {
            Objects.toString(value);
            return null;
        }
    }
}
