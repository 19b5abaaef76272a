/*
 * Runnable posted by each cache refresh before the window is rebuilt; it passes the exhausted
 * flag, read when the task was created, to the listener's startBuffering, and does nothing without
 * a listener.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;

/**
 * バッファリング開始時のRunnable.
 */
public class BufferingStartTask implements Runnable {

    // インスタンス.
    public final ImageSubtitleRenderer renderer;

    // 全キャッシュ読み込み済みかどうか.
    public final boolean buffering;

    public BufferingStartTask(ImageSubtitleRenderer renderer, boolean buffering) {
        this.renderer = renderer;
        this.buffering = buffering;
    }

    @Override
    public void run() {
        ImageSubtitleListener listener = renderer.listener;
        if (listener != null) {
            listener.startBuffering(buffering);
        }
    }
}
