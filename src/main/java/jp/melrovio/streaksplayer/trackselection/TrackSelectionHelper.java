/*
 * Pairs a Player with the DefaultTrackSelector used to switch its tracks; both are set once in the
 * constructor and read directly by callers.
 */
package jp.melrovio.streaksplayer.trackselection;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * The player and the track selector a session switches tracks with.
 */
public class TrackSelectionHelper {

    public final Player player;
    public final DefaultTrackSelector trackSelector;

    public TrackSelectionHelper(Player player, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.trackSelector = trackSelector;
    }
}
