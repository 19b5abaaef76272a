/*
 * Loader-thread task posted by reset that empties the pending cue queue and cancels in-flight
 * bitmap requests.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

/**
 * キャンセルタスク.
 */
public class CacheCancelTask implements Runnable {

    public final ImageSubtitleRenderer.ImageCacheLoader cache;

    public CacheCancelTask(ImageSubtitleRenderer.ImageCacheLoader cache) {
        this.cache = cache;
    }
    @Override
    public void run() {
        cache.clearPending();
    }
}
