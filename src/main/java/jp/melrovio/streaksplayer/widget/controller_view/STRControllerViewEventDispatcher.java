/*
 * Override only the buttons whose handling should change. A default that drives the controller
 * always returns true, and the others return false and do nothing else.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import jp.melrovio.streaksplayer.player.STRPlayBackController;

/**
 * What the controller view's buttons do. Each returns whether it handled the event; the defaults
 * drive the playback controller, and leave skip, close, settings, visibility and size to the app.
 */
public interface STRControllerViewEventDispatcher {

    default boolean dispatchPlay(STRPlayBackController controller) {
        controller.play();
        return true;
    }

    default boolean dispatchPause(STRPlayBackController controller) {
        controller.pause();
        return true;
    }

    default boolean dispatchSeekTo(STRPlayBackController controller, long positionMs) {
        controller.seekTo(positionMs);
        return true;
    }

    /**
     * Reload maps to prepare(), not to play(). Whether playback then starts is left to the
     * controller.
     */
    default boolean dispatchReload(STRPlayBackController controller) {
        controller.prepare();
        return true;
    }

    default boolean dispatchSkipPrevious() {
        return false;
    }

    default boolean dispatchSkipNext() {
        return false;
    }

    default boolean onClickClose() {
        return false;
    }

    default boolean onClickSettings() {
        return false;
    }

    default boolean onControllerVisibilityChange(boolean isFadeOut) {
        return false;
    }

    default boolean onClickSizeChange(boolean isFull) {
        return false;
    }
}
