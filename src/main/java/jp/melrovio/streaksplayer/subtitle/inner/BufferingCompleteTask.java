/*
 * Runnable posted to the renderer's mainHandler when the pending image queue empties; it tells the
 * renderer's listener, if one is set, that buffering finished.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;

/**
 * バッファリング終了時のRunnable.
 */
public class BufferingCompleteTask implements Runnable {

    // インスタンス.
    public final ImageSubtitleRenderer renderer;

    public BufferingCompleteTask(ImageSubtitleRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        ImageSubtitleListener listener = renderer.listener;
        if (listener != null) {
            listener.bufferingComplete();
        }
    }
}
