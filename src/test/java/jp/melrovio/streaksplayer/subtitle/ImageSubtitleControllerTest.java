package jp.melrovio.streaksplayer.subtitle;

import static com.mibenex.memberapp.LooperWaitKt.runLooperUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Image subtitles over a 300x200 video view, their WebVTT files and a 100x50 image served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class ImageSubtitleControllerTest {

    /**
     * Maps a request path to its body; the handler answers 404 with no body for any path that is
     * not a key here.
     */
    private static final Map<String, byte[]> files = new HashMap<>();
    private static HttpServer server;
    /**
     * Base URL of the /subs/ folder, built with the port the system actually chose; it is filled
     * in once startServer has run.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank image, all black; only its 100x50 size matters, because the tests compare the
        // image view's bounds against it.
        ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", png);
        files.put("/subs/img/cue.png", png.toByteArray());
        // One cue numbered 1, shown from 1 s to 4 s, whose payload is the image's file name; the
        // image lies in the img/ folder that the tests pass.
        files.put("/subs/cues.vtt", "WEBVTT\n\n1\n00:01.000 --> 00:04.000\ncue.png\n".getBytes(StandardCharsets.UTF_8));
        files.put("/subs/placed.vtt", "WEBVTT\n\n00:01.000 --> 00:04.000 position:10%,line-left line:0%\ncue.png\n".getBytes(StandardCharsets.UTF_8));
        // Cue lines without the WEBVTT header line, used by the failure test.
        files.put("/subs/plain.txt", "00:01.000 --> 00:04.000\ncue.png\n".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A response length of -1 tells HttpServer that no body follows; a found file is sent
            // with its exact length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            // Closing the exchange ends the response, for 404s as well as for files.
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/subs/";
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for exchanges still open.
        server.stop(0);
    }

    /**
     * JUnit creates a new instance for each test, so this flag and the failure below always start
     * empty.
     */
    private final AtomicBoolean finished = new AtomicBoolean();
    private final AtomicReference<String> failure = new AtomicReference<>();

    /**
     * onParseFinished only raises the flag, and onParseFailed keeps only the description, which
     * the failure test compares with the expected text.
     */
    private final StreaksSubtitleController.OnSubtitleParseListener listener = new StreaksSubtitleController.OnSubtitleParseListener() {
        @Override
        public void onParseFinished() {
            finished.set(true);
        }

        @Override
        public void onParseFailed(Exception e, String description) {
            failure.set(description);
        }
    };

    /**
     * The explicit 300x200 layout params fix the container's size once it is laid out; every
     * expected offset in the tests below is computed from that size.
     */
    private ViewGroup videoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout videoView = new FrameLayout(activity);
        activity.setContentView(videoView, new ViewGroup.LayoutParams(300, 200));
        return videoView;
    }

    /** The subtitle's image view, once laid out. */
    private static ImageView shownImage(View view) {
        // Requiring a width above 0 skips image views that have not been laid out yet.
        if (view instanceof ImageView && view.getWidth() > 0) {
            return (ImageView) view;
        }
        // Searches depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView image = shownImage(((ViewGroup) view).getChildAt(i));
                if (image != null) {
                    return image;
                }
            }
        }
        return null;
    }

    /** Plays from 1 s on, as the player's progress thread would, until the image shows. */
    private ImageView playUntilShown(ImageSubtitleController controller, ViewGroup videoView) {
        // A one-element array lets the lambda advance the time it captured, since a local variable
        // used inside a lambda must stay unchanged.
        long[] timeMs = {1000};
        runLooperUntil(() -> {
            // The time moves forward 10 ms before each check, so the first call already reports
            // 1010 ms, which lies inside the cue's 1 s to 4 s window.
            controller.onProgress(timeMs[0] += 10);
            return shownImage(videoView) != null;
        });
        // Searches once more to return the view that the final check found.
        return shownImage(videoView);
    }

    @Test
    public void imageOfTheCueShowsAtItsTime() {
        ViewGroup videoView = videoView();
        ImageSubtitleController controller = new ImageSubtitleController(videoView, listener);
        // One cue file and the folder its image name is found in; the last argument is left null.
        controller.makeImageSubtitle(new String[]{base + "cues.vtt"}, base + "img/", null);
        runLooperUntil(finished::get);
        assertTrue(finished.get());

        ImageView image = playUntilShown(controller, videoView);
        assertNotNull(image);
        // no settings: centred at the bottom, in its own size
        assertEquals(100, image.getLeft());
        assertEquals(150, image.getTop());
        assertEquals(100, image.getWidth());
        assertEquals(50, image.getHeight());
        controller.release();
    }

    @Test
    public void cueSettingsPlaceTheImage() {
        ViewGroup videoView = videoView();
        ImageSubtitleController controller = new ImageSubtitleController(videoView, listener);
        controller.makeImageSubtitle(new String[]{base + "placed.vtt"}, base + "img/", null);
        runLooperUntil(finished::get);

        ImageView image = playUntilShown(controller, videoView);
        assertNotNull(image);
        // position 10% from its left edge, line 0% at the top
        assertEquals(30, image.getLeft());
        assertEquals(0, image.getTop());
        controller.release();
    }

    @Test
    public void fileWithoutWebvttHeaderFailsTheParse() {
        ViewGroup videoView = videoView();
        ImageSubtitleController controller = new ImageSubtitleController(videoView, listener);
        controller.makeImageSubtitle(new String[]{base + "plain.txt"}, base + "img/", null);
        // Waits for the failure callback instead of the finish flag, which is not set in this
        // test.
        runLooperUntil(() -> failure.get() != null);

        // The failure description names the URL of the file that could not be read, and no finish
        // callback has come.
        assertEquals("failed to load " + base + "plain.txt", failure.get());
        assertFalse(finished.get());
        controller.release();
    }
}
