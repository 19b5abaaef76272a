package jp.melrovio.streaksplayer.subtitle;

/**
 * Events of the image subtitle renderer, called on the main thread.
 */
public interface ImageSubtitleListener {

    /**
     * Images of a new window start loading; exhausted tells whether the window before had all of them.
     */
    void startBuffering(boolean exhausted);

    /**
     * Every image of the window is loaded (or given up on).
     */
    void bufferingComplete();

    /**
     * An image could not be loaded after its retries; timestamp is its cue's start time in microseconds.
     */
    void imageLoadFail(String url, long timestamp);
}
