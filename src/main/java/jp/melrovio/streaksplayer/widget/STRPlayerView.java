/*
 * Hosts a video surface with shutter, poster, subtitle, message, loading-bar and controller
 * overlays, and keeps their visibility in step with playback events. The constructor inflates the
 * layout, copies XML attributes into the controller settings, and starts with the shutter shown.
 * setupPlayer then attaches a playback controller, registers the internal listener and the
 * controller view as player listeners, and creates the player with this view's surface and
 * subtitle view. Player callbacks update shared fields (playbackState, canShowPoster,
 * loadingBarVisible) that the visibility helpers read. Controller button events go first to an
 * app-supplied dispatcher and fall back to the defaults, while touches and key events toggle or
 * show the controller.
 */
package jp.melrovio.streaksplayer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.mibenex.memberapp.store.R;

import java.util.Objects;

import jp.melrovio.streaksplayer.STRStyleables;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.player.PlayerParams;
import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.widget.controller_view.STRControllerView;
import jp.melrovio.streaksplayer.widget.controller_view.STRControllerViewEventDispatcher;
import jp.melrovio.streaksplayer.widget.controller_view.STRControllerViewSettings;
import jp.melrovio.streaksplayer.widget.controller_view.STRPlayerViewConst;
import jp.melrovio.streaksplayer.widget.controller_view.STRScrubListener;

/**
 * プレイヤーView.
 */
public class STRPlayerView extends ConstraintLayout {

    /** ログ用タグ. */
    public static final String TAG = "STRPlayerView";

    /** 動画フレーム. */
    private StreaksAspectRatioFrameLayout videoFrame;

    /** サーフェイス. */
    private SurfaceView surfaceView;

    /** 広告Layout. */
    private STRAdLayout adLayout;

    /** サムネイル. */
    private ImageView shutterView;

    /** ポスター<br/>(主に動画の再生開始前に表示される). */
    private ImageView posterView;

    /** 字幕View. */
    private STRSubtitleView subtitleView;

    /** メッセージView. */
    private TextView messageView;

    /** コントローラー. */
    private STRControllerView controllerView;

    /** ボタン押下状態. */
    private boolean isTouching;

    /**
     * 現在読み込まれているコントローラーのイベントディスパッチャ.
     */
    private STRControllerViewEventDispatcher childEventDispatcher;

    /** ActivityまたはFragmentから指定されたPlayBackController. */
    private STRPlayBackController controller;

    /** プレイヤーの状態(-1=未取得). */
    private int playbackState = -1;

    /**
     * ポスターを表示すべきか.
     * ※これは本設定の状態を表す。ポスターを表示できるどうかは、--canShowPoster--も参照の事
     */
    private boolean showPoster = true;

    /**
     * ポスターを表示できるか.
     * 映像の初回フレームをレンダリングしたら、その時点からもう表示しない
     */
    private boolean canShowPoster = true;

    /** ローディング表示を出すかどうか. */
    @STRPlayerViewConst.ShowLoading
    private int showLoading = 1;

    /** ローディング表示のあるなしを保持する。 */
    private boolean loadingBarVisible = false;

    /** プログレスバー. */
    private ContentLoadingProgressBar loadingBar;

    /** Exoplayerのイベント処理 */
    private final STRPlayerListener playerListener = new STRPlayerListener() {
        // Content player state changes drive the loading bar, the error message and the
        // end-of-playback poster; the state codes are those noted inline (3=READY, 4=ENDED, and
        // 2=BUFFERING as used by canShowLoadingBar).
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            final int oldState = STRPlayerView.this.playbackState;
            // The field must be updated before changeLoadingBarVisibility runs, because
            // canShowLoadingBar reads it; a change to 2 shows the bar (unless showLoading is 2 or
            // an ad plays), and any other state hides it.
            STRPlayerView.this.playbackState = playbackState;

            // ローディングバーの表示
            changeLoadingBarVisibility(canShowLoadingBar());

            // 3=READY
            if (playbackState == 3) {
                // Reaching READY clears any message set through showErrorMessage; the shutter that
                // a message turned on is left as it is.
                showErrorMessage(null);
            }

            // 4=ENDED
            if (playbackState == 4) {
                // 再生終了後、ポスター画像を表示する
                canShowPoster = true;
                // On ENDED, canShowPoster is reset so the poster shows again over the black
                // shutter, but only if showPoster is still true.
                changeShutterVisibility(true);
                changePosterVisibility();
            }

        }

        // The first rendered frame is the only place the shutter is hidden and canShowPoster
        // cleared; both stay that way until playback reaches ENDED.
        @Override
        public void onRenderedFirstFrame() {
            // 初回フレーム表示時点で以後のポスター画像の表示は不要
            canShowPoster = false;
            changeShutterVisibility(false);
            changePosterVisibility();

            showErrorMessage(null);
        }

        @Override
        public void onTracksChanged(STRTrackGroupArray trackGroups) {
            // The no-argument overload can only show the shutter, never hide it, so a track change
            // cannot uncover the surface before a frame has been rendered.
            changeShutterVisibility();
        }

        @Override
        public void onPlayerError(StreaksExoPlaybackException error) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height,
                                       int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            // Width is scaled by the pixel aspect ratio before dividing; e.g. 1440x1080 with ratio
            // 1.333 gives 1920/1080, about 1.78. A zero height falls back to 1 to avoid dividing
            // by zero.
            final float aspectRatio = height == 0 ?
                    1 : (width * pixelWidthHeightRatio) / height;
            if (videoFrame != null) {
                videoFrame.setAspectRatio(aspectRatio);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void notifyAdStatus(long[] adGroupTimesUs,
                                   boolean[] playedAdGroups, int adGroupIndex) {
        }

        @Override
        public void onAdError(STRAdLoadException e) {
        }

        @Override
        public void onAdPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onFallBackExecuted(String responseCode,
                                       String requestedUrl) {
        }

        // Ad state changes only re-evaluate the loading bar. The check uses the content player's
        // stored playbackState, not the ad's state argument, and returns false while an ad plays,
        // so this hides the bar during ads.
        @Override
        public void onAdPlayerStateChanged(boolean playWhenReady,
                                           int playbackState) {
            // ローディングバーの表示
            changeLoadingBarVisibility(canShowLoadingBar());
        }

        @Override
        public void onAdPlayerError(StreaksExoPlaybackException playereError) {
        }

        @Override
        public void onAdModeChanged(
                boolean inAdMode,
                int playModeChangedFrom,
                int playModeChangedTo) {
        }
    };

    /**
     * コンストラクタ.
     *
     * @param context Context
     */
    public STRPlayerView(Context context) {
        // Delegates with no attributes, so every default in the three-argument constructor
        // applies.
        this(context, null, 0);
    }

    /**
     * コンストラクタ.
     *
     * @param context Context
     * @param attrs   属性
     */
    public STRPlayerView(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0.
        this(context, attrs, 0);
    }

    /**
     * コンストラクタ.
     *
     * @param context  Context
     * @param attrs    属性
     * @param defStyle defStyle
     */
    public STRPlayerView(final Context context, AttributeSet attrs, int defStyle) {
        // Inflating with attachToRoot true makes this view the parent, so each findViewById below
        // searches the inflated children. The lookups assume the layout has all these ids;
        // loadingBar is dereferenced right away.
        super(context, attrs, defStyle);
        final LayoutInflater layoutInflater =
                LayoutInflater.from(context);

        final View view =
                layoutInflater.inflate(R.layout.str_player_view, this, true);

        videoFrame = view.findViewById(R.id.video_frame);
        surfaceView = view.findViewById(R.id.surface_view);
        adLayout = view.findViewById(R.id.ad_layout);
        shutterView = view.findViewById(R.id.shutter_view);
        posterView = view.findViewById(R.id.poster_view);
        subtitleView = view.findViewById(R.id.subtitle_view);
        messageView = view.findViewById(R.id.message_view);
        controllerView = view.findViewById(R.id.controller_view);
        loadingBar = view.findViewById(R.id.loading_bar);
        // SRC_IN keeps only the drawable's shape and paints it in the resource color.
        loadingBar.getIndeterminateDrawable().setColorFilter
                (new PorterDuffColorFilter(context.getColor(R.color.str_loading_color),
                        PorterDuff.Mode.SRC_IN));
        // ――コントローラーとイベントのやり取りをするリスナー登録― -----ここから
        controllerView.setEventDispatcher(eventDispatcher);
        // ――コントローラーとイベントのやり取りをするリスナー登録― -----ここまで

        // 初期値
        int fastForwardMillis = 10000;
        // These defaults apply when the view is built from code or an attribute is absent from
        // XML: both fast-forward and rewind step 10000 ms, and the controller hides after 3000 ms.
        int rewindMillis = 10000;
        @STRPlayerViewConst.ShowFullScreenIcon
        int showFullScreenIcon = 0;
        boolean hasNext = false;
        boolean hasPrev = false;
        boolean enableSetting = true;
        int showTimeOutMillis = 3000;
        int useParts = 2047;
        int resizeMode = 0;
        Drawable poster = null;

        // The numeric indexes are positions in STRStyleables.STR_PLAYER_STYLEABLE, so reordering
        // that array changes which attribute each read below picks up.
        if (attrs != null) {
            // XMLからの属性を取得
            final TypedArray typedArray =
                    context.getTheme().obtainStyledAttributes(attrs,
                            STRStyleables.STR_PLAYER_STYLEABLE,
                            0, 0);
            try {
                showLoading = typedArray.getInt(9, showLoading);
                fastForwardMillis = typedArray.getInt(1, fastForwardMillis);
                rewindMillis = typedArray.getInt(6, rewindMillis);
                showFullScreenIcon = typedArray.getInt(8, showFullScreenIcon);
                hasNext = typedArray.getBoolean(2, hasNext);
                hasPrev = typedArray.getBoolean(3, hasPrev);
                showPoster = typedArray.getBoolean(10, showPoster);
                enableSetting = typedArray.getBoolean(0, enableSetting);
                showTimeOutMillis = typedArray.getInt(7, showTimeOutMillis);
                resizeMode = typedArray.getInt(5, resizeMode);
                // getDrawable has no default here; when the attribute is missing it returns null,
                // and the poster view then shows no image.
                poster = typedArray.getDrawable(4);
                useParts = typedArray.getInt(11, useParts);

            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                typedArray.recycle();
            }
        }
        // Values go through setters on the object from getCurrentSettings, with no updateView
        // call, unlike the public setters further down.
        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setFastForwardMillis(fastForwardMillis);
        settings.setRewindMillis(rewindMillis);
        settings.setShowFullScreenIcon(showFullScreenIcon);
        settings.setHasNext(hasNext);
        settings.setHasPrev(hasPrev);
        settings.setEnableSettings(enableSetting);
        settings.setShowTimeoutMillis(showTimeOutMillis);
        settings.setUseParts(useParts);

        // 一旦非表示にする
        controllerView.hide();
        // The resize mode is passed unchanged to the frame and is not range-checked here.
        videoFrame.setResizeMode(resizeMode);
        // posterviewに画像を設定する
        posterView.setImageDrawable(poster);
        // アプリ側からの設定をチェック。ここでdefault(0)ならばローディングを表示する。
        if (showLoading == 0) {
            // ここでは強制的に状態を変化させる
            changeLoadingBarVisibility(true);
            // With showLoading 0 the bar is forced on before any player state arrives, and the
            // controller settings are told loading is in progress. The next state change that is
            // not buffering hides it again through canShowLoadingBar.
            settings.setLoading(true);
        }
        // 黒画面を強制的に表示する
        changeShutterVisibility(true);
        // The initial picture is the black shutter, plus the poster only when showPoster (possibly
        // from XML) is true, since canShowPoster starts true.
        changePosterVisibility();
    }

    /**
     * PlayBackControllerとの結びつけ.
     *
     * @param controller PlayBackController
     * @param params     PlayerParams
     */
    public void setupPlayer(STRPlayBackController controller, final PlayerParams params) {
        // controller must be non-null or a NullPointerException is thrown; params is only
        // dereferenced when a different controller is being attached.
        Objects.requireNonNull(controller);
        // If the layout lacked these views, the controller is not attached at all.
        if (controllerView == null || surfaceView == null) {
            return;
        }

        // Passing the same controller again does nothing, so listeners are not registered twice
        // and the player is not created twice. When switching, both listeners are removed from the
        // old controller first so it stops driving this view.
        if (this.controller != controller) {
            if (this.controller != null) {
                this.controller.removePlayerListener(playerListener);
                this.controller.removePlayerListener(controllerView);
            }
            controller.addPlayerListener(playerListener);
            controller.addPlayerListener(controllerView);

            // Surface and subtitle views are put into params before createPlayer, so the new
            // player renders into this view.
            params.surfaceView(surfaceView)
                    .subtitleView(subtitleView);
            controller.createPlayer(params);
            controllerView.setPlayBackController(controller);

            // Assigned only after createPlayer and setPlayBackController, so code that reads
            // this.controller (touch handling, the ad check, track checks) sees the previous
            // value, or null, until then.
            this.controller = controller;
        }
    }

    /**
     * ControllerViewDispatcherをセットする.
     *
     * @param eventDispatcher ControllerViewのイベントの処理.
     */
    public void setEventDispatcher(STRControllerViewEventDispatcher
                                           eventDispatcher) {
        // The stored dispatcher is consulted by the internal eventDispatcher on every controller
        // event. Passing null restores the default handling alone.
        this.childEventDispatcher = eventDispatcher;
    }

    /**
     * 外側のイベント処理クラスのリスナーを先に呼び出し、処理されなければデフォルトの処理をする.
     */
    private final STRControllerViewEventDispatcher eventDispatcher =
            new STRControllerViewEventDispatcher() {

                // Each override follows the same rule: if the app dispatcher returns true the
                // event is consumed and the interface's default method is skipped; if it returns
                // false or is null, the default method runs.
                @Override
                public boolean dispatchPause(STRPlayBackController controller) {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.dispatchPause(controller)) {
                            return true;
                        }
                    }
                    // デフォルトのイベント実装
                    return STRControllerViewEventDispatcher.super.dispatchPause(controller);
                }

                @Override
                public boolean dispatchPlay(STRPlayBackController controller) {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.dispatchPlay(controller)) {
                            return true;
                        }
                    }
                    // デフォルトのイベント実装
                    return STRControllerViewEventDispatcher.super.dispatchPlay(controller);
                }

                @Override
                public boolean dispatchSkipPrevious() {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.dispatchSkipPrevious()) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.dispatchSkipPrevious();
                }

                @Override
                public boolean dispatchSkipNext() {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.dispatchSkipNext()) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.dispatchSkipNext();
                }

                // The seek position is forwarded unchanged to both the app dispatcher and the
                // default.
                @Override
                public boolean dispatchSeekTo(STRPlayBackController controller,
                                              final long positionMs) {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.dispatchSeekTo(controller, positionMs)) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.dispatchSeekTo(controller, positionMs);
                }

                @Override
                public boolean dispatchReload(STRPlayBackController controller) {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.dispatchReload(controller)) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.dispatchReload(controller);
                }

                @Override
                public boolean onClickClose() {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.onClickClose()) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.onClickClose();
                }

                @Override
                public boolean onClickSettings() {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.onClickSettings()) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.onClickSettings();
                }

                // isFadeOut is passed through unchanged; the return value only reports whether a
                // handler consumed the change.
                @Override
                public boolean onControllerVisibilityChange(boolean isFadeOut) {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.onControllerVisibilityChange(isFadeOut)) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.onControllerVisibilityChange(isFadeOut);
                }

                @Override
                public boolean onClickSizeChange(boolean isFull) {
                    if (childEventDispatcher != null) {
                        if (childEventDispatcher.onClickSizeChange(isFull)) {
                            return true;
                        }
                    }
                    return STRControllerViewEventDispatcher.super.onClickSizeChange(isFull);
                }
            };

    /**
     * 選択中のトラックに応じたシャッターの表示制御.
     */
    private void changeShutterVisibility() {
        // Without a controller the shutter is left alone. An empty or null track list shows it,
        // since there is no video to uncover.
        if (controller == null) {
            return;
        }
        final STRSwitchableTrackGroup[] switchableTracks =
                controller.getSwitchableTracks();
        if (switchableTracks == null || switchableTracks.length == 0) {
            changeShutterVisibility(true);
            return;
        }

        // Only a video group (rendererType 1) with a selected group index and at least one
        // selected track returns early. Audio or text groups, or a video group with index -1, fall
        // through and show the shutter.
        for (STRSwitchableTrackGroup switchableTrackInfo : switchableTracks) {
            // rendererType 1=VIDEO
            if (switchableTrackInfo.rendererType == 1
                    && switchableTrackInfo.currentSelectedGroupIndex != -1
                    && switchableTrackInfo.currentSelectedTrackIndex != null
                    && switchableTrackInfo.currentSelectedTrackIndex.length != 0) {
                // VIDEOのトラックが選択済みならシャッターの表示は変えない
                return;
            }
        }
        changeShutterVisibility(true);
    }

    /**
     * サムネイルの有効化、無効化.
     *
     * @param isShow true=表示
     */
    private void changeShutterVisibility(boolean isShow) {
        // A missing shutter view makes this a no-op.
        if (shutterView == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        shutterView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * ポスター画像の表示制御.
     */
    private void changePosterVisibility() {
        if (posterView == null) {
            return;
        }
        // Both flags must hold. For example, with showPoster true but canShowPoster false after
        // the first frame, the poster stays hidden until ENDED resets the flag.
        posterView.setVisibility(canShowPoster && showPoster ? VISIBLE : INVISIBLE);
    }


    /**
     * ローディング表示をするかどうかを制御する。<br>
     * 表示中に再度表示を指示された場合は実行しない。
     */
    private void changeLoadingBarVisibility(final boolean visible) {
        // 初期化されてない場合は処理しない
        if (loadingBar == null) {
            return;
        }

        // 表示中かつ指示が表示の場合は表示しないチェックを行う
        if (loadingBarVisible && visible) {
            return;
        }

        // A repeated show request returned above, but hide requests always get here.
        // loadingBarVisible records the last value applied and is only changed here, so it must
        // match the bar's real visibility.
        loadingBar.setVisibility(visible ? VISIBLE : INVISIBLE);
        loadingBarVisible = visible;
    }

    /**
     * ローディング表示可能か.
     *
     * @return true=可能
     */
    private boolean canShowLoadingBar() {
        // showLoading 2=使用しない, playbackState 2=BUFFERING
        return !(showLoading == 2
                || playbackState != 2 || isPlayingAd());
    }

    /**
     * 広告再生中か
     */
    private boolean isPlayingAd() {
        // Without an attached controller, no ad is considered to be playing.
        if (controller != null) {
            return controller.isPlayingAd();
        }
        return false;
    }

    /**
     * ControllerView関連の表示可能か
     */
    private boolean canShowControllerParts() {
        // While an ad plays, the controller view is never shown through showControllerIfCan;
        // hiding it is still allowed.
        if (isPlayingAd()) {
            return false;
        }
        return true;
    }


    /**
     * 表示を手動で指示する.
     */
    private void showControllerIfCan() {
        // Both touch toggles and key events route through here, so the ad check applies to both.
        if (controllerView != null && canShowControllerParts()) {
            controllerView.show();
        }
    }

    /**
     * Toggling is based on the controller view's own visibility, so a timeout hide inside the
     * controller view is picked up on the next tap.
     */
    private void toggleController() {
        if (controllerView == null) {
            return;
        }
        if (!isControllerVisible()) {
            showControllerIfCan();
        } else {
            controllerView.hide();
        }
    }

    private boolean isControllerVisible() {
        if (controllerView == null) {
            return false;
        }
        return controllerView.isVisible();
    }

    /**
     * Touches are ignored until setupPlayer has attached a controller, so they pass to views
     * behind this one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null) {
            return false;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // ボタンを押下した状態にする
                isTouching = true;
                // Claiming ACTION_DOWN is needed for the matching ACTION_UP to be delivered to
                // this view.
                return true;

            case MotionEvent.ACTION_UP:
                // A click is raised only for an UP that follows a DOWN this view claimed; an UP on
                // its own returns false.
                if (isTouching) {
                    isTouching = false;
                    // 押下状態から離れた
                    performClick();
                    return true;
                } else {
                    return false;
                }
            default:
            // Moves and any other actions are left unhandled; a drag therefore still ends in a
            // click on UP, because isTouching stays true.
            case MotionEvent.ACTION_MOVE:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick is called first so the standard click handling and accessibility
        // event happen even when no controller is attached.
        super.performClick();

        if (controller == null) {
            return false;
        }

        toggleController();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // During ads, keys reach child views unchanged and never show the controller.
        if (isPlayingAd()) {
            // 広告再生中はイベントを横取りしない
            return super.dispatchKeyEvent(event);
        }

        // Show the controller on handled key events and D-pad keys.
        final boolean handled;
        // The conditions short-circuit in order: a D-pad key while the controller is hidden is
        // consumed without being dispatched, so the first press only reveals it. Otherwise the key
        // goes to the controller view's media handling, then to normal dispatch, and any success
        // shows the controller.
        if ((isDpadKey(event.getKeyCode()) && !isControllerVisible())
                || dispatchMediaKeyEvent(event)
                || super.dispatchKeyEvent(event)) {
            showControllerIfCan();
            handled = true;
        } else if (isDpadKey(event.getKeyCode())) {
            showControllerIfCan();
            handled = false;
        } else {
            // 上記以外、処理しないものはfalseにする
            handled = false;
        }
        return handled;
    }

    /**
     * Diagonal directions and center count as D-pad keys too. The lint suppression covers
     * constants newer than the basic directions; as compile-time ints they are inlined.
     */
    @SuppressLint("InlinedApi")
    private boolean isDpadKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    /**
     * コントローラーにキーイベントを出す.
     * （主に再生、停止）
     *
     * @param event KeyEvent
     * @return true=イベントを横取りした
     */
    private boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Without a controller view, media keys are reported as unhandled.
        if (controllerView == null) {
            return false;
        }
        return controllerView.dispatchMediaKeyEvent(event);
    }

    /**
     * ControllerViewコントローラーの表示時間をミリ秒単位で設定する.
     *
     * @param delayMillis ミリ秒単位
     */
    public void setShowControllerTimeOutMillis(int delayMillis) {
        // Unlike the fast-forward and rewind setters, no range check is done and updateView is not
        // called.
        if (controllerView == null) {
            return;
        }
        controllerView.getCurrentSettings().setShowTimeoutMillis(delayMillis);
    }

    /**
     * ControllerViewコントローラーが扱う早送りのミリ秒単位を設定する.
     *
     * @param delayMillis ミリ秒単位
     */
    public void setFastForwardMillis(int delayMillis) {
        // Negative values are ignored silently; zero is accepted.
        if (delayMillis < 0) {
            return;
        }
        if (controllerView == null) {
            return;
        }
        controllerView.getCurrentSettings().setFastForwardMillis(delayMillis);
    }

    /**
     * ControllerViewコントローラーが扱う巻き戻しのミリ秒単位を設定する.
     *
     * @param delayMillis ミリ秒単位
     */
    public void setRewindMillis(int delayMillis) {
        // Same rule as fast-forward: negative values are dropped and zero is kept.
        if (delayMillis < 0) {
            return;
        }
        if (controllerView == null) {
            return;
        }
        controllerView.getCurrentSettings().setRewindMillis(delayMillis);
    }

    /**
     * ControllerViewのコントローラーに[全画面表示]ボタンを表示する設定を更新する.
     *
     * @param stateValue STRPlayerViewConst.ShowFullScreenIconのいずれか
     */
    public void setFullScreenIconState(
            @STRPlayerViewConst.ShowFullScreenIcon int stateValue) {
        if (controllerView == null) {
            return;
        }
        controllerView.getCurrentSettings().setShowFullScreenIcon(stateValue);
        // updateView makes the new icon state visible at once instead of at the controller's next
        // refresh.
        controllerView.updateView();
    }

    /**
     * パート(コントローラーの各機能)の使用可能設定.
     *
     * @param useParts List of USE_PARTS.
     */
    public void setUseParts(@STRPlayerViewConst.USE_PARTS int[] useParts) {

        // The flags are OR-combined, so duplicates are harmless; e.g. {1, 4, 4} gives 5. A null or
        // empty array gives 0. The result replaces, rather than extends, the value read from XML.
        int parts = 0;
        if (useParts != null) {
            for (int u : useParts) {
                parts |= u;
            }
        }
        if (controllerView != null) {
            controllerView.getCurrentSettings().setUseParts(parts);
            controllerView.updateView();
        }
    }

    /**
     * ControllerViewコントローラーに[全画面表示]ボタンを表示する設定を取得する.
     *
     * @return STRPlayerViewConst.ShowFullScreenIconのいずれか
     */
    public int getFullScreenIconState() {
        // -1 signals that no controller view exists; it is not one of the ShowFullScreenIcon
        // values.
        if (controllerView == null) {
            return -1;
        }
        return controllerView
                .getCurrentSettings()
                .getShowFullScreenIcon();
    }

    /**
     * ControllerViewの[次へ]ボタンの有効状態を設定する.
     *
     * @param enable [true: 次の動画あり, false: 次の動画なし]
     */
    public void setHasNext(boolean enable) {
        if (controllerView == null) {
            return;
        }
        // updateView refreshes the next button right away.
        controllerView.getCurrentSettings().setHasNext(enable);
        controllerView.updateView();
    }

    /**
     * ControllerViewの[前へ]ボタンの有効状態を設定する.
     *
     * @param enable [true: 前の動画あり, false: 前の動画なし]
     */
    public void setHasPrev(boolean enable) {
        if (controllerView == null) {
            return;
        }
        // Mirrors setHasNext for the previous button.
        controllerView.getCurrentSettings().setHasPrev(enable);
        controllerView.updateView();
    }

    /**
     * ポスター画面を表示するかどうか.
     */
    public void setShowPoster(final boolean isShow) {
        // Setting true after the first frame does not show the poster, because canShowPoster stays
        // false until ENDED.
        showPoster = isShow;
        changePosterVisibility();
    }

    /**
     * ローディング表示を出すかどうか.<br/>
     * プレイヤーからの状態変化イベントでそのつど変化させるのではなく、
     * 初期値として上位から設定値を引き継ぐ必要がある.
     * また、ローディング表示状態を管理するのはControllerViewだが、
     * PlayerViewへの設定をContorollerViewへ引き継ぐ
     *
     * @param isShow STRPlayerViewConst.ShowLoadingのいずれか
     */
    public void setShowLoading(@STRPlayerViewConst.ShowLoading int isShow) {
        // For 0, the bar is forced on only if no player state has arrived yet, while the
        // controller settings are always told loading is in progress. Any other value recomputes
        // visibility from the current state; 2 always hides it.
        this.showLoading = isShow;
        if (showLoading == 0) {
            // アプリ側指示でデフォルトにされた場合は、一律表示にする
            if (playbackState == -1) {
                changeLoadingBarVisibility(true);
            }
            if (controllerView != null) {
                controllerView.getCurrentSettings().setLoading(true);
            }
        } else {
            changeLoadingBarVisibility(canShowLoadingBar());
        }
    }

    /**
     * サブタイトルなどのエラーメッセージを出す.
     *
     * @param message null or 空 の場合は非表示
     */
    public void showErrorMessage(String message) {
        // Both views are required, even for clearing. A non-empty message also shows the black
        // shutter behind the text; clearing the message hides only the text.
        if (messageView == null || shutterView == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(INVISIBLE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(message);
            shutterView.setVisibility(VISIBLE);
        }
    }

    /**
     * ポスター画像をセットする.
     *
     * @param poster ポスター画像
     */
    public void setPoster(Drawable poster) {
        if (posterView == null) {
            return;
        }
        // Only the image changes; visibility still follows showPoster and canShowPoster.
        posterView.setImageDrawable(poster);
    }

    @Override
    public void setVisibility(int visibility) {
        // The surface view gets the same visibility as this container.
        super.setVisibility(visibility);
        if (shutterView != null) {
            surfaceView.setVisibility(visibility);
        }
    }

    /**
     * シークバー操作のリスナーを設定する.
     * @param streaksSeekBar リスナー
     */
    public void setScrubListener(STRScrubListener streaksSeekBar) {
        if (controllerView == null) {
            return;
        }
        // The listener is handed straight to the controller view; nothing is kept here.
        controllerView.setScrubListener(streaksSeekBar);
    }

    /**
     * リサイズモードを取得する.
     *
     * @return リサイズモード or -1
     */
    public int getResizeMode() {
        // -1 is returned when the video frame is missing.
        if (videoFrame == null) {
            return -1;
        }
        return videoFrame.getResizeMode();
    }

    /**
     * リサイズモードを設定する.
     *
     * @param resizeMode リサイズモード
     */
    public void setResizeMode(int resizeMode) {
        // The mode is passed on without validation, as in the constructor.
        if (videoFrame == null) {
            return;
        }
        videoFrame.setResizeMode(resizeMode);
    }

    /**
     * 広告Layoutを取得する.
     */
    public STRAdLayout getAdLayout() {
        // Returns null when the layout had no ad layout.
        if (adLayout == null) {
            return null;
        }
        return adLayout;
    }

    /**
     * 設定メニューのタグがあるかどうか.
     *
     * @param enable true:メニューの表示
     */
    public void enableSetting(boolean enable) {
        if (controllerView == null) {
            return;
        }
        // As with the other public setters, the change goes into the settings object and
        // updateView applies it immediately.
        controllerView.getCurrentSettings().
                setEnableSettings(enable);
        controllerView.updateView();
    }
}
