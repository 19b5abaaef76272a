/*
 * Play, pause and seek act on the controller passed in; skip and stop take none. A false return
 * means the action was not carried out.
 */
package jp.melrovio.streaksplayer.player;

/**
 * Carries out the playback controls of the background playback notification; each returns whether
 * it was carried out.
 */
public interface STRControlDispatcher {

    boolean dispatchPlay(STRPlayBackController controller);

    boolean dispatchPause(STRPlayBackController controller);

    boolean dispatchSeekTo(STRPlayBackController controller, long positionMs);

    boolean dispatchSkipNext();

    boolean dispatchSkipPrevious();

    boolean dispatchStop();
}
