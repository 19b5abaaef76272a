/*
 * Send-completion callback whose only effect is to call startExpiryTimer on the monitor supplied
 * to its constructor.
 */
package jp.melrovio.streaksplayer.monitor;

public class ShowNotifier implements MonitorSender.SendCallback {
    public final Monitor monitor;

    /**.
     * Constructor
     *
     * @param monitor Monitorクラス
     */
    public ShowNotifier(Monitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDone() {
        monitor.startExpiryTimer();
    }
}
