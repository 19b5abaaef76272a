/*
 * Opens the download track selector's dialog against an HLS master playlist served by a stub
 * server, and checks what the dialog hands back through its callback. One server runs for the
 * whole class and serves both the member API stubs and the video platform routes. Each test builds
 * its own activity and selector. The callback stores the chosen stream keys in selected or raises
 * cleared. The dialog opens and answers asynchronously, so the tests run the looper until one of
 * those changes. Confirming the single listed track yields one key at (0, 0, 0), and unchecking it
 * first yields a cleared selection.
 */
package jp.melrovio.streaksplayer.download;

import static com.mibenex.memberapp.LooperWaitKt.runLooperUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.mibenex.memberapp.stubserver.MemberApiServer;
import com.mibenex.memberapp.stubserver.VideoPlatformServer;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Tracks of a platform stream chosen in the selector's dialog, as the stream keys to download. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadTrackSelectorTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Stubs are read from the stubs/member-api folder, and the app is pointed at this server.
        server = new MemberApiServer(new File("stubs/member-api")).start(0).useFromApp();
        // Adds the video platform's routes, including the HLS playlists, to the same server.
        VideoPlatformServer.mountOn(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Instance fields, and JUnit builds a fresh object per test, so each test starts with null and
     * false.
     */
    private final AtomicReference<List<STRStreamKey>> selected = new AtomicReference<>();
    private final AtomicBoolean cleared = new AtomicBoolean();

    /** Opens the dialog over the platform's HLS master playlist for a video, an audio and a text renderer. */
    private AlertDialog openDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        STRDownloadTrackSelector selector = new STRDownloadTrackSelector(activity,
                new DefaultHttpDataSourceFactory("test", null, 8000, 8000, true));
        selector.setCallback(new STRDownloadTrackSelector.TrackSelectorCallback() {
            @Override
            public void onTrackSelected(List<STRStreamKey> streamKeys) {
                selected.set(streamKeys);
            }

            @Override
            public void allSelectionCleared() {
                cleared.set(true);
            }
        });
        // One renderer per track type; the factory lambda below ignores its handler and returns
        // these three.
        Renderer[] renderers = {() -> C.TRACK_TYPE_VIDEO, () -> C.TRACK_TYPE_AUDIO, () -> C.TRACK_TYPE_TEXT};
        selector.toggleDownload(activity.getSupportFragmentManager(), "exp-61", Uri.parse("https://" + server.getHost()
                + "/v1/projects/member-app/medias/exp-61/hls/master.m3u8"), handler -> renderers);
        // The dialog appears only after the playlist has been fetched, so the looper runs until
        // Robolectric has recorded one.
        runLooperUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void okOnTheDialogSelectsTheVariantOfThePlaylist() {
        AlertDialog dialog = openDialog();
        // The master playlist yields one entry in the list.
        assertEquals(1, dialog.getListView().getCount());

        // Confirms without touching the list, so the default check decides.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The callback runs asynchronously, so the looper runs until selected has a value.
        runLooperUntil(() -> selected.get() != null);

        STRStreamKey key = selected.get().get(0);
        // Count and indices are folded into one string, so a failure shows all four values at
        // once.
        assertEquals("1 key (0, 0, 0)", selected.get().size() + " key (" + key.periodIndex + ", " + key.groupIndex + ", "
                + key.trackIndex + ")");
        // Confirming dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void uncheckingEveryTrackClearsTheSelection() {
        AlertDialog dialog = openDialog();
        ListView list = dialog.getListView();
        // Clicking row 0 unchecks the only track, leaving nothing selected.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for allSelectionCleared, not onTrackSelected.
        runLooperUntil(cleared::get);

        assertTrue(cleared.get());
        // An empty selection must not also arrive through onTrackSelected.
        assertNull(selected.get());
    }
}
