/*
 * Implemented by a settings screen; false means it did not consume the press.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

/**
 * A screen that handles the back key itself; returns whether it did.
 */
public interface STRHandleBackPressedDispatcher {

    boolean handleBackPressed();
}
