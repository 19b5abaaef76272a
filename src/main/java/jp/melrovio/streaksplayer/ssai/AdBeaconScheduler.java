/*
 * Schedules the tracking beacons of one server-inserted ad against wall-clock time and fires them
 * when due. scheduleBeacons turns each supported event's position into an epoch time using the
 * clock offset, records the event type under the ad id so a later call skips it, and sets a Timer
 * for it. When a timer fires, the task may ask the SSAI session to re-fetch tracking data, then
 * sends each beacon URL and reports the event to the playback session's ad listener.
 */
package jp.melrovio.streaksplayer.ssai;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.player.STRPlayBackSession;
import jp.melrovio.streaksplayer.player.SourceCallback;
import jp.melrovio.streaksplayer.ssai.api.NoOpCallback;
import jp.melrovio.streaksplayer.ssai.api.SsaiApiClient;
import jp.melrovio.streaksplayer.ssai.api.ad.Ad2;
import jp.melrovio.streaksplayer.ssai.api.ad.AdTrackingEvent;
import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;

import okhttp3.Call;
import okhttp3.Request;

public class AdBeaconScheduler {
    public BeaconListener listener;
    /**
     * Event types already scheduled, keyed by ad id. Kept across calls so that a later call does
     * not schedule the same type for the same ad again.
     */
    public HashMap<String, HashSet<String>> trackedEvents;

    /**
     * Ad-timeline position, in seconds, of the event that last triggered a session refresh; starts
     * at 0.
     */
    public double lastOffset;

    /**
     * clockOffset is treated as the epoch millisecond at which the ad starts, because event times
     * are built relative to it and compared with System.currentTimeMillis.
     */
    public void scheduleBeacons(Ad2 ad, long clockOffset) {
        if (ad.trackingEvents == null) {
            return;
        }

        double adStartTimeMs = 1000 * ad.startTimeInSeconds;

        long now = System.currentTimeMillis();
        if (trackedEvents == null) {
            trackedEvents = new HashMap<>();
        }

        // adEvents stays null the first time an ad id is seen, so no event is skipped as already
        // done in that pass; the new set is filled below.
        HashSet<String> adEvents = trackedEvents.get(ad.adId);
        if (adEvents == null) {
            trackedEvents.put(ad.adId, new HashSet<>());
        }

        for (final AdTrackingEvent event : ad.trackingEvents) {
            if (event == null || (adEvents != null && adEvents.contains(event.eventType))) {
                continue;
            }

            // Only these six event types are scheduled; any other type is ignored.
            switch (event.eventType) {
                case "start":
                case "firstQuartile":
                case "midpoint":
                case "thirdQuartile":
                case "complete":
                case "impression":
                    break;
                default:
                    continue;
            }

            double beaconTimeMs = 1000 * event.startTimeInSeconds;
            // Example: an ad at 120 s, an event at 135 s and a clockOffset of 1,700,000,000,000
            // give 1,700,000,015,000 ms, which is 15 s after the ad start.
            final long eventTimeMs = (long) (beaconTimeMs - adStartTimeMs + clockOffset);
            // Compared in whole seconds, so an event in the current second is still kept: an event
            // at 5,200 ms with now at 5,900 ms are both second 5. Events already past are dropped
            // without being recorded.
            if (TimeUnit.MILLISECONDS.toSeconds(eventTimeMs) < TimeUnit.MILLISECONDS.toSeconds(now)) {
                continue;
            }

            // Recorded before the timer is set, so a repeat call for this ad skips the event even
            // before it fires.
            if (trackedEvents.get(ad.adId) != null) {
                trackedEvents.get(ad.adId).add(event.eventType);
            }

            // One Timer per event; a Date that is already past makes the task run at once.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Rechecked when the timer fires: if the event's second has already gone by,
                    // for example because the timer ran late, nothing is sent.
                    if (TimeUnit.MILLISECONDS.toSeconds(eventTimeMs) < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) {
                        this.cancel();
                    } else {
                        if (listener != null) {
                            boolean updateUsingTracking;
                            switch (event.eventType) {
                                case "start":
                                    updateUsingTracking = true;
                                    break;
                                // Example: with lastOffset at 10, a midpoint at 35 s differs by
                                // 25, so there is no refresh; a third quartile at 50 s differs by
                                // 40 and does refresh.
                                case "firstQuartile":
                                case "midpoint":
                                case "thirdQuartile":
                                    // refresh the session only if at least 30 seconds passed since the last refresh
                                    updateUsingTracking = Math.abs(lastOffset - event.startTimeInSeconds) >= 30.0;
                                    break;
                                default:
                                    updateUsingTracking = false;
                            }

                            String eventType = event.eventType;
                            List<String> beaconUrls = event.beaconUrls;
                            // Requires the listener to be a DateRangeCallback; the session
                            // controller it holds supplies the HTTP client, the tracking URL and
                            // the ad listener.
                            SsaiSessionController controller = ((DateRangeCallback) listener).session;
                            SsaiSessionResponse response = controller.response;
                            if (response != null && updateUsingTracking) {
                                controller.sendRequest(response.trackingUrl);
                            }
                            // Each beacon URL is enqueued asynchronously with a NoOpCallback.
                            for (String url : beaconUrls) {
                                SsaiApiClient api = controller.api;
                                Request.Builder builder = api.newRequestBuilder();
                                builder.url(url);
                                Request request = builder.build();
                                Call call = api.getHttpClient().newCall(request);
                                NoOpCallback beaconCallback = new NoOpCallback(api);
                                call.enqueue(beaconCallback);
                            }
                            SsaiSessionController.AdListener adListener = controller.adListener;
                            if (adListener != null) {
                                // The event is converted and posted through the playback session's
                                // handler, so onAdEvent runs there and not on the timer thread.
                                STRAd strAd = STRPlayerUtil.convertSSAIAd(eventType, ad);
                                STRPlayBackSession playBackSession = ((SourceCallback) adListener).session;
                                playBackSession.handler.post(() -> playBackSession.adListener.onAdEvent(strAd));
                            }

                            // lastOffset moves only when this event qualified for a refresh, even
                            // if no response was there to send it.
                            if (updateUsingTracking) {
                                lastOffset = event.startTimeInSeconds;
                            }
                        }
                    }
                }
            }, new Date(eventTimeMs));
        }
    }

    public interface BeaconListener {
    }

    /**
     * Starts with a fresh trackedEvents map, then schedules the given ad right away.
     */
    public AdBeaconScheduler(Ad2 ad, long clockOffset, BeaconListener beaconListener) {
        super();
        listener = beaconListener;
        trackedEvents = new HashMap<>();
        scheduleBeacons(ad, clockOffset);
    }
}
