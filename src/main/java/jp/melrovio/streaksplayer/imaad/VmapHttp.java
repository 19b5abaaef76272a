/*
 * Sends GET requests for ad documents through one static OkHttpClient shared by all callers. If no
 * client has been set, it builds one with 60-second timeouts. The request is enqueued, so the
 * callback runs asynchronously.
 */
package jp.melrovio.streaksplayer.imaad;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;

/**
 * HTTPアクセスクラス
 */
public class VmapHttp {

    public static OkHttpClient client = null;


    public static void fetch(String url, okhttp3.Callback callback) {


        // A client set from outside, such as by the VmapLoader constructor, is used as given, so
        // these timeouts apply only to the built default.
        if(client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
            builder.readTimeout(60000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(60000, TimeUnit.MILLISECONDS);

            client = builder.build();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        Request request = requestBuilder.build();

        ((Call)client.newCall(request)).enqueue(callback);
    }
}
