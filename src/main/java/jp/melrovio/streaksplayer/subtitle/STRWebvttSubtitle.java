/*
 * Holds a fixed list of WebVTT cues and answers, for a time, which of them are showing. getCues
 * scans the whole list in order on every call.
 */
package jp.melrovio.streaksplayer.subtitle;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.model.STRWebvttCue;

/**
 * The cues of one or more WebVTT files.
 */
public class STRWebvttSubtitle {

    /**
     * Kept as passed in, so later changes to that list show up in getAllCues and getCues.
     */
    private final List<STRWebvttCue> cues;

    public STRWebvttSubtitle(List<STRWebvttCue> cues) {
        this.cues = cues;
    }

    public List<STRWebvttCue> getAllCues() {
        return cues;
    }

    /**
     * The cues showing at timeUs (microseconds): those with startTime <= timeUs < endTime, in file order.
     */
    public List<STRCue> getCues(long timeUs) {
        // A new list on each call; it is empty, never null, when nothing is showing.
        List<STRCue> result = new ArrayList<>();
        for (STRWebvttCue cue : cues) {
            // The end time is exclusive, so a cue ending exactly when the next one starts is never
            // shown together with it.
            if (cue.startTime <= timeUs && timeUs < cue.endTime) {
                result.add(cue);
            }
        }
        return result;
    }
}
