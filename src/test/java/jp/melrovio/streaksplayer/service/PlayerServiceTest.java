/*
 * Robolectric test that plays an HLS stream through a bound PlayerService and then moves its only
 * activity between background and front. The service is built from the intent that newInstance
 * returns, which carries the settings. Its controller creates a player on a TextureView and takes
 * media from a local stub server. Playback must pass two seconds before the activity is stopped
 * and restarted, and each change is awaited on the looper. The same service then gets new
 * settings, and the run repeats to check video bitrate capping.
 */
package jp.melrovio.streaksplayer.service;

import static com.mibenex.memberapp.LooperWaitKt.runLooperUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.view.TextureView;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.mibenex.memberapp.stubserver.MemberApiServer;
import com.mibenex.memberapp.stubserver.VideoPlatformServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.PlayerParams;
import jp.melrovio.streaksplayer.player.STRPlayBackController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

/** Background playback: when the app leaves the screen, the service goes foreground with its notification; back, it leaves. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlayerServiceTest {

    @Test
    public void leavingTheAppPutsThePlayingServiceInTheForegroundWithItsNotificationAndComingBackEndsIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A device creates the manifest's providers as the process starts; Robolectric only once asked for.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        PlayerServiceSettings settings = new PlayerServiceSettings.Builder()
                .enableBackgroundPlaying(true)
                .notificationId(42)
                .contentTitle("Pec deck")
                .smallIconRes(android.R.drawable.ic_media_play)
                .build();
        // create then bind runs the service up to binding, and get returns the instance itself so
        // its shadow can be inspected.
        PlayerService service = Robolectric.buildService(PlayerService.class, PlayerService.newInstance(context, settings, null))
                .create().bind().get();

        STRPlayBackController controller = service.setup(null, null);
        controller.createPlayer(new PlayerParams().textureView(new TextureView(context)));
        // start(0) asks for any free port, so the URL below is built from getHost rather than a
        // fixed address.
        MemberApiServer server = new MemberApiServer(new File("stubs/member-api")).start(0).useFromApp();
        VideoPlatformServer.mountOn(server);
        controller.setMedia(new STRMedia.Builder().sources(new ArrayList<>(Collections.singletonList(new STRSource.Builder(
                "https://" + server.getHost() + "/v1/projects/member-app/medias/prac-31/hls/master.m3u8", DeliveryMethod.HLS).build()))).build());
        controller.prepare();
        controller.play();
        // Passing 2000 ms of position shows the media really plays; while the activity is in front
        // there must be no foreground notification yet.
        runLooperUntil(() -> controller.getCurrentMsPosition() > 2000);
        assertNull(shadowOf(service).getLastForegroundNotification());

        // Stopping the only activity puts the app in the background; the switch to foreground is
        // asynchronous, so the test waits on the looper.
        activity.pause().stop();
        runLooperUntil(() -> shadowOf(service).getLastForegroundNotification() != null);
        // The id and title checked here are the ones given to the first settings builder.
        assertEquals(42, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Pec deck", notification.extras.getString(Notification.EXTRA_TITLE));

        // Back in front, the service leaves foreground, its notification is flagged for removal
        // and playback keeps going.
        activity.restart().resume();
        runLooperUntil(() -> shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
        assertTrue(controller.isPlaying());

        // separated media, with no saved bitrate, is uncapped, capped at 1 in the background and uncapped back in front
        service.updateServiceSettings(new PlayerServiceSettings.Builder().enableBackgroundPlaying(true).isSeparatedMedia(true)
                .notificationId(42).contentTitle("Pec deck").smallIconRes(android.R.drawable.ic_media_play).build());
        // Integer.MAX_VALUE on the track selector means no video bitrate cap is set.
        assertEquals(Integer.MAX_VALUE, controller.session.playerWrapper.getTrackSelector().getParameters().maxVideoBitrate);
        activity.pause().stop();
        // In the background, playerParams.maxBitrate drops to 1.
        runLooperUntil(() -> controller.session.playerParams.maxBitrate == 1);
        activity.restart().resume();
        runLooperUntil(() -> controller.session.playerParams.maxBitrate != 1);
        // Back in front, the track selector's cap is lifted again.
        assertEquals(Integer.MAX_VALUE, controller.session.playerWrapper.getTrackSelector().getParameters().maxVideoBitrate);
        server.stop();
    }

}
