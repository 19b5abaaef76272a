/*
 * Routes a click to one of eight static handlers on STRControllerView, passing the controller and
 * the clicked view, according to the action code fixed at construction. Codes 0 to 6 select
 * previous, rewind, play or pause, fast forward, next, close and settings. Each listener instance
 * is bound to one controller and one action.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final STRControllerView controller;

    public ViewClickListener(STRControllerView controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                STRControllerView.onPreviousClick(controller, view);
                break;
            case 1:
                STRControllerView.onRewindClick(controller, view);
                break;
            case 2:
                STRControllerView.onPlayOrPauseClick(controller, view);
                break;
            case 3:
                STRControllerView.onFastForwardClick(controller, view);
                break;
            case 4:
                STRControllerView.onNextClick(controller, view);
                break;
            case 5:
                STRControllerView.onCloseClick(controller, view);
                break;
            case 6:
                STRControllerView.onSettingsClick(controller, view);
                break;
            // Any code outside 0 to 6, including negatives, falls through to the size change
            // handler rather than being ignored.
            default:
                STRControllerView.onSizeChangeClick(controller, view);
                break;
        }
    }
}
