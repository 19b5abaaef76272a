/*
 * Parses a VMAP time offset text into a start flag, an end flag, a whole-second value or a clamped
 * percentage. The constructor picks one form by checking, in order, for start, end, a trailing %
 * and then a colon-separated time. Fields the chosen form does not use keep sentinels (timeSecond
 * -2 for percentages, percentage -1 for clock times), so isStart and isEnd read only the field
 * that was set. getSecond and isOvered then resolve the offset against a total duration or against
 * playback progress.
 */
package jp.melrovio.streaksplayer.imaad.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * ビデオ時間を表すクラス。
 * 次の文字列表現がtimeOffsetとして使えます。
 * - 時間：HH:mm:ss, mm:ss, sのいずれか
 * - 再生時間のパーセンテージ：n%
 * - 開始時、終了時固定の時間：start，end
 */
public class TimeOffset implements Serializable {
    private static final long serialVersionUID = -4035015721055328054L;
    private static final String TAG = "TimeOffset";
    public String rawTimeText;
    private boolean isStart;
    private boolean isEnd;
    private int timeSecond;     // ビデオ時間(秒単位)
    private int percentage;     // ビデオ時間に対するパーセンテージ

    /**
     * コンストラクタ
     *
     * @param timeText 時間を表す文字列表現
     */
    public TimeOffset(String timeText) {
        // Null or empty text leaves both timeSecond and percentage at 0, so isStart returns true.
        if (TextUtils.isEmpty(timeText)) {
            return;
        }
        rawTimeText = timeText;
        timeSecond = -2;

        if (timeText.equals("start")) {
            this.isStart = true;
            this.timeSecond = 0;
            this.percentage = 0;

        } else if (timeText.equals("end")) {
            this.isEnd = true;
            this.percentage = 100;
            this.timeSecond = -1;

        } else if (timeText.endsWith("%")) {
            String percentText = timeText.substring(0, timeText.length() - 1);
            // Non-integer text such as 12.5% makes parseInt throw NumberFormatException out of the
            // constructor. Clamping maps 150% to 100, which isEnd then treats as the end.
            this.percentage = Integer.parseInt(percentText);

            if (this.percentage < 0) {
                this.percentage = 0;
            }
            if (this.percentage > 100) {
                this.percentage = 100;
            }

        // HH:mm:ss
        } else if (timeText.split(":").length > 0) {
            this.timeSecond = timeToSeconds(timeText);
            this.percentage = -1;

        }
    }

    /**
     * Timeの値を秒で取得。
     * @return float : 時間
     */
    public float getFloatOffset() {
        // Percentage offsets pass neither check and return the -2 sentinel; for example, 50% gives
        // -2.0.
        if(isStart()) {
            return 0f;
        }
        if(isEnd()) {
            return -1f;
        }
        return (float)timeSecond;
    }

    /**
     * Clock offsets return their seconds, and percentages are scaled, so 25% of 200 gives 50 after
     * truncation. Everything else gives 0.
     */
    public int getSecond(int totalDuration) {
        if (timeSecond > 0) {
            return timeSecond;
        } else {
            if (percentage > 0) {
                return (int) ((float) (totalDuration * percentage) / 100);
            }
        }
        return 0;
    }

    /**
     * 再生時間文字列(start, end, HH:mm:ss, mm:ss, s）を秒の数値に変換して返す。
     *
     * @param timeText 再生時間文字列
     * @return 指定された再生時間に相当する秒数。
     */
    private int timeToSeconds(String timeText) {
        if (timeText.equals("start")) {
            return 0;
        } else if (timeText.equals("end")) {
            return -1;
        }

        int seconds = 0;

        // コロン区切りの時間表記＋ピリオド区切りのミリ秒
        // （ex: 00:01:30.199）
        if (timeText.contains(".")) {
            // The fraction is dropped, so 00:01:30.199 becomes 00:01:30 and then 90 seconds.
            timeText = timeText.split("\\.")[0];
        }
        String[] ary = timeText.split(":");

        int hour = 0;
        int min  = 0;
        int sec  = 0;

        if (ary.length == 3) {
            // 時分秒の単位がすべて入っている場合
            hour = Integer.parseInt(ary[0]);
            min  = Integer.parseInt(ary[1]);
            sec  = Integer.parseInt(ary[2]);

        } else if (ary.length >= 2) {
            // 分秒の単位のみの場合
            min = Integer.parseInt(ary[0]);
            sec = Integer.parseInt(ary[1]);

        } else if (ary.length >= 1) {
            // 秒の単位のみの場合
            sec = Integer.parseInt(ary[0]);
        }
        // For example, 1:30 gives 90 and 45 gives 45; a non-numeric part makes parseInt throw.
        seconds = ((hour * 3600) + (min * 60) + sec);

        return seconds;
    }

    public boolean isEnd() {
        return (isEnd || timeSecond == -1|| percentage == 100);
    }

    public boolean isOvered(int progress, int duration) {
        boolean isProcess = false;

        if(isStart) {
            return true;

        } else if(isEnd) {
            return false;

        } else if (percentage > 0) {
            // This is float division, so progress 30 of duration 120 gives 25, which passes a 25%
            // offset. A zero duration gives NaN for zero progress and Infinity otherwise.
            float percentIndex = (float)progress * 100 / duration;
            if (percentIndex >= percentage) {
                isProcess = true;
            }

        } else if (timeSecond > 0) {
            if (progress >= timeSecond) {
                isProcess = true;
            }
        }

        return isProcess;
    }

    public boolean isStart() {
        // True for start, for 0%, for any clock time of zero seconds and for empty text.
        return (isStart || timeSecond == 0 || percentage == 0);
    }

    @Override
    public String toString() {
        return rawTimeText + " {second:" + timeSecond + " percent:" + percentage + "}";
    }
}
