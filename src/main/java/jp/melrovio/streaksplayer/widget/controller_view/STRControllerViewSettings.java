/*
 * Holds the display state for a player controller: seek step sizes, which parts are shown,
 * next/previous flags, the player state, the duration and progress, and the show timeout. Callers
 * push values through setters and read them back through getters. Some setters also derive other
 * fields: the two time setters format an HH:mm:ss text, and setPlayerState derives the loading
 * flag and the play button state. setProgressMillis ignores values until a duration is set, so the
 * duration must be set first. Part visibility is packed into one bit flag that the isUse methods
 * test.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class STRControllerViewSettings {

    public static final String TAG = "STRControllerViewSettings";

    public @interface PLAY_BUTTON_STATE {

    }

    /**
     * These are the values setPlayerState stores in playButtonState. setPlayButtonState itself
     * stores any int without checking it.
     */
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int RELOAD = 3;

    private int fastForwardMillis = 10_000;
    private int rewindMillis = 10_000;
    // 2047: 全パーツを使用
    private int usePartsFlag = 2047;
    private boolean hasNext = false;
    private boolean hasPrev = false;
    private boolean enableSeek = false;
    private boolean loading = false;
    private int playButtonState = PLAY;
    private boolean playWhenReady = false;
    private int playbackState = -1;
    private long durationMillis = -1;
    private long progressMillis = -1;
    private int showFullScreenIcon = 0;
    private boolean enableSettings = false;
    private int showTimeoutMillis = 3000;

    /**
     * Formats millisecond values as HH:mm:ss in UTC, so the device time zone never shifts the
     * hours; for example, 90,000 ms gives "00:01:30" in every zone.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

    static {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private String durationText;
    private String progressText;

    private void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    private void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    /**
     * ミリ秒単位
     */
    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
        setDurationText(sdf.format(durationMillis));
    }

    /**
     * ミリ秒単位
     */
    public void setProgressMillis(long progressMillis) {
        // A duration still at its initial -1 means none has been set, so progress updates are
        // dropped and progressMillis stays -1 with progressText null. They are accepted only after
        // setDurationMillis stores a non-negative value.
        if (this.durationMillis < 0) {
            return;
        }
        this.progressMillis = progressMillis;
        setProgressText(sdf.format(progressMillis));
    }

    /**
     * ミリ秒単位
     */
    public void setFastForwardMillis(int fastForwardMillis) {
        // Zero or negative steps are ignored and the previous value is kept, which starts at
        // 10,000 ms.
        if (fastForwardMillis <= 0) {
            return;
        }
        this.fastForwardMillis = fastForwardMillis;
    }

    /**
     * ミリ秒単位
     */
    public void setRewindMillis(int rewindMillis) {
        // The same rule applies as for fast forward: a non-positive value leaves the 10,000 ms
        // default or the last valid value in place.
        if (rewindMillis <= 0) {
            return;
        }
        this.rewindMillis = rewindMillis;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPrev(boolean hasPrev) {
        this.hasPrev = hasPrev;
    }

    public void setEnableSeek(boolean enableSeek) {
        this.enableSeek = enableSeek;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPlayButtonState(int playButtonState) {
        this.playButtonState = playButtonState;
    }

    public void setPlayerState(boolean playWhenReady, int playbackState) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        // Loading is true only for playback state 2; every other state clears it.
        setLoading(playbackState == 2);
        // RELOAD takes precedence for state 4. Otherwise PLAY is shown for state 1 or when
        // playWhenReady is false, and PAUSE in every remaining case; for example, playWhenReady
        // true with state 3 gives PAUSE.
        setPlayButtonState(playbackState == 4 ? RELOAD :
                (playbackState == 1 || !playWhenReady) ? PLAY : PAUSE);
    }

    public void setShowFullScreenIcon(@STRPlayerViewConst.ShowFullScreenIcon int showFullScreenIcon) {
        this.showFullScreenIcon = showFullScreenIcon;
    }

    public void setEnableSettings(boolean enableSettings) {
        this.enableSettings = enableSettings;
    }

    public void setUseParts(int flag) {
        usePartsFlag = flag;
    }

    /**
     * There is no range check here: zero or negative values are stored, and they make
     * needKeepShowController return true.
     */
    public void setShowTimeoutMillis(int timeoutMillis) {
        this.showTimeoutMillis = timeoutMillis;
    }

    public int getFastForwardMillis() {
        return fastForwardMillis;
    }

    public int getRewindMillis() {
        return rewindMillis;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public long getProgressMillis() {
        return progressMillis;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getProgressText() {
        return progressText;
    }

    public boolean isEnableSeek() {
        return enableSeek;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getPlayButtonState() {
        return playButtonState;
    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * プレイヤーの状態的に有効な状態か？
     */
    public boolean isPlayerIsValid() {
        // Only states 1 through 4 count as valid, so the initial -1 that applies before any
        // setPlayerState call yields false.
        return playbackState > 0 && playbackState < 5;
    }

    public boolean isEnableSettings() {
        return enableSettings;
    }

    /**
     * Each isUse method returns true for the default 2047, which has all eleven bits from 0x1 to
     * 0x400 set, and otherwise tests its own bit. For example, a flag of 0x120 enables only the
     * seek bar (0x100) and the play button (0x20).
     */
    public boolean isUseSeekBar() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x100) != 0);
    }

    public boolean isUseCloseButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 1) != 0);
    }

    public boolean isUseSettingsButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 4) != 0);
    }

    public boolean isUseSizeChangeButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 2) != 0);
    }

    public boolean isUseRewindButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x10) != 0);
    }

    public boolean isUseFastForwardButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x40) != 0);
    }

    public boolean isUsePlayButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x20) != 0);
    }

    public boolean isUsePreviousButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 8) != 0);
    }

    public boolean isUseNextButton() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x80) != 0);
    }

    public boolean isUseProgressText() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x200) != 0);
    }

    public boolean isUseDurationText() {
        return ((usePartsFlag == 2047) ?
                true : (usePartsFlag & 0x400) != 0);
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean hasPrev() {
        return hasPrev;
    }

    @STRPlayerViewConst.ShowFullScreenIcon
    public int getShowFullScreenIcon() {
        return showFullScreenIcon;
    }

    public int getShowTimeoutMillis() {
        return showTimeoutMillis;
    }

    /**
     * @return true/常に表示し続けてよい。隠す必要なし
     */
    public boolean needKeepShowController() {
        // Zero counts as "keep showing" here, in the same way as negative values.
        return showTimeoutMillis <= 0;
    }


}
