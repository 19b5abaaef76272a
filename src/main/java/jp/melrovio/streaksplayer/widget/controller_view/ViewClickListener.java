package jp.melrovio.streaksplayer.widget.controller_view;

import android.view.View;

/**
 * Maps an action code to a controller click handler, so one listener class can serve every button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final STRControllerView controller;

    public ViewClickListener(STRControllerView controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 6 are previous, rewind, play or pause, fast forward, next, close and
        // settings. Any other code, including an out-of-range one, falls to the size change
        // handler.
        switch (action) {
            case 0:
                controller.previous();
                break;
            case 1:
                controller.rewind();
                break;
            case 2:
                controller.playOrPause();
                break;
            case 3:
                controller.fastForward();
                break;
            case 4:
                controller.next();
                break;
            case 5:
                controller.handleCloseClick(view);
                break;
            case 6:
                controller.handleSettingsClick(view);
                break;
            default:
                controller.handleSizeChangeClick(view);
                break;
        }
    }
}
