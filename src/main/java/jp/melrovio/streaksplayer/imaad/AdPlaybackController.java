/*
 * Connects an ExoPlayer ads media source to a VMAP-driven ad schedule and to the IMA SDK.
 * setPlayer stores the player, then start attaches to it and loads the VMAP over OkHttp through
 * AdLoadController; the positions that come back are turned into the AdPlaybackState that is
 * pushed to the ads-loader listener after each change. Timeline changes supply the content
 * duration, build IMA rendering settings that skip ad groups before the start position, and hand
 * schedule options to the AdManager once. Discontinuities and ad changes keep adPlaybackState, the
 * content position and the ad indices current, and ImaAdPlayer reads them back as progress for
 * IMA. Failures mark ads as failed or skipped and are reported; stop detaches from the player and
 * keeps its last progress and volume, and release tears down the IMA objects and the schedule.
 */
package jp.melrovio.streaksplayer.imaad;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jp.melrovio.streaksplayer.imaad.model.vast.Ad;
import jp.melrovio.streaksplayer.monitor.MonitorController;
import jp.melrovio.streaksplayer.monitor.MonitorMarker;
import jp.melrovio.streaksplayer.player.AdParams;
import jp.melrovio.streaksplayer.util.STRPredicate;

import okhttp3.OkHttpClient;

/**
 * Loads ad media from an ad tag URL via the IMA SDK.
 */
public final class AdPlaybackController implements Player.EventListener, com.google.android.exoplayer2.source.ads.AdsLoader, AdManager.AdManagerCallback {

  static {
    // Runs once when the class loads, so the module name is registered before any instance exists.
    ExoPlayerLibraryInfo.registerModule("goog.exo.ima");
  }

  /**
   * Mutable option holder whose public fields are set directly; the constructor fills the defaults
   * that differ from Java's zero and false values.
   */
  public static final class Builder {

    public final Context context;
    public boolean skipPreRoll;
    public int reuseMode = 0;
    public boolean resetAfterPostroll;
    public ImaSdkSettings imaSdkSettings;
    public long preloadTimeoutMs;
    public int vastLoadTimeoutMs;
    public int prerollTimeoutMs;
    public int postrollTimeoutMs;
    public long prefetchMs;
    public int maxMediaBitrate;
    public int mediaLoadTimeoutMs;
    public boolean playAdBeforeStartPosition;
    public boolean focusSkipButtonWhenAvailable;
    public boolean needAdEventCallback;
    public Collection<CompanionAdSlot> companionAdSlots;
    public AdEventListener adEventListener;
    public ImaAdPlaceholder imaAdEventListener;
    public ImaSdkProvider imaAdErrorListener;
    public MonitorMarker monitorAdListener;

    /**
     * Creates a new builder for {@link jp.melrovio.streaksplayer.imaad.AdPlaybackController}.
     *
     * @param context The context.
     */
    public Builder(Context context) {
      // The context is the only required value, so a null fails here instead of when the
      // controller is built.
      this.context = Objects.requireNonNull(context);
      // Defaults: a 10000 ms preload timeout, -1 for the VAST, preroll and postroll timeouts so
      // the IMA SDK chooses them, and -1 for bitrate and media load timeout so neither setting is
      // sent.
      preloadTimeoutMs = DEFAULT_STREAM_LOAD_TIMEOUT_MS;
      vastLoadTimeoutMs = VAST_LOAD_TIMEOUT_UNSET;
      prerollTimeoutMs = VAST_LOAD_TIMEOUT_UNSET;
      postrollTimeoutMs = VAST_LOAD_TIMEOUT_UNSET;
      focusSkipButtonWhenAvailable = true;
      needAdEventCallback = true;
      // A DefaultImaSdkProvider is the default provider; the controller casts its provider to this
      // class before each factory call.
      imaAdErrorListener = new DefaultImaSdkProvider();
      imaAdEventListener = new ImaAdPlaceholder();
      maxMediaBitrate = BITRATE_UNSET;
      mediaLoadTimeoutMs = -1;
      // prefetchMs starts at MAX_AD_DURATION_MS, which is 4000 ms.
      prefetchMs = MAX_AD_DURATION_MS;
    }

    /**
     * Returns the builder so calls can be chained; a null value makes the controller create
     * settings with debug mode on.
     */
    public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
      this.imaSdkSettings = imaSdkSettings;
      return this;
    }
  }
  private static final String IMA_SDK_VERSION = "2.11.5";

  /** The VAST load timeout value that leaves the timeout to the IMA SDK. */
  private static final int VAST_LOAD_TIMEOUT_UNSET = -1;

  /**
   * Also the Builder's default for prefetchMs.
   */
  private static final long MAX_AD_DURATION_MS = 4000;

  /** The value used in {@link #adRequestType} when no ad tag has been loaded yet. */
  private static final float TYPE_NONE = -2;

  /**
   * Marks an unset bitrate; createRenderingSettings sends no bitrate when bitrateBps holds this
   * value.
   */
  private static final int BITRATE_UNSET = -1;

  /**
   * Default for Builder.preloadTimeoutMs, which is 10 seconds.
   */
  private static final long DEFAULT_STREAM_LOAD_TIMEOUT_MS = 10000L;

  public com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider adViewProvider;
  /**
   * Set by setPlayer even when the player is null; start asserts it so that setPlayer is called
   * first.
   */
  public boolean playerSet;
  public Player pendingPlayer;
  public com.google.android.exoplayer2.source.ads.AdsLoader.EventListener adsLoaderEventListener;
  public Player player;
  public int volumePercent;
  public boolean adsManagerLoaded;
  /**
   * Pending load error; notifyLoadError clears it only once an ads-loader listener has received
   * it.
   */
  public StreaksAdsMediaSource.AdLoadException loadError;

  // IMA sdk fields.
  public boolean contentComplete;
  public boolean playingAd;
  /**
   * Ad group index of the ad being played, or -1 outside an ad; updateAdPlayingState keeps it from
   * moving back when the ad index is unchanged.
   */
  public int adPodIndex; // 複数広告時のindex
  /**
   * Set the first time onTimelineChanged finds an AdManager, so the schedule options are handed
   * over only once.
   */
  public boolean initialized;
  public List<String> vastUrls;
  public AdsRequest adsRequest;
  public AdsRenderingSettings renderingSettings;
  public AdDisplayContainer adDisplayContainer;
  public AdsLoader adsLoader;

  // Fields tracking IMA's state.
  public int currentAdIndex = -1;
  /**
   * Start position in seconds used when ad groups before it were skipped, or -1 when unset;
   * createRenderingSettings sets it and onPositionDiscontinuity clears it after one use.
   */
  public double startSeconds = -1.0d;
  /**
   * Time in seconds after which IMA may play ads, or -1 when no groups were skipped.
   */
  public double playAdsAfterTime = -1.0d;
  /**
   * Compared with 0 and -1 to pick a VAST timeout and with -1 to decide whether the IMA loader is
   * released.
   */
  public float adRequestType = TYPE_NONE;
  public int pendingAdIndex = -1;

  public final Uri adTagUri;
  public final String adsResponse;
  public final int vastTimeout;
  public final int loadVideoTimeout;
  public final int vastTimeoutOnZero;
  public final int vastTimeoutOnMinusOne;
  public final long maxAdDurationMs;
  public final int bitrateBps;
  public final boolean focusSkipButton;
  public final boolean allowAdsOnSeek;
  @AdParams.REUSE_MODE
  public final int reuseMode;
  public final boolean ignoreAdTimes;
  public final boolean releaseLoaderWhenIdle;
  public final Set<UiElement> uiElements;
  public Collection<CompanionAdSlot> companionSlots;
  public final AdEvent.AdEventListener adEventListener;
  public final ImaSdkProvider sdkProvider;
  public final AdEventListener errorListener;
  public STRPredicate<Ad> adFilter;  // （多重広告）広告が有効か判定するフィルタ
  public final Context context;
  public final MonitorMarker streamMonitor;
  public final ImaSdkSettings sdkSettings;
  /**
   * Reused scratch Period filled by timeline.getPeriod to avoid allocating one per position query.
   */
  public final com.google.android.exoplayer2.Timeline.Period period;
  /**
   * Bound to the main looper; retryRunnable is posted to it and removed on release.
   */
  public final Handler handler;
  public final ImaAdPlayer adPlayer;
  /**
   * Callbacks registered by the IMA SDK through ImaAdPlayer; an ArrayList, so the same callback
   * can be added twice.
   */
  public final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks;
  /**
   * Loads the VMAP and reports success or failure to the callback registered in the constructor.
   */
  public final AdLoadController loaderRegistry;
  /**
   * Taken from the registry at construction; set to null after a load failure, which turns off
   * scheduling, content-complete forwarding and error retries.
   */
  public AdManager vmapLoader;
  public final VmapLoader httpLoader;
  public final Runnable retryRunnable;
  public List<String> mimeTypes;

  /** The last ad progress that was returned by {@link #adProgress()}. */
  public VideoProgressUpdate lastAdProgress;
  /** The last content progress that was returned by {@link #contentProgress()}. */
  public VideoProgressUpdate lastContentProgress;

  // Fields tracking player/loader state.

  public long adStartElapsedMs; // 擬似広告表示用
  /**
   * With adStartElapsedMs, lets adProgress estimate a position from wall-clock time when no
   * content position is recorded.
   */
  public long adStartPositionMs; // 擬似広告表示用
  /**
   * Content position in ms recorded when an ad group lies at the current position; C.TIME_UNSET
   * (-9223372036854775807) when none.
   */
  public long contentPositionMs;
  /**
   * Content duration in ms taken from the first period; C.TIME_UNSET until a non-empty timeline
   * arrives.
   */
  public long contentDurationMs;
  public com.google.android.exoplayer2.Timeline timeline;
  /**
   * Immutable state that is replaced on each change; every replacement that must reach the player
   * is followed by updateAdPlaybackState.
   */
  public com.google.android.exoplayer2.source.ads.AdPlaybackState adPlaybackState;

  /**
   * @param context The context.
   * @param adTagUri The ad tag URI to load.
   * @param adsResponse The ad response string if the ad response from an ad request encoded as a
   *     string.
   * @param errorListener A listener for ad loading errors, may be null.
   * @param imaSdkProvider An object for providing instances of IMA SDK classes.
   */
  public AdPlaybackController(
      Context context,
      Uri adTagUri,
      ImaSdkSettings sdkSettings,
      String adsResponse,
      long timeoutMs,
      int vastTimeoutMs,
      int loadVideoTimeout,
      int vastTimeoutOnZero,
      int vastTimeoutOnMinusOne,
      long maxAdDurationMs,
      int bitrateBps,
      boolean focusSkipButton,
      boolean allowAdsOnSeek,
      @AdParams.REUSE_MODE int reuseMode,
      boolean ignoreAdTimes,
      boolean releaseLoaderWhenIdle,
      Set<UiElement> uiElements,
      Collection<CompanionAdSlot> companionSlots,
      AdEvent.AdEventListener adEventListener,
      ImaSdkProvider imaSdkProvider,
      ImaAdPlaceholder adPlaceholder,
      AdEventListener errorListener,
      STRPredicate<Ad> adFilter,
      MonitorMarker streamMonitor,
      boolean autoPlay) {
    // Validate preconditions.
    com.google.android.exoplayer2.util.Assertions.checkArgument(adTagUri != null || adsResponse != null);

    // At least one of adTagUri and adsResponse must be non-null, as checked just above.
    this.context = context;
    this.adTagUri = adTagUri;
    this.adsResponse = adsResponse;
    this.vastTimeout = vastTimeoutMs;
    this.loadVideoTimeout = loadVideoTimeout;
    this.vastTimeoutOnZero = vastTimeoutOnZero;
    this.vastTimeoutOnMinusOne = vastTimeoutOnMinusOne;
    this.maxAdDurationMs = maxAdDurationMs;
    this.bitrateBps = bitrateBps;
    this.focusSkipButton = focusSkipButton;
    this.allowAdsOnSeek = allowAdsOnSeek;
    this.reuseMode = reuseMode;
    this.ignoreAdTimes = ignoreAdTimes;
    this.releaseLoaderWhenIdle = releaseLoaderWhenIdle;
    this.uiElements = uiElements;
    this.companionSlots = companionSlots;
    this.adEventListener = adEventListener;
    this.sdkProvider = imaSdkProvider;
    this.errorListener = errorListener;
    this.adFilter = adFilter;

    this.streamMonitor = streamMonitor;

    // Without supplied settings, new ones come from the provider with debug mode on; the cast
    // assumes the provider is a DefaultImaSdkProvider.
    if (sdkSettings == null) {
      sdkSettings = ((DefaultImaSdkProvider) imaSdkProvider).createImaSdkSettings2();
      sdkSettings.setDebugMode(true);
    }
    // Player type and version are written onto any settings object, including one passed in by the
    // caller.
    sdkSettings.setPlayerType("google/exo.ext.ima");
    sdkSettings.setPlayerVersion(IMA_SDK_VERSION);
    this.sdkSettings = sdkSettings;

    // Progress and position methods reuse this Period, so they must run on one thread.
    period = new com.google.android.exoplayer2.Timeline.Period();
    handler = new Handler(Looper.getMainLooper(), null);

    adPlayer = new ImaAdPlayer();

    callbacks = new ArrayList<>(/* initialCapacity= */1);
    loaderRegistry = new AdLoadController();
    // Callback from the VMAP load; both paths replace adPlaybackState and publish it to the
    // listener.
    AdLoadController.AdLoadCallback listener = new AdLoadController.AdLoadCallback() {
      @Override
      public void onFailure(AdErrorEventImpl event) {
        // Marks every ad that was never loaded as failed, group by group, so the player moves past
        // those groups instead of waiting for them.
        for (int index = 0; index < adPlaybackState.adGroupCount; index++) {
          com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup group = adPlaybackState.adGroups[index];
          if (group.count == -1) {
            // The ad count is still unknown, so fix it to the number of known ad states.
            com.google.android.exoplayer2.source.ads.AdPlaybackState state = adPlaybackState;
            // A group with unknown count gets at least one slot; for example, a group with count
            // -1 and no states becomes count 1 with one unavailable ad, which the loop below then
            // marks as a load error.
            int count = Math.max(1, group.states.length);
            com.google.android.exoplayer2.util.Assertions.checkArgument(count > 0);
            if (state.adGroups[index].count != count) {
              com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup[] groups =
                  com.google.android.exoplayer2.util.Util.nullSafeArrayCopy(state.adGroups, state.adGroups.length);
              com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup oldGroup = state.adGroups[index];
              int[] oldStates = oldGroup.states;
              int oldLength = oldStates.length;
              // count is never below the old length here, so existing states are kept and new
              // slots start at 0 (unavailable).
              int newLength = Math.max(count, oldLength);
              int[] states = Arrays.copyOf(oldStates, newLength);
              Arrays.fill(states, oldLength, newLength, 0);
              long[] durationsUs = com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.copyDurationsUsWithSpaceForAdCount(oldGroup.durationsUs, count);
              Uri[] uris = Arrays.copyOf(oldGroup.uris, count);
              groups[index] = new com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup(count, states, uris, durationsUs);
              state = new com.google.android.exoplayer2.source.ads.AdPlaybackState(
                  state.adGroupTimesUs,
                  groups,
                  state.adResumePositionUs,
                  state.contentDurationUs);
            }
            // Group is reread from the new state so the loop below sees the fixed count and
            // states.
            adPlaybackState = state;
            group = adPlaybackState.adGroups[index];
          }
          // Only ads in state 0 (unavailable) are marked; ads already played, skipped or failed
          // keep their state.
          for (int adIndex = 0; adIndex < group.count; adIndex++) {
            if (group.states[adIndex] == 0) {
              adPlaybackState = adPlaybackState.withAdLoadError(index, adIndex);
            }
          }
        }
        if (vmapLoader != null) {
          // 広告リクエストを中止するため，VMAPにインタラクションを行う．
          vmapLoader.release();
          // Cleared after release, so later calls no longer start schedules, forward content end
          // or retry VAST requests.
          vmapLoader = null;
        }
        updateAdPlaybackState();
        AdError error = event.error;
        // The error is wrapped as covering all ads and held in loadError until a listener receives
        // it.
        loadError = StreaksAdsMediaSource.AdLoadException.createForAllAds(error);
        // ユーザへ，広告リクエストの失敗を通知する
        notifyLoadError();
      }

      @Override
      public void onSucceed(AdLoadController.AdLoadResult result) {
        // Positions from the VMAP load become the ad group times; nothing is applied while no
        // player is attached.
        List<Float> adCuePoints = result.positions;
        if (player != null) {
          try {
            adPlaybackState = createAdPlaybackState(adCuePoints);
            // Once true, start only republishes the state and does not load the VMAP again.
            adsManagerLoaded = true; // 広告のロードに成功したため, adPlayer側の初期化（initialize)を実行しないようにします
            updateAdPlaybackState();
          } catch (RuntimeException e) {
            // Any runtime failure while building the state skips every ad group and is reported as
            // an internal error.
            handleInternalError("onAdsManagerLoaded", e);
          }
        }
      }
    };
    // リスナーやデータ等を，広告ロード用クラスに委譲
    loaderRegistry.listeners.addIfAbsent(listener);
    // The manager is taken once here, so a manager created later by the registry is not seen
    // through this field.
    vmapLoader = loaderRegistry.manager;
    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    OkHttpClient okHttp = okBuilder.build();
    httpLoader = new VmapLoader(okHttp);
    // Posted to the main handler; release removes it.
    retryRunnable = new TaskRunnable(this);
    new HashMap<>();

    this.mimeTypes = Collections.emptyList();
    // Until a player is attached, both progress methods return these not-ready values.
    lastContentProgress = lastAdProgress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    // C.TIME_UNSET marks each timestamp as unknown until playback supplies it.
    adStartElapsedMs = -9223372036854775807L;
    adStartPositionMs = -9223372036854775807L;
    contentPositionMs = -9223372036854775807L;
    contentDurationMs = -9223372036854775807L;
    timeline = com.google.android.exoplayer2.Timeline.EMPTY;
    // NONE has no ad groups, so a failure before the VMAP loads has no groups to mark.
    adPlaybackState = com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE;
  }

  @Override
  public void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    // Without an attached player the error is ignored; otherwise it is only logged and no ad state
    // changes.
    if (player == null) {
      return;
    }
    try {
      com.google.android.exoplayer2.util.Log.w("AdPlaybackController", 
          "Prepare error for ad " + adIndexInAdGroup + " in group " + adGroupIndex, exception);
    } catch (RuntimeException e) {
      handleInternalError("handlePrepareError", e);
    }
  }

  /**
   * Detaches from the player; the snapshots must be taken before player is cleared, because
   * volumePercent, contentProgress and adProgress read the player and fall back to these saved
   * values once it is null.
   */
  @Override
  public void stop() {
    Player player = this.player;
    if (player == null) {
      return;
    }
    volumePercent = volumePercent();
    lastContentProgress = contentProgress();
    lastAdProgress = adProgress();
    if (adDisplayContainer != null) {
      adDisplayContainer.unregisterAllVideoControlsOverlays();
    }
    player.removeListener(this);
    this.player = null;
    adsLoaderEventListener = null;
  }

  /**
   * Attaches to the player given to setPlayer; the listener is stored before notifyLoadError so a
   * load error held from before reaches it now.
   */
  @Override
  public void start(
      com.google.android.exoplayer2.source.ads.AdsLoader.EventListener eventListener,
      com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider adViewProvider) {
    com.google.android.exoplayer2.util.Assertions.checkState(
        playerSet, "Set player using adsLoader.setPlayer before preparing the player.");
    // If setPlayer was given null, start returns without attaching anything.
    player = pendingPlayer;
    if (player == null) {
      return;
    }
    this.adViewProvider = adViewProvider;
    player.addListener(this);
    player.getPlayWhenReady();
    adsLoaderEventListener = eventListener;
    volumePercent = 0;
    lastAdProgress = lastContentProgress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    notifyLoadError();
    // With the ads already loaded, the stored state is sent straight to the new listener;
    // otherwise the VMAP is requested from adTagUri.
    if (adsManagerLoaded) {
      eventListener.onAdPlaybackState(adPlaybackState);
    } else {
      adViewProvider.getAdViewGroup();
      if (!adsManagerLoaded) {
        // The ad tag URI is used as the VMAP URL, so this path needs a non-null adTagUri.
        httpLoader.vmapUrl = adTagUri.toString();
        loaderRegistry.load(httpLoader, adPlayer);
        if (vmapLoader != null) {
          // Makes this controller the manager's callback so it is told about schedule events.
          vmapLoader.listener = this;
        }
      }
    }
  }

  /**
   * Only stores the player; start attaches to it. Must run on the main thread, and a non-null
   * player must be a SimpleExoPlayer whose application looper is the main looper.
   */
  @Override
  public void setPlayer(Player player) {
    com.google.android.exoplayer2.util.Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
    com.google.android.exoplayer2.util.Assertions.checkState(player == null
        || ((com.google.android.exoplayer2.SimpleExoPlayer) player).getApplicationLooper() == Looper.getMainLooper());
    pendingPlayer = player;
    playerSet = true;
  }

  /**
   * Builds IMA rendering settings and, as a side effect, skips the ad groups that lie before the
   * start position and sets startSeconds and playAdsAfterTime. Returns null when every group was
   * skipped and reuseMode is 0; renderingSettings then stays null and onTimelineChanged tries
   * again on the next timeline change.
   */
  public final AdsRenderingSettings createRenderingSettings() {
    AdsRenderingSettings settings = ((DefaultImaSdkProvider) sdkProvider).createAdsRenderingSettings2();
    settings.setMimeTypes(mimeTypes);
    if (loadVideoTimeout != -1) {
      settings.setLoadVideoTimeout(loadVideoTimeout);
    }
    if (bitrateBps != BITRATE_UNSET) {
      // The bitrate is given in bits per second and IMA takes kbps, so 2500000 becomes 2500.
      settings.setBitrateKbps(bitrateBps / 1000);
    }
    settings.setFocusSkipButtonWhenAvailable(focusSkipButton);
    if (uiElements != null) {
      settings.setUiElements(uiElements);
    }
    long[] adGroupTimesUs = adPlaybackState.adGroupTimesUs;
    Player player = this.player;
    Objects.requireNonNull(player);
    // The position is read from the player, so a player must be attached.
    long positionMs = getAdjustedPosition(player, timeline, period);
    int adGroupIndex = adPlaybackState.getAdGroupIndexForPositionUs(
        com.google.android.exoplayer2.C.msToUs(positionMs), com.google.android.exoplayer2.C.msToUs(contentDurationMs));
    if (adGroupIndex != -1) {
      // With seeking-over ads not allowed, a group found before the start position is skipped; for
      // example, a start at 45 s with groups at 0, 30 s and 90 s finds the group at 30 s, which is
      // not at 45 s, so the index becomes 2 and groups 0 and 1 are skipped.
      if (!allowAdsOnSeek && adGroupTimesUs[adGroupIndex] != com.google.android.exoplayer2.C.msToUs(positionMs)) {
        adGroupIndex++;
      } else {
        int count = adGroupTimesUs.length;
        // Midrolls exist unless the only groups are a preroll at 0, a postroll at Long.MIN_VALUE,
        // or the pair of both; for example, [0, 30 s, postroll] counts as having midrolls.
        boolean hasMidrollAdGroups = count == 1
            ? adGroupTimesUs[0] != 0L && adGroupTimesUs[0] != Long.MIN_VALUE
            : count != 2 || adGroupTimesUs[0] != 0L || adGroupTimesUs[1] != Long.MIN_VALUE;
        if (hasMidrollAdGroups) {
          contentPositionMs = positionMs;
        }
      }
      if (adGroupIndex > 0) {
        // Skip the ad groups before the start position.
        for (int index = 0; index < adGroupIndex; index++) {
          adPlaybackState = adPlaybackState.withSkippedAdGroup(index);
        }
        // Every group lies before the start and reuse is off, so no ads remain to play.
        if (adGroupIndex == adGroupTimesUs.length && reuseMode == 0) {
          return null;
        }
        long previousTimeUs = adGroupTimesUs[adGroupIndex - 1];
        long nextTimeUs;
        double adsAfterTime;
        // Continuing the example, the skipped group at 30 s and the next at 90 s give (90000000 +
        // 30000000) / 2 / 1000000 = 60.0 seconds; with no later group or only a postroll, the time
        // is the skipped group's time plus one second.
        if (adGroupIndex != adGroupTimesUs.length
            && (nextTimeUs = adGroupTimesUs[adGroupIndex]) != Long.MIN_VALUE) {
          // Play ads after the midpoint between the skipped and the next ad group.
          adsAfterTime = (nextTimeUs + previousTimeUs) / 2.0 / 1E06;
        } else {
          adsAfterTime = previousTimeUs / 1E06 + 1.0;
        }
        if (adsAfterTime != -1.0) {
          // startSeconds is set five seconds before the start position, never below zero; in the
          // example 45000 ms gives 40.0.
          double seconds = positionMs / 1000.0 - 5.0;
          startSeconds = seconds < 0.0 ? 0.0 : seconds;
          settings.setPlayAdsAfterTime(adsAfterTime);
        }
        playAdsAfterTime = adsAfterTime;
      }
      com.google.android.exoplayer2.source.ads.AdPlaybackState state = adPlaybackState;
      long[] timesUs = state.adGroupTimesUs;
      // A preroll at time 0 is handled apart from the loop above: skipped when ad times are
      // ignored, otherwise reset so it can still play.
      if (timesUs.length != 0 && timesUs[0] == 0L) {
        adPlaybackState = ignoreAdTimes ? state.withSkippedAdGroup(0) : state.withResetAdGroup(0);
      }
      if (adGroupIndex == 0 && ignoreAdTimes) {
        contentPositionMs = -9223372036854775807L;
      }
    }
    return settings;
  }

  /**
   * Skips every ad group so playback goes on as content only, publishes the state and reports the
   * failure; a missing ad tag is reported with Uri.EMPTY.
   */
  public final void handleInternalError(String name, Exception cause) {
    String message = "Internal error in " + name;
    com.google.android.exoplayer2.util.Log.w("AdPlaybackController", message, cause);
    for (int index = 0; index < adPlaybackState.adGroupCount; index++) {
      adPlaybackState = adPlaybackState.withSkippedAdGroup(index);
    }
    updateAdPlaybackState();
    if (adsLoaderEventListener != null) {
      RuntimeException error = new RuntimeException(message, cause);
      StreaksAdsMediaSource.AdLoadException loadException = new StreaksAdsMediaSource.AdLoadException(3, error);
      com.google.android.exoplayer2.upstream.DataSpec dataSpec = new com.google.android.exoplayer2.upstream.DataSpec(
          adTagUri == null ? Uri.EMPTY : adTagUri);
      adsLoaderEventListener.onAdLoadError(loadException, dataSpec);
    }
  }

  /**
   * Sends content complete once, only when the duration is known, no content position is recorded,
   * and the position is within five seconds of the end; for example, 595500 + 5000 = 600500 is not
   * below a 600000 ms duration.
   */
  public final void checkForContentComplete() {
    if (!contentComplete && contentDurationMs != -9223372036854775807L
        && contentPositionMs == -9223372036854775807L) {
      Player player = this.player;
      Objects.requireNonNull(player);
      if (getAdjustedPosition(player, timeline, period) + 5000L >= contentDurationMs) {
        sendContentComplete();
      }
    }
  }

  /**
   * Called on seeks and ad transitions; clears contentComplete when playback moves back before the
   * end, then refreshes the ad state and, depending on reuseMode, makes passed ads playable again.
   */
  @Override
  public void onPositionDiscontinuity(int reason) {
    if (player != null) {
      player.isPlayingAd();
    }
    if (player == null) {
      return;
    }
    long positionMs = getAdjustedPosition(player, timeline, period);
    if (contentComplete && positionMs < contentDurationMs) {
      contentComplete = false;
    }
    updateAdPlayingState();
    if (player != null) {
      long currentPositionMs = getAdjustedPosition(player, timeline, period);
      int adGroupCount = adPlaybackState.adGroupCount;
      boolean updated = false;
      if (reuseMode == 2) {
        // Mark the ad groups after the current position as available again.
        for (int index = adGroupCount - 1; index >= 0; index--) {
          long timeUs = adPlaybackState.adGroupTimesUs[index];
          if (timeUs != Long.MIN_VALUE && com.google.android.exoplayer2.C.usToMs(timeUs) < currentPositionMs) {
            break;
          }
          if (timeUs != 0L && !adPlaybackState.adGroups[index].hasUnplayedAds()) {
            adPlaybackState = adPlaybackState.withResetAdGroup(index);
            updated = true;
          }
        }
      }
      // Runs at most once per start position, when playback is at or before startSeconds: in
      // groups up to startSeconds, ads in state 2 (skipped) go back to 0 (unavailable) so they can
      // load again; the preroll is left alone.
      if (startSeconds != -1.0 && reuseMode != 0 && currentPositionMs <= startSeconds * 1000.0) {
        // Reset the skipped ads of the ad groups up to the start position.
        for (int index = 0; index < adGroupCount; index++) {
          com.google.android.exoplayer2.source.ads.AdPlaybackState state = adPlaybackState;
          long[] timesUs = state.adGroupTimesUs;
          if (timesUs[index] != 0L) {
            // For example, with startSeconds 40 the group at 30 s is reset and the group at 90 s
            // (40000000 < 90000000) ends the loop.
            if (startSeconds * 1E06 < timesUs[index]) {
              break;
            }
            com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup[] groups =
                com.google.android.exoplayer2.util.Util.nullSafeArrayCopy(state.adGroups, state.adGroups.length);
            com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup group = groups[index];
            com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup resetGroup;
            // A group without known ads is replaced by one with unknown count (-1) and no ads.
            if (group.count <= 0) {
              resetGroup = new com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup(-1, new int[0], new Uri[0],
                  new long[0]);
            } else {
              int[] oldStates = group.states;
              int length = oldStates.length;
              int[] states = Arrays.copyOf(oldStates, length);
              for (int adIndex = 0; adIndex < length; adIndex++) {
                if (states[adIndex] == 2) {
                  states[adIndex] = 0;
                }
              }
              resetGroup = new com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup(length, states, group.uris, group.durationsUs);
            }
            groups[index] = resetGroup;
            adPlaybackState = new com.google.android.exoplayer2.source.ads.AdPlaybackState(
                state.adGroupTimesUs, groups, state.adResumePositionUs, state.contentDurationUs);
          }
        }
        startSeconds = -1.0;
        updated = true;
      }
      // The listener is told only when some group changed.
      if (updated) {
        updateAdPlaybackState();
      }
    }
  }

  /**
   * Empty timelines are ignored; the controller supports a single period only, as the assertion
   * enforces.
   */
  @Override
  public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
    if (timeline.isEmpty()) {
      return;
    }
    com.google.android.exoplayer2.util.Assertions.checkArgument(timeline.getPeriodCount() == 1);
    this.timeline = timeline;
    long durationUs = timeline.getPeriod(0, period).durationUs;
    contentDurationMs = com.google.android.exoplayer2.C.usToMs(durationUs);
    // An unknown duration still sets contentDurationMs to C.TIME_UNSET but is not written into
    // adPlaybackState.
    if (durationUs != -9223372036854775807L) {
      adPlaybackState = adPlaybackState.withContentDurationUs(durationUs);
    }
    // Built lazily; a null result leaves it null, so it is built again on the next timeline
    // change.
    if (renderingSettings == null) {
      renderingSettings = createRenderingSettings();
    }
    // initialized is set as soon as a manager exists, so this handover is tried once even when the
    // manager has no scheduler yet.
    if (!initialized) {
      AdManager manager = vmapLoader;
      if (manager != null) {
        initialized = true;
        manager.maxAdDurationMs = maxAdDurationMs;
        manager.maxAdCount = -1;
        manager.reuseMode = reuseMode;
        manager.playAdsAfterTime = playAdsAfterTime;
        manager.startSeconds = startSeconds;
        manager.ignoreAdTimes = ignoreAdTimes;
        if (manager.scheduler != null) {
          AdScheduler scheduler = manager.scheduler;
          Objects.requireNonNull(scheduler,
              "\u958b\u59cb\u524d\u306bvmap\u306e\u8aad\u307f\u8fbc\u307f\u304c\u5fc5\u8981\u3067\u3059");
          // Scheduler options must be set before manager.start; the update task is removed before
          // it is posted so only one copy runs, first after 100 ms.
          scheduler.setLoadTimeout(manager.maxAdDurationMs, manager.maxAdCount);
          manager.scheduler.setReuseMode(
              manager.reuseMode, manager.playAdsAfterTime, manager.startSeconds, manager.ignoreAdTimes);
          manager.start();
          manager.handler.removeCallbacks(manager.updateTask);
          manager.handler.postDelayed(manager.updateTask, 100L);
        }
        updateAdPlaybackState();
      }
    }
    updateAdPlayingState();
  }

  /**
   * Reports the stored load error; it is cleared only after an ads-loader listener gets it, so an
   * error found before start is delivered once start attaches a listener, while errorListener and
   * the monitor are told on every call that finds an error.
   */
  public final void notifyLoadError() {
    com.google.android.exoplayer2.upstream.DataSpec dataSpec = new com.google.android.exoplayer2.upstream.DataSpec(
        adTagUri == null ? Uri.EMPTY : adTagUri);
    StreaksAdsMediaSource.AdLoadException error = loadError;
    if (error != null) {
      if (adsLoaderEventListener != null) {
        adsLoaderEventListener.onAdLoadError(error, dataSpec);
        loadError = null;
      }
    }
    if (error != null) {
      if (errorListener != null) {
        errorListener.onAdError(error);
      }
      if (streamMonitor != null) {
        String message = error.getMessage();
        ((MonitorController) streamMonitor).reportAdError(message, null, null);
      }
    }
  }

  /**
   * Removes the IMA listeners, cancels the retry, publishes an empty AdPlaybackState and releases
   * the schedule; adsManagerLoaded is set so a later start republishes state instead of loading
   * again.
   */
  @Override
  public void release() {
    resetAdsRequest();
    releaseAdDisplayContainer();
    if (adsLoader != null) {
      adsLoader.removeAdsLoadedListener(adPlayer);
      adsLoader.removeAdErrorListener(adPlayer);
    }
    handler.removeCallbacks(retryRunnable);
    loadError = null;
    adPlaybackState = com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE;
    adsManagerLoaded = true;
    updateAdPlaybackState();
    if (vmapLoader != null) {
      vmapLoader.release();
    }
  }

  /**
   * Tells the IMA loader and the scheduler that content ended and publishes the state;
   * checkForContentComplete uses the flag so this is sent once.
   */
  public final void sendContentComplete() {
    if (adsLoader != null) {
      adsLoader.contentComplete();
    }
    contentComplete = true;
    AdManager manager = vmapLoader;
    if (manager != null && manager.scheduler != null) {
      AdScheduler scheduler = manager.scheduler;
      if (scheduler != null) {
        scheduler.onContentEnded();
      }
    }
    updateAdPlaybackState();
  }

  /**
   * Content position relative to the period start: the player's content position minus the
   * period's offset in its window, or the raw position when the timeline is empty.
   */
  public static long getAdjustedPosition(Player player, com.google.android.exoplayer2.Timeline timeline,
      com.google.android.exoplayer2.Timeline.Period period) {
    return player.getContentPosition() - (timeline.isEmpty() ? 0L : timeline.getPeriod(0, period).getPositionInWindowMs());
  }

  /**
   * Maps ExoPlayer content types to MIME types for IMA: 0 to DASH, 2 to HLS and 3 to progressive
   * formats; other values add nothing. The result replaces the list that createRenderingSettings
   * sends.
   */
  @Override
  public void setSupportedContentTypes(int... contentTypes) {
    List<String> supportedMimeTypes = new ArrayList<>();
    for (int contentType : contentTypes) {
      if (contentType == 0) {
        supportedMimeTypes.add("application/dash+xml");
      } else if (contentType == 2) {
        supportedMimeTypes.add("application/x-mpegURL");
      } else if (contentType == 3) {
        supportedMimeTypes.addAll(Arrays.asList("video/mp4", "video/webm", "video/3gpp", "audio/mp4",
            "audio/mpeg"));
      }
    }
    mimeTypes = Collections.unmodifiableList(supportedMimeTypes);
  }

  @Override
  public void skipAd() {}

  @Override
  public void finishAd() {}

  /**
   * Pushes the current state to the ads-loader listener; does nothing between stop and the next
   * start.
   */
  public final void updateAdPlaybackState() {
    if (adsLoaderEventListener != null) {
      adsLoaderEventListener.onAdPlaybackState(adPlaybackState);
    }
  }

  public final com.google.android.exoplayer2.source.ads.AdPlaybackState createAdPlaybackState(List<Float> cuePoints) {
    return com.google.android.exoplayer2.source.ads.AdPlaybackState.fromCuePoints(cuePoints);
  }

  /**
   * Creates the ad display container and IMA loader on first use and reuses them later; an ad tag
   * URL takes priority over the stored response string.
   */
  public final void requestAds(float adRequestType, String adTagString) {
    // Setup the ad loader and request ads if needed.
    if (adsLoader == null) {
      if (adDisplayContainer == null) {
        adDisplayContainer = ((DefaultImaSdkProvider) sdkProvider).createAdDisplayContainer2();
        adDisplayContainer.setPlayer(adPlayer);
        adDisplayContainer.setCompanionSlots(companionSlots);
        if (adViewProvider != null) {
          adDisplayContainer.setAdContainer(adViewProvider.getAdViewGroup());
          for (View view : adViewProvider.getAdOverlayViews()) {
            adDisplayContainer.registerVideoControlsOverlay(view);
          }
        }
      }

      adsLoader = ((DefaultImaSdkProvider) sdkProvider).createAdsLoader2(
          context.getApplicationContext(), sdkSettings, adDisplayContainer);
      adsLoader.addAdErrorListener(adPlayer);
      adsLoader.addAdsLoadedListener(adPlayer);
    }
    if (adsRequest == null) {
      adsRequest = ((DefaultImaSdkProvider) sdkProvider).createAdsRequest2();
    }
    if (adTagString != null) {
      adsRequest.setAdTagUrl(adTagString);
    } else {
      adsRequest.setAdsResponse(adsResponse);
    }
    // The request type picks the VAST timeout: 0 uses vastTimeoutOnZero, -1 uses
    // vastTimeoutOnMinusOne and any other value vastTimeout; -1 as a timeout leaves the choice to
    // the IMA SDK.
    int requestVastLoadTimeoutMs =
        adRequestType == 0.0f
            ? vastTimeoutOnZero
            : adRequestType == -1.0f
            ? vastTimeoutOnMinusOne
            : vastTimeout;
    if (requestVastLoadTimeoutMs != VAST_LOAD_TIMEOUT_UNSET) {
      adsRequest.setVastLoadTimeout(requestVastLoadTimeoutMs);
    }
    adsLoader.requestAds(adsRequest);
  }

  public final void resetAdsRequest() {}

  /**
   * Content progress for IMA; after stop it returns the snapshot taken there.
   */
  public final VideoProgressUpdate contentProgress() {
    if (player == null) {
      return lastContentProgress;
    }
    // Until the timeline gives a duration, the time is not ready.
    return contentDurationMs == -9223372036854775807L ? VideoProgressUpdate.VIDEO_TIME_NOT_READY
        : new VideoProgressUpdate(getAdjustedPosition(player, timeline, period), contentDurationMs);
  }

  /**
   * Ad progress for IMA, taken from the recorded content position, else from the ad start position
   * plus wall-clock time since the ad started, else from the player when no ad plays; for example,
   * a start at 30000 ms and 2500 ms elapsed gives 32500. The duration is the content duration, or
   * -1 when unknown.
   */
  public final VideoProgressUpdate adProgress() {
    Player player = this.player;
    if (player == null) {
      return lastAdProgress;
    }
    boolean adElapsedMsSupported = contentDurationMs != -9223372036854775807L;
    long positionMs = contentPositionMs;
    if (positionMs == -9223372036854775807L) {
      if (adStartElapsedMs != -9223372036854775807L) {
        // Show elapsed ad time if there's no position from content.
        long adElapsedMs = SystemClock.elapsedRealtime() - adStartElapsedMs;
        positionMs = adStartPositionMs + adElapsedMs;
      } else if (!playingAd && adElapsedMsSupported) {
        positionMs = getAdjustedPosition(player, timeline, period);
      } else {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
      }
    }
    long durationMs = adElapsedMsSupported ? contentDurationMs : -1L;
    return new VideoProgressUpdate(positionMs, durationMs);
  }

  @Override
  public void onPlayerError(StreaksExoPlaybackException error) {}

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

  /**
   * Records the content position when an ad group lies at the current position outside ads, then
   * refreshes playingAd, adPodIndex and currentAdIndex from the player.
   */
  public final void updateAdPlayingState() {
    Player player = this.player;
    if (vmapLoader != null && player != null) {
      if (!playingAd && !player.isPlayingAd()) {
        checkForContentComplete();
        if (!contentComplete && !timeline.isEmpty()) {
          long positionMs = getAdjustedPosition(player, timeline, period);
          timeline.getPeriod(0, period);
          // Uses the period's own ad data, which may differ from adPlaybackState.
          if (period.getAdGroupIndexForPositionUs(com.google.android.exoplayer2.C.msToUs(positionMs)) != -1) {
            contentPositionMs = positionMs;
          }
        }
      }
      boolean wasPlayingAd = playingAd;
      int oldAdPodIndex = adPodIndex;
      int oldAdIndex = currentAdIndex;
      playingAd = player.isPlayingAd();
      adPodIndex = playingAd ? player.getCurrentAdGroupIndex() : -1;
      currentAdIndex = playingAd ? player.getCurrentAdIndexInAdGroup() : -1;
      // For example, moving from group 2 ad 0 to group 1 ad 0 keeps adPodIndex at 2 and returns
      // before the ad start time is cleared.
      if (oldAdIndex == currentAdIndex && adPodIndex < oldAdPodIndex) {
        // Keep the index from going back within the same ad group.
        adPodIndex = oldAdPodIndex;
        return;
      }
      // Leaving an ad clears the ad start time, so adProgress stops estimating from wall-clock
      // time.
      if (wasPlayingAd && !playingAd) {
        adStartElapsedMs = -9223372036854775807L;
      }
    }
  }

  /**
   * Removes the container's friendly obstructions and drops it, so requestAds builds a new one
   * next time.
   */
  public final void releaseAdDisplayContainer() {
    if (adDisplayContainer != null) {
      adDisplayContainer.unregisterAllFriendlyObstructions();
      adDisplayContainer = null;
    }
  }

  /**
   * Drops the IMA loader and its container only when releasing while idle is enabled and the last
   * request type was -1; requestAds then creates both again.
   */
  public final void releaseAdsLoader() {
    if (releaseLoaderWhenIdle && adRequestType == -1.0F) {
      if (adsLoader != null) {
        adsLoader.removeAdsLoadedListener(adPlayer);
        adsLoader.removeAdErrorListener(adPlayer);
        releaseAdDisplayContainer();
        adsLoader = null;
      }
    }
  }

  /**
   * Volume as 0 to 100 for IMA; for example, a player volume of 0.5 gives 50. Without an audio
   * component it returns 100 if some audio renderer (type 1) has a selected track, else 0, and
   * after stop it returns the value saved there.
   */
  private int volumePercent() {
    if (player == null) {
      return volumePercent;
    }
    int volume = 0;
    Player.AudioComponent audioComponent = player.getAudioComponent();
    if (audioComponent != null) {
      volume = (int) (audioComponent.getVolume() * 100); // Volume is 0-1.
    } else {
      // Shouldn't normally happen, but handle ExoPlayer instance without an audio component anyway.
      com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
      for (int index = 0; index < player.getRendererCount() && index < trackSelections.length; index++) {
        if (player.getRendererType(index) == 1 && trackSelections.get(index) != null) {
          volume = 100;
          break;
        }
      }
    }
    return volume;
  }

  /** Factory for objects provided by the IMA SDK. */
  public interface ImaSdkProvider {}

  /**
   * Calls the IMA SdkFactory singleton; the constructor is private, so only code in this class
   * creates one.
   */
  public static final class DefaultImaSdkProvider implements ImaSdkProvider {

    private DefaultImaSdkProvider() {}

    public AdDisplayContainer createAdDisplayContainer2() {
      return ImaSdkFactory.getInstance().createAdDisplayContainer();
    }

    public AdsLoader createAdsLoader2(
        Context context,
        ImaSdkSettings imaSdkSettings,
        AdDisplayContainer adDisplayContainer) {
      return ImaSdkFactory.getInstance()
          .createAdsLoader(context, imaSdkSettings, adDisplayContainer);
    }

    public AdsRenderingSettings createAdsRenderingSettings2() {
      return ImaSdkFactory.getInstance().createAdsRenderingSettings();
    }

    public AdsRequest createAdsRequest2() {
      return ImaSdkFactory.getInstance().createAdsRequest();
    }

    public ImaSdkSettings createImaSdkSettings2() {
      return ImaSdkFactory.getInstance().createImaSdkSettings();
    }
  }

  /**
   * Ad player, content progress provider and IMA SDK listener handed to the IMA SDK.
   */
  public final class ImaAdPlayer
        implements
            VideoAdPlayer,
            ContentProgressProvider,
            AdErrorEvent.AdErrorListener,
            AdsLoader.AdsLoadedListener,
            AdEvent.AdEventListener {

    private ImaAdPlayer() {}

    // VideoAdPlayer implementation.

    @Override
    public VideoProgressUpdate getAdProgress() {
      // Delegates to the outer adProgress, so the saved value is returned while no player is
      // attached.
      return adProgress();
    }

    @Override
    public int getVolume() {
      return volumePercent();
    }

    @Override
    public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
      callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
      callbacks.remove(callback);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {}

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {}

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {}

    public void resumeAd() {}

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {}

    @Override
    public void release() {}

    // ContentProgressProvider implementation.

    @Override
    public VideoProgressUpdate getContentProgress() {
      return contentProgress();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {}

    /**
     * Turns an IMA error into an error covering all ads for errorListener, then moves on to the
     * next VAST of the break.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
      // IMA errors reach errorListener; the monitor is not told.
      if (errorListener != null) {
        AdError error = adErrorEvent.getError();
        StreaksAdsMediaSource.AdLoadException streaksAdError = StreaksAdsMediaSource.AdLoadException.createForAllAds(error);
        errorListener.onAdError(streaksAdError);
      }
      // The break's next VAST is requested; after its last one the break is skipped and the
      // schedule goes on.
      AdScheduler scheduler = vmapLoader == null ? null : vmapLoader.scheduler;
      // The next VAST is requested only when a scheduler with a callback and a list of VAST URLs
      // exist; otherwise the error is only reported.
      if (scheduler != null && scheduler.callback != null && vastUrls != null) {
        scheduler.callback.fetchAd(adRequestType, currentAdIndex, vastUrls);
      }
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {}
  }

}
