/*
 * Static factories that build a new caller or checker on every call, so two calls never return the
 * same object. Callers see only the interface types.
 */
package jp.melrovio.streaksplayer.streaks_api;

/**
 * [StreaksApi]関連のインスタンスを構築するためのヘルパークラスです。
 */
public class StreaksApiHelper {
    /**
     * [LiveInfoApi]を呼び出すクラスのインスタンスを返します。
     */
    public static LiveInfoApiCaller getLiveInfoApiCaller() {
        return new LiveInfoCaller();
    }

    /**
     * [PlaybackApi]を呼び出すクラスのインスタンスを返します。
     */
    public static PlaybackApiCaller getPlaybackApiCaller() {
        return new PlaybackCaller();
    }

    /**
     * [EPGApi]を呼び出すクラスのインスタンスを返します。
     */
    public static EPGChecker getEPGChecker() {
        return new EPGCheckerImpl();
    }

    /**
     * [TracksApi]を呼び出すクラスのインスタンスを返します。
     */
    public static TracksChecker getTracksChecker() {
        // Returns the TracksApiChecker implementation behind the TracksChecker interface.
        return new TracksApiChecker();
    }
}
