/*
 * Turns the scheduler's fetch requests into VAST ad requests on the listener, which is an
 * AdPlaybackController. It steps through one ad break's VAST URLs: each call moves pendingAdIndex
 * forward and requests the next URL. Once the URLs run out, it marks the break skipped in the
 * scheduler, releases the ads loader and resets the controller's sentinels.
 */
package jp.melrovio.streaksplayer.imaad;

import java.util.List;

public class AdCallbackAdapter implements AdScheduler.AdCallback {

    public final AdManager manager;

    public AdCallbackAdapter(final AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void fetchAd(final float adTime, final int adIndex, final List<String> vasts) {
        final AdManager.AdManagerCallback adManagerCallback = this.manager.listener;
        if (null == adManagerCallback) return;

        // This cast throws ClassCastException unless the listener is an AdPlaybackController.
        AdPlaybackController controller = (AdPlaybackController) adManagerCallback;
        controller.vastUrls = vasts;
        controller.adRequestType = adTime;
        // With a null list, the controller fields are overwritten and nothing is requested.
        if (null != vasts) {
            final int n = vasts.size();
            // At rest pendingAdIndex is -1. With two URLs, the first call requests index 0 and the
            // second requests index 1. On the third call r = 2, which meets n = 2, so the break is
            // given up.
            final int r = controller.pendingAdIndex + 1;
            controller.pendingAdIndex = r;
            if (n <= r) {
                // every VAST of this ad break was tried
                controller.vastUrls = null;
                final AdManager adManager = controller.vmapLoader;
                // This is the adTime stored just above, and it must match a scheduler position
                // exactly for markAdSkipped to find the break.
                final double skippedTime = controller.adRequestType;
                // Once the manager is released, its scheduler is not touched.
                if (adManager.active) {
                    final AdScheduler scheduler = adManager.scheduler;
                    if (null != scheduler) {
                        scheduler.markAdSkipped(skippedTime);
                    }
                }
                controller.releaseAdsLoader();
                // Restores the idle sentinels, so the next break starts again from index 0.
                controller.adRequestType = -2;
                controller.pendingAdIndex = -1;
            } else {
                controller.requestAds(controller.adRequestType, controller.vastUrls.get(r));
            }
        }

    }

    /**
     * These callbacks have empty bodies, so play, cancel and discontinuity notices from the
     * scheduler have no effect through this adapter.
     */
    @Override
    public void playAd(float adTime, int adIndex) {

    }

    @Override
    public void cancelAd(float adTime, int adIndex) {

    }

    @Override
    public void noAdAtPositionDiscontinuity() {

    }

}
