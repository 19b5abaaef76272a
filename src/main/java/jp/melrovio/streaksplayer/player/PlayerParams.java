/*
 * Collects player configuration in public mutable fields, each with a fluent setter that assigns
 * the value and returns this so calls can be chained, e.g. new
 * PlayerParams().maxBitrate(2_000_000).speed(1.5f). The setters do nothing but assign: none of
 * them validates, clamps or compares its input with another field. Fields left untouched keep the
 * initialisers shown here: the IMA SDK ad library, ten retries three seconds apart, a 30 s
 * buffering timeout, and normal speed and pitch. Numeric fields without an initialiser stay 0.
 */
package jp.melrovio.streaksplayer.player;

import android.view.SurfaceView;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;

public class PlayerParams {

    /**
     * Codes stored in adLibraryType. AD_NO_USE is 0, which an int field would hold by default, but
     * adLibraryType is initialised to 1 instead.
     */
    public static final int AD_LIBRARY_TYPE_IMA_SDK = 1;
    public static final int AD_LIBRARY_TYPE_CUSTOM = 2;
    public static final int AD_LIBRARY_TYPE_CUSTOM_MULTI = 3;
    public static final int AD_LIBRARY_TYPE_DVR = 4;
    public static final int AD_NO_USE = 0;

    /** Tunnelingモード指定 */
    public boolean tunnelModeEnabled;
    public boolean forceHighestSupportedBitrate = false;
    public boolean forceLowestBitrate = false;
    /** 初期トラック選択時にできない場合下位トラックを探します */
    public boolean selectInitTrackLower;
    /**
     * 広告を再生するか
     */
    public @AD_LIBRARY_TYPE int adLibraryType = AD_LIBRARY_TYPE_IMA_SDK;
    /** 鑑賞可能な上限の幅(px) */
    public int maxVideoWidth;
    /** 鑑賞可能な上限の高さ(px) */
    public int maxVideoHeight;
    /** 鑑賞可能な下限の幅(px) */
    public int minVideoWidth;
    /** 鑑賞可能な下限の高さ(px) */
    public int minVideoHeight;
    /** 動画を鑑賞可能な幅(px) */
    public int viewportWidth;
    /** 動画を鑑賞可能な高さ(px) */
    public int viewportHeight;
    /** 動画の縦横比を保持するか */
    public boolean keepAspectRatio = true;
    /** 最大で鑑賞可能なbitrate bps */
    public int maxBitrate;
    public int maxAudioChannelCount;
    public int maxAudioBitrate;
    public String preferredAudioLanguage;
    public String preferredTextLanguage;
    public boolean selectUndeterminedTextLanguage;
    /**
     * Starts as an empty list. allowAudioCodecs replaces it with the caller's list reference
     * rather than a copy, so later edits to that list show up here, and passing null leaves the
     * field null.
     */
    public List<String> allowedAudioCodecs = new ArrayList<>();
    /**
     * Both start at 1.0; the setters store any float, including 0 or negative values.
     */
    public float speed = 1.0f;
    public float pitch = 1.0f;

    /**
     * SurfaceView型RendererのView.
     */
    public SurfaceView surfaceView;

    /**
     * TextureView型RendererのView.
     */
    public TextureView textureView;

    /**
     * 字幕View.
     */
    public STRSubtitleView subtitleView;

    /** 再試行する回数 */
    public int retryCount = 10;
    /** 再試行する前に待機する時間(ミリ秒)*/
    public long retryDelayMs = 3 * 1000L;

    /**
     * Buffer bounds in ms, both 0 until set; the setters do not compare them with each other.
     */
    public int minBufferMs;
    public int maxBufferMs;

    public boolean allowNoTrack = false;

    /**
     * バッファリング完了タイムアウト期待値(ms)
     * default 30000ms
     */
    public long bufferingTimeoutMillis = 30 * 1000L;

    public PlayerParams maxVideoSize(int maxVideoWidth, int maxVideoHeight) {
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        return this;
    }

    public PlayerParams minVideoSize(int minVideoWidth, int minVideoHeight) {
        this.minVideoWidth = minVideoWidth;
        this.minVideoHeight = minVideoHeight;
        return this;
    }

    /**
     * Also overwrites keepAspectRatio, so passing false clears the default true.
     */
    public PlayerParams viewportSize(int viewportWidth, int viewportHeight, boolean isKeepAspectRatio) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.keepAspectRatio = isKeepAspectRatio;
        return this;
    }

    public PlayerParams maxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
        return this;
    }

    public PlayerParams maxAudioChannelCount(int maxAudioChannelCount) {
        this.maxAudioChannelCount = maxAudioChannelCount;
        return this;
    }

    public PlayerParams maxAudioBitrate(int maxAudioBitrate) {
        this.maxAudioBitrate = maxAudioBitrate;
        return this;
    }

    public PlayerParams preferredAudioLanguage(String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
        return this;
    }

    public PlayerParams preferredTextLanguage(String preferredTextLanguage) {
        this.preferredTextLanguage = preferredTextLanguage;
        return this;
    }

    public PlayerParams allowAudioCodecs(List<String> allowedAudioCodecs) {
        this.allowedAudioCodecs = allowedAudioCodecs;
        return this;
    }

    public PlayerParams forceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
        this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        return this;
    }

    public PlayerParams forceLowestBitrate(boolean forceLowestBitrate) {
        this.forceLowestBitrate = forceLowestBitrate;
        return this;
    }

    /**
     * Tunnelingモードで再生を行うか否か
     * @return PlayerParams
     */
    public PlayerParams isTunnelModeEnabled(boolean tunnelModeEnabled) {
        this.tunnelModeEnabled = tunnelModeEnabled;
        return this;
    }

    public PlayerParams isSelectInitTrackLower(boolean selectInitTrackLower) {
        this.selectInitTrackLower = selectInitTrackLower;
        return this;
    }

    /**
     * @param adLibraryType 広告set
     * @return PlayerParams
     */
    public PlayerParams adLibraryType(int adLibraryType) {
        // Accepts any int, not only the AD_* constants; the annotation on the field carries no
        // list of allowed values.
        this.adLibraryType = adLibraryType;
        return this;
    }

    /**
     * Sets both retry values together; e.g. retrySetting(3, 500L) allows three retries, waiting
     * 500 ms before each.
     */
    public PlayerParams retrySetting(int retryCount, long retryDelayMs) {
        this.retryCount = retryCount;
        this.retryDelayMs = retryDelayMs;
        return this;
    }

    public PlayerParams speed(float speed) {
        this.speed = speed;
        return this;
    }

    public PlayerParams pitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public PlayerParams minBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
        return this;
    }

    public PlayerParams maxBufferMs(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
        return this;
    }

    public PlayerParams allowNoTrack(boolean allow) {
        this.allowNoTrack = allow;
        return this;
    }

    /**
     * @param timeout バッファリング完了タイムアウトとして使用なるタイムアウト期待値
     * @return PlayerParams
     */
    public PlayerParams bufferingTimeoutMillis(long timeout) {
        this.bufferingTimeoutMillis = timeout;
        return this;
    }

    /**
     * SurfaceViewを設定する。
     * @param surfaceView SurfaceView
     */
    public PlayerParams surfaceView(SurfaceView surfaceView) {
        // surfaceView and textureView are independent fields; setting one does not clear the
        // other.
        this.surfaceView = surfaceView;
        return this;
    }

    /**
     * TextureViewを設定する。
     * @param textureView TextureView
     */
    public PlayerParams textureView(TextureView textureView) {
        this.textureView = textureView;
        return this;
    }

    /**
     * SubtitleViewを設定する。
     * @param subtitleView SubtitleView
     */
    public PlayerParams subtitleView(STRSubtitleView subtitleView) {
        this.subtitleView = subtitleView;
        return this;
    }

    public @interface AD_LIBRARY_TYPE {}
}
