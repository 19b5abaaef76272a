/*
 * Carries an exception from an OkHttp callback thread to the handler thread and passes it to the
 * listener's onFail when run. The EPG and playback callbacks post it with kinds 0 and 1, and run
 * forwards the exception the same way for each kind.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

// リクエスト失敗通知
public final class ExceptionFailRunnable implements Runnable {

  // ============================================================
  // Field

  public final int                             kind;
  public final ApiRequest.ResponseListener     listener;
  public final Exception                       exception;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param listener レスポンスリスナー
   * @param e 発生した例外
   */
  public ExceptionFailRunnable(ApiRequest.ResponseListener listener, Exception e, int kind) {
    this.kind     = kind;
    this.listener = listener;
    this.exception  = e;
  }

  // ============================================================
  // Implementation of Runnable

  @Override
  public final void run() {
    listener.onFail(exception);
  }

  // ============================================================
}
