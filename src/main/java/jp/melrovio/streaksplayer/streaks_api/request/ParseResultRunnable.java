package jp.melrovio.streaksplayer.streaks_api.request;

import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.model.STRTracks;

// 成功通知
public final class ParseResultRunnable implements Runnable {

  // ============================================================
  // Field

  public final int                             kind;
  public final ApiRequest.ResponseListener     listener;
  public final com.google.gson.JsonElement               json;

  // ============================================================
  // Constructor

  /**
   * コンストラクタ<br>
   * @param listener レスポンスリスナー
   * @param json 取得結果JSON
   */
  public ParseResultRunnable(ApiRequest.ResponseListener listener, com.google.gson.JsonElement json, int kind) {
    this.kind     = kind;
    this.listener = listener;
    this.json     = json;
  }

  // ============================================================
  // Implementation of Runnable

  @Override
  public final void run() {
    // Kind 0 parses live info, 2 the EPG and any other value parses tracks; parsing runs on the handler's
    // thread.
    switch (kind) {
      case 0: {
        // The parsed result goes to onSuccess as is, so a null parse result reaches the listener
        // as a success with null.
        listener.onSuccess(STRLiveInfo.parse(json));
        break;
      }
      case 2: {
        listener.onSuccess(jp.melrovio.streaksplayer.model.STREPG.parse(json));
        break;
      }
      default: {
        listener.onSuccess(STRTracks.parse(json));
        break;
      }
    }
  }

// ============================================================
}
