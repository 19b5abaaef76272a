/*
 * Wraps an HTTP error status in an IOException and passes it to the listener's onFail when run on
 * a handler thread. Kind 0 yields the live info message, and any other kind yields the tracks
 * message.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import java.io.IOException;

import okhttp3.Response;

// 取得失敗通知
public final class LiveTracksHttpErrorRunnable implements Runnable {

  // ============================================================
  // Field

  public final int                             kind;
  public final ApiRequest.ResponseListener     listener;
  public final Response                        response;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param listener レスポンスリスナー
   * @param response 取得リクエストの応答内容
   */
  public LiveTracksHttpErrorRunnable(ApiRequest.ResponseListener listener, Response response, int kind) {
    this.kind     = kind;
    this.listener = listener;
    this.response = response;
  }

  // ============================================================
  // Implementation of Runnable

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // Example: a 503 with kind 0 gives an IOException whose message ends in code:503.
        listener.onFail(new IOException("ライブ情報取得に失敗しました。code:" + this.response.code()));
        break;
      }
      default: {
        listener.onFail(new IOException("トラック取得に失敗しました。code:" + this.response.code()));
        break;
      }
    }
  }

  // ============================================================
}
