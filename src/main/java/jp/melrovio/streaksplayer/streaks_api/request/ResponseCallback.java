/*
 * Receives the HTTP result of a tracks request, parses a successful body as lenient JSON, and
 * hands the parsed tree or the error to the caller's listener. HTTP errors, parse results and
 * parse failures are posted to the requester's handler, while transport failures call the listener
 * directly on OkHttp's thread. Cancelled calls produce no callback at all.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.HttpUrl;

public class ResponseCallback implements okhttp3.Callback {
    public final TracksRequest requester;
    public final ApiRequest.ResponseListener listener;

    public ResponseCallback(@NonNull final TracksRequest requester, @NonNull final ApiRequest.ResponseListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull final okhttp3.Call call, @NonNull final IOException e) {
        final HttpUrl url = call.request().url();
        // A call cancelled through RequestCall ends quietly, with no onFail.
        if (call.isCanceled()) return;

        // Runs on OkHttp's callback thread and is not posted to the handler.
        listener.onFail(e);
    }

    @Override
    public void onResponse(@NonNull final okhttp3.Call call, @NonNull final Response response) {
        if (call.isCanceled()) return;

        // Non-2xx statuses and responses without a body both go to the HTTP error path.
        if (!response.isSuccessful() || response.body() == null) {
            requester.handler.post(new LiveTracksHttpErrorRunnable(listener, response, 1));
            response.close();
            return;
        }

        final com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // Lenient parsing accepts JSON that strict Gson would reject.
        gsonBuilder.setLenient();
        final Gson gson = gsonBuilder.create();
        try {
            final String json;
            // string() reads the whole body and closes it.
            json = response.body().string();
            final com.google.gson.JsonElement jsonObject = gson.fromJson(json, com.google.gson.JsonElement.class);
            requester.handler.post(new ParseResultRunnable(listener, jsonObject, 1));
        } catch (Exception e) {
            // Failures while reading the body or parsing the JSON are delivered as a failure on
            // the handler thread.
            requester.handler.post(new LiveInfoFailRunnable(listener, e, 1));
        }
    }
}
