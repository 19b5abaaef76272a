package jp.melrovio.streaksplayer.streaks_api.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.c0;
import okhttp3.s;
import okhttp3.x;

public class ResponseCallback implements okhttp3.e {
    public final TracksRequest requester;
    public final ApiRequest.ResponseListener listener;

    public ResponseCallback(@NonNull final TracksRequest requester, @NonNull final ApiRequest.ResponseListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull final okhttp3.d call, @NonNull final IOException e) {
        // The handler's looper decides which thread the listener runs on for success and HTTP
        // errors, but failure is reported directly on the calling thread.
        final s url = ((x) call).l.a_4;
        // A cancelled call reports nothing to the listener.
        if (((x) call).i.d) return;

        listener.onFail(e);
    }

    @Override
    public void onResponse(@NonNull final okhttp3.d call, @NonNull final c0 response) {
        if (((x) call).i.d) return;

        // A non-success status or a missing body is reported as an HTTP error, not a parse
        // failure.
        if (!response.d() || response.n == null) {
            requester.handler.post(new LiveTracksHttpErrorRunnable(listener, response, 1));
            return;
        }

        final com.google.gson.c gsonBuilder = new com.google.gson.c();
        gsonBuilder.j = true;
        final Gson gson = gsonBuilder.a();
        try {
            final String json;
            // Reading the body may throw; that and any JSON error reach the listener through the
            // fail runnable on the handler thread.
            json = response.n.string();
            final com.google.gson.h jsonObject = gson.c(json, com.google.gson.h.class);
            requester.handler.post(new ParseResultRunnable(listener, jsonObject, 1));
        } catch (Exception e) {
            requester.handler.post(new LiveInfoFailRunnable(listener, e, 1));
        }
    }
}
