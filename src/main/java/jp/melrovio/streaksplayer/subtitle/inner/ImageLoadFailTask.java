/*
 * Runnable posted to mainHandler by failCue once a cue's retries are used up; it hands the image
 * URL and the cue's start time to the listener's imageLoadFail, if a listener is set.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;

/**
 * 画像のロードに失敗した時のRunnable.
 */
public class ImageLoadFailTask implements Runnable {

    // インスタンス.
    public final ImageSubtitleRenderer renderer;

    // Cueの開始時間
    public final long timestampMs;
    public final String url;

    public ImageLoadFailTask(ImageSubtitleRenderer renderer, String url, long timestampMs) {
        this.renderer = renderer;
        this.url = url;
        this.timestampMs = timestampMs;
    }

    @Override
    public void run() {
        ImageSubtitleListener listener = renderer.listener;
        if (listener != null) {
            listener.imageLoadFail(url, timestampMs);
        }
    }
}
