/*
 * Builds the live info request URL and headers from the settings, sends the request asynchronously
 * on the shared OkHttp client and returns a RequestCall that can cancel it. Results reach a
 * LiveInfoResponseCallback that wraps the listener, or the inherited default callback when the
 * listener is null.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import java.util.Map;
import java.util.Objects;

import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LiveInfoRequest extends ApiRequest {
	
	public LiveInfoRequest(Looper looper) {
		super(looper);
	}

	@Override
  public RequestCall request(StreaksApiSettings settings, ResponseListener listener) {
    
		RequestCall     retVal		    = null;
		// Settings must be a non-null LiveInfoSettings, because the cast and the getBaseUrl call
		// assume it.
		LiveInfoSettings  liveInfoSettings  = (LiveInfoSettings) settings;

		// ----------------------------------------
		// Setting API base URL
		// ----------------------------------------
		String baseUrl = liveInfoSettings.getBaseUrl();
		if (Objects.isNull(baseUrl)) {
			baseUrl = "https://data.api.example/v1";
		}
		
		// ----------------------------------------
		// Build a Request to LiveInfo API
		// ----------------------------------------
    OkHttpClient client   = getClient();
 
    String projectId		= liveInfoSettings.getProjectId();
    String mediaId			= liveInfoSettings.getMediaId();
		
		Uri.Builder builder  = Uri.parse(baseUrl).buildUpon();
		// The media ID is appended with appendEncodedPath, so it is inserted as given and a slash
		// in it produces extra path segments; the project ID is encoded into a single segment.
		builder.appendPath("projects").appendPath(projectId).appendPath("lives").appendEncodedPath(mediaId);
		String          		requestUrl  = builder.build().toString();
		Map<String,String>	header      = buildHeaders(liveInfoSettings);
		
		if (Objects.nonNull(liveInfoSettings.getApiKey())) {
			// The API key header is added only when a key is set, which means the map returned by
			// buildHeaders must accept put.
			header.put("X-Streaks-Api-Key", liveInfoSettings.getApiKey());
		}
		Request request   = buildRequest(requestUrl, header);
    Call call = client.newCall(request);

		// コールバックを設定して非同期に実行する。
		// listenerが未指定の場合はデフォルトのコールバックを使用する。
    Callback callback = null;
		if (Objects.isNull(listener)) {
			callback = defaultCallback;
		} else {
      callback = new LiveInfoResponseCallback(this, listener);
		}
    call.enqueue(callback);
		
		retVal  = new RequestCall(call);
    return retVal;
  }

}
