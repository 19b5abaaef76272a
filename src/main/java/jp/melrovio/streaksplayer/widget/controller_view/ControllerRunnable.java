/*
 * Runs one of three controller steps, chosen by the action code given at construction: 0 hides the
 * controller, 1 calls runStopScrubForDPAD, and any other value calls runUpdateProgress. This lets
 * a single Runnable class carry each of these steps.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

public final class ControllerRunnable implements Runnable {

    public final int action;
    public final STRControllerView controller;

    public ControllerRunnable(STRControllerView controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                controller.hide();
                break;
            case 1:
                STRControllerView.runStopScrubForDPAD(controller);
                break;
            default:
                STRControllerView.runUpdateProgress(controller);
                break;
        }
    }
}
