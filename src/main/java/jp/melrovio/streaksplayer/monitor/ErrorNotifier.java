/*
 * Completion callback for a monitor send: when onDone fires it calls startExpiryTimer on the
 * monitor given at construction.
 */
package jp.melrovio.streaksplayer.monitor;

public class ErrorNotifier implements MonitorSender.SendCallback {
    public final Monitor monitor;

    /**.
     * Constructor
     *
     * @param monitor Monitorクラス
     */
    public ErrorNotifier(Monitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDone() {
        monitor.startExpiryTimer();
    }
}
