/*
 * Holds playback options as public fields whose defaults are set in the constructor and changed
 * through chained setters that each assign one field and return this. Fields the constructor
 * leaves alone keep Java defaults: exposeCea608WhenMissingDeclarationsForHLS is false, while
 * cronetExecutor, okHttpClient and hlsDateRangeAdapter are null. toString renders networkLibrary
 * as a label instead of its number.
 */
package jp.melrovio.streaksplayer.player;

import java.util.concurrent.Executor;

import jp.melrovio.streaksplayer.model.DashSkipOption;

import okhttp3.OkHttpClient;

/**
 * <p>
 * 再生に関するパラメータを保持するクラスです。</p>
 */
public class PlaybackParams {

  /**
   * Marker annotation on networkLibrary and its setter showing that the int should be one of the
   * NETWORK_LIB_* constants; it performs no check.
   */
  public @interface NETWOTK_LIBRARY {

  }

  /**
   * Values for networkLibrary; toString prints any other value with a fallback label.
   */
  public static final int NETWORK_LIB_DEFAULT = 0;
  public static final int NETWORK_LIB_CRONET = 1;
  public static final int NETWORK_LIB_OKHTTP = 2;

  /**
   * Both connect and read timeouts default to 8000 ms.
   */
  public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
  public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;

  public boolean autoPlay;
  public boolean exposeCea608WhenMissingDeclarationsForHLS;
  public boolean replaceUrlIfLoadFailed;
  public boolean videoFrameSync;
  /**
   * Milliseconds; the constructor sets 0.
   */
  public long startPositionMs;
  public DashSkipOption dashSkipOption;
  public boolean forceLicenseUrl;
  public boolean keyRotation;
  public boolean liveBehindRetry;
  public boolean allowCrossProtocolRedirects;
  public int connectTimeoutMillis;
  public int readTimeoutMillis;
  @NETWOTK_LIBRARY
  public int networkLibrary;
  public Executor cronetExecutor;
  public boolean cronetPreferGMSCore;
  public OkHttpClient okHttpClient;
  /**
   * Set only through hlsDateRangeAdapter or direct assignment; null by default.
   */
  public HlsDateRangeAdapter hlsDateRangeAdapter;

  public PlaybackParams() {
    this.autoPlay = true;
    this.replaceUrlIfLoadFailed = false;
    this.videoFrameSync = false;
    this.startPositionMs = 0;
    // A new DashSkipOption is created per instance, with isSkipWhenLastFail set to true and
    // skipErrorCode holding only 404.
    this.dashSkipOption = new DashSkipOption();
    this.dashSkipOption.isSkipWhenLastFail = true;
    this.dashSkipOption.skipErrorCode = new int[]{404};
    this.forceLicenseUrl = false;
    this.keyRotation = true;
    this.liveBehindRetry = true;
    // The remaining assignments set the defaults: cross-protocol redirects off, 8000 ms timeouts,
    // NETWORK_LIB_DEFAULT and cronetPreferGMSCore false.
    allowCrossProtocolRedirects = false;
    connectTimeoutMillis = DEFAULT_CONNECT_TIMEOUT_MILLIS;
    readTimeoutMillis = DEFAULT_READ_TIMEOUT_MILLIS;
    networkLibrary = NETWORK_LIB_DEFAULT;
    cronetPreferGMSCore = false;
  }

  public PlaybackParams autoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
    return this;
  }

  /**
   * Enables an experimental workaround for playing embedded CEA-608 tracks in H.264 streams.
   *
   * @return This builder.
   */
  public PlaybackParams exposeCea608WhenMissingDeclarationsForHLS(boolean expose) {
    this.exposeCea608WhenMissingDeclarationsForHLS = expose;
    return this;
  }

  /**
   * ロード失敗時にURLを置き換えるかどうか
   *
   * @return This builder.
   */
  public PlaybackParams isReplaceUrlIfLoadFailed(boolean isBackupUrl) {
    // Writes the replaceUrlIfLoadFailed field even though the parameter is named isBackupUrl.
    this.replaceUrlIfLoadFailed = isBackupUrl;
    return this;
  }

  public PlaybackParams isVideoFrameSync(boolean useSync) {
    this.videoFrameSync = useSync;
    return this;
  }

  public PlaybackParams startPositionMs(long millis) {
    this.startPositionMs = millis;
    return this;
  }

  public PlaybackParams dashSkipOption(DashSkipOption skipOption) {
    // Replaces the whole option object, so the constructor's 404 setting is lost unless the new
    // object sets its own.
    this.dashSkipOption = skipOption;
    return this;
  }

  public PlaybackParams isForceLicenseUrl(boolean isForceLicenseUrl) {
    this.forceLicenseUrl = isForceLicenseUrl;
    return this;
  }

  public PlaybackParams isKeyRotation(boolean enable) {
    keyRotation = enable;
    return this;
  }

  /**
   * ライブ再生時にリトライを行うかどうか。
   *
   * @param isEnabled - 論理指定。デフォルトはtrue。
   * @return builder
   */
  public PlaybackParams isLiveBehindRetry(boolean isEnabled) {
    liveBehindRetry = isEnabled;
    return this;
  }

  /**
   * <p>
   * The default builder value is false.
   *
   * @param allowCrossProtocolRedirects the builder value
   * @return builder
   */
  public PlaybackParams allowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    return this;
  }

  /**
   * <p>
   * The default builder value has 8000.
   *
   * @param connectTimeoutMillis timeout in milliseconds
   * @return builder
   */
  public PlaybackParams connectTimeoutMillis(int connectTimeoutMillis) {
    this.connectTimeoutMillis = connectTimeoutMillis;
    return this;
  }

  /**
   * <p>
   * The default builder value has 8000.
   *
   * @param readTimeoutMillis timeout in milliseconds
   * @return builder
   */
  public PlaybackParams readTimeoutMillis(int readTimeoutMillis) {
    this.readTimeoutMillis = readTimeoutMillis;
    return this;
  }

  /**
   * <p> The default builder value has DEFAULT.
   *
   * @param networkLibrary the builder value
   * @return builder
   */
  public PlaybackParams networkLibrary(@NETWOTK_LIBRARY int networkLibrary) {
    // Stored without checks; a value outside the three constants shows in toString as the fallback
    // label.
    this.networkLibrary = networkLibrary;
    return this;
  }

  /**
   * Stored as given; nothing here ties it to networkLibrary, so it is kept whichever library is
   * chosen.
   */
  public PlaybackParams cronetExecutor(Executor cronetExecutor) {
    this.cronetExecutor = cronetExecutor;
    return this;
  }

  public PlaybackParams cronetPreferGMSCore(boolean cronetPreferGMSCore) {
    this.cronetPreferGMSCore = cronetPreferGMSCore;
    return this;
  }

  /**
   * Like the Cronet settings, this is kept whatever networkLibrary holds; no check links them.
   */
  public PlaybackParams okHttpClient(OkHttpClient okHttpClient) {
    this.okHttpClient = okHttpClient;
    return this;
  }

  public PlaybackParams hlsDateRangeAdapter(HlsDateRangeAdapter hlsDateRangeAdapter) {
    this.hlsDateRangeAdapter = hlsDateRangeAdapter;
    return this;
  }

  @Override
  public String toString() {
    // networkLibrary is shown as one of three labels, and any other value is printed with an
    // unexpected-value label; hlsDateRangeAdapter is not printed.
    return "PlaybackParams{" +
        "autoPlay=" + autoPlay +
        ", exposeCea608WhenMissingDeclarationsForHLS=" +
        exposeCea608WhenMissingDeclarationsForHLS +
        ", isReplaceUrlIfLoadFailed=" + replaceUrlIfLoadFailed +
        ", isVideoFrameSync=" + videoFrameSync +
        ", startPositionMs=" + startPositionMs +
        ", dashSkipOption=" + dashSkipOption +
        ", isForceLicenseUrl=" + forceLicenseUrl +
        ", isKeyRotation=" + keyRotation +
        ", isLiveBehindRetry=" + liveBehindRetry +
        ", connectTimeoutMillis=" + connectTimeoutMillis +
        ", readTimeoutMillis=" + readTimeoutMillis +
        ", networkLibrary=" + (
        networkLibrary == NETWORK_LIB_DEFAULT ? "OS標準" :
            networkLibrary == NETWORK_LIB_CRONET ? "Cronet" :
                networkLibrary == NETWORK_LIB_OKHTTP ? "OkHttp" :
                    "想定外"
    ) +
        ", cronetExecutor=" + cronetExecutor +
        ", cronetPreferGMSCore=" + cronetPreferGMSCore +
        ", okHttpClient=" + okHttpClient +
        '}';
  }
}
