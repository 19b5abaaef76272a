/*
 * Handles the OkHttp outcome of an EPG request on OkHttp's callback thread. A successful response
 * with a body is parsed leniently into a JsonElement there. The result is then posted to the
 * request's handler as a kind 2 ParseResultRunnable, so the EPG model is built and delivered on
 * that thread. Parse failures and HTTP errors are posted as well, while transport failures call
 * the listener directly.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * レスポンスの成否、加工等を行うクラス<br>
 * レスポンスが成功の場合はJSONを取得<br>
 * JSONを取得した場合はListener経由でJSONを応答する<br>
 * 取得できなかった場合はListener経由で例外または例外相応の内容を応答する。<br>
 */
public class EpgResponseCallback implements Callback {
  
  // ============================================================
  // Field

  public final EpgRequest                  request;
  public final ApiRequest.ResponseListener listener;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param request リクエストインスタンス
   * @param listener レスポンスリスナー
   */
  public EpgResponseCallback(EpgRequest request, ApiRequest.ResponseListener listener) {
    this.request  = request;
    this.listener = listener;
  }

  // ============================================================
  // Implementation of Callback

  @Override
  public void onFailure(Call call, IOException e) {
    // キャンセルされた場合は通知しない
    if (call.isCanceled()) {
      return;
    }
    // This path calls onFail on OkHttp's callback thread, not through the handler.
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
      // Lenient mode accepts JSON that strict parsing would reject.
      builder.setLenient();
      Gson gson = builder.create();

      try {
        com.google.gson.JsonElement json = gson.fromJson(response.body().string(), com.google.gson.JsonElement.class);

        request.handler.post(new ParseResultRunnable(listener, json, 2));

      } catch (Exception e) {
        // Any exception, including one thrown while reading the body, becomes an onFail delivered
        // through the handler.
        request.handler.post(new ExceptionFailRunnable(listener, e, 0));
      }

    } else {
      request.handler.post(new EpgHttpErrorRunnable(listener, response, 0));
      // The posted runnable reads only the status code, so the body can be released here.
      response.close();
    }
  }

// ============================================================

}
