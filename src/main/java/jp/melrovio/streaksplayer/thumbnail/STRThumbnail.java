/*
 * Holds a list of thumbnail cues and answers two kinds of query. Which cues cover a time is found
 * from the start and end times stored pairwise per cue. Where the next cue boundary lies is found
 * from a sorted copy of all those times. All times are in microseconds.
 */
package jp.melrovio.streaksplayer.thumbnail;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;

/**
 * サムネイルデータ
 * 
 * イベント時間にて表す
 */
public final class STRThumbnail {
    private final List<STRThumbnailCue> cues;
    private final int numCues;
    /** ソート済みイベント時間配列 */
    private final long[] sortedCueTimesUs;
    /** イベント時間配列 */
    private final long[] cueTimesUs;

    public STRThumbnail(List<STRThumbnailCue> cues) {
        this.cues = cues;
        this.numCues = cues.size();
        // Slot 2i holds cue i's start and slot 2i+1 its end, so cue order is kept for getCues.
        this.cueTimesUs = new long[numCues * 2];
        for (int cueIndex = 0; cueIndex < numCues; cueIndex++) {
            STRThumbnailCue cue = cues.get(cueIndex);
            int arrayIndex = cueIndex * 2;
            cueTimesUs[arrayIndex] = cue.startTime;
            cueTimesUs[arrayIndex + 1] = cue.endTime;
        }
        // The sorted copy mixes the starts and ends of all cues, giving every boundary as an event
        // time; duplicate times are kept.
        sortedCueTimesUs = Arrays.copyOf(cueTimesUs, cueTimesUs.length);
        Arrays.sort(sortedCueTimesUs);
    }

    /** サムネイル単位配列取得 */
    public List<STRThumbnailCue> getAllCues() {
        return cues;
    }

    /**
     * サムネイル取得
     * 
     * @param timeUs 表示時間(us)
     * @return 該当するSTRThumbnailCueのリスト
     */
    public List<STRThumbnailCue> getCues(long timeUs) {
        List<STRThumbnailCue> list = null;
        for (int cueIndex = 0; cueIndex < numCues; cueIndex++) {
            // A cue covers timeUs from its start up to, but not including, its end: with cues of
            // 0-5 s and 5-10 s, a time of 5 s matches only the second.
            if ((cueTimesUs[cueIndex * 2] <= timeUs) && (timeUs < cueTimesUs[cueIndex * 2 + 1])) {
                if (list == null) { list = new ArrayList<STRThumbnailCue>(); }
                list.add(cues.get(cueIndex));
            }
        }
        return list != null ? list : Collections.<STRThumbnailCue>emptyList();
    }

    /**
     * イベント時間(us)を取得する
     *
     * @param index indexイベント時間
     * @return indexイベント時間(us)
     */
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedCueTimesUs.length);
        return sortedCueTimesUs[index];
    }

    /** イベント時間数取得
     *
     * @return イベント時間数
     */

    public int getEventTimeCount() {
        return sortedCueTimesUs.length;
    }

    /**
     * 指定した時間以降のイベント時間indexを取得する
     *
     * @param timeUs timeUs
     * @return 指定したtimeUs以降の最初のイベント時間index
     *         該当無し場合-1
     */
    public int getNextEventTimeIndex(long timeUs) {
        // With both flags false this finds the first time strictly greater than timeUs: for times
        // [0, 5 s, 5 s, 10 s] and 5 s the result is index 3. Past the last time it returns the
        // array length, which is mapped to -1.
        int index = Util.binarySearchCeil(sortedCueTimesUs,  timeUs, false, false);
        return index >= sortedCueTimesUs.length ? -1 : index;
    }
}
