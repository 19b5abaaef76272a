/*
 * Handles the OkHttp outcome of a playback request. On success the body is read as a string on
 * OkHttp's callback thread and posted in a MediaJsonRunnable, which converts it to media on the
 * handler thread. Read errors become an ExceptionFailRunnable, and HTTP errors become an
 * EpgHttpErrorRunnable with kind 1 for the media message. Transport failures call onFail directly,
 * and cancelled calls report nothing.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * レスポンスの成否、加工等を行うクラス<br>
 * レスポンスが成功の場合はJSON文字列を取得<br>
 * JSONを取得した場合はListener経由でメディアを応答する<br>
 * 取得できなかった場合はListener経由で例外または例外相応の内容を応答する。<br>
 */
public class PlaybackResponseCallback implements Callback {
  
  // ============================================================
  // Field

  public final PlaybackRequest             request;
  public final ApiRequest.ResponseListener listener;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param request リクエストインスタンス
   * @param listener レスポンスリスナー
   */
  public PlaybackResponseCallback(PlaybackRequest request, ApiRequest.ResponseListener listener) {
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
  	
    listener.onFail(e);
  }

  @Override
  public void onResponse(Call call, Response response) {
    // キャンセルされた場合は通知しない
    if (call.isCanceled()) {
      return;
    }
  	
    if (response.isSuccessful() && Objects.nonNull(response.body())) {
    	
    	try {
        // string() reads the whole body and closes it, so this branch needs no separate close.
        String json = response.body().string();
        
        request.handler.post(new MediaJsonRunnable(listener, json));
        
    	} catch (Exception e) {
        request.handler.post(new ExceptionFailRunnable(listener, e, 1));
    	}
    	
    } else {
      // Kind 1 picks the media failure message in EpgHttpErrorRunnable.
      request.handler.post(new EpgHttpErrorRunnable(listener, response, 1));
      response.close();
    }
  }

// ============================================================
}
