/*
 * Measures elapsed milliseconds from System.nanoTime, so wall-clock changes do not affect it;
 * start() records the start point, stop() freezes the end, and elapsed() adds accumulated to the
 * span.
 */
package jp.melrovio.streaksplayer.monitor;

public class ElapsedTimer {

    /** Start time */
    public Long startTime;
    /** Stop time */
    public Long stopTime;
    /** 累計値 */
    public long accumulated;

    /**
     * 単調増加するミリ秒時刻を取得する。
     *
     * @return ミリ秒時刻
     */
    public static Long nowMillis() {
        return System.nanoTime() / 1000000;
    }

    /**
     * 経過時間を確認する。
     *
     * @return 経過時間
     */
    public long elapsed() {
        if (startTime == null) return accumulated;
        Long target = stopTime == null ? nowMillis() : stopTime;
        // Example: startTime 1000, current time 1500 and accumulated 200 give 700.
        return (target + accumulated) - startTime;
    }

    /**
     * タイマーを開始する。
     *
     */
    public void start() {
        // startTime is never reset in this class, so a repeated start() keeps the first start
        // point.
        if (startTime != null) return;
        startTime = nowMillis();
        stopTime = null;
    }

    /**
     * タイマーを停止する。
     *
     * @return 経過時間
     */
    public long stop() {
        stopTime = nowMillis();
        return elapsed();
    }
}
