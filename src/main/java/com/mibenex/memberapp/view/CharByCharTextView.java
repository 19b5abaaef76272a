/*
 * Reveals text one character at a time by reposting a single Runnable on the message queue of the
 * view. show resets the count and posts it, and each run adds one character and reposts itself 50
 * ms later. The reveal stops once all of targetText is shown or the view is detached. start and
 * play are other names for show.
 */
package com.mibenex.memberapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that reveals targetText one character at a time once shown.
 */
public class CharByCharTextView extends AppCompatTextView {

    private static final long CHAR_INTERVAL_MILLIS = 50L;

    /** The text to reveal; set before show(). */
    private CharSequence targetText = "";

    private int shown;

    /**
     * For "abc": "a" appears at once, "ab" after 50 ms and "abc" after 100 ms, and the run at 150
     * ms returns without reposting.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (shown >= targetText.length()) {
                return;
            }
            shown++;
            setText(targetText.subSequence(0, shown));
            postDelayed(this, CHAR_INTERVAL_MILLIS);
        }
    };

    public CharByCharTextView(Context context) {
        super(context);
    }

    public CharByCharTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharByCharTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CharSequence getTargetText() {
        return targetText;
    }

    public void setTargetText(CharSequence targetText) {
        this.targetText = targetText == null ? "" : targetText;
    }

    /** Clears the view and reveals targetText from its first character. */
    public void show() {
        // Removing the pending step first keeps a second show from running two chains that would
        // reveal at double speed.
        removeCallbacks(step);
        shown = 0;
        setText("");
        post(step);
    }

    public void start() {
        show();
    }

    public void play() {
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
