/*
 * Turns player callbacks, seek-bar drags, D-pad keys and media keys into a playback control
 * overlay whose view state lives in a shared STRControllerViewSettings object. Player events
 * update the settings, and invalidateView, updateDurationView and updateProgress then copy them
 * onto the buttons, seek bar and time texts. User actions go out through the event dispatcher
 * rather than to the player directly, and seeks use the position read from the playback
 * controller. Three posted runnables drive the timing: auto-hide after a timeout, a delayed commit
 * of a key-driven scrub, and a progress refresh that reposts itself. Most work is skipped unless
 * the view is attached to a window, and onAttachedToWindow restores the pending hide deadline and
 * refreshes everything.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.mibenex.memberapp.store.R;

import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.util.UiUtil;

/**
 * Playback Control View.
 */
public class STRControllerView extends RelativeLayout implements STRPlayerListener, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "STRControllerView";
    /**
     * Serves two purposes: the longest wait between progress refreshes, and the
     * millisecond-per-second factor applied to seek-bar values, which are whole seconds.
     */
    private static final int MAX_UPDATE_INTERVAL_MS = 1000;
    /**
     * How long after the last left or right key press a key scrub is committed if no key-up
     * arrives first.
     */
    private static final long STOP_SCRUBBING_TIMEOUT_MS = 1000;

    private final ImageView previousButton;
    private final ImageView rewindButton;
    private final ImageView playButton;
    private final ImageView fastforwardButton;
    private final ImageView nextButton;
    private final ImageView closeButton;
    private final ImageView settingsButton;
    private final ImageView fullScreenButton;
    private final TextView durationView;
    private final TextView progressView;
    private final SeekBar seekBar;

    /**
     * One runnable instance per action, so removeCallbacks can cancel one kind of pending work
     * without touching the others.
     */
    private final ControllerRunnable hideAction;
    private final ControllerRunnable submitSeekAction;
    private final ControllerRunnable updateProgressAction;

    private String playButtonDescriptionStr;
    private String pauseButtonDescriptionStr;
    private String reloadButtonDescriptionStr;

    private Drawable playIcon;
    private Drawable pauseIcon;
    private Drawable reloadIcon;
    private Drawable defaultToFullscreenIcon;
    private Drawable fullscreenToDefaultIcon;

    private int unableTintColor;

    private STRPlayBackController playBackController;
    /**
     * Set and cleared by the window attach and detach callbacks; most actions and refreshes return
     * early while it is false.
     */
    private boolean attachedToWindow = false;
    /**
     * True from an accepted scrub seek until onSeekProcessed, so progress refreshes do not pull
     * the old player position back onto the seek bar.
     */
    private boolean waitingSeekFinish = false;
    private boolean isScrubbing = false;
    /**
     * Uptime deadline for auto-hide, or C.TIME_UNSET when none is pending; it is kept across
     * detach so reattaching can honour it.
     */
    private long hideAtMs = C.TIME_UNSET;
    private final IncrementCalculator incrementCalculator;

    private final STRControllerViewSettings settings;
    private STRControllerViewEventDispatcher eventDispatcher;
    private STRScrubListener scrubListener;
    private boolean isSeeking = false;

    public STRControllerView(Context context) {
        this(context, null);
    }

    public STRControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public STRControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the layout to this view; every findViewById below depends on these ids being in
        // it.
        LayoutInflater.from(context).inflate(R.layout.str_controller_view, this, true);
        seekBar = findViewById(R.id.seekBar);
        progressView = findViewById(R.id.progress_view);
        durationView = findViewById(R.id.duration_view);
        previousButton = findViewById(R.id.previous_button);
        rewindButton = findViewById(R.id.rewind_button);
        playButton = findViewById(R.id.play_button);
        fastforwardButton = findViewById(R.id.fastforward_button);
        nextButton = findViewById(R.id.next_button);
        closeButton = findViewById(R.id.close_button);
        settingsButton = findViewById(R.id.settings_button);
        fullScreenButton = findViewById(R.id.full_screen_button);

        loadResources(context);

        settings = new STRControllerViewSettings();
        hideAction = new ControllerRunnable(this, ControllerRunnable.HIDE_ACTION);
        submitSeekAction = new ControllerRunnable(this, ControllerRunnable.SUBMIT_SEEK_ACTION);
        updateProgressAction = new ControllerRunnable(this, ControllerRunnable.UPDATE_PROGRESS_ACTION);
        incrementCalculator = new IncrementCalculator();

        // Runs last because the listeners it installs use the runnables, settings and calculator
        // created just above.
        init();
    }

    public void setEventDispatcher(STRControllerViewEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void setScrubListener(STRScrubListener scrubListener) {
        this.scrubListener = scrubListener;
    }

    private void init() {
        seekBar.setOnSeekBarChangeListener(this);
        // CTRLバーのキー入力イベント
        seekBar.setOnKeyListener((v, keyCode, event) -> {
            if (!isEnabled()) {
                return false;
            }
            int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                // Every key-down that gets here advances the calculator, so held or repeated
                // presses step further each time until stopScrubForDPAD resets it.
                long updateMs = incrementCalculator.getValue();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left only flips the sign and falls through to share the right-key logic.
                        updateMs = -updateMs;
                        // fallthrough
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // If the position could move, the commit is pushed back by the timeout on
                        // each press; if it could not (at an end, or no known duration), control
                        // falls through and Enter behaviour commits any scrub in progress.
                        if (scrubIncrementally(updateMs)) {
                            removeCallbacks(submitSeekAction);
                            postDelayed(submitSeekAction, STOP_SCRUBBING_TIMEOUT_MS);
                            return true;
                        }
                        // fallthrough
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER: {
                        // With no scrub running, center and Enter go unconsumed, so the focused
                        // seek bar keeps its normal handling.
                        if (isScrubbing) {
                            stopScrubForDPAD(false, true);
                            return true;
                        }
                        break;
                    }
                    default:
                        return false;
                }
            } else if (action == KeyEvent.ACTION_UP) {
                // Releasing left or right commits the scrub at once, so the delayed commit only
                // matters when no key-up is delivered; the key-up is consumed even when nothing
                // was scrubbing.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // fallthrough
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (isScrubbing) {
                            stopScrubForDPAD(false, true);
                        }
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });

        // 戻るボタンのクリックイベント
        previousButton.setOnClickListener(v -> handlePreviousClick(v));
        // 巻き戻しボタンのクリックイベント
        rewindButton.setOnClickListener(v -> handleRewindClick(v));
        // 再生ボタンのクリックイベント
        playButton.setOnClickListener(v -> handlePlayOrPauseClick(v));
        // 早送りボタンのクリックイベント
        fastforwardButton.setOnClickListener(v -> handleFastForwardClick(v));
        // 進むボタンのクリックイベント
        nextButton.setOnClickListener(v -> handleNextClick(v));
        // 閉じるボタンのクリックイベント
        closeButton.setOnClickListener(v -> handleCloseClick(v));
        // 設定ボタンのクリックイベント
        settingsButton.setOnClickListener(v -> handleSettingsClick(v));
        // サイズ変更ボタンのクリックイベント
        fullScreenButton.setOnClickListener(v -> handleSizeChangeClick(v));
    }

    /**
     * Icons, descriptions and the disabled tint are read once here and reused by every
     * invalidateView.
     */
    private void loadResources(Context context) {
        Resources resources = context.getResources();
        playButtonDescriptionStr = resources.getString(R.string.str_ctr_play_button_cd);
        pauseButtonDescriptionStr = resources.getString(R.string.str_ctr_pause_button_cd);
        reloadButtonDescriptionStr = resources.getString(R.string.str_ctr_reload_button_cd);
        playIcon = ContextCompat.getDrawable(context, R.drawable.str_ctr_play_icon);
        pauseIcon = ContextCompat.getDrawable(context, R.drawable.str_ctr_pause_icon);
        reloadIcon = ContextCompat.getDrawable(context, R.drawable.str_ctr_reload_icon);
        defaultToFullscreenIcon = ContextCompat.getDrawable(context, R.drawable.str_ctr_default_to_full_screen);
        fullscreenToDefaultIcon = ContextCompat.getDrawable(context, R.drawable.str_ctr_full_screen_to_default);
        unableTintColor = ContextCompat.getColor(context, R.color.str_ctr_unable_icon_tint);
    }

    /**
     * 再生状態、秒読み状態を含むController内すべての状態を更新
     */
    private void invalidateView() {
        // Nothing is drawn while detached; onAttachedToWindow calls updateAll to catch up.
        if (!attachedToWindow) {
            return;
        }

        // Seek bar, time texts, rewind and fast-forward all need seeking enabled; updateSettings
        // turns it off for live content, so those views go INVISIBLE and keep their layout slots.
        changeViewVisibilityVisibleOrInvisible(seekBar, settings.isUseSeekBar() && settings.isEnableSeek(), true);
        changeViewVisibilityVisibleOrInvisible(progressView, settings.isUseProgressText() && settings.isEnableSeek(), true);
        changeViewVisibilityVisibleOrInvisible(durationView, settings.isUseDurationText() && settings.isEnableSeek(), true);
        // Previous and next stay visible when configured but are shown disabled when there is
        // nothing to skip to.
        changeViewVisibilityVisibleOrInvisible(previousButton, settings.isUsePreviousButton(), settings.hasPrev());
        changeViewVisibilityVisibleOrInvisible(rewindButton, settings.isUseRewindButton() && settings.isEnableSeek(), true);
        // The play button is hidden while loading; its icon and description below follow the same
        // state value that playOrPause acts on.
        changeViewVisibilityVisibleOrInvisible(playButton, settings.isUsePlayButton() && !settings.isLoading(), true);
        // 再生/一時停止/リロードボタンの状態を更新
        playIcon(playButton, settings.getPlayButtonState());
        playContentDescription(playButton, settings.getPlayButtonState());
        changeViewVisibilityVisibleOrInvisible(fastforwardButton, settings.isUseFastForwardButton() && settings.isEnableSeek(), true);
        changeViewVisibilityVisibleOrInvisible(nextButton, settings.isUseNextButton(), settings.hasNext());
        // Size-change, settings and close buttons use GONE, so the layout reclaims their space
        // when they are switched off.
        changeViewVisibilityVisibleOrGone(fullScreenButton, settings.isUseSizeChangeButton(), true);
        // サイズ変更ボタンの状態を更新(true: fullscreen, false: default)
        sizeChangeIcon(fullScreenButton, settings.getShowFullScreenIcon() == 0);
        // Settings is enabled only when settings are allowed and the player is reported valid.
        changeViewVisibilityVisibleOrGone(settingsButton, settings.isUseSettingsButton(), settings.isEnableSettings() && settings.isPlayerIsValid());
        changeViewVisibilityVisibleOrGone(closeButton, settings.isUseCloseButton(), true);
    }

    /**
     * Lists the seven media keys dispatchMediaKeyEvent reacts to and consumes.
     */
    @SuppressLint("InlinedApi")
    private static boolean isHandledMediaKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    /**
     * With no controller bound, ads are treated as not playing.
     */
    private boolean isPlayingAd() {
        if (playBackController == null) {
            return false;
        }
        return playBackController.isPlayingAd();
    }

    /**
     * バインドされたPlayerに対して各種変更処理を行う。
     */
    private void previous() {
        if (eventDispatcher == null || !attachedToWindow) {
            return;
        }
        eventDispatcher.dispatchSkipPrevious();
    }

    /**
     * Targets the current position minus the rewind step; the value is not clamped here, so any
     * limit is left to the dispatcher's seek.
     */
    private void rewind() {
        if (playBackController != null && attachedToWindow) {
            seek(playBackController.getCurrentMsPosition() - settings.getRewindMillis());
        }
    }

    /**
     * State 3 (set by onPlayerError) reloads, state 2 (pause icon shown) pauses, and every other
     * value plays, matching the icon chosen in playIcon.
     */
    private void playOrPause() {
        if (!attachedToWindow) {
            return;
        }

        switch (settings.getPlayButtonState()) {
            case 3:
                reload();
                break;
            case 2:
                pause();
                break;
            default:
                play();
                break;
        }
    }

    private void play() {
        if (eventDispatcher == null || playBackController == null || !attachedToWindow) {
            return;
        }
        eventDispatcher.dispatchPlay(playBackController);
    }

    private void pause() {
        if (eventDispatcher == null || playBackController == null || !attachedToWindow) {
            return;
        }
        eventDispatcher.dispatchPause(playBackController);
    }

    private void reload() {
        if (eventDispatcher == null || playBackController == null || !attachedToWindow) {
            return;
        }
        eventDispatcher.dispatchReload(playBackController);
    }

    /**
     * Targets the current position plus the fast-forward step, with no clamping here.
     */
    private void fastForward() {
        if (playBackController != null && attachedToWindow) {
            seek(playBackController.getCurrentMsPosition() + settings.getFastForwardMillis());
        }
    }

    private void next() {
        if (eventDispatcher == null || !attachedToWindow) {
            return;
        }
        eventDispatcher.dispatchSkipNext();
    }

    private void handlePreviousClick(View v) {
        previous();
    }

    private void handleRewindClick(View v) {
        rewind();
    }

    private void handlePlayOrPauseClick(View v) {
        playOrPause();
    }

    private void handleFastForwardClick(View v) {
        fastForward();
    }

    private void handleNextClick(View v) {
        next();
    }

    private void handleCloseClick(View v) {
        if (eventDispatcher == null) {
            return;
        }
        eventDispatcher.onClickClose();
    }

    private void handleSettingsClick(View v) {
        if (eventDispatcher == null) {
            return;
        }
        eventDispatcher.onClickSettings();
    }

    /**
     * Value 0 asks for full screen and value 1 for the default size; any other value sends
     * nothing.
     */
    private void handleSizeChangeClick(View v) {
        if (eventDispatcher == null) {
            return;
        }
        switch (settings.getShowFullScreenIcon()) {
            case 0:
                eventDispatcher.onClickSizeChange(true);
                break;
            case 1:
                eventDispatcher.onClickSizeChange(false);
                break;
            default:
                break;
        }
    }

    // the forms ViewClickListener and ControllerRunnable call
    static void onPreviousClick(STRControllerView c, View v) { c.handlePreviousClick(v); }
    static void onRewindClick(STRControllerView c, View v) { c.handleRewindClick(v); }
    static void onPlayOrPauseClick(STRControllerView c, View v) { c.handlePlayOrPauseClick(v); }
    static void onFastForwardClick(STRControllerView c, View v) { c.handleFastForwardClick(v); }
    static void onNextClick(STRControllerView c, View v) { c.handleNextClick(v); }
    static void onCloseClick(STRControllerView c, View v) { c.handleCloseClick(v); }
    static void onSettingsClick(STRControllerView c, View v) { c.handleSettingsClick(v); }
    static void onSizeChangeClick(STRControllerView c, View v) { c.handleSizeChangeClick(v); }
    static void runStopScrubForDPAD(STRControllerView c) { c.stopScrubForDPAD(false, true); }
    static void runUpdateProgress(STRControllerView c) { c.updateProgress(); }

    /**
     * When shown, image buttons get enabled state through a tint and other views through
     * setEnabled; when hidden, the view keeps its layout space.
     */
    private void changeViewVisibilityVisibleOrInvisible(View target, boolean condition, boolean enable) {
        if (target == null) {
            return;
        }
        if (condition) {
            target.setVisibility(VISIBLE);
            if (target instanceof ImageView) {
                iconEnability((ImageView) target, enable);
            } else {
                target.setEnabled(enable);
            }
        } else {
            target.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same as the method above, but hidden views are GONE, so they take no layout space.
     */
    private void changeViewVisibilityVisibleOrGone(View target, boolean condition, boolean enable) {
        if (target == null) {
            return;
        }
        if (condition) {
            target.setVisibility(VISIBLE);
            if (target instanceof ImageView) {
                iconEnability((ImageView) target, enable);
            } else {
                target.setEnabled(enable);
            }
        } else {
            target.setVisibility(GONE);
        }
    }

    private void iconEnability(ImageView targetImageView, boolean enability) {
        if (targetImageView == null) {
            return;
        }
        UiUtil.changeIconEnability(targetImageView, enability, unableTintColor);
    }

    /**
     * True selects the icon for going to full screen; invalidateView passes true when the
     * full-screen setting is 0, the same value on which a click requests full screen.
     */
    private void sizeChangeIcon(ImageView targetImageView, boolean isFullScreen) {
        if (targetImageView == null) {
            return;
        }
        targetImageView.setImageDrawable(isFullScreen ? defaultToFullscreenIcon : fullscreenToDefaultIcon);
    }

    /**
     * State 2 shows the pause icon, 3 the reload icon, and any other value the play icon.
     */
    private void playIcon(ImageView targetImageView, @STRControllerViewSettings.PLAY_BUTTON_STATE int state) {
        if (targetImageView == null) {
            return;
        }
        Drawable targetDrawable;
        switch (state) {
            case 2:
                targetDrawable = pauseIcon;
                break;
            case 3:
                targetDrawable = reloadIcon;
                break;
            default:
                targetDrawable = playIcon;
                break;
        }
        targetImageView.setImageDrawable(targetDrawable);
    }

    /**
     * Keeps the accessibility description in step with the icon picked in playIcon for the same
     * state.
     */
    private void playContentDescription(ImageView targetImageView, @STRControllerViewSettings.PLAY_BUTTON_STATE int state) {
        if (targetImageView == null) {
            return;
        }
        String targetStr;
        switch (state) {
            case 3:
                targetStr = reloadButtonDescriptionStr;
                break;
            case 2:
                targetStr = pauseButtonDescriptionStr;
                break;
            default:
                targetStr = playButtonDescriptionStr;
                break;
        }
        targetImageView.setContentDescription(targetStr);
    }

    /**
     * 秒読み用のメソッド（手動でシーク処理を行う）
     */
    private void startScrub(long positionMillis, boolean fromKeyEvent) {
        // Both flags are set and cleared together; updateScrub reads isSeeking to ignore seek-bar
        // changes not made by the user during a scrub.
        isScrubbing = true;
        isSeeking = true;
        if (scrubListener != null) {
            scrubListener.onScrubStart(positionMillis, fromKeyEvent);
        }
    }

    /**
     * A scrub already running is left alone; the caller then uses updateScrubForDPAD instead.
     */
    private void startScrubForDPAD(long positionMillis, boolean fromKeyEvent) {
        if (isScrubbing || !attachedToWindow) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops parent views from taking over touch input while the key scrub runs;
            // stopScrubForDPAD releases it.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        settings.setProgressMillis(positionMillis);
        updateProgressView();
        startScrub(positionMillis, fromKeyEvent);
    }

    private void stopScrub(boolean canceled, boolean fromKeyEvent) {
        if (seekBar == null) {
            return;
        }
        // The seek bar counts whole seconds, so the commit target is the bar value times 1000, for
        // example 42 becomes 42000 ms.
        long progressMillis = seekBar.getProgress() * 1000;
        if (!canceled) {
            settings.setProgressMillis(progressMillis);
            // If the dispatcher accepts the seek, progress refreshes pause until onSeekProcessed;
            // if it refuses, updateProgress puts the real player position back on the bar.
            if (seek(progressMillis)) {
                waitingSeekFinish = true;
            } else {
                updateProgress();
            }
        }
        // Scrub flags are cleared and the listener told even when canceled, in which case no seek
        // is made.
        isScrubbing = false;
        isSeeking = false;
        if (scrubListener != null) {
            scrubListener.onScrubStop(canceled, fromKeyEvent);
        }
    }

    /**
     * The step counter resets on every call, even when no scrub is running, so the next key press
     * starts again from the first step.
     */
    private void stopScrubForDPAD(boolean canceled, boolean fromKeyEvent) {
        incrementCalculator.reset();
        if (!isScrubbing || !attachedToWindow) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        stopScrub(canceled, fromKeyEvent);
    }

    /**
     * Returns true only if the position actually changed, which tells the key handler to push back
     * the delayed commit.
     */
    private boolean scrubIncrementally(long positionChangeMs) {
        if (!attachedToWindow || seekBar == null) {
            return false;
        }
        long durationMillis = settings.getDurationMillis();
        // With no known duration there is nothing to clamp against, so key scrubbing is refused.
        if (durationMillis <= 0) {
            return false;
        }
        // During a scrub the start point comes from the seek bar in whole seconds, so sub-second
        // parts drop away: a scrub begun at 12345 ms stores 22345 after one 10000 ms step, but the
        // next step starts from the bar's 22, which is 22000.
        long progressMillis = isScrubbing ? seekBar.getProgress() * 1000 : settings.getProgressMillis();
        // Clamped to the range 0 to duration: at 55000 of 60000 a +10000 step gives 60000; the
        // next step stays at 60000, so it returns false.
        long newPositionMillis =
                Math.max(0, Math.min(progressMillis + positionChangeMs, durationMillis));
        if (progressMillis != newPositionMillis) {
            if (isScrubbing) {
                updateScrubForDPAD(newPositionMillis, true);
            } else {
                startScrubForDPAD(newPositionMillis, true);
            }
            return true;
        }
        return false;
    }

    /**
     * その他のメソッド
     */
    private void updateAll() {
        // Visibility first, then the seek bar maximum, then progress, so the progress value is
        // applied to a bar with the current range.
        invalidateView();
        updateDurationView();
        updateProgress();
    }

    private void updateProgress() {
        // A hidden or detached controller does not poll; show and onAttachedToWindow start the
        // loop again through updateAll.
        if (!isVisible() || !attachedToWindow) {
            return;
        }

        long progressMillis = 0;
        // While a seek is pending or a scrub is running, the player position is not copied in, and
        // progressMillis stays 0 for the timing below.
        if (!waitingSeekFinish) {
            if (!isScrubbing) {
                progressMillis = playBackController == null ? 0 : playBackController.getCurrentMsPosition();
                settings.setProgressMillis(progressMillis);
                updateProgressView();
            }
        }

        // Any earlier pending refresh is dropped so only one loop runs at a time.
        removeCallbacks(updateProgressAction);

        int playbackState = settings.getPlaybackState();
        boolean isPlayWhenReady = settings.isPlayWhenReady();

        long delayMs = MAX_UPDATE_INTERVAL_MS;
        if (isPlayWhenReady) {
            // While play is requested, the next refresh is timed for the next whole second of
            // media time, scaled by speed: at 12300 ms and speed 2.0, (1000 - 300) / 2 gives 350
            // ms.
            long untilNextSecondMs = MAX_UPDATE_INTERVAL_MS - (progressMillis % MAX_UPDATE_INTERVAL_MS);
            float currentSpeed = playBackController == null ? 1.0f : playBackController.getSpeed();
            // A speed of zero or less keeps the 1000 ms fallback instead of dividing by it.
            if (0.0f < currentSpeed) {
                delayMs = (long) (untilNextSecondMs / currentSpeed);
            }
        } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
            // With play not requested and the player ended or idle, the loop stops; in other
            // states it polls every second.
            return;
        }
        postDelayed(updateProgressAction, delayMs);
    }

    private void updateProgressView() {
        if (!attachedToWindow) {
            return;
        }
        if (seekBar != null) {
            // Converts milliseconds to the seek bar's whole seconds.
            seekBar.setProgress((int) settings.getProgressMillis() / 1000);
        }
        if (progressView != null) {
            progressView.setText(settings.getProgressText());
        }
    }

    /**
     * Returns false when it could not dispatch, so callers know no seek is pending.
     */
    private boolean seek(long positionMillis) {
        if (eventDispatcher == null || playBackController == null || !attachedToWindow) {
            return false;
        }
        return eventDispatcher.dispatchSeekTo(playBackController, positionMillis);
    }

    private void updateDurationView() {
        if (!attachedToWindow) {
            return;
        }
        if (seekBar != null) {
            // The seek bar maximum is the duration in whole seconds, the same unit as its
            // progress.
            seekBar.setMax((int) settings.getDurationMillis() / 1000);
        }
        if (durationView != null) {
            durationView.setText(settings.getDurationText());
        }
    }

    /**
     * オーバーライドメソッド
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down cancels the auto-hide and lifting it starts a fresh timeout, so the
        // controller stays up while it is being touched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAction);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            hideAfterTimeout();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        if (playBackController != null) {
            setPlayBackController(playBackController);
        }
        // A deadline kept from before detaching is honoured: if it already passed, for example a
        // deadline 3000 ms ahead set 5000 ms before attach, the delay is -2000 and the controller
        // hides at once; otherwise only the remaining time is posted.
        if (hideAtMs != C.TIME_UNSET) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        } else if (isVisible()) {
            hideAfterTimeout();
        }
        updateAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        // Pending hide and refresh work is cancelled, but hideAtMs is kept so reattaching can
        // resume the hide.
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }

    @Override
    public void onSeekProcessed() {
        // Lets updateProgress copy the player position onto the seek bar again after a committed
        // scrub.
        waitingSeekFinish = false;
    }

    @Override
    public void onPlayerError(StreaksExoPlaybackException exoPlaybackException) {
        // State 3 switches the play button to reload, so the next press dispatches a reload.
        settings.setPlayButtonState(3);
        invalidateView();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Events that arrive before a controller is bound are ignored.
        if (playBackController == null) {
            return;
        }
        settings.setPlayerState(playWhenReady, playbackState);
        updateSettings();
        // During an ad the controller hides once playback is requested and is not redrawn; for
        // content it is shown on play and redrawn.
        if (isPlayingAd()) {
            if (playWhenReady) {
                hide();
            }
        } else {
            if (playWhenReady) {
                show();
            }
            invalidateView();
        }
        updateDurationView();
        // Refreshing progress here also restarts or stops the refresh loop to match the new play
        // state.
        updateProgress();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateSettings();
        updateDurationView();
        // During an ad the controller is hidden whatever the discontinuity reason.
        if (isPlayingAd()) {
            hide();
        } else {
            invalidateView();
        }
    }

    @Override
    public void onTracksChanged(STRTrackGroupArray trackGroups) {
        updateSettings();
        invalidateView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the view mid-scrub cancels the scrub without seeking.
        if (isScrubbing && !enabled) {
            stopScrubForDPAD(true, false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek-bar progress is in seconds and converted to milliseconds before reaching the scrub
        // listener.
        updateScrub(progress * MAX_UPDATE_INTERVAL_MS, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startScrub(seekBar.getProgress() * MAX_UPDATE_INTERVAL_MS, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        stopScrub(false, true);
    }

    /**
     * バインドされたPlayerに応じて、説定値を更新する。
     */
    private void setDurationSettings() {
        // A duration change updates the settings; stopScrubForDPAD returns early when no scrub is
        // running, so in that case the call below only resets the key step counter.
        if (playBackController == null) {
            return;
        }
        long oldDuration = settings.getDurationMillis();
        long newDuration = playBackController.getMsDuration();
        if (oldDuration == newDuration) {
            return;
        }
        settings.setDurationMillis(newDuration);
        if (!isScrubbing) {
            stopScrubForDPAD(true, false);
        }
    }

    /**
     * While a scrub is running, seek-bar changes made by code are ignored, so listeners see one
     * move per user or key step; outside a scrub, code-driven changes still reach onScrubMove with
     * fromUser false.
     */
    private void updateScrub(long progressMillis, boolean fromUser) {
        // fromUserがfalseの場合は「seekBarを手動で動かしていない」ことを意味するためスキップ
        if (isSeeking && !fromUser) {
            return;
        }
        if (scrubListener != null) {
            scrubListener.onScrubMove(progressMillis, fromUser);
        }
    }

    /**
     * The seek bar change made by updateProgressView is filtered out by updateScrub while
     * isSeeking is set, and the explicit call below then reports the move once, marked as from the
     * user.
     */
    private void updateScrubForDPAD(long positionMillis, boolean fromKeyEvent) {
        if (!attachedToWindow) {
            return;
        }
        settings.setProgressMillis(positionMillis);
        updateProgressView();
        updateScrub(positionMillis, fromKeyEvent);
    }

    /**
     * Skipped during ads so ad length and ad seekability do not replace the content's duration and
     * seek setting.
     */
    private void updateSettings() {
        if (playBackController == null || playBackController.isPlayingAd()) {
            return;
        }
        // Live streams disable seeking, which hides every seek-related view in invalidateView.
        settings.setEnableSeek(!playBackController.isLive());
        setDurationSettings();
    }

    /**
     * Cotroller Viewの更新
     */
    public void updateView() {
        invalidateView();
    }

    /**
     * When the controller must stay up, the deadline is cleared and nothing is posted; otherwise
     * the deadline is stored even while detached, for example uptime 100000 plus a 5000 ms timeout
     * gives 105000, and onAttachedToWindow posts it later.
     */
    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        long showTimeoutMs = settings.getShowTimeoutMillis();
        if (settings.needKeepShowController()) {
            hideAtMs = C.TIME_UNSET;
        } else {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attachedToWindow) {
                postDelayed(hideAction, showTimeoutMs);
            }
        }
    }

    /**
     * メディアキーイベントを処理する
     */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Returns true for any of the seven handled media keys once a controller is bound, so
        // key-ups and repeats are consumed too; fast-forward and rewind act on every key-down
        // including repeats, while the other keys act only on the first key-down.
        int keyCode = event.getKeyCode();
        if (playBackController != null && isHandledMediaKey(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    fastForward();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    rewind();
                } else if (event.getRepeatCount() == 0) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            playOrPause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            play();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            pause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            next();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            previous();
                            break;
                        default:
                            break;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public STRControllerViewSettings getCurrentSettings() {
        return settings;
    }

    public void hide() {
        // Hiding an already hidden controller does nothing, so the visibility callback fires only
        // on a real change.
        if (!isVisible()) {
            return;
        }
        setVisibility(GONE);
        if (eventDispatcher != null) {
            eventDispatcher.onControllerVisibilityChange(false);
        }
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
        // Clearing the deadline stops onAttachedToWindow from scheduling a hide for a controller
        // that is already hidden.
        hideAtMs = C.TIME_UNSET;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setPlayBackController(STRPlayBackController playBackController) {
        this.playBackController = playBackController;
    }

    public void show() {
        // Only the move from hidden to shown notifies, refreshes every view and moves focus to the
        // play button for key navigation; every call restarts the hide timeout.
        if (!isVisible()) {
            setVisibility(VISIBLE);
            if (eventDispatcher != null) {
                eventDispatcher.onControllerVisibilityChange(true);
            }
            updateAll();
            if (playButton != null) {
                playButton.requestFocus();
            }
        }
        hideAfterTimeout();
    }

    /**
     * PrivateClass
     */
    private static final class ControllerRunnable implements Runnable {
        /**
         * Each instance carries one fixed action code and calls back into the view it was created
         * for when posted.
         */
        private static final int HIDE_ACTION = 0;
        private static final int SUBMIT_SEEK_ACTION = 1;
        private static final int UPDATE_PROGRESS_ACTION = 2;
        private final STRControllerView controllerView;
        private final int action;

        ControllerRunnable(STRControllerView controllerView, int action) {
            this.controllerView = controllerView;
            this.action = action;
        }

        @Override
        public void run() {
            switch (action) {
                case HIDE_ACTION:
                    controllerView.hide();
                    break;
                case SUBMIT_SEEK_ACTION:
                    // Commits a key scrub as not canceled, the same as releasing the key.
                    controllerView.stopScrubForDPAD(false, true);
                    break;
                case UPDATE_PROGRESS_ACTION:
                    controllerView.updateProgress();
                    break;
            }
        }
    }

    /**
     * 秒読み用の計算クラス
     */
    public static class IncrementCalculator {
        /**
         * One step is 10000 ms; with factor 0.5 the AccelerateInterpolator returns its input
         * unchanged, so successive steps are 10000, 20000, 30000 ms and so on.
         */
        private static final long DEFAULT_VALUE = 10000;
        private static final float INTERPOLATOR_FACTOR = 0.5f;
        private int counter = 0;
        private Interpolator interpolator = new AccelerateInterpolator(INTERPOLATOR_FACTOR);

        public long getValue() {
            // The counter goes up before use, so the first step after a reset is 10000 ms, not
            // zero.
            return (long) (DEFAULT_VALUE * interpolator.getInterpolation(++counter));
        }

        public void reset() {
            counter = 0;
        }
    }
}
