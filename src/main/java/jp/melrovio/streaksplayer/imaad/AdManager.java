/*
 * Holds the ad state shared by the loader, scheduler and adapter, and drives the scheduler from
 * content progress. updateTask calls updateProgress on the main looper and re-posts itself every
 * 100 ms. updateProgress reads the current time and duration from the ContentProgressProvider and
 * passes them to the scheduler's onProgress. release stops the polling, then detaches and drops
 * the scheduler.
 */
package jp.melrovio.streaksplayer.imaad;

import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import jp.melrovio.streaksplayer.player.AdParams;

public class AdManager {
    public AdScheduler scheduler;

    public ContentProgressProvider progressProvider;

    public AdManagerCallback listener;

    /**
     * Cleared only by release. AdLoadController and AdCallbackAdapter check it before creating or
     * using the scheduler.
     */
    public boolean active = true;

    public double lastContentTime = -1;

    public double lastAdTime = -1;

    @AdParams.REUSE_MODE
    public int reuseMode = 0;
    public boolean started = false;

    public long maxAdDurationMs;
    public int maxAdCount;
    public double playAdsAfterTime;
    public double startSeconds;
    public boolean ignoreAdTimes;

    public long lastUpdateTime = 0;

    public int retryCount = 0;

    public final Handler handler;
    public final Runnable updateTask;


    public interface AdManagerCallback {
    }

    public AdManager() {
        // Binding to the main looper runs updateTask on the UI thread, whichever thread posts it.
        this.handler = new Handler(Looper.getMainLooper(), null);
        this.updateTask = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                // Removing pending copies before re-posting keeps a single 100 ms loop, even if
                // run was also posted from elsewhere.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 100L);
            }
        };
    }

    public void start() {
        started = true;
    }

    public void release() {
        this.active = false;
        // Stops the polling loop, so onProgress is not driven again.
        handler.removeCallbacks(updateTask);
        if (null != scheduler) {
            // The callback is cleared before release, so the scheduler can no longer reach
            // AdCallbackAdapter.
            scheduler.callback = null;
            scheduler.release();
            scheduler = null;
        }
    }


    public final void updateProgress() {
        if (null == progressProvider) return;

        final VideoProgressUpdate contentProgress = progressProvider.getContentProgress();
        // VIDEO_TIME_NOT_READY is a shared constant instance, so an identity check is enough to
        // detect it.
        if (VideoProgressUpdate.VIDEO_TIME_NOT_READY == contentProgress) {
            return;
        }

        if (null != scheduler) {
            scheduler.onProgress(contentProgress.getCurrentTime(), contentProgress.getDuration());
        }

    }

}
