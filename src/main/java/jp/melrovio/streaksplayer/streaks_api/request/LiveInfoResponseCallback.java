/*
 * Handles the OkHttp outcome of a live info request. A successful response with a body is read and
 * parsed leniently into a JsonElement on OkHttp's callback thread. It is then posted as a kind 0
 * ParseResultRunnable, so STRLiveInfo is built and delivered on the request's handler thread. Read
 * or parse errors go through LiveInfoFailRunnable, HTTP errors through LiveTracksHttpErrorRunnable
 * with kind 0, and a transport failure calls onFail directly.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.HttpUrl;

/**
 * レスポンスの成否、加工等を行うクラス<br>
 * レスポンスが成功の場合はJSONを取得<br>
 * JSONを取得した場合はListener経由でJSONを応答する<br>
 * 取得できなかった場合はListener経由で例外または例外相応の内容を応答する。<br>
 */

public class LiveInfoResponseCallback implements Callback {
  
  // ============================================================
  // Field

  public final LiveInfoRequest             request;
  public final ApiRequest.ResponseListener listener;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param request リクエストインスタンス
   * @param listener レスポンスリスナー
   */
  public LiveInfoResponseCallback(LiveInfoRequest request, ApiRequest.ResponseListener listener) {
		this.request  = request;
    this.listener = listener;
  }

  // ============================================================
  // Implementation of Callback

  @Override
  public void onFailure(Call call, IOException e) {
		
		HttpUrl url = call.request().url();
    // キャンセルされた場合は通知しない
    if (call.isCanceled()) {
      return;
    }
    // Called on OkHttp's callback thread rather than through the handler.
    listener.onFail(e);
  }

  @Override
  public void onResponse(Call call, Response response) {
    // キャンセルされた場合は通知しない
    if (call.isCanceled()) {
      return;
    }

    if (response.isSuccessful() && Objects.nonNull(response.body())) {

      GsonBuilder builder   = new GsonBuilder();
      builder.setLenient();
      Gson gson = builder.create();

      try {
        com.google.gson.JsonElement json = gson.fromJson(response.body().string(), com.google.gson.JsonElement.class);

        request.handler.post(new ParseResultRunnable(listener, json, 0));

      } catch (Exception e) {
        request.handler.post(new LiveInfoFailRunnable(listener, e, 0));
      }

    } else {
      // Kind 0 selects the live info failure message; the response is closed after posting because
      // only its status code is read later.
      request.handler.post(new LiveTracksHttpErrorRunnable(listener, response, 0));
      response.close();
    }
  }

// ============================================================

}
