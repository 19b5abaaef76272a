/*
 * Owns the subtitle renderer and its loader for one video view, and feeds the renderer the play
 * position it gets as a progress listener. onProgress forwards only while a renderer is set.
 * release cancels the loader, stops the renderer and clears both fields, after which progress
 * calls do nothing.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.view.ViewGroup;

import jp.melrovio.streaksplayer.subtitle.inner.BaseSubtitleRenderer;

/**
 * Holds a subtitle renderer over a video view and its loader, and hands it the play position
 * (a ProgressHelper listener).
 */
public class StreaksSubtitleController implements ProgressHelper.ProgressHelperListener {

    public interface OnSubtitleParseListener {
        void onParseFinished();

        void onParseFailed(Exception e, String description);
    }

    protected final ViewGroup mVideoView;

    protected final OnSubtitleParseListener mListener;

    /**
     * Null until a renderer is set, and again after release; onProgress ignores positions while it
     * is null.
     */
    protected BaseSubtitleRenderer mSubtitle;

    protected STRSubtitleLoader mSubtitleLoader;

    /**
     * The subtitle frame follows the video view's size.
     */
    protected boolean mUseAutoFit = true;

    public StreaksSubtitleController(ViewGroup videoView, @SubtitleConst.MODE int mode, OnSubtitleParseListener listener) {
        mVideoView = videoView;
        mListener = listener;
    }

    /**
     * Play position in ms, from the player's progress thread.
     */
    @Override
    public void onProgress(long ms) {
        // Reading the field once means the null check and the call use the same renderer, even if
        // release clears the field in between.
        BaseSubtitleRenderer subtitle = mSubtitle;
        if (subtitle != null) {
            subtitle.onTimeChanged(ms);
        }
    }

    /**
     * Stops the loader and the renderer and takes the subtitle off the video view.
     */
    public void release() {
        if (mSubtitleLoader != null) {
            mSubtitleLoader.cancel(true);
            mSubtitleLoader = null;
        }
        if (mSubtitle != null) {
            mSubtitle.stop();
            mSubtitle = null;
        }
    }
}
