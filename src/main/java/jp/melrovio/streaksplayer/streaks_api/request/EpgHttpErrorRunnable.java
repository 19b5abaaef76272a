/*
 * Turns an unsuccessful HTTP response into an IOException that carries its status code, and passes
 * it to the listener's onFail when run on a handler thread. Kind 0 gives the program-guide message
 * and any other kind gives the media message, which is how PlaybackResponseCallback reuses this
 * class with kind 1.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import java.io.IOException;

import okhttp3.Response;

// 取得失敗通知
public final class EpgHttpErrorRunnable implements Runnable {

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
  public EpgHttpErrorRunnable(ApiRequest.ResponseListener listener, Response response, int kind) {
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
        // Example: a 404 with kind 0 yields an IOException whose message ends in code:404; only
        // the status code is read, not the body.
        listener.onFail(new IOException("番組表取得に失敗しました。code:" + this.response.code()));
        break;
      }
      default: {
        listener.onFail(new IOException("メディア取得に失敗しました。code:" + this.response.code()));
        break;
      }
    }
  }

  // ============================================================
}
