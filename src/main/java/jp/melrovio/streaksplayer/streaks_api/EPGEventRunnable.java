/*
 * Task posted on the caller's handler: type 0 runs one watch tick, and any other type tells every
 * callback that the program changed.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;

public final class EPGEventRunnable implements Runnable {
    public final int type;
    public final EPGApiCaller caller;

    public EPGEventRunnable(EPGApiCaller caller, int type) {
        this.type = type;
        this.caller = caller;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                caller.updateCurrentEvent();
                break;
            default:
                for (StreaksApiCallback.EPGCallback callback : caller.callbacks) {
                    // Each callback gets a separate object built from currentEvent through
                    // buildUpon.
                    callback.onProgramChanged(caller.currentEvent.buildUpon().build());
                }
                break;
        }
    }
}
