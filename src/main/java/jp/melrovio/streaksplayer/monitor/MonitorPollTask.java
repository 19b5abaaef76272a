/*
 * A timer task whose every run sets flag 2048 on the given monitor's session state.
 */
package jp.melrovio.streaksplayer.monitor;

import java.util.TimerTask;

public class MonitorPollTask extends TimerTask {
    public final Monitor monitor;

    public MonitorPollTask(Monitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.sessionState.setFlag(2048, true);
    }
}
