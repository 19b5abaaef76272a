/*
 * Fetches the track list of one media item from the platform API. It builds the URL from the
 * settings, adds the User-Agent and the optional API key headers, and enqueues the call on the
 * shared client. Results go to a ResponseCallback when a listener is given.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;


public class TracksRequest extends ApiRequest<TracksSettings, com.google.gson.JsonElement> {
    public TracksRequest(final Looper looper) {
        super(looper);
    }

    @Override
    public RequestCall request(@NonNull final TracksSettings settings, @Nullable final ResponseListener<com.google.gson.JsonElement> listener) {
        String baseUrl = settings.getBaseUrl();
        // A null base URL falls back to this fixed default endpoint.
        if (baseUrl == null) baseUrl = "https://data.api.video-platform.example/v1";
        final okhttp3.OkHttpClient client = getClient();
        final String projectId = settings.getProjectId();
        final String mediaId = settings.getMediaId();
        final Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        // The project id is percent-encoded, while the media id is appended as already encoded, so
        // its escapes and slashes pass through unchanged.
        builder.appendPath("projects")
                .appendPath(projectId)
                .appendPath("medias")
                .appendEncodedPath(mediaId)
                .appendPath("tracks");
        final String url = builder.build().toString();
        // Never null here because the settings are non-null, so put below is safe.
        final Map<String, String> headers = buildHeaders(settings);
        // The API key header is sent only when a key is set.
        if (settings.getApiKey() != null) {
            headers.put("X-Streaks-Api-Key", settings.getApiKey());
        }
        final okhttp3.Call call = client.newCall(buildRequest(url, headers));
        final okhttp3.Callback callback;
        // Without a listener, the call still runs and its response is only closed.
        if (listener == null) {
            callback = defaultCallback;
        } else {
            callback = new ResponseCallback(this, listener);
        }
        call.enqueue(callback);
        // The call is already enqueued when this returns; cancelling it makes ResponseCallback
        // drop the result.
        return new RequestCall(call);
    }
}
