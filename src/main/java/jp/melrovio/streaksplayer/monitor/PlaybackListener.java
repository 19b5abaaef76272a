/*
 * Playback callbacks with empty defaults, so implementers override only the events they need.
 */
package jp.melrovio.streaksplayer.monitor;

/**
 * パラメータ取得のためリスナ。
 */
public interface PlaybackListener {
    default void onPlay(long currentMSec) {}
    default void onPause(long currentMSec) {}
    default void onSeek(long beforeMSec, long afterMSec) {}
}
