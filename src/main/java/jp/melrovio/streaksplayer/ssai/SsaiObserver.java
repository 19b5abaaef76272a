/*
 * Marker interface with no methods; SsaiSourceLoader holds its observer by this type.
 */
package jp.melrovio.streaksplayer.ssai;

public interface SsaiObserver {
}
