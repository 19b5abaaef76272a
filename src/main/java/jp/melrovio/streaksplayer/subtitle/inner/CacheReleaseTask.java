/*
 * Loader-thread task posted by stop: it cancels pending loads, quits the loader thread safely and
 * nulls the handler so later posts are skipped.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

/**
 * 削除タスク.
 */
public class CacheReleaseTask implements Runnable {

    public final ImageSubtitleRenderer.ImageCacheLoader cache;

    public CacheReleaseTask(ImageSubtitleRenderer.ImageCacheLoader cache) {
        this.cache = cache;
    }
    @Override
    public void run() {
        cache.clearPending();
        if(cache.loaderThread != null) {
            cache.loaderThread.quitSafely();
            cache.loaderThread = null;
        }
        cache.handler = null;
    }
}
