/*
 * Delivers an exception from the live info response path to the listener's onFail, on the handler
 * thread that runs it.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

// 失敗通知(例外)
public final class LiveInfoFailRunnable implements Runnable {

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
  public LiveInfoFailRunnable(ApiRequest.ResponseListener listener, Exception e, int kind) {
    this.kind     = kind;
    this.listener = listener;
    this.exception  = e;
  }

  // ============================================================
  // Implementation of Runnable

  @Override
  public final void run() {
    // Each kind forwards the stored exception unchanged; LiveInfoResponseCallback posts this class
    // with kind 0.
    switch (kind) {
      case 0: {
        listener.onFail(exception);
        break;
      }
      default: {
        listener.onFail(exception);
        break;
      }
    }
  }

  // ============================================================
}
