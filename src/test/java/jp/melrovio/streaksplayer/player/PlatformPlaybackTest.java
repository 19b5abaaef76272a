/*
 * Plays media of the video platform server through the streaks player SDK under Robolectric. Both
 * servers are started once for the class and shared by every test. fetch asks the SDK's playback
 * API for a media model, and play feeds that model to a controller and records its lifecycle
 * events until END. Other tests exercise ad loading from a VMAP, placement of ad breaks on the
 * player timeline, HLS download to local files, source sorting, and the error for unknown media.
 * All asynchronous waits go through runUntil, which advances the main looper until a condition
 * holds or 20 seconds pass.
 */
package jp.melrovio.streaksplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;

import androidx.test.core.app.ApplicationProvider;

import com.mibenex.memberapp.stubserver.MemberApiServer;
import com.mibenex.memberapp.stubserver.VideoPlatformServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.melrovio.streaksplayer.download.STRHlsDownloader;
import jp.melrovio.streaksplayer.download.STRHlsSegmentDownloader;
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager;
import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.imaad.AdErrorEventImpl;
import jp.melrovio.streaksplayer.imaad.AdLoadController;
import jp.melrovio.streaksplayer.imaad.AdPlaybackController;
import jp.melrovio.streaksplayer.imaad.AdScheduler;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.imaad.VmapLoader;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.util.STRSourceUtil;
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller;
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;
import jp.melrovio.streaksplayer.widget.STRAdLayout;

import okhttp3.OkHttpClient;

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
    private static VideoPlatformServer platform;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MemberApiServer(new java.io.File("stubs/member-api")).start(0).useFromApp();
        // The platform is mounted on the member API server, so media, VMAP and HLS URLs all use
        // server.getHost().
        platform = VideoPlatformServer.mountOn(server);
    }

    @AfterClass
    public static void stopServer() {
        // Stopping the member API server once after all tests also ends the platform endpoints
        // mounted on it.
        server.stop();
    }

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The SDK delivers results through callbacks, and atomic references make a value set there
     * visible to the polling loop.
     */
    private final AtomicReference<STRMedia> media = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();

    /**
     * Registers a callback that fills media on success and failure on error, then requests the
     * media once from the server's /v1 base. It does not fail on timeout; callers check which
     * reference was set.
     */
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

    /**
     * Each pass advances the main looper by 200 ms of virtual time and sleeps 5 ms of real time so
     * background threads can progress. The loop gives up after 20 s of wall-clock time without
     * failing, so the caller's assertions report the timeout.
     */
    private static void runUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of letting the loop continue.
                throw new AssertionError(e);
            }
        }
    }

    private List<LifecycleEvent> play(String mediaId, STRPlayBackController controller) {
        return play(mediaId, controller, new PlayerParams());
    }

    /**
     * The order is fetch, listener, createPlayer, setMedia, prepare, play. The listener is added
     * before the player is created so that no early event is missed.
     */
    private List<LifecycleEvent> play(String mediaId, STRPlayBackController controller, PlayerParams params) {
        fetch(mediaId);
        // Passing the failure as the message shows the SDK's exception when no media arrived.
        assertNotNull(String.valueOf(failure.get()), media.get());
        List<LifecycleEvent> events = new ArrayList<>();
        controller.addPlayerListener(new STRPlayerListener() {
            @Override
            public void onReceiveLifecycleEvent(LifecycleEvent event) {
                events.add(event);
            }
        });
        controller.createPlayer(params.textureView(new TextureView(context)));
        controller.setMedia(media.get());
        controller.prepare();
        controller.play();
        // Waits for END only, so the caller checks any other events in the returned list.
        runUntil(() -> events.contains(LifecycleEvent.END));
        return events;
    }

    @Test
    public void mediaOfThePlatformPlaysToItsEnd() {
        STRPlayBackController controller = new STRPlayBackController.Builder(context).build();
        List<LifecycleEvent> events = play("ex-41", controller);
        assertTrue(events.toString(), events.contains(LifecycleEvent.PLAY));
        assertTrue(events.toString(), events.contains(LifecycleEvent.END));
        // The controller reports a duration of 6 for media ex-41.
        assertEquals(6, controller.getDuration());
        // The reference starts as an empty list, not null, so the wait below can tell when the
        // listener has been called with null.
        AtomicReference<List<?>> ssaiSources = new AtomicReference<>(Collections.emptyList());
        controller.setSsaiSourceListener(ssaiSources::set);
        runUntil(() -> ssaiSources.get() == null);
        assertEquals(null, ssaiSources.get());
        controller.release();
    }

    @Test
    public void playedMediaSendsItsBeaconsToThePlatform() {
        STRPlayBackController controller = new STRPlayBackController.Builder(context).setUseMonitor(true, null).build();
        play("greet-01", controller);
        // Beacons are sent asynchronously, so the test waits for at least four before reading
        // them.
        runUntil(() -> platform.beacons().size() >= 4);
        String[] sent = new String[4];
        for (VideoPlatformServer.Beacon beacon : platform.beacons()) {
            // Beacons are slotted by their seq parameter, and those with seq 4 or more are
            // ignored. A start beacon has its sourceId appended, so seq 1 reads
            // "startgreet-01-hls".
            int seq = Integer.parseInt(beacon.params.get("seq"));
            if (seq < 4) {
                sent[seq] = beacon.event + ("start".equals(beacon.event) ? beacon.params.get("sourceId") : "");
            }
        }
        assertEquals("[init, startgreet-01-hls, join, view]", java.util.Arrays.toString(sent));
        controller.release();
    }

    @Test
    public void vmapOfTheMediaIsParsedAndItsBreaksScheduled() {
        AdLoadController loader = new AdLoadController();
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Both outcomes set loaded, so the wait ends either way. The instanceof check then tells
        // success from the stored error cause.
        loader.listeners.add(new AdLoadController.AdLoadCallback() {
            @Override
            public void onSucceed(AdLoadController.AdLoadResult result) {
                loaded.set(result);
            }

            @Override
            public void onFailure(AdErrorEventImpl error) {
                loaded.set(error.cause);
            }
        });
        VmapLoader vmapLoader = new VmapLoader(new OkHttpClient());
        vmapLoader.vmapUrl = "https://" + server.getHost() + "/v1/projects/member-app/medias/ad-01/vmap.xml";
        // The progress provider always reports time not ready, so loading the VMAP does not depend
        // on a playing video.
        loader.load(vmapLoader, () -> VideoProgressUpdate.VIDEO_TIME_NOT_READY);
        runUntil(() -> loaded.get() != null);

        assertTrue(String.valueOf(loaded.get()), loaded.get() instanceof AdLoadController.AdLoadResult);
        AdScheduler scheduler = loader.manager.scheduler;
        // Break positions in seconds: 0 for the start, 10 for the middle and -1 for the end.
        assertEquals("[0.0, 10.0, -1.0]", java.util.Arrays.toString(scheduler.positions));
        assertTrue(scheduler.adUrls[1].get(0).endsWith("/medias/ad-01/vast/mid.xml"));
        // The third playlist entry, the end break, carries one tracking event.
        assertEquals(1, vmapLoader.vmap.playlist.get(2).trackingEvents.size());
    }

    @Test
    public void vmapBreaksArePlacedOnThePlayersTimeline() {
        fetch("ad-01");
        STRPlayBackController controller = new STRPlayBackController.Builder(context).build();
        // Ad library type 2 is used for this placement check.
        controller.createPlayer(new PlayerParams().textureView(new TextureView(context)).adLibraryType(2));
        controller.setAdParams(new AdParams().adUri("https://" + server.getHost() + "/v1/projects/member-app/medias/ad-01/vmap.xml").adLayout(new STRAdLayout(context)));
        controller.setMedia(media.get());
        controller.prepare();
        runUntil(() -> ((AdPlaybackController) controller.session.adsMediaSource).adPlaybackState.adGroupCount == 3);
        // Times are in microseconds: the 10.0 s break becomes 10 × 1,000,000 = 10000000. The end
        // break becomes Long.MIN_VALUE.
        assertEquals("[0, 10000000, " + Long.MIN_VALUE + "]", java.util.Arrays.toString(
                ((AdPlaybackController) controller.session.adsMediaSource).adPlaybackState.adGroupTimesUs));
        controller.release();
    }

    @Test
    public void eachVmapBreakIsRequestedWhenItsTimeComesAndTheMediaPlaysToItsEndOnEveryAdLibraryType() {
        // Each ad library type gets its own controller, and the controller is released before the
        // next type starts.
        for (int type : new int[] {PlayerParams.AD_LIBRARY_TYPE_IMA_SDK, PlayerParams.AD_LIBRARY_TYPE_CUSTOM,
                PlayerParams.AD_LIBRARY_TYPE_CUSTOM_MULTI}) {
            STRPlayBackController controller = new STRPlayBackController.Builder(context).build();
            List<Long> heardAtSecond = new ArrayList<>();
            controller.addPlayerListener(new STRPlayerListener() {
                @Override
                public void onAdError(STRAdLoadException adError) {
                    // Records the playback second of each ad error through integer division, so
                    // 6400 ms is recorded as 6.
                    heardAtSecond.add(controller.getCurrentMsPosition() / 1000);
                }
            });
            controller.setAdParams(new AdParams().adUri("https://" + server.getHost() + "/v1/projects/member-app/medias/ad-01/vmap.xml")
                    .adLayout(new STRAdLayout(context)));
            List<LifecycleEvent> events = play("ad-01", controller, new PlayerParams().adLibraryType(type));

            assertTrue(type + ": " + events, events.contains(LifecycleEvent.END));
            // IMA takes the whole schedule in one request; the SDK's own players request each break (start, 10 s, end)
            // its 4 s lead before it.
            assertEquals("type " + type, type == PlayerParams.AD_LIBRARY_TYPE_IMA_SDK ? "[0]" : "[0, 6, 16]",
                    heardAtSecond.toString());
            controller.release();
        }
    }

    @Test
    public void hlsMediaDownloadsToLocalFilesItsPlaylistsName() throws Exception {
        // The context is set before getInstance, and the asset id is set before the download,
        // whose folder getPath then returns.
        STROfflinePlaybackManager.setContext(context);
        STROfflinePlaybackManager.getInstance().setDownloadAssetId("exp-61");
        String hls = "https://" + server.getHost() + "/v1/projects/member-app/medias/exp-61/hls/";
        List<Float> progress = new ArrayList<>();
        // The test reads its results as soon as download returns, with no wait for callbacks.
        new STRHlsDownloader(Uri.parse(hls + "master.m3u8"), context, "test", null,
                new STRHlsSegmentDownloader.TrackSelectParamsBuilder(context).build())
                .download((length, bytes, percent) -> progress.add(percent));

        File dir = new File(STROfflinePlaybackManager.getInstance().getPath());
        // Local names are the URL path with each "/" replaced by "_", so
        // /v1/projects/member-app/medias/exp-61/hls/seg1.ts is stored as
        // v1_projects_member-app_medias_exp-61_hls_seg1.ts.
        String prefix = "v1_projects_member-app_medias_exp-61_hls_";
        assertEquals(100f, progress.get(progress.size() - 1), 0f);
        assertEquals(1024, new File(dir, prefix + "seg1.ts").length());
        String master = new String(Files.readAllBytes(new File(dir, "index.m3u8").toPath()));
        assertTrue(master, master.contains("file://" + dir.getPath() + "/" + prefix + "video.m3u8"));
        String media = new String(Files.readAllBytes(new File(dir, prefix + "video.m3u8").toPath()));
        assertTrue(media, media.contains("file://" + dir.getPath() + "/" + prefix + "seg0.ts"));
    }

    @Test
    public void sourcesSortedAfterAParseWithoutAPlatformKeepTheirFields() {
        JsonObject playInfo = JsonParser.parseString("{\"epg_id\": \"e1\", \"sources\": [{\"id\": \"s1\", \"src\": \"https://v.example/a.m3u8\","
                + " \"type\": \"application/x-mpegURL\", \"key_systems\": {\"com.widevine.alpha\": {\"license_url\": \"https://l.example/w\"},"
                + " \"com.microsoft.playready\": {\"license_url\": \"https://l.example/p\"}}}]}").getAsJsonObject();
        List<String> sorted = new ArrayList<>();
        // One source with two key systems is parsed into two STRSource entries that share the
        // source id and EPG id. The expected string puts PLAY_READY before WIDE_VINE after sorting
        // with WIDE_VINE.
        for (STRSource source : STRSourceUtil.sortSTRSources(STRSourceUtil.parse(playInfo), DrmType.WIDE_VINE)) {
            sorted.add(source.getSourceId() + " " + source.getDrmType() + " " + source.getEpg());
        }
        assertEquals("[s1 PLAY_READY e1, s1 WIDE_VINE e1]", sorted.toString());
    }

    @Test
    public void mediaThePlatformLacksGivesTheSdksError() {
        // For an unknown media id the SDK reports its own error message ending in code:404, and
        // media stays null.
        fetch("no-such-media");
        assertEquals("メディア取得に失敗しました。code:404", failure.get().getMessage());
        assertEquals(null, media.get());
    }
}
