/*
 * Declares an empty interface; implementing it adds no methods or constants.
 */
package jp.melrovio.streaksplayer.monitor;

public interface MonitorMarker {
}
