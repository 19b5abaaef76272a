/*
 * Receives date-range tags found by the HLS adapter. When a session response exists and the first
 * range is a start, it re-requests that session's tracking URL. It also serves as the beacon
 * listener through which AdBeaconScheduler reaches the session controller.
 */
package jp.melrovio.streaksplayer.ssai;

import java.util.List;

import jp.melrovio.streaksplayer.player.HlsDateRangeAdapter;
import jp.melrovio.streaksplayer.ssai.api.SsaiApiClient;

public final class DateRangeCallback implements HlsDateRangeAdapter.OnDateRangeFindCallback, SsaiApiClient.SessionListener, AdBeaconScheduler.BeaconListener {
    public final SsaiSessionController session;

    @Override
    public void onFind(List list) {
        SsaiSessionController controller = this.session;
        if (controller.response != null) {
            HlsDateRangeAdapter.DateRangeParams daterange = (HlsDateRangeAdapter.DateRangeParams)list.get(0);
            if (daterange != null && daterange.isStart()) {
                controller.sendRequest(controller.response.trackingUrl);
            }

        }
    }

    public DateRangeCallback(SsaiSessionController controller, int kind) {
        session = controller;
    }
}
