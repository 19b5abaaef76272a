/*
 * Runs as a lifecycle-aware Android service that owns one playback controller and keeps video
 * playing when the whole app goes to the background. Clients start or bind with an intent built by
 * newInstance, which handleIntent reads into serviceSettings and notificationIntent. setup then
 * builds the controller and progress helper, attaches listeners, and calls
 * createNotificationManager and updateSettings. Process-wide start and stop events flip isFG and
 * switch between foreground mode and background mode, or just pause when background play is off.
 * The update methods write into serviceSettings and push the same value to the controller and
 * notification, and releasePlayer tears everything down so setup can run again.
 */
package jp.melrovio.streaksplayer.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.exoplayer2.StreaksExoPlaybackException;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.player.STRControlDispatcher;
import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.subtitle.ProgressHelper;

/**
 * 動画の再生状態を管理するサービスクラス
 * 各種コントロールボタン処理設定やバックグラウンド再生通知設定、動画の再生に関わる各種リスナーなどの設定を行う
 */
public class PlayerService extends LifecycleService {

    public static final String TAG = "PlayerService";
    public static final int NOT_PLAYING = -1;
    public static final int FG_PLAYING = 1;
    /**
     * Values returned by getPlayStatus: NOT_PLAYING when there is no controller or it is neither
     * buffering nor ready, otherwise FG_PLAYING or BG_PLAYING depending on isFG.
     */
    public static final int BG_PLAYING = 2;
    @IntDef({NOT_PLAYING, FG_PLAYING, BG_PLAYING})
    public @interface PLAY_STATUS {}

    /**
     * Extra keys shared by newInstance, which writes them, and handleIntent, which reads them
     * back.
     */
    private static final String ARG_NOTIFICATION_INTENT = "notification_intent";
    private static final String ARG_SETTINGS = "notification_settings";

    /**
     * 通知用のサービス設定状態(アプリ側にて設定された情報を保持する)
     */
    private PlayerServiceSettings serviceSettings;

    /**
     * Handed to the notification manager to carry out its buttons; replaced by a default
     * ControlDispatcher in releasePlayer and when setup receives null.
     */
    private STRControlDispatcher controlDispatcher;
    private STRPlayBackController playbackController;

    /**
     * Last raw state reported to playerListener; getPlayStatus treats 2 and 3 as playing.
     */
    private int playerStatus;

    /**
     * Process-wide foreground flag, written by the lifecycle observer and re-read in
     * createNotificationManager; false until the first ON_START, so isBackGround reports true
     * before then.
     */
    private boolean isFG = false;

    /**
     * Kept apart from the controller so listeners added before setup, or after releasePlayer, are
     * attached again when a new controller is built.
     */
    private CopyOnWriteArrayList<STRPlayerListener> playerListeners = new CopyOnWriteArrayList<>();
    /**
     * Fan-out targets for progressHelperListener; unlike playerListeners, duplicates are allowed
     * here.
     */
    private CopyOnWriteArrayList<ProgressHelper.ProgressHelperListener> progressHelperListeners = new CopyOnWriteArrayList<>();

    private ProgressHelper progressHelper;
    private BackgroundPlayNotificationManager notificationManager;

    private PendingIntent notificationIntent;
    /**
     * Cache for the icon loaded by getLargeIcon; cleared in releasePlayer.
     */
    private Bitmap notificationLargeIcon;


    /**
     * アプリのフォアグラウンド/バックグラウンド遷移を監視する
     */
    private LifecycleObserver mAppLifecycleObserver = new LifecycleObserver() {
        // Background play enabled: hides the notification and restores the surface and saved
        // bitrate cap. Playback is not resumed here.
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart(LifecycleOwner owner) {
            isFG = true;
            if (serviceSettings == null) {
                return;
            }
            if (serviceSettings.isEnableBackgroundPlaying()) {
                if (notificationManager != null) {
                    notificationManager.changeShowNotification(false);
                }
                setForegroundMode();
            }

        }
        // With background play enabled the notification is shown and the player is throttled;
        // otherwise playback is paused so nothing runs unseen.
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop(LifecycleOwner owner) {
            isFG = false;
            if (serviceSettings == null) {
                return;
            }
            if (serviceSettings.isEnableBackgroundPlaying()) {
                if (notificationManager != null) {
                    notificationManager.changeShowNotification(true);
                }
                setBackgroundMode();
            } else {
                if (playbackController != null) {
                    playbackController.pause();
                }
            }
        }
    };

    private BackgroundPlayNotificationManager.NotificationDescriptionAdapter descriptionAdapter = new BackgroundPlayNotificationManager.NotificationDescriptionAdapter() {

        @Nullable
        @Override
        public PendingIntent getContentIntent() {
            return notificationIntent;
        }

        @Nullable
        @Override
        public String getContentText() {
            if (serviceSettings != null) {
                return serviceSettings.getContentText();
            }
            return null;
        }

        @NonNull
        @Override
        public String getContentTitle() {
            if (serviceSettings != null) {
                return serviceSettings.getContentTitle();
            }
            return "";
        }

        @Nullable
        @Override
        public Bitmap getLargeIcon(final @NonNull BackgroundPlayNotificationManager.BitmapCallback callback) {
            // The first call returns null and starts an asynchronous load; the bitmap reaches the
            // notification through the callback and is cached for later calls. Each call made
            // before the load finishes starts another load.
            if (notificationLargeIcon != null) {
                return notificationLargeIcon;
            }

            if (serviceSettings != null && serviceSettings.getLargeIconUriStr() != null) {
                Glide.with(getApplicationContext())
                        .load(serviceSettings.getLargeIconUriStr())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                if (resource != null) {
                                    notificationLargeIcon = resource;
                                    callback.onGetBitmap(resource);
                                }
                            }
                        });
            }
            return null;
        }

        @Nullable
        @Override
        public String getSubText() {
            if (serviceSettings != null) {
                return serviceSettings.getSubText();
            }
            return null;
        }
    };

    private BackgroundPlayNotificationManager.NotificationCallback notificationCallback = new BackgroundPlayNotificationManager.NotificationCallback() {
        // Removing the notification also takes the service out of the foreground state.
        @Override
        public void onNotificationCancelled(int notificationId) {
            stopForeground(true);
        }
        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
        // Promotes the service to a foreground service using the notification the manager built,
        // which lets it keep running while the app is in the background.
        @Override
        public void onNotificationStarted(int notificationId, Notification notification) {
            startForeground(notificationId, notification);
        }
    };

    /**
     * Internal listener, always attached first in setup, that tracks state for getPlayStatus and
     * starts progress reporting once the player is ready.
     */
    private STRPlayerListener playerListener = new STRPlayerListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            playerStatus = state;
            // 3: ready
            if (playerStatus == 3) {
                if (progressHelper != null) {
                    progressHelper.start();
                }
            }
        }
        @Override
        public void onPlayerError(StreaksExoPlaybackException error) {
        }
        @Override
        public void onLoadFailed(String message, Throwable error) {
        }
        @Override
        public void onLoadSucceed(String url) {
        }
    };

    /**
     * Relays each progress tick from the single progressHelper to every registered listener. A
     * listener added twice is called twice per tick.
     */
    private ProgressHelper.ProgressHelperListener progressHelperListener = new ProgressHelper.ProgressHelperListener() {
        @Override
        public void onProgress(long progress) {
            for (ProgressHelper.ProgressHelperListener progressHelperListener : progressHelperListeners) {
                if (progressHelperListener == null) {
                    continue;
                }
                progressHelperListener.onProgress(progress);
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        // Registers with the process lifecycle rather than an activity, so ON_START and ON_STOP
        // reflect the whole app entering or leaving the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver);
    }

    @Override
    public void onDestroy() {
        // Removed first so no lifecycle callback touches the controller while releasePlayer is
        // tearing it down.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mAppLifecycleObserver);
        releasePlayer();

        serviceSettings = null;
        super.onDestroy();
    }

    /* Activityからサービスへの値受け渡しの為のBinder */
    public class PlayerServiceBinder extends Binder {
        /**
         * Captures the enclosing service so a bound client can call its public methods directly.
         */
        private PlayerService service = PlayerService.this;

        public PlayerService getService() {
            return service;
        }
    }


    /**
     * Called from both onBind and onStartCommand.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Overwritten on every intent; an intent without the settings extra sets serviceSettings
        // to null.
        serviceSettings = (PlayerServiceSettings) intent.getSerializableExtra(ARG_SETTINGS);

        // The tap intent is only replaced when the extra is present, so an earlier one survives an
        // intent without it.
        if (intent.hasExtra(ARG_NOTIFICATION_INTENT)) {
            notificationIntent = (PendingIntent) intent.getParcelableExtra(ARG_NOTIFICATION_INTENT);
        }
    }

    /**
     * Builds the notification manager once and reuses it afterwards. Channel, notification id and
     * small icon therefore come from the settings present at first creation, while the flags below
     * are re-applied on every call.
     */
    private void createNotificationManager() {
        // Null settings hide any visible notification and drop the manager; setup or
        // updateServiceSettings with non-null settings creates a new one.
        if (serviceSettings == null) {
            if (notificationManager != null) {
                notificationManager.changeShowNotification(false);
            }
            notificationManager = null;
            return;
        }

        if (notificationManager == null) {
            notificationManager = new BackgroundPlayNotificationManager(
                    getApplicationContext(),
                    serviceSettings.getChannelId(),
                    serviceSettings.getChannelName(),
                    serviceSettings.getChannelDescription(),
                    serviceSettings.getNotificationId(),
                    serviceSettings.getSmallIconRes(),
                    descriptionAdapter, notificationCallback);
        }
        notificationManager.setSeekable(serviceSettings.isSeekable());
        notificationManager.setHasNext(serviceSettings.hasNext());
        notificationManager.setHasPrevious(serviceSettings.hasPrevious());
        notificationManager.setStoppable(serviceSettings.isStoppable());
        notificationManager.setSeekable(serviceSettings.isSeekable());
        // Fast-forward and rewind both use the same increment from the settings.
        notificationManager.setFastForwardMs(serviceSettings.getIncrementMs());
        notificationManager.setRewindMs(serviceSettings.getIncrementMs());
        notificationManager.setColor(serviceSettings.getColor());
        notificationManager.setUseChronometer(serviceSettings.isUseChronometer());

        notificationManager.setControlDispatcher(controlDispatcher);

        if (serviceSettings.isEnableBackgroundPlaying()) {
            // Re-reads the real process state instead of trusting isFG, because setup can run
            // after the lifecycle events have already fired. Example: setup called while the app
            // is stopped gives isFG false, so the notification is shown at once.
            isFG = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (!isFG) {
                notificationManager.changeShowNotification(true);
            } else {
                notificationManager.changeShowNotification(false);
            }
        } else {
            notificationManager.changeShowNotification(false);
        }

        notificationManager.setPlaybackController(playbackController);
    }

    /**
     * Scans the running services for this class name; returns false for a null activity or when
     * the activity manager is unavailable.
     */
    public static boolean isServiceRunning(Activity activity) {
        String name = PlayerService.class.getName();
        String className;
        if (activity == null) {
            return false;
        }

        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : list) {
            if (service == null) {
                continue;
            }
            ComponentName componentName = service.service;
            if (componentName == null) {
                continue;
            }
            className = componentName.getClassName();
            if (name.equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws NullPointerException for null settings, but returns null for a null context. The
     * PendingIntent extra is only added when non-null, which matches the hasExtra check in
     * handleIntent.
     */
    public static Intent newInstance(@Nullable Context context, @NonNull PlayerServiceSettings serviceSettings, @Nullable PendingIntent intent) {
        Objects.requireNonNull(serviceSettings);
        if (context == null) {
            return null;
        }
        Intent i = new Intent(context, PlayerService.class);
        i.putExtra(ARG_SETTINGS, serviceSettings);
        if (intent != null) {
            i.putExtra(ARG_NOTIFICATION_INTENT, intent);
        }
        return i;
    }

    /**
     * Separated media drops to a cap of 1 so no track has to be played. Otherwise the background
     * bitrate, if not -1, caps playback; for example 500000 caps at 500000, while -1 leaves the
     * current cap unchanged. The video surface is cleared in both cases.
     */
    private void setBackgroundMode () {
        if (playbackController == null) {
            return;
        }
        int bitrate = -1;
        boolean isSeparatedMedia = false;
        if (serviceSettings != null) {
            isSeparatedMedia = serviceSettings.isSeparatedMedia();
            bitrate = serviceSettings.getBgBitrateIfNotSeparatedMedia();
        }

        if (isSeparatedMedia) {
            playbackController.setAllowNoTrack(true);
            playbackController.setMaxBitrate(1); // allow no trackの為、最小ビットレートとする
        } else {
            playbackController.setAllowNoTrack(false);
            if (bitrate != -1) {
                playbackController.setMaxBitrate(bitrate);
            }
        }
        playbackController.surfaceViewClear();
    }

    /**
     * Returns early when the value is already stored. Values of 0 or below are saved but not
     * applied now; the controller keeps its current cap until setForegroundMode or updateSettings
     * reads the saved value again.
     */
    private void setBitrate(int bitrate) {
        if (serviceSettings == null || playbackController == null) {
            return;
        }
        if (serviceSettings.getBitrate() == bitrate) {
            return;
        }

        serviceSettings.setBitrate(bitrate);
        if (bitrate > 0) {
            playbackController.setMaxBitrate(bitrate);
        }
    }

    /**
     * Reverses setBackgroundMode: tracks are required again and the surface is reattached.
     */
    private void setForegroundMode() {
        if (playbackController == null) {
            return;
        }
        // -1 means no saved bitrate, so the cap that was set in background mode is lifted.
        int bitrate = -1;
        if (serviceSettings != null) {
            bitrate = serviceSettings.getBitrate();
        }
        playbackController.setAllowNoTrack(false);
        playbackController.setSurfaceView();
        playbackController.setMaxBitrate(bitrate != -1 ? bitrate : Integer.MAX_VALUE);
    }

    /**
     * Applies only when both sizes are positive and differ from the stored pair. Example: stored
     * {1280, 720} and a call with 1280, 720 does nothing; 1920, 1080 stores and applies the new
     * limit.
     */
    private void setMaxVideoSize(int width, int height) {
        if (serviceSettings == null || playbackController == null) {
            return;
        }
        int[] maxSize = serviceSettings.getMaxVideoSize();
        if (width > 0 && height > 0) {
            if (maxSize == null || maxSize.length != 2 || maxSize[0] != width || maxSize[1] != height) {
                serviceSettings.setMaxVideoSize(new int[] {width, height});
                playbackController.setMaxVideoSize(width, height);
            }
        }
    }

    private void updateSettings() {
        if (serviceSettings == null || playbackController == null) {
            return;
        }

        // Applies every stored playback option to the controller, used after setup and whenever
        // settings are replaced.
        // -1 means no saved bitrate, so the player is left uncapped.
        int bitrate = serviceSettings.getBitrate();
        playbackController.setMaxBitrate(bitrate != -1 ? bitrate : Integer.MAX_VALUE);

        float speed = serviceSettings.getSpeed();
        playbackController.setSpeed(speed);

        int[] maxSize = serviceSettings.getMaxVideoSize();

        // Only a two-element array is treated as width and height; anything else leaves the
        // controller's limit as it is.
        if (maxSize != null && maxSize.length == 2) {
            int width = maxSize[0];
            int height = maxSize[1];
            playbackController.setMaxVideoSize(maxSize[0], maxSize[1]);
        }
    }

    public void addPlayerListener(final STRPlayerListener playerListener) {
        if (playerListener == null) {
            return;
        }
        // addIfAbsent keeps a listener from being registered twice in the list, and setup later
        // attaches every listener in it.
        playerListeners.addIfAbsent(playerListener);
        // When a controller already exists the listener is attached now as well, since setup only
        // attaches the list once.
        if (playbackController != null) {
            playbackController.addPlayerListener(playerListener);
        }
    }

    public void addProgressListener(final ProgressHelper.ProgressHelperListener progressHelperListener) {
        if (progressHelperListener == null) {
            return;
        }
        // Uses add, not addIfAbsent, so the same listener can be stored twice; remove takes out
        // only one occurrence.
        progressHelperListeners.add(progressHelperListener);
    }

    @PLAY_STATUS
    public int getPlayStatus() {
        if (playbackController == null) {
            return NOT_PLAYING;
        }

        // 2: buffering, 3: ready
        if (playerStatus != 2 && playerStatus != 3) {
            return NOT_PLAYING;
        }

        return isFG ? FG_PLAYING : BG_PLAYING;
    }

    public boolean isBackGround() {
        return !isFG;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Settings from the bind intent are stored here; the notification manager is only built
        // later by setup or updateServiceSettings.
        super.onBind(intent);
        handleIntent(intent);

        return new PlayerServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // The lifecycle superclass decides the restart behaviour; this service only adds reading
        // the intent extras.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 動画再生状態を破棄する
     */
    public void releasePlayer() {
        // Hidden before the reference is dropped so no stale notification stays posted.
        if (notificationManager != null) {
            notificationManager.changeShowNotification(false);
            notificationManager = null;
        }

        if (playbackController != null) {
            playbackController.release();
            playbackController = null;
        }

        if (progressHelper != null) {
            // The listener is removed before shutdown so no progress tick reaches clients after
            // release.
            progressHelper.removeListener(progressHelperListener);
            progressHelper.shutdown();
            progressHelper = null;
        }

        // Resets to the default so a later setup with a null dispatcher and the release path
        // agree.
        controlDispatcher = new ControlDispatcher();

        notificationLargeIcon = null;
    }

    public void removePlayerListener(final STRPlayerListener playerListener) {
        if (playerListener == null) {
            return;
        }
        // Removed from both places so a later setup does not attach it again.
        playerListeners.remove(playerListener);
        if (playbackController != null) {
            playbackController.removePlayerListener(playerListener);
        }
    }

    public void removeProgressListener(final ProgressHelper.ProgressHelperListener progressHelperListener) {
        if (progressHelperListener == null) {
            return;
        }
        progressHelperListeners.remove(progressHelperListener);
    }

    /**
     * 動画再生に関わる各種リスナーの設定/他の再生に関わる状態のの設定を行う
     * @param controlDispatcher サービスコントロールボタン処理設定
     * @param adapter モニター読み込みアダプター
     * @return 再生コントローラー
     */
    public STRPlayBackController setup(final @Nullable STRControlDispatcher controlDispatcher, @Nullable MonitorLoader.MonitorInfoAdapter adapter) {
        // Returns the existing controller when setup has already run; the new dispatcher and
        // adapter are then ignored until releasePlayer clears it.
        if (playbackController != null) {
            return playbackController;
        }

        playbackController = new STRPlayBackController.Builder(getApplicationContext())
                .setUseMonitor(adapter != null, adapter)
                .build();

        // The progress helper is tied to this controller and released together with it.
        progressHelper = new ProgressHelper.Builder(playbackController).build();
        progressHelper.addListener(progressHelperListener);

        // The internal state listener is attached before any client listener.
        playbackController.addPlayerListener(playerListener);
        for (STRPlayerListener playerListener : playerListeners) {
            playbackController.addPlayerListener(playerListener);
        }

        this.controlDispatcher = controlDispatcher == null ? new ControlDispatcher() : controlDispatcher;
        // Notification setup needs the controller and dispatcher assigned above; updateSettings
        // then applies the saved bitrate, speed and size.
        createNotificationManager();
        updateSettings();
        return playbackController;
    }

    /**
     * Public entry point that delegates to setBitrate.
     */
    public void updateBitrate(int bitrate) {
        setBitrate(bitrate);
    }

    /**
     * Public entry point that delegates to setMaxVideoSize.
     */
    public void updateMaxVideoSize(int width, int height) {
        setMaxVideoSize(width, height);
    }

    /**
     * Stores the flag in the settings as well as the manager, so a manager rebuilt from these
     * settings keeps the same button state.
     */
    public void updateNextButton(boolean value) {
        if (serviceSettings != null) {
            serviceSettings.setHasNext(value);
        }
        if (notificationManager != null) {
            notificationManager.setHasNext(value);
        }
    }

    public void updatePreviousButton(boolean value) {
        if (serviceSettings != null) {
            serviceSettings.setHasPrevious(value);
        }
        if (notificationManager != null) {
            notificationManager.setHasPrevious(value);
        }
    }

    /**
     * Passing null hides and drops the notification, and updateSettings then does nothing.
     */
    public void updateServiceSettings(PlayerServiceSettings serviceSettings) {
        this.serviceSettings = serviceSettings;
        createNotificationManager();
        updateSettings();
    }

    /**
     * Speed is written to the settings, the notification and the controller so all three agree;
     * the settings value is what updateSettings re-applies.
     */
    public void updateSpeed(float speed) {
        if (serviceSettings != null) {
            serviceSettings.setSpeed(speed);
        }
        if (notificationManager != null) {
            notificationManager.setSpeed(speed);
        }
        if (playbackController != null) {
            playbackController.setSpeed(speed);
        }
    }

    /**
     * 通知のコントロールボタンが押された場合の動画再生コントロールメソッドを実装する
     */
    public static class ControlDispatcher implements STRControlDispatcher {

        /**
         * Only the service can create this dispatcher, as its default in setup and releasePlayer.
         */
        private ControlDispatcher() {
        }

        @Override
        public boolean dispatchPlay(@NonNull STRPlayBackController controller) {
            // Play, pause and seek act on the given controller and return true; skip and stop
            // below return false and do nothing.
            controller.play();
            return true;
        }

        @Override
        public boolean dispatchPause(@NonNull STRPlayBackController controller) {
            controller.pause();
            return true;
        }

        @Override
        public boolean dispatchSeekTo(@NonNull STRPlayBackController controller, long positionMs) {
            controller.seekTo(positionMs);
            return true;
        }

        @Override
        public boolean dispatchSkipNext() {
            return false;
        }

        @Override
        public boolean dispatchSkipPrevious() {
            return false;
        }

        @Override
        public boolean dispatchStop() {
            return false;
        }
    }
}
