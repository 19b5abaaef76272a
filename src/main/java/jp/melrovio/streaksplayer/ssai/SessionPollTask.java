/*
 * Timer task that sends the session controller's tracking URL request each time it runs; the
 * controller must already hold a response.
 */
package jp.melrovio.streaksplayer.ssai;

import java.util.TimerTask;

public class SessionPollTask extends TimerTask {
    public final SsaiSessionController session;
    public SessionPollTask(SsaiSessionController controller) {
        super();
        session = controller;
    }

    @Override
    public void run() {
        session.sendRequest(session.response.trackingUrl);
    }
}
