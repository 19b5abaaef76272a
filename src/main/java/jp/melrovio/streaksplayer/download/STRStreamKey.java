/*
 * Names one stream to download by three indexes, each inside the one before: the period, a track
 * group of that period, and a track of that group.
 */
package jp.melrovio.streaksplayer.download;

import java.io.Serializable;

/**
 * A downloaded stream: the period, track group and track it comes from.
 */
public class STRStreamKey implements Serializable {

    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public STRStreamKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }
}
