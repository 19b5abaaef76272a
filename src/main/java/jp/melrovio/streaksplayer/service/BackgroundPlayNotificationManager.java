/*
 * Keeps a media-style notification and a media session in step with an STRPlayBackController while
 * it plays in the background. Player events record the state, refresh the session's metadata and
 * playback state, and post a message to a main-looper Handler, which rebuilds the notification on
 * the main thread. Button taps and dismissal come back as package-scoped broadcasts to an inner
 * receiver, which routes them through the control dispatcher to the player. The notification
 * appears only after setPlaybackController is given a controller and changeShowNotification(true)
 * is called, and only while the player is neither idle nor ended. isNotificationStarted tracks
 * whether the notification is posted and the receiver registered.
 */
package jp.melrovio.streaksplayer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.mibenex.memberapp.store.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.player.STRControlDispatcher;
import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;

/**
 * バックグランド再生での通知を行う
 */
public class BackgroundPlayNotificationManager {

    private static final String TAG = BackgroundPlayNotificationManager.class.getSimpleName();

    /**
     * Message codes handled by handleMessage. Sending them through uiHandler runs all notification
     * and session work on the main looper, whichever thread raised the request.
     */
    private static final int MSG_POST_NOTIFICATION = 0;
    private static final int MSG_POST_NOTIFICATION_BITMAP = 1;
    private static final int MSG_POST_DELETE_NOTIFICATION = 2;
    private static final int MSG_POST_UPDATE_SESSION = 3;

    private static final int BASE_MEDIA_SESSION_FLAGS = 3;

    /**
     * Each playback action string is a key in playbackActions, an entry in intentFilter and a case
     * in the receiver's switch, so a change to one string must reach all three places.
     */
    private static final String ACTION_PLAY = "jp.melrovio.streaksplayer.background.play";
    private static final String ACTION_PAUSE = "jp.melrovio.streaksplayer.background.pause";
    private static final String ACTION_REWIND = "jp.melrovio.streaksplayer.background.rewind";
    private static final String ACTION_FAST_FORWARD = "jp.melrovio.streaksplayer.background.fast_forward";
    private static final String ACTION_SKIP_NEXT = "jp.melrovio.streaksplayer.background.skip_next";
    private static final String ACTION_SKIP_PREVIOUS = "jp.melrovio.streaksplayer.background.skip_previous";
    private static final String ACTION_STOP = "jp.melrovio.streaksplayer.background.stop";

    /**
     * Has no button of its own; it is both the MediaStyle cancel-button intent and the
     * notification delete intent, and the receiver treats it like stop.
     */
    private static final String ACTION_DISMISS = "jp.melrovio.streaksplayer.background.dismiss";

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final Handler uiHandler;
    private final NotificationManagerCompat notificationManager;
    /**
     * Built once in the constructor; getActions picks keys from it and createNotification looks
     * them up. The same Action instances are reused on every build.
     */
    private final Map<String, NotificationCompat.Action> playbackActions;
    /**
     * Sent when the user swipes the notification away or taps the MediaStyle cancel button.
     */
    private final PendingIntent dismissPendingIntent;
    private final NotificationReceiver notificationReceiver;
    private final IntentFilter intentFilter;

    private STRPlayBackController strPlayBackController;
    private NotificationCompat.Builder builder;
    private MediaSessionCompat mediaSession;
    private MediaSessionCallback mediaSessionCallback;
    /**
     * Actions last added to the cached builder, in display order. It is reset to null on idle or
     * ended, so the next build starts a fresh builder.
     */
    private List<NotificationCompat.Action> lastActions;

    private NotificationDescriptionAdapter descriptionAdapter;
    private NotificationCallback notificationCallback;
    private STRControlDispatcher controlDispatcher;

    private long fastForwardMs = 10000;
    private long rewindMs = 10000;
    private int color = NotificationCompat.COLOR_DEFAULT;
    private int smallIconResourceId;
    /**
     * Incremented each time the adapter is asked for a large icon. A late bitmap is shown only if
     * its request number still matches. Example: requests 3 and 4 go out and bitmap 3 arrives
     * last; msg.arg1 is 3 but this is 4, so bitmap 3 is dropped.
     */
    private int bitmapIdentifier;
    /**
     * Reported to the media session only in STATE_READY; any other state reports speed 0.
     */
    private float speed = 1.0f;
    private boolean seekable = true;
    private boolean hasNext = false;
    private boolean hasPrevious = false;
    private boolean stoppable = true;
    private boolean useChronometer = true;
    /**
     * isShowNotification is the caller's request to show the notification. isNotificationStarted
     * is true only between a successful post and the next cancel, and it stays paired with
     * registering and unregistering the receiver.
     */
    private boolean isShowNotification = false;
    private boolean isNotificationStarted;
    /**
     * Copies of the last onPlayerStateChanged arguments; isPlay holds playWhenReady, not whether
     * audio is actually audible.
     */
    private int playbackState = ExoPlayer.STATE_IDLE;
    private boolean isPlay = false;
    /**
     * While non-null, updateMediaSession reports STATE_ERROR in place of the mapped player state.
     */
    private StreaksExoPlaybackException exception;

    /**
     * Handles only seek requests from the media session, such as a seek bar in the media controls,
     * and passes them to the dispatcher. It does nothing while no controller is set.
     */
    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        private MediaSessionCallback() {
        }

        @Override
        public void onSeekTo(long pos) {
            if (strPlayBackController == null) {
                return;
            }
            controlDispatcher.dispatchSeekTo(strPlayBackController, pos);
        }

    }

    public class NotificationReceiver extends BroadcastReceiver {
        private NotificationReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the field once so every branch below acts on the same controller. Broadcasts
            // that arrive with no controller or with no notification shown are ignored.
            final STRPlayBackController player = strPlayBackController;
            if (player == null || !isNotificationStarted) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                // Cancels first, which also unregisters this receiver, then asks the dispatcher to
                // stop.
                case ACTION_STOP:
                case ACTION_DISMISS:
                    cancelNotification();
                    controlDispatcher.dispatchStop();
                    break;
                case ACTION_PLAY:
                    // At the end of the media, seeks with position -1 through the dispatcher
                    // before playing. The value is passed unchanged to the controller's seekTo.
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        seekTo(player, -1L);
                    }
                    controlDispatcher.dispatchPlay(player);
                    break;
                case ACTION_PAUSE:
                    controlDispatcher.dispatchPause(player);
                    break;
                // Fast forward and rewind do nothing when the content is not seekable or the step
                // is zero or negative.
                case ACTION_FAST_FORWARD:
                    fastForward(player);
                    break;
                case ACTION_REWIND:
                    rewind(player);
                    break;
                // Skip requests carry no controller. The default dispatcher returns false for them
                // and does nothing.
                case ACTION_SKIP_NEXT:
                    controlDispatcher.dispatchSkipNext();
                    break;
                case ACTION_SKIP_PREVIOUS:
                    controlDispatcher.dispatchSkipPrevious();
                    break;
            }
        }
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param channelId              通知と関連付けられているチャンネル
     * @param channelNameResourceId  ユーザが見える名前
     * @param channelDescriptionId   ユーザーが見える説明文
     * @param notificationId         通知に割り当てる一意のID
     * @param descriptionAdapter     コンテンツタイトルやコンテンツテキスト等の文字列を設定, 通知にBitmapを設定
     * @param notificationCallback   通知に関するコールバック
     */
    public BackgroundPlayNotificationManager(
            Context context,
            String channelId,
            int channelNameResourceId,
            int channelDescriptionId,
            int notificationId,
            int smallIconId,
            NotificationDescriptionAdapter descriptionAdapter,
            NotificationCallback notificationCallback) {
        // context must be assigned before createPlaybackActions runs, because that method reads
        // this.context for labels and pending intents.
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.smallIconResourceId = smallIconId;
        this.descriptionAdapter = descriptionAdapter;
        this.notificationManager = NotificationManagerCompat.from(context);
        this.notificationCallback = notificationCallback;
        // Main-looper handler with handleMessage as its callback, so every posted message runs on
        // the UI thread.
        this.uiHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
        this.controlDispatcher = new MyControlDispatcher();
        // The action map has to exist before the filter below, which is built from its keys.
        this.playbackActions = createPlaybackActions();
        this.dismissPendingIntent = createBroadcastIntent(context, ACTION_DISMISS);

        this.intentFilter = new IntentFilter();
        // Every button action plus ACTION_DISMISS is registered, so all notification intents reach
        // the receiver. The receiver itself is registered only when the notification is first
        // shown.
        for (String action : playbackActions.keySet()) {
            intentFilter.addAction(action);
        }
        intentFilter.addAction(ACTION_DISMISS);
        this.notificationReceiver = new NotificationReceiver();

        // MediaSession
        this.mediaSession = new MediaSessionCompat(context, "media_session");
        // A session callback is installed so that seek requests from the system media controls
        // reach the player.
        this.mediaSession.setFlags(BASE_MEDIA_SESSION_FLAGS);
        this.mediaSessionCallback = new MediaSessionCallback();
        this.mediaSession.setCallback(mediaSessionCallback);

        // NotificationChannel
        createNotificationChannel(context, channelId, channelNameResourceId, channelDescriptionId);
    }

    /**
     * 通知のキャンセル
     */
    private void cancelNotification() {
        // Returns early when nothing is shown, so repeated calls (stop followed by
        // setPlaybackController(null), for example) never unregister twice. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if (!isNotificationStarted) {
            return;
        }

        // The flag is cleared before the callback, so handlers called from onNotificationCancelled
        // already see the stopped state.
        isNotificationStarted = false;
        notificationManager.cancel(notificationId);
        context.unregisterReceiver(notificationReceiver);

        if (null != notificationCallback) {
            notificationCallback.onNotificationCancelled(notificationId);
        }
    }

    /**
     * Returns null in STATE_IDLE or STATE_ENDED, which makes showNotification cancel the
     * notification. Otherwise it returns a builder filled with the current actions, text, icon and
     * chronometer.
     */
    private NotificationCompat.Builder createNotification(
            STRPlayBackController player,
            NotificationCompat.Builder builder,
            Bitmap largeIcon) {
        if (playbackState == ExoPlayer.STATE_IDLE || playbackState == ExoPlayer.STATE_ENDED) {
            lastActions = null;
            return null;
        }

        // Action names are mapped to the shared Action objects; a name missing from the map is
        // skipped.
        List<String> actionNames = getActions(player);
        List<NotificationCompat.Action> actions = new ArrayList<>(actionNames.size());
        for (int i = 0, count = actionNames.size(); i < count; ++i) {
            NotificationCompat.Action action = playbackActions.get(actionNames.get(i));
            if (action != null) {
                actions.add(action);
            }
        }

        // アクションが変わった場合のみ Builder を作り直し、それ以外は再利用する
        if (builder == null || !actions.equals(lastActions)) {
            builder = new NotificationCompat.Builder(context, channelId);
            lastActions = actions;

            for (int i = 0, count = actions.size(); i < count; i++) {
                builder.addAction(actions.get(i));
            }
        }

        MediaStyle mediaStyle = new MediaStyle();
        mediaStyle.setShowCancelButton(true);
        // The session token is attached only when seeking is allowed and the color is still the
        // default.
        if (seekable) {
            if (mediaSession != null && color == NotificationCompat.COLOR_DEFAULT) {
                mediaStyle.setMediaSession(mediaSession.getSessionToken());
            }
        }
        // The cancel button and swipe deletion both send ACTION_DISMISS, which the receiver
        // handles like stop.
        mediaStyle.setCancelButtonIntent(dismissPendingIntent);

        builder.setStyle(mediaStyle);
        builder.setDeleteIntent(dismissPendingIntent);
        builder.setSmallIcon(smallIconResourceId);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setColorized(true);
        builder.setColor(color);
        builder.setOngoing(true);
        builder.setAutoCancel(true);

        // Text and content intent are read from the adapter on every build, so adapter changes
        // appear on the next post.
        builder.setContentIntent(descriptionAdapter.getContentIntent());
        builder.setContentTitle(descriptionAdapter.getContentTitle());
        builder.setContentText(descriptionAdapter.getContentText());
        builder.setSubText(descriptionAdapter.getSubText());

        // A bitmap from a bitmap message is used as given. Otherwise the adapter gets a callback
        // with a new request number; it may return an icon now and may deliver one later through
        // onGetBitmap.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        } else {
            BitmapCallback callback = new BitmapCallback(++bitmapIdentifier);
            Bitmap bitmap = descriptionAdapter.getLargeIcon(callback);
            builder.setLargeIcon(bitmap);
        }

        // The chronometer runs only when enabled, playing, READY and seekable. It is anchored at
        // now minus the position. Example: at position 30000 ms, when is set 30 s in the past, so
        // the chronometer starts at 0:30 and counts up.
        boolean enableChronometer = useChronometer && player.isPlaying()
                && playbackState == ExoPlayer.STATE_READY && seekable;
        if (enableChronometer) {
            long elapsedRealTimeEpoch = System.currentTimeMillis() - player.getCurrentMsPosition();
            builder.setWhen(elapsedRealTimeEpoch);
            builder.setShowWhen(enableChronometer);
            builder.setUsesChronometer(enableChronometer);
        } else {
            builder.setShowWhen(false);
            builder.setUsesChronometer(false);
        }

        return builder;
    }

    private void createNotificationChannel(
            Context context,
            String channelId,
            int channelNameResourceId,
            int channelDescriptionId) {
        // Channels exist only from API 26; on older devices this does nothing. The channel is
        // created with low importance.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            final String channelName = context.getString(channelNameResourceId);
            final int importance = NotificationManagerCompat.IMPORTANCE_LOW;
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, importance);
            // A zero description resource id means no description is set.
            if (channelDescriptionId != 0) {
                notificationChannel.setDescription(context.getString(channelDescriptionId));
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void showNotification(STRPlayBackController player, Bitmap bitmap) {
        // Does nothing until the caller has enabled the notification with
        // changeShowNotification(true).
        if (!isShowNotification) return;

        // Ongoing is worked out from the state in effect at this post and reported to
        // onNotificationPosted below.
        boolean ongoing = isOngoing(player);
        NotificationCompat.Builder notificationBuilder = createNotification(player, builder, bitmap);
        // The cache is replaced with the result, so a null (idle or ended) also drops the cached
        // builder.
        builder = notificationBuilder;
        if (builder == null) {
            cancelNotification();
            return;
        }

        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
        // The first successful post after a cancel registers the receiver and fires
        // onNotificationStarted once. onNotificationPosted fires on every post.
        if (!isNotificationStarted) {
            isNotificationStarted = true;
            context.registerReceiver(notificationReceiver, intentFilter);
            if (null != notificationCallback) {
                notificationCallback.onNotificationStarted(notificationId, notification);
            }
        }

        if (null != notificationCallback) {
            notificationCallback.onNotificationPosted(notificationId, notification, ongoing);
        }
    }

    private static PendingIntent createBroadcastIntent(Context context, String action) {
        // The package is set so the broadcast is delivered only inside this app. All pending
        // intents share request code 0, but their distinct actions keep them apart;
        // FLAG_UPDATE_CURRENT reuses a matching one.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates one button per playback action, each with its own drawable, localized label and
     * broadcast of its action string.
     */
    private Map<String, NotificationCompat.Action> createPlaybackActions() {
        Map<String, NotificationCompat.Action> actions = new HashMap<>();
        actions.put(ACTION_PLAY, new NotificationCompat.Action(R.drawable.notification_play,
                context.getString(R.string.notification_title_play),
                createBroadcastIntent(context, ACTION_PLAY)));

        actions.put(ACTION_PAUSE, new NotificationCompat.Action(R.drawable.notification_pause,
                context.getString(R.string.notification_title_pause),
                createBroadcastIntent(context, ACTION_PAUSE)));

        actions.put(ACTION_REWIND, new NotificationCompat.Action(R.drawable.notification_rewind,
                context.getString(R.string.notification_title_rewind),
                createBroadcastIntent(context, ACTION_REWIND)));

        actions.put(ACTION_FAST_FORWARD, new NotificationCompat.Action(R.drawable.notification_fast_forward,
                context.getString(R.string.notification_title_fast_forward),
                createBroadcastIntent(context, ACTION_FAST_FORWARD)));

        actions.put(ACTION_SKIP_NEXT, new NotificationCompat.Action(R.drawable.notification_next,
                context.getString(R.string.notification_title_skip_next),
                createBroadcastIntent(context, ACTION_SKIP_NEXT)));

        actions.put(ACTION_SKIP_PREVIOUS, new NotificationCompat.Action(R.drawable.notification_previous,
                context.getString(R.string.notification_title_skip_previous),
                createBroadcastIntent(context, ACTION_SKIP_PREVIOUS)));

        actions.put(ACTION_STOP, new NotificationCompat.Action(R.drawable.notification_stop,
                context.getString(R.string.notification_title_stop),
                createBroadcastIntent(context, ACTION_STOP)));

        return actions;
    }

    private void fastForward(STRPlayBackController player) {
        // Skips when the content is not seekable or the step is not positive; otherwise the seek
        // target is clamped in seekToOffset.
        if (seekable && 0 < fastForwardMs) {
            seekToOffset(player, fastForwardMs);
        }
    }

    /**
     * The order added here is the button order: previous, rewind, play or pause, fast forward,
     * next, stop. Example: seekable, playing, with a next item and stoppable gives [rewind, pause,
     * fast_forward, skip_next, stop].
     */
    private List<String> getActions(STRPlayBackController player) {
        List<String> stringActions = new ArrayList<>();
        if (hasPrevious) {
            stringActions.add(ACTION_SKIP_PREVIOUS);
        }
        if (seekable) {
            stringActions.add(ACTION_REWIND);
            if (player.isPlaying()) {
                stringActions.add(ACTION_PAUSE);
            } else {
                stringActions.add(ACTION_PLAY);
            }
            stringActions.add(ACTION_FAST_FORWARD);
        } else if (playbackState == ExoPlayer.STATE_READY && !isPlay) {
            stringActions.add(ACTION_PLAY);
        }
        if (hasNext) {
            stringActions.add(ACTION_SKIP_NEXT);
        }
        if (stoppable) {
            stringActions.add(ACTION_STOP);
        }
        return stringActions;
    }

    /**
     * Maps a player state to a session state. READY is split by playWhenReady, ENDED becomes
     * STOPPED, and IDLE or any unknown value becomes STATE_NONE.
     */
    private static int getMediaSessionPlaybackState(int state, boolean playWhenReady) {
        switch (state) {
            case ExoPlayer.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case ExoPlayer.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING
                        : PlaybackStateCompat.STATE_PAUSED;
            case ExoPlayer.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            case ExoPlayer.STATE_IDLE:
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private STRPlayerListener getPlayerListener() {
        // Each call creates a new listener. Every event refreshes the metadata, the session state
        // and the notification; the state and error events first store their values so that
        // refresh uses them.
        return new STRPlayerListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                BackgroundPlayNotificationManager.this.playbackState = playbackState;
                BackgroundPlayNotificationManager.this.isPlay = playWhenReady;
                updateMediaMetadata();
                updateMediaSession();
                postNotification();
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                updateMediaMetadata();
                updateMediaSession();
                postNotification();
            }

            @Override
            public void onSeekProcessed() {
                updateMediaMetadata();
                updateMediaSession();
                postNotification();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                updateMediaMetadata();
                updateMediaSession();
                postNotification();
            }

            @Override
            public void onPlayerError(StreaksExoPlaybackException error) {
                BackgroundPlayNotificationManager.this.exception = error;
                updateMediaMetadata();
                updateMediaSession();
                postNotification();
            }
        };
    }

    /**
     * Runs on the main looper. Returning false for an unknown code lets the Handler fall back to
     * its own handleMessage.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_POST_NOTIFICATION:
                if (strPlayBackController != null) {
                    showNotification(strPlayBackController, null);
                }
                break;
            case MSG_POST_NOTIFICATION_BITMAP:
                // A bitmap is applied only while a controller is set, the notification is shown,
                // and it answers the latest icon request.
                if (strPlayBackController != null && isNotificationStarted && bitmapIdentifier == msg.arg1) {
                    showNotification(strPlayBackController, (Bitmap) msg.obj);
                }
                break;
            case MSG_POST_DELETE_NOTIFICATION:
                cancelNotification();
                break;
            case MSG_POST_UPDATE_SESSION:
                updateMediaSession();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Setters call this so their change shows at once when the notification is up; otherwise it is
     * picked up at the next post.
     */
    private void invalidate() {
        if (!isNotificationStarted) {
            return;
        }
        postNotification();
    }

    private boolean isOngoing(STRPlayBackController player) {
        // Buffering or ready while the player reports it is playing counts as ongoing; paused,
        // idle and ended do not.
        return (playbackState == ExoPlayer.STATE_BUFFERING || playbackState == ExoPlayer.STATE_READY) && player.isPlaying();
    }

    private void postDeleteNotification() {
        uiHandler.sendEmptyMessage(MSG_POST_DELETE_NOTIFICATION);
    }

    private void postNotification() {
        // Coalesces requests: while one post is pending, no second is queued. The pending one
        // reads the state current when it runs, so a burst of listener events gives a single
        // rebuild.
        if (uiHandler.hasMessages(MSG_POST_NOTIFICATION)) {
            return;
        }
        uiHandler.sendEmptyMessage(MSG_POST_NOTIFICATION);
    }

    private void postNotificationWithBitmap(Bitmap bitmap, int identifier) {
        // Not coalesced; each message carries its request number in arg1 and the bitmap in obj,
        // and stale ones are filtered in handleMessage.
        uiHandler
                .obtainMessage(MSG_POST_NOTIFICATION_BITMAP, identifier, -1, bitmap)
                .sendToTarget();
    }

    private void postUpdateSession() {
        // Replaces any pending session update with a new one, so only one stays queued.
        if (uiHandler.hasMessages(MSG_POST_UPDATE_SESSION)) {
            uiHandler.removeMessages(MSG_POST_UPDATE_SESSION);
        }
        uiHandler.sendEmptyMessage(MSG_POST_UPDATE_SESSION);
    }

    private void rewind(STRPlayBackController player) {
        if (seekable && 0 < rewindMs) {
            seekToOffset(player, -rewindMs);
        }
    }

    private void seekTo(STRPlayBackController player, long position) {
        controlDispatcher.dispatchSeekTo(player, position);
    }

    /**
     * Clamps the target to [0, duration]. Example: position 5000 with a -10000 rewind gives -5000,
     * clamped to 0. Position 95000, duration 100000 and a +10000 step give 105000, clamped to
     * 100000. With duration -1 only the lower bound applies.
     */
    private void seekToOffset(STRPlayBackController player, long offsetMs) {
        long positionMs = player.getCurrentMsPosition() + offsetMs;
        long durationMs = player.getMsDuration();
        if (durationMs != -1L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        positionMs = Math.max(positionMs, 0);
        seekTo(player, positionMs);
    }

    private void updateMediaMetadata() {
        if (mediaSession == null || strPlayBackController == null) {
            return;
        }

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // Only the duration is published; the session's metadata carries no title or artwork.
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, strPlayBackController.getMsDuration());
        mediaSession.setMetadata(builder.build());
    }

    private void updateMediaSession() {
        if (mediaSession == null) {
            return;
        }

        // ACTION_SEEK_TO is the only session action advertised, matching the one callback
        // MediaSessionCallback handles.
        final long playbackActions = PlaybackStateCompat.ACTION_SEEK_TO;
        final PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        STRPlayBackController player = strPlayBackController;
        if (player == null) {
            builder
                    .setActions(playbackActions)
                    .setState(PlaybackStateCompat.STATE_NONE, 0, 0, SystemClock.elapsedRealtime());
        } else {
            // The session extrapolates the position from the position, speed and elapsedRealtime
            // timestamp, so speed 0 outside READY keeps the shown position from drifting.
            float speed = (playbackState == ExoPlayer.STATE_READY) ? this.speed : 0;

            final int state = (exception != null) ?
                    PlaybackStateCompat.STATE_ERROR :
                    getMediaSessionPlaybackState(playbackState, isPlay);

            builder
                    .setActions(playbackActions)
                    .setState(state, strPlayBackController.getCurrentMsPosition(), speed, SystemClock.elapsedRealtime());
        }
        mediaSession.setPlaybackState(builder.build());
    }

    public void changeShowNotification(boolean showNotification) {
        // Both hiding and showing go through the handler, so the change takes effect on the main
        // thread. Hiding posts a delete, which calls cancelNotification.
        this.isShowNotification = showNotification;
        if (!isShowNotification) {
            postDeleteNotification();
        } else {
            postNotification();
        }
    }

    public void setColor(int color) {
        // Each setter returns early when the value is unchanged, so setting the same value
        // triggers no rebuild.
        if (this.color == color) {
            return;
        }
        this.color = color;
        invalidate();
    }

    /**
     * プレーヤーのコントロールの処理に従います
     *
     * @param controlDispatcher 処理に従う
     */
    public void setControlDispatcher(STRControlDispatcher controlDispatcher) {
        // Replaces the default dispatcher; the receiver and the session callback use whichever one
        // is set when an event arrives.
        this.controlDispatcher = controlDispatcher;
    }

    /**
     * 早送りの処理に従う
     *
     * @param fastForwardMs 時間のインクリメント（ミリ秒）
     */
    public void setFastForwardMs(long fastForwardMs) {
        if (this.fastForwardMs == fastForwardMs) {
            return;
        }
        this.fastForwardMs = fastForwardMs;
        invalidate();
    }

    public void setHasNext(boolean hasNext) {
        if (this.hasNext == hasNext) {
            return;
        }
        this.hasNext = hasNext;
        invalidate();
    }

    public void setHasPrevious(boolean hasPrevious) {
        if (this.hasPrevious == hasPrevious) {
            return;
        }
        this.hasPrevious = hasPrevious;
        invalidate();
    }

    /**
     * メインスレッドで指定すること
     */
    public void setPlaybackController(STRPlayBackController controller) {
        // メインスレッドでプレイヤー操作
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("メインスレッドで実行すること");
        }
        // A null controller cancels any shown notification. A non-null one gets a new listener
        // that writes into this manager's fields.
        this.strPlayBackController = controller;
        if (controller == null) {
            cancelNotification();
        } else {
            controller.addPlayerListener(getPlayerListener());
        }
    }

    /**
     * 巻き戻し処理に従います
     *
     * @param rewindMs 時間のデクリメント（ミリ秒）
     */
    public void setRewindMs(long rewindMs) {
        if (this.rewindMs == rewindMs) {
            return;
        }
        this.rewindMs = rewindMs;
        invalidate();
    }

    /**
     * Seek処理が出来るか.
     * 出来ない場合は 巻き戻し, 早送り ボタンと経過時間の表示を消す
     *
     * @param seekable シーク可能
     */
    public void setSeekable(boolean seekable) {
        if (this.seekable == seekable) {
            return;
        }
        this.seekable = seekable;
        invalidate();
    }

    public void setSpeed(float speed) {
        // Speed reaches only the media session, through a coalesced session update; the
        // notification is not rebuilt.
        if (this.speed == speed) {
            return;
        }
        this.speed = speed;
        postUpdateSession();
    }

    public void setStoppable(boolean stop) {
        if (this.stoppable == stop) {
            return;
        }
        this.stoppable = stop;
        invalidate();
    }

    public void setUseChronometer(boolean useChronometer) {
        if (this.useChronometer == useChronometer) {
            return;
        }
        this.useChronometer = useChronometer;
        invalidate();
    }

    public class BitmapCallback {

        /**
         * Request number taken from bitmapIdentifier when the adapter was asked for the icon.
         */
        private final int identifier;

        private BitmapCallback(int identifier) {
            this.identifier = identifier;
        }

        public void onGetBitmap(Bitmap bitmap) {
            // A bitmap that arrives after the notification was cancelled is dropped. handleMessage
            // checks again, along with the request number, before using it.
            if (isNotificationStarted) {
                postNotificationWithBitmap(bitmap, identifier);
            }
        }
    }


    /**
     * 通知に関するコールバック
     */
    public interface NotificationCallback {
        /**
         * Posted follows every notify call, with ongoing true while buffering or playing. Started
         * fires once per show cycle, before the first Posted. Cancelled fires from
         * cancelNotification.
         */
        void onNotificationPosted(int notificationId, Notification notification, boolean ongoing);
        void onNotificationCancelled(int notificationId);
        void onNotificationStarted(int notificationId, Notification notification);
    }

    /**
     * 通知に表示される文字列やBitmapを設定
     */
    public interface NotificationDescriptionAdapter {
        String getContentTitle();
        String getContentText();
        String getSubText();
        PendingIntent getContentIntent();
        /**
         * The adapter may return a bitmap at once, or return another value and later pass the icon
         * to callback.onGetBitmap; only the latest callback's bitmap is shown.
         */
        Bitmap getLargeIcon(BitmapCallback callback);
    }

    /**
     * Play, pause and seek go straight to the controller and return true. Stop and both skips do
     * nothing and return false.
     */
    public static class MyControlDispatcher implements STRControlDispatcher {
        private MyControlDispatcher() {
        }

        @Override
        public boolean dispatchPlay(STRPlayBackController controller) {
            controller.play();
            return true;
        }

        @Override
        public boolean dispatchPause(STRPlayBackController controller) {
            controller.pause();
            return true;
        }

        @Override
        public boolean dispatchStop() {
            return false;
        }

        @Override
        public boolean dispatchSeekTo(STRPlayBackController controller, long positionMs) {
            // Position -1 from the play-at-end path reaches the controller unchanged here.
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
    }

}
