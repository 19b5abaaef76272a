/*
 * Defers one of two actions to the thread of the handler it is posted to. Kind 0 converts a JSON
 * string with STRMediaUtil.fromJson and passes the result to the listener's onSuccess. Kind 1
 * removes a listener from a ProgressHelper. The fields are typed Object and cast back in run
 * according to kind, which each constructor fixes.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import jp.melrovio.streaksplayer.subtitle.ProgressHelper;
import jp.melrovio.streaksplayer.util.STRMediaUtil;

// resultはStringで返る。STRMediaUtil.fromJsonで変換する。
public final class MediaJsonRunnable implements Runnable {

  // ============================================================
  // Field

  public final int                             kind;
  public final Object                          target;
  public final Object                          payload;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param listener レスポンスリスナー
   * @param json 取得結果JSON
   */
  public MediaJsonRunnable(ApiRequest.ResponseListener listener, String json) {

    this.kind     = 0;
    this.target   = listener;
    this.payload  = json;
  }

  public MediaJsonRunnable(ProgressHelper helper
          , ProgressHelper.ProgressHelperListener listener) {

    this.kind     = 1;
    this.target   = helper;
    this.payload  = listener;
  }

  // ============================================================
  // Implementation of Runnable

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ApiRequest.ResponseListener listener  = (ApiRequest.ResponseListener) this.target;
        String json = (String) this.payload;
        // The conversion runs here on the handler thread, so PlaybackResponseCallback only has to
        // read the body string on OkHttp's thread.
        listener.onSuccess(STRMediaUtil.fromJson(json));
        break;
      }
      case 1: {
        ProgressHelper helper = (ProgressHelper) this.target;
        ProgressHelper.ProgressHelperListener listener    = (ProgressHelper.ProgressHelperListener) this.payload;
        helper.removeListenerInternal(listener);
        break;
      }
    }
  }

  // ============================================================
}
