package jp.melrovio.streaksplayer.imaad;

import com.mibenex.memberapp.fragment.lesson.CallbackRouter;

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

        // These casts throw ClassCastException unless the listener is a CallbackRouter holding an
        // AdPlaybackController.
        final CallbackRouter callbackRouter = (CallbackRouter) adManagerCallback;
        AdPlaybackController controller = (AdPlaybackController) callbackRouter.adPlaybackCallback;
        controller.vastUrls = vasts;
        controller.adTime = adTime;
        if (null != vasts) {
            final int n = vasts.size();
            // Each call moves on to the next VAST URL; vastIndex starts at -1 so the first call
            // uses index 0.
            final int r = controller.vastIndex + 1;
            controller.vastIndex = r;
            if (n <= r) {
                // every VAST of this ad break was tried
                controller.vastUrls = null;
                final AdManager adManager = controller.adManager;
                final double skippedTime = controller.adTime;
                if (adManager.active) {
                    final AdScheduler scheduler = adManager.scheduler;
                    if (null != scheduler) {
                        scheduler.markAdSkipped(skippedTime);
                    }
                }
                controller.onAdUrlsExhausted();
                // -2 and -1 reset the controller for the next break.
                controller.adTime = -2;
                controller.vastIndex = -1;
            } else {
                controller.requestAd(controller.adTime, controller.vastUrls.get(r));
            }
        }

    }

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
