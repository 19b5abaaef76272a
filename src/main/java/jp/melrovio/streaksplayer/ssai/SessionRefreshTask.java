/*
 * Timer task that re-requests the session's tracking URL when it runs; the controller's response
 * must be set first.
 */
package jp.melrovio.streaksplayer.ssai;

import java.util.TimerTask;

public class SessionRefreshTask extends TimerTask {
    public final SsaiSessionController session;
    public SessionRefreshTask(SsaiSessionController controller) {
        super();
        session = controller;
    }
    @Override
    public void run() { session.sendRequest(session.response.trackingUrl); }
}
