/*
 * Adapts the TracksChecker interface onto a TracksPoller: callbacks go into the poller's list, and
 * fetch requests become start calls that either do not repeat or repeat at a given period.
 * Callbacks and settings are cast to the tracks types, so passing other callback or settings types
 * throws ClassCastException.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;

/**
 * Tracks取得のチェッククラス<br>
 */
public class TracksApiChecker implements TracksChecker {

  // ============================================================
  // Field

	public final TracksPoller poller;

  // ============================================================
  // Constructor
	
  /**
   * コンストラクタ
   */
  public TracksApiChecker() {
  	// TracksPoller binds to the current thread's looper, so this constructor must run on a looper
  	// thread.
  	poller = new TracksPoller();
  }

  // ============================================================
  // Implementation of TracksChecker
  
  @Override
  public void addCallback(StreaksApiCallback callback) {
    StreaksApiCallback.TracksCallback cb  = (StreaksApiCallback.TracksCallback) callback;
    // addIfAbsent keeps one entry per callback, so registering the same callback twice still
    // yields one notification per event.
    poller.callbacks.addIfAbsent(cb);
  }

  @Override
  public void removeCallback(StreaksApiCallback callback) {
    StreaksApiCallback.TracksCallback cb  = (StreaksApiCallback.TracksCallback) callback;
    poller.callbacks.remove(cb);
  }

  @Override
  public void destroy() {
    poller.stop();
  }

  @Override
  public void getOnce(StreaksApiSettings settings) {
    TracksSettings tSettings  = (TracksSettings) settings;
    // An interval of -1 makes reschedule issue one request without posting another.
    poller.start(tSettings, -1);
  }

  @Override
  public void getRepeatedly(StreaksApiSettings settings, long periodMillis) {
    TracksSettings tSettings  = (TracksSettings) settings;
    poller.start(tSettings, periodMillis);
  }
  
  @Override
  public void stopGetModel() {
    poller.stop();
  }

  // ============================================================
}
