/*
 * Shows image-based subtitles: it parses WebVTT files whose cue texts name images, prefixes each
 * cue text with a base URL, and passes the result to an ImageSubtitleRenderer. After parsing, the
 * renderer's cache loader thread builds a cue index and then reports the parse as finished to the
 * listener. makeImageSubtitle must run first because it creates the renderer that the parse
 * callback casts and fills. The video aspect ratio is kept in fields so that it can be set before
 * or after the renderer exists.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRWebvttCue;
import jp.melrovio.streaksplayer.subtitle.inner.CueIndexBuilder;
import jp.melrovio.streaksplayer.subtitle.inner.ImageCue;
import jp.melrovio.streaksplayer.subtitle.inner.ImageSubtitleRenderer;

/**
 * Relies on the base controller for the view, renderer, loader, listener and auto-fit fields it
 * uses.
 */
public class ImageSubtitleController extends StreaksSubtitleController {
    private static final String TAG = ImageSubtitleController.class.getSimpleName();

    // Turns each cue into an image cue whose text is prefixed with the base URL
    private STRWebvttSubtitle convertCues(@NonNull STRWebvttSubtitle subtitle) {
        // Cue timing and layout fields are copied unchanged, and only the text becomes a URL.
        List<STRWebvttCue> cues = subtitle.getAllCues();
        List<STRWebvttCue> imageCues = new ArrayList<>();

        for (STRWebvttCue cue : cues) {
            String imgURLStr = new StringBuilder().append(mBaseURL).append(cue.text).toString();

            ImageCue ic = new ImageCue(cue.startTime,
                    cue.endTime,
                    imgURLStr,
                    cue.textAlignment,
                    cue.line,
                    cue.lineType,
                    cue.lineAnchor,
                    cue.position,
                    cue.positionAnchor,
                    cue.windowColor,
                    cue.vertical);
            imageCues.add(ic);
        }
        // A new subtitle object is returned, and the parsed input is left unchanged.
        return new STRWebvttSubtitle(imageCues);
    }

    /**
     * Passed on to each renderer that makeImageSubtitle creates.
     */
    @SubtitleConst.MODE
    private final int mMode;

    /**
     * Set by each makeImageSubtitle call and read later when cues are converted.
     */
    private String mBaseURL;

    /**
     * Zero until setVideoAspectRatio is called, and zero means "not set".
     */
    private int mVideoWidthRatio;

    private int mVideoHeightRatio;

    public ImageSubtitleController(ViewGroup videoView, OnSubtitleParseListener listener) {
        // Uses mode 0.
        this(videoView, 0, listener);
    }

    /**
     * constructor
     *
     * @param videoView view that stack subtitle view
     * @param mode      ref {@link SubtitleConst}.MODE
     * @param listener  listener
     */
    public ImageSubtitleController(ViewGroup videoView, @SubtitleConst.MODE int mode, OnSubtitleParseListener listener) {
        super(videoView, mode, listener);
        mMode = mode;
    }

    /**
     * 字幕ソースセット
     *
     * スレッドを使用するので、非同期
     *
     * @param files 字幕のパス配列
     */
    private void parseVTTFiles(final String[] files) {
        Arrays.toString(files);

        // Each parse gets a new loader with its own listener.
        mSubtitleLoader = new STRSubtitleLoader();
        mSubtitleLoader.addListener(new STRSubtitleLoader.STRSubtitleListener() {
            @Override
            public void onParseFinished(final STRWebvttSubtitle subtitle) {
                // The renderer is gone, for example after release, so the parsed result is dropped
                // without a callback.
                if(mSubtitle == null){
                    return;
                }

                // A null result ends here, and no finish or failure callback is sent.
                if (subtitle != null) {
                    // Cue conversion reads mBaseURL at this point, so a later makeImageSubtitle
                    // call changes the prefix used.
                    STRWebvttSubtitle subtitle1 = convertCues(subtitle);
                    ImageSubtitleRenderer renderer = (ImageSubtitleRenderer) mSubtitle;
                    ImageSubtitleRenderer.CueSetupListener setupListener = new ImageSubtitleRenderer.CueSetupListener() {
                        @Override
                        public void setupFinish() {
                            if (mListener != null) {
                                mListener.onParseFinished();
                            }
                        }
                    };
                    // The renderer gets the subtitle before its index is built on the cache loader
                    // thread.
                    renderer.subtitle = subtitle1;
                    // If the cache loader or its handler is null, no index is built and
                    // setupFinish never fires.
                    ImageSubtitleRenderer.ImageCacheLoader cueWorker = renderer.cacheLoader;
                    if (cueWorker != null) {
                        Handler handler = cueWorker.handler;
                        if (handler != null) {
                            // The parse listener hears onParseFinished only after the index has
                            // been built, through setupListener.
                            handler.post(new CueIndexBuilder(cueWorker, subtitle1, setupListener));
                        }
                    }
                }
            }

            @Override
            public void onParseFailed(Exception e, String description) {
                // Failures are forwarded unchanged when a listener is set.
                if (mListener != null) {
                    mListener.onParseFailed(e, description);
                }
            }
        });

        // Parsing runs asynchronously, so this returns before any callback.
        mSubtitleLoader.execute(files);
    }

    /**
     * create image subtitle
     *
     * @param files   files
     * @param baseURL base URL
     */
    public void makeImageSubtitle(String[] files, String baseURL, ImageSubtitleListener listener) {
        mBaseURL = baseURL;
        // Releases the previous renderer before a new one replaces it.
        if (mSubtitle != null) {
            release();
        }

        mSubtitle = new ImageSubtitleRenderer(mVideoView, mMode, listener);
        // Reapplies a ratio that was stored earlier, because the new renderer does not have it
        // yet.
        if (mVideoWidthRatio != 0 && mVideoHeightRatio != 0) {
            setVideoAspectRatio(mVideoWidthRatio, mVideoHeightRatio);
        }
        // Carries the controller's auto-fit setting over to the new renderer.
        mSubtitle.setUseAutoFit(mUseAutoFit);
        // Must come after the renderer exists, because the parse callback casts mSubtitle to
        // ImageSubtitleRenderer.
        parseVTTFiles(files);
    }

    public void setVideoAspectRatio(int width, int height) {
        mVideoWidthRatio = width;
        mVideoHeightRatio = height;

        // Without a renderer, the ratio is only stored and is applied by the next
        // makeImageSubtitle.
        if (mSubtitle == null) {
            return;
        }
        ImageSubtitleRenderer renderer = (ImageSubtitleRenderer) mSubtitle;
        // A zero width or height leaves the renderer's previous values in place.
        if (width != 0 && height != 0) {
            renderer.videoWidth = width;
            renderer.videoHeight = height;
        }
    }
}
