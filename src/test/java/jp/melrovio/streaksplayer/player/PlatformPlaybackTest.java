package jp.melrovio.streaksplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.TextureView;

import androidx.test.core.app.ApplicationProvider;

import com.mibenex.memberapp.stubserver.MemberApiServer;
import com.mibenex.memberapp.stubserver.VideoPlatformServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller;
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** Media of the video platform stand-in, fetched and played by the SDK. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlatformPlaybackTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MemberApiServer(new java.io.File("stubs/member-api")).start(0).useFromApp();
        VideoPlatformServer.mountOn(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final Context context = ApplicationProvider.getApplicationContext();
    private final AtomicReference<STRMedia> media = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();

    private void fetch(String mediaId) {
        PlaybackApiCaller caller = StreaksApiHelper.getPlaybackApiCaller();
        caller.addCallback(new StreaksApiCallback.PlaybackApiCallback() {
            @Override
            public void onGetMedia(STRMedia model) {
                media.set(model);
            }

            @Override
            public void onGetModelFailed(Exception e) {
                failure.set(e);
            }
        });
        caller.getOnce(new PlaybackApiSettings.Builder().baseUrl("https://" + server.getHost() + "/v1")
                .projectId("member-app").mediaId(mediaId).apiKey("local-streaks-key").build());
        runUntil(() -> media.get() != null || failure.get() != null);
    }

    private static void runUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void mediaOfThePlatformPlaysToItsEnd() {
        fetch("ex-41");
        assertNotNull(String.valueOf(failure.get()), media.get());

        STRPlayBackController controller = new STRPlayBackController.Builder(context).build();
        List<LifecycleEvent> events = new ArrayList<>();
        controller.addPlayerListener(new STRPlayerListener() {
            @Override
            public void onReceiveLifecycleEvent(LifecycleEvent event) {
                events.add(event);
            }
        });
        controller.createPlayer(new PlayerParams().textureView(new TextureView(context)));
        controller.setMedia(media.get());
        controller.prepare();
        controller.play();
        runUntil(() -> events.contains(LifecycleEvent.END));

        assertTrue(events.toString(), events.contains(LifecycleEvent.PLAY));
        assertTrue(events.toString(), events.contains(LifecycleEvent.END));
        assertEquals(6, controller.getDuration());
        controller.release();
    }

    @Test
    public void mediaThePlatformLacksGivesTheSdksError() {
        fetch("no-such-media");
        assertEquals("メディア取得に失敗しました。code:404", failure.get().getMessage());
        assertEquals(null, media.get());
    }
}
