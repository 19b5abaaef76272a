/*
 * Builds the playback request URL and headers, sends the request asynchronously on the shared
 * OkHttp client and returns a RequestCall that can cancel it. A PlaybackResponseCallback wraps the
 * listener, and the inherited default callback is used when the listener is null.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import java.util.Map;
import java.util.Objects;

import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PlaybackRequest extends ApiRequest {
	
	public PlaybackRequest(Looper looper) {
		super(looper);
	}

	@Override
  public RequestCall request(StreaksApiSettings settings, ResponseListener listener) {
    
		RequestCall          retVal		          = null;
		// Settings must be a non-null PlaybackApiSettings, because the cast and the getBaseUrl
		// call assume it.
		PlaybackApiSettings  playbackSettings  = (PlaybackApiSettings) settings;

		// ----------------------------------------
		// Setting API base URL
		// ----------------------------------------
		String baseUrl = playbackSettings.getBaseUrl();
		if (Objects.isNull(baseUrl)) {
			baseUrl = "https://playback.api.example/v1";
		}
		
		// ----------------------------------------
		// Build a Request to Playback API
		// ----------------------------------------
    OkHttpClient client   = getClient();
 
    String projectId		= playbackSettings.getProjectId();
    String mediaId			= playbackSettings.getMediaId();

		Uri.Builder builder  = Uri.parse(baseUrl).buildUpon();
		// Example: project p and media m give base/projects/p/medias/m; the media ID goes in
		// through appendEncodedPath, so it is not percent-encoded.
		builder.appendPath("projects").appendPath(projectId).appendPath("medias").appendEncodedPath(mediaId);
		String          		requestUrl  = builder.build().toString();
		Map<String,String>	header      = buildHeaders(playbackSettings);
		
		if (Objects.nonNull(playbackSettings.getApiKey())) {
			// The header is sent only when a key is present, so the map returned by buildHeaders
			// must be mutable.
			header.put("X-Streaks-Api-Key", playbackSettings.getApiKey());
		}
		Request request   = buildRequest(requestUrl, header);
    Call call = client.newCall(request);

		// コールバックを設定して非同期に実行する。
		// listenerが未指定の場合はデフォルトのコールバックを使用する。
    Callback callback = null;
		if (Objects.isNull(listener)) {
			callback = defaultCallback;
		} else {
      callback = new PlaybackResponseCallback(this, listener);
		}
		call.enqueue(callback);

		retVal  = new RequestCall(call);
    return retVal;
  }
}
