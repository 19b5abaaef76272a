// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackSelection {

    TrackGroup getTrackGroup();

    StreaksFormat getSelectedFormat();

    /** The selection's index of the group's track, or -1 when it is not selected. */
    int indexOf(int indexInTrackGroup);
}
