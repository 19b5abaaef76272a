/*
 * Rebuilds the image cache window around one playback time on the loader thread. Bitmaps more than
 * 10 seconds behind, or beyond the window's tail margin, are dropped. The window then restarts at
 * the current second and runs 60 seconds, or 120 once a previous window fully loaded. Uncached
 * cues in it are queued and loaded one by one; an empty queue reports buffering complete at once.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import java.util.ArrayList;
import java.util.Map;

/**
 * 画像キャッシュの再構築用スレッド.
 */
public class CacheRefreshTask implements Runnable {

    // インスタンス情報
    public final ImageSubtitleRenderer.ImageCacheLoader cache;

    // コンストラクタ
    public CacheRefreshTask(ImageSubtitleRenderer.ImageCacheLoader cache, long timeMs) {
        this.cache = cache;
        this.timeMs = timeMs;
    }

    // 再生位置
    public final long timeMs;

    @Override
    public void run() {

        // Returns before CueIndexBuilder has filled cueIndex.
        if (cache.cueIndex == null || cache.pendingCues == null) {
            return;
        }

        // 現在の再生位置を開始位置としてインデックスを作り直す.
        boolean isExhausted = cache.renderer.exhausted.get();

        if (cache.renderer.mainHandler != null) {
            cache.renderer.mainHandler.post(new BufferingStartTask(cache.renderer, isExhausted));
        }

        // WindowStart
        int start = (int) Math.floor(timeMs / 1000.0);

        // 前方のデータ開放
        int startEnd = Math.max(0, start - 10);
        // Keys run from 0 up to, but not including, start minus 10; at 95,400 ms start is 95, so
        // bitmaps for seconds 0 to 84 are dropped.
        Map<Integer, ArrayList<ImageCue>> resultMap = cache.cueIndex.subMap(0, startEnd);

        for(ArrayList<ImageCue> cues: resultMap.values()) {
            for(ImageCue cue: cues) {
                if (cue.image != null) {
                    cue.image = null;
                }
            }
        }

        // 後方の開放
        //startEnd: WindowEnd
        startEnd = start + 10 + (cache.renderer.exhausted.get()? 120: 60);
        // With start 95 and a 60-second window this drops seconds 165 up to the old windowEnd; max
        // keeps subMap from throwing when the old end is lower.
        resultMap = cache.cueIndex.subMap(startEnd, Math.max(startEnd, cache.renderer.windowEnd.get()));

        for(ArrayList<ImageCue> cues: resultMap.values()) {
            for(ImageCue cue: cues) {
                if(cue.image != null) {
                    cue.image = null;
                }
            }
        }

        System.gc();

        cache.renderer.windowSize.set(cache.renderer.exhausted.get()? 120:60);
        int end = start + cache.renderer.windowSize.get();
        cache.renderer.windowEnd.set(end);

        Map<Integer, ArrayList<ImageCue>> pendingMaps = cache.cueIndex.subMap(start, end);

        // まだキュー情報を読み込んでいない部分に処理を貯める.
        cache.pendingCues.clear();

        for(ArrayList<ImageCue> cues: pendingMaps.values()) {
            if (cues == null) {
                continue;
            }
            for (ImageCue cue: cues) {
                if (cue.image != null) {
                    continue;
                }
                // A cue spanning several seconds appears under several keys, but is queued once.
                if (!cache.pendingCues.contains(cue)) {
                    cache.pendingCues.add(cue);
                }
            }
        }

        // 全てのデータがあったら処理を完了する.
        if (cache.pendingCues.size() == 0) {
            cache.lastRequestTime.set(-1);
            if (cache.renderer.mainHandler != null) {
                cache.renderer.mainHandler.post(new BufferingCompleteTask(cache.renderer));
            }
            cache.renderer.exhausted.set(true);
        } else {                           // そうでなければ未取得の画像を読み込む.
            cache.pendingCues.size();
            // Iterates a copy because loadImage removes finished cues from pendingCues during this
            // loop; each cue gets 3 retries, so up to 4 attempts.
            ImageCue[] cues = cache.pendingCues.toArray(new ImageCue[0]);
            for(ImageCue cue: cues) {
                cache.loadImage(cue, 3);
            }
        }
    }
}
