/*
 * Guesses whether the soft keyboard is shown by comparing, on each global layout pass, the root
 * view's height with the height of the window's visible frame. The listener is called only when
 * that guess changes. The watcher must be added to a view tree's observer as an
 * OnGlobalLayoutListener, or it never runs.
 */
package com.mibenex.memberapp.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final KeyboardVisibilityListener listener;
    public final int thresholdDp;
    public final Rect visibleFrame;
    /**
     * Starts false, so a first layout with the keyboard hidden sends no callback.
     */
    public boolean keyboardVisible;

    public KeyboardVisibilityWatcher(final View activityRootView,
                                     final KeyboardVisibilityListener listener) {
        View view = activityRootView;

        this.view = view;
        this.listener = listener;
        thresholdDp = 148;
        visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        float dp = thresholdDp;
        View v = view;
        DisplayMetrics displayMetrics = v.getResources().getDisplayMetrics();
        // Unit 1 is density-independent pixels. At a density of 3.0, 148 dp becomes 444 px.
        int thresholdInPx = (int) TypedValue.applyDimension(1, dp, displayMetrics);
        view.getWindowVisibleDisplayFrame(visibleFrame);

        // the keyboard counts as shown when the visible frame is at least the threshold shorter than the root view
        boolean visible = (view.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top)) >= thresholdInPx;

        if (visible != keyboardVisible) {
            keyboardVisible = visible;
            listener.onVisibilityChanged(visible);
        }
    }
}
