/*
 * Positions are in milliseconds. Start and stop flag scrubs driven by key events, and stop also
 * reports whether the scrub was canceled.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

/**
 * Told when the user drags the controller view's seek bar.
 */
public interface STRScrubListener {

    void onScrubStart(long positionMillis, boolean fromKeyEvent);

    void onScrubMove(long progressMillis, boolean fromUser);

    void onScrubStop(boolean canceled, boolean fromKeyEvent);
}
