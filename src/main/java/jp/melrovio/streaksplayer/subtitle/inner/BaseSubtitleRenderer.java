/*
 * Base for subtitle renderers. The constructor builds the view chain parent → RelativeLayout layer
 * → container → cue view and registers for the parent's layout changes. Subclasses supply cue
 * loading, showing, layout and render size. Positions reach loadCuesAt only after indexReady is
 * set. stop shows no cues and then calls release, which posts a ClearTask to the main thread; that
 * task clears the cues, unregisters the listener and removes the layer. After it runs, mainHandler
 * is null and release does nothing.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.subtitle.STRWebvttSubtitle;

/**
 * Lays a subtitle frame (container, holding the cue view) over a video view and shows the cues of
 * the play position there. Positions come from the player's progress thread; views change on the
 * main thread.
 */
public abstract class BaseSubtitleRenderer implements View.OnLayoutChangeListener {

    /**
     * The video view the subtitles lie over.
     */
    public final ViewGroup parent;

    /**
     * The view whose size the frame follows.
     */
    public View contentView;

    /**
     * The subtitle frame, in a RelativeLayout that covers parent.
     */
    public FrameLayout container;

    /**
     * Fills the container, so the cue fractions it lays out are fractions of the subtitle frame.
     */
    public STRSubtitleView cueView;

    /**
     * Main thread handler; null once the views are cleared.
     */
    public Handler mainHandler;

    public STRWebvttSubtitle subtitle;

    /**
     * Cues are shown only once this is set.
     */
    public final AtomicBoolean indexReady = new AtomicBoolean(false);

    /**
     * Every image of the current window is loaded.
     */
    public final AtomicBoolean exhausted = new AtomicBoolean(false);

    /**
     * Pixels the cues are lifted from where their layout puts them.
     */
    public int yOffset;

    public boolean needsLayout;

    /**
     * reset passes this time to showCues along with the null cue list.
     */
    public long lastTimeMs;

    /**
     * The frame follows the size of contentView (auto fit).
     */
    public boolean layoutEnabled;

    public BaseSubtitleRenderer(ViewGroup parent) {
        this.parent = parent;
        // Starts as the video view itself, so the frame follows the parent until contentView is
        // replaced.
        contentView = parent;
        // Bound to the main looper, so ClearTask touches the views on the UI thread whichever
        // thread calls release.
        mainHandler = new Handler(Looper.getMainLooper());
        RelativeLayout layer = new RelativeLayout(parent.getContext());
        container = new FrameLayout(parent.getContext());
        cueView = new STRSubtitleView(parent.getContext());
        container.addView(cueView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A fixed pixel size copied from the parent at construction; if the parent has not been
        // laid out yet, both values are 0.
        layer.addView(container, new RelativeLayout.LayoutParams(parent.getWidth(), parent.getHeight()));
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removed again by ClearTask, together with the views.
        parent.addOnLayoutChangeListener(this);
    }

    public void setUseAutoFit(boolean useAutoFit) {
        layoutEnabled = useAutoFit;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // changed is true only when the width or height differs. A pure move, such as from
        // (0,0,100,50) to (10,0,110,50), passes false.
        onLayout(right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop, left, top, right, bottom);
    }

    /**
     * Play position in ms.
     */
    public void onTimeChanged(long timeMs) {
        // Positions arriving before indexReady is set are dropped, not queued.
        if (indexReady.get()) {
            loadCuesAt(timeMs);
        }
    }

    /**
     * Takes the cues of timeMs from subtitle and shows them.
     */
    public abstract void loadCuesAt(long timeMs);

    public abstract void showCues(List<STRCue> cues, long timeMs);

    public abstract void onLayout(boolean changed, int left, int top, int right, int bottom);

    public abstract void setRenderSize(int width, int height);

    /**
     * Hides the cues, after a seek.
     */
    public void reset() {
        showCues(null, lastTimeMs);
    }

    public void stop() {
        // Unlike reset, this uses time 0 instead of lastTimeMs.
        showCues(null, 0);
        release();
    }

    /**
     * Takes the subtitle views off the video view, on the main thread.
     */
    public void release() {
        // Null once ClearTask has run, so later calls post nothing.
        if (mainHandler != null) {
            mainHandler.post(new ClearTask(this));
        }
    }

    /**
     * Clears the cues and takes the subtitle views off the video view.
     */
    public static class ClearTask implements Runnable {

        public final BaseSubtitleRenderer renderer;

        public ClearTask(BaseSubtitleRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void run() {
            // Cleared first, so any release called after this point posts no further task.
            renderer.mainHandler = null;
            renderer.cueView.setCues(null);
            renderer.parent.removeOnLayoutChangeListener(renderer);
            // The container's parent is the RelativeLayout layer made in the constructor; removing
            // it detaches the container and the cue view too.
            renderer.parent.removeView((View) renderer.container.getParent());
        }
    }
}
