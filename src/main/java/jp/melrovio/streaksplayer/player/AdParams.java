/*
 * Holds the ad playback options as public fields with defaults, set either directly or through
 * chained setters that each assign one field and return this. The REUSE_* constants are the values
 * meant for reuseMode, and the companion-ad container and size set here are turned into an IMA
 * CompanionAdSlot list by getCompanionAdSlots.
 */
package jp.melrovio.streaksplayer.player;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.UiElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jp.melrovio.streaksplayer.model.STRDVRAd;

public class AdParams {

  /**
   * Marker annotation placed on reuseMode and its setter to show that the int should be one of the
   * REUSE_* constants; it adds no check, so any int is accepted.
   */
  public @interface REUSE_MODE {

  }

  /**
   * 広告を再利用しない
   */
  public static final int REUSE_NEVER = 0;
  /**
   * 再生開始位置に戻った時に一度だけ再利用する
   */
  public static final int REUSE_ONCE_IF_REWIND_START_POS = 1;
  /**
   * 毎回再利用する
   */
  public static final int REUSE_EVERY_TIME = 2;

  public static final String TAG = "AdParams";

  public static final boolean DEBUG = true;

  /**
   * Size used by the one-argument companionAdSlot overload.
   */
  public static final int DEFAULT_COMPANION_AD_WIDTH = 300;
  public static final int DEFAULT_COMPANION_AD_HEIGHT = 250;

  /**
   * Default timeouts in milliseconds: 5000 for VAST loading, 10000 for preload and 8000 for media
   * loading.
   */
  public static final int DEFAULT_VAST_LOAD_TIMEOUT_MILLIS = 5_000;
  public static final int DEFAULT_PRELOAD_TIMEOUT_MILLIS = 10_000;
  public static final int DEFAULT_MEDIA_LOAD_TIMEOUT_MILLIS = 8_000;
  /**
   * Seconds; converted into the prefetchMillis default.
   */
  public static final float THRESHOLD_PREFETCH_SECONDS = 4f;

  public String adUri;
  public int vastLoadTimeoutMillis = DEFAULT_VAST_LOAD_TIMEOUT_MILLIS;
  public int preloadTimeoutMillis = DEFAULT_PRELOAD_TIMEOUT_MILLIS;
  public int mediaLoadTimeoutMillis = DEFAULT_MEDIA_LOAD_TIMEOUT_MILLIS;
  /**
   * Preroll and postroll timeouts default to 5000 ms each and have no named constant.
   */
  public int prerollTimeoutMillis = 5000;
  public int postrollTimeoutMillis = 5000;
  /**
   * 4f * 1000 = 4000 ms, cast to long.
   */
  public long prefetchMillis = (long) (THRESHOLD_PREFETCH_SECONDS * 1000);
  public com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider adLayout;
  public boolean playAdBeforeStartPosition = true;
  public boolean focusSkipButtonWhenAvailable = true;

  public ViewGroup companionAdContainer;
  /**
   * Both stay 0 until a companionAdSlot overload sets them.
   */
  public int companionAdWidth;
  public int companionAdHeight;
  public int maxBitrateKbps = -1;
  public
  @REUSE_MODE
  int reuseMode = REUSE_NEVER;
  public boolean skipPreRoll = false;
  public boolean resetAfterPostroll = false;
  public boolean needAdEventCallback = true;
  /**
   * Null by default, as is language; dvrAds has no initializer and also starts as null.
   */
  public Set<UiElement> adUiElements = null;
  public String language = null;
  public List<STRDVRAd> dvrAds;

  public AdParams adUri(String adUri) {
    this.adUri = adUri;
    return this;
  }

  /**
   * Timeout for loading the VAST response, in milliseconds; the value is stored without a range
   * check.
   */
  public AdParams vastLoadTimeoutMillis(int timeout) {
    this.vastLoadTimeoutMillis = timeout;
    return this;
  }

  /**
   * 広告のプリロードのタイムアウト
   */
  public AdParams preloadTimeoutMillis(int timeout) {
    this.preloadTimeoutMillis = timeout;
    return this;
  }

  /**
   * 広告の情報は取得できたが、メディアのロードでのタイムアウト
   */
  public AdParams mediaLoadTimeoutMillis(int timeout) {
    this.mediaLoadTimeoutMillis = timeout;
    return this;
  }

  /**
   * プリロール再生時に使われるタイムアウト値。
   */
  public AdParams prerollTimeoutMillis(int timeout) {
    this.prerollTimeoutMillis = timeout;
    return this;
  }

  /**
   * ポストロール再生時に使われるタイムアウト値。
   */
  public AdParams postrollTimeoutMillis(int timeout) {
    this.postrollTimeoutMillis = timeout;
    return this;
  }

  /**
   * 広告のプリフェッチ時間（ミリ秒）。
   * 初期値はTHRESHOLD_PREFETCH_SECONDS=4 で、4 * 1000 = 4000(ms)
   */
  public AdParams prefetchMillis(long milliSec) {
    // The value is in milliseconds, not seconds, so 4 seconds must be passed as 4000.
    this.prefetchMillis = milliSec;
    return this;
  }

  /**
   * 広告の挿入を行うレイアウト設定
   */
  public AdParams adLayout(com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider adLayout) {
    this.adLayout = adLayout;
    return this;
  }

  /**
   * コンテンツの再生開始位置よりも前にある広告を再生するかどうか。デフォルトはtrue
   */
  public AdParams playAdBeforeStartPosition(boolean playAdBeforeStartPosition) {
    this.playAdBeforeStartPosition = playAdBeforeStartPosition;
    return this;
  }

  /**
   * スキップボタンが利用可能になった時にフォーカスするかどうか。デフォルトはtrue
   */
  public AdParams focusSkipButtonWhenAvailable(boolean focus) {
    this.focusSkipButtonWhenAvailable = focus;
    return this;
  }

  /**
   * Returns an empty list when no container has been set; otherwise builds a fresh list holding
   * one slot from the IMA factory, sized with companionAdWidth and companionAdHeight, so each call
   * creates a new slot.
   */
  public List<CompanionAdSlot> getCompanionAdSlots() {
    if (companionAdContainer == null) {
      return Collections.emptyList();
    }

    ImaSdkFactory factory = ImaSdkFactory.getInstance();
    CompanionAdSlot slot = factory.createCompanionAdSlot();
    slot.setContainer(companionAdContainer);
    slot.setSize(companionAdWidth, companionAdHeight);

    List<CompanionAdSlot> slotList = new ArrayList<>();
    slotList.add(slot);
    return slotList;
  }

  /**
   * Sets the container and resets the size to the 300 x 250 defaults, overwriting any size set
   * earlier by the three-argument overload.
   */
  public AdParams companionAdSlot(ViewGroup companionAdContainer) {
    this.companionAdContainer = companionAdContainer;
    this.companionAdWidth = DEFAULT_COMPANION_AD_WIDTH;
    this.companionAdHeight = DEFAULT_COMPANION_AD_HEIGHT;
    return this;
  }

  /**
   * Width and height are stored without checks and are later passed straight to the slot's
   * setSize.
   */
  public AdParams companionAdSlot(ViewGroup companionAdContainer, int width, int height) {
    this.companionAdContainer = companionAdContainer;
    this.companionAdWidth = width;
    this.companionAdHeight = height;
    return this;
  }

  /**
   * 広告の最大ビットレートを指定する。デフォルトは-1
   *
   * @param kbps キロビット/秒
   */
  public AdParams maxBitrateKbps(int kbps) {
    // Stored as given; the default of -1 stays unless this is called.
    this.maxBitrateKbps = kbps;
    return this;
  }

  /**
   * 広告の再利用モードを指定する
   */
  public AdParams reuseMode(@REUSE_MODE int reuseMode) {
    this.reuseMode = reuseMode;
    return this;
  }

  /**
   * trueであれば、プレロール広告を再生しない。
   */
  public AdParams skipPreRoll(boolean skipPreRoll) {
    this.skipPreRoll = skipPreRoll;
    return this;
  }

  /**
   * ポストロール再生後にリセットするかどうか。
   *
   * @param resetAfterPostroll ポストロールリセット。デフォルトはfalse
   * @return AdParams
   */
  public AdParams resetAfterPostroll(boolean resetAfterPostroll) {
    this.resetAfterPostroll = resetAfterPostroll;
    return this;
  }

  /**
   * 広告イベントを通知するかどうか。デフォルトはtrue
   *
   * @param needAdEventCallback 広告イベントを通知するかどうか
   * @return AdParams
   */
  public AdParams needAdEventCallback(boolean needAdEventCallback) {
    this.needAdEventCallback = needAdEventCallback;
    return this;
  }

  /**
   * Set UI elements you want included in the video player UI during IMA ads playback. Default is null.
   */
  public AdParams adUiElements(Set<UiElement> uiElements) {
    this.adUiElements = uiElements;
    return this;
  }

  /**
   * Set the AdPlayer's language.
   */
  public AdParams language(String language) {
    this.language = language;
    return this;
  }

  /**
   * Stores the list reference as given; dvrAds is not part of toString.
   */
  public AdParams dvrAds(List<STRDVRAd> dvrAds) {
    this.dvrAds = dvrAds;
    return this;
  }

  @Override
  public String toString() {
    // preloadTimeoutMillis is printed under the key adChangeTimeoutMillis, so search logs by that
    // name.
    return "AdParams{" +
        "adUri='" + adUri + '\'' +
        ", vastLoadTimeoutMillis=" + vastLoadTimeoutMillis +
        ", adChangeTimeoutMillis=" + preloadTimeoutMillis +
        ", mediaLoadTimeoutMillis=" + mediaLoadTimeoutMillis +
        ", prerollTimeoutMillis=" + prerollTimeoutMillis +
        ", postrollTimeoutMillis=" + postrollTimeoutMillis +
        ", prefetchMillis=" + prefetchMillis +
        ", adLayout=" + adLayout +
        ", playAdBeforeStartPosition=" + playAdBeforeStartPosition +
        ", focusSkipButtonWhenAvailable=" + focusSkipButtonWhenAvailable +
        ", maxBitrateKbps=" + maxBitrateKbps +
        ", reuseMode=" + reuseMode +
        ", skipPreRoll=" + skipPreRoll +
        ", resetAfterPostroll=" + resetAfterPostroll +
        ", adUiElements=" + adUiElements +
        ", language='" + language + '\'' +
        '}';
  }
}
