/*
 * Builds the per-second cue index used by the image cache, filing every cue under each key its
 * getTimeRange yields, so a cue lasting several seconds sits in several lists. The run replaces
 * any earlier index, then sets indexReady, which lets onTimeChanged start posting refreshes, and
 * calls setupFinish if a listener was given.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import java.util.ArrayList;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.model.STRWebvttCue;
import jp.melrovio.streaksplayer.subtitle.STRWebvttSubtitle;

/**
 * キューのインデックス作成タスク.
 */
public class CueIndexBuilder implements Runnable {

    public final ImageSubtitleRenderer.ImageCacheLoader cache;
    public final STRWebvttSubtitle subtitle;
    public final ImageSubtitleRenderer.CueSetupListener setupListener;

    public CueIndexBuilder(ImageSubtitleRenderer.ImageCacheLoader cache, STRWebvttSubtitle subtitle, ImageSubtitleRenderer.CueSetupListener listener) {
        this.cache = cache;
        this.subtitle = subtitle;
        this.setupListener = listener;
    }

    @Override
    public void run() {
        cache.cueIndex = new TreeMap<>();

        for (STRWebvttCue item : subtitle.getAllCues()) {
            // Every cue must be an ImageCue; any other type throws here, leaving indexReady false.
            ImageCue cue = (ImageCue) item;
            for (Integer time : cue.getTimeRange()) {
                if (!cache.cueIndex.containsKey(time)) {
                    cache.cueIndex.put(time, new ArrayList<>());
                }
                ArrayList<ImageCue> cues = cache.cueIndex.get(time);
                if (cues != null) {
                    cues.add(cue);
                }
            }
        }
        cache.renderer.indexReady.set(true);
        if (setupListener != null) {
            setupListener.setupFinish();
        }
    }
}
