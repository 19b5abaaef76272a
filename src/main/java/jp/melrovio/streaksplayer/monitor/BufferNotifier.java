/*
 * Restarts the owning monitor's expiry timer once a monitor send finishes, by implementing the
 * sender's completion callback.
 */
package jp.melrovio.streaksplayer.monitor;

public class BufferNotifier implements MonitorSender.SendCallback {
    public final Monitor monitor;

    /**.
     * Constructor
     *
     * @param monitor Monitorクラス
     */
    public BufferNotifier(Monitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDone() {
        monitor.startExpiryTimer();
    }
}
