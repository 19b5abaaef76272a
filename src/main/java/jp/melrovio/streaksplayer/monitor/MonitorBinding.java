/*
 * Keeps the Monitor passed in, typed as a timer tick listener and volume owner.
 */
package jp.melrovio.streaksplayer.monitor;

public final class MonitorBinding implements PeriodicTimer.TickListener, VolumeReceiver.VolumeOwner {
    public final Monitor monitor;

    public MonitorBinding(Monitor monitor, int kind) {
        this.monitor = monitor;
    }
}
