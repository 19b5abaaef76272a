/*
 * Builds the EPG request URL from the settings, sends it asynchronously through the shared OkHttp
 * client and returns a RequestCall that can cancel it. Responses go to an EpgResponseCallback that
 * wraps the caller's listener, or to the inherited default callback when no listener is given.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import java.util.Map;
import java.util.Objects;

import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class EpgRequest extends ApiRequest {
	
	public EpgRequest(Looper looper) {
		super(looper);
	}

	@Override
  public RequestCall request(StreaksApiSettings settings, ResponseListener listener) {
    
		RequestCall retVal    = null;
		EPGSettings epgSettings  = (EPGSettings) settings;

		// With null settings nothing is sent and null is returned, so the caller holds no call to
		// cancel.
		if (Objects.nonNull(epgSettings)) {

			// ----------------------------------------
			// Setting API base URL
			// ----------------------------------------
			String baseUrl = epgSettings.getBaseUrl();
			if (Objects.isNull(baseUrl)) {
				// Used only when the settings give no base URL.
				baseUrl = "https://epg.api.example/v1";
			}
			
			// ----------------------------------------
			// Build a Request to EPG API
			// ----------------------------------------
      OkHttpClient client   = getClient();
 
      String projectId		= epgSettings.getProjectId();
      String epgId        = epgSettings.getEpgId();
			
			Uri.Builder builder         = Uri.parse(baseUrl).buildUpon();
			// Example: project p and EPG e give base/projects/p/epgs/e/3days_events; appendPath
			// encodes each segment, so a slash inside an ID stays within one segment.
			builder.appendPath("projects").appendPath(projectId).appendPath("epgs").appendPath(epgId).appendPath("3days_events");
			String          requestUrl  = builder.build().toString();
			Map<String,String> header = buildHeaders(epgSettings);
      Call call = client.newCall(buildRequest(requestUrl, header));

			// コールバックを設定して非同期に実行する。
			// listenerが未指定の場合はデフォルトのコールバックを使用する。
      Callback callback = null;
			if (Objects.isNull(listener)) {
				callback = defaultCallback;
			} else {
	      callback = new EpgResponseCallback(this, listener);
			}
      call.enqueue(callback);
			
			retVal  = new RequestCall(call);
		}
		
    return retVal;
  }
}
