/*
 * Packages a deferred action so it can be posted to a Handler and run on that handler's thread.
 * Kind 0 delivers a failure exception to a tracks callback, and kind 1 registers a listener on a
 * ProgressHelper. The constructor that is used fixes kind, and run casts target and payload back
 * according to it.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.subtitle.ProgressHelper;

// 失敗通知、またはProgressHelperへの処理をHandler経由で実行する。
public final class DispatchRunnable implements Runnable {

  // ============================================================
  // Field

  public final int             kind;
  /**
   * Typed as Object so both constructors can share the fields; run relies on kind to know the real
   * types.
   */
  public final Object          target;
  public final Object          payload;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param callback コールバックオブジェクト
   * @param e 通知する発生した例外
   */
  public DispatchRunnable(StreaksApiCallback.TracksCallback callback
          , Exception e) {

    this.kind     = 0;
    this.target   = callback;
    this.payload  = e;
  }

  public DispatchRunnable(ProgressHelper helper
          , ProgressHelper.ProgressHelperListener listener) {

    this.kind     = 1;
    this.target   = helper;
    this.payload  = listener;
  }

  // ============================================================
  // Implementation of Runnable

  @Override
  public final void run() {
    // A kind other than 0 or 1 does nothing, but only the two constructors set kind, so that case
    // does not arise.
    switch (kind) {
      case 0: {
        StreaksApiCallback.TracksCallback callback  = (StreaksApiCallback.TracksCallback) this.target;
        Exception e = (Exception) this.payload;
        callback.onGetModelFailed(e);
        break;
      }
      case 1: {
        ProgressHelper helper   = (ProgressHelper) this.target;
        ProgressHelper.ProgressHelperListener listener  = (ProgressHelper.ProgressHelperListener) this.payload;
        helper.addListenerInternal(listener);
        break;
      }
    }
  }

  // ============================================================
}
