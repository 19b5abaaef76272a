/*
 * Runnable that MonitorSender posts to its Handler when a request finishes, forwarding only
 * successful completions to the SendCallback.
 */
package jp.melrovio.streaksplayer.monitor;

/**
 * callback responder
 *
 */
public final class CallbackRunnable implements Runnable {

    /**
     * 0 marks a failed send and suppresses onDone; any other value, such as the 1 posted after a
     * response, fires it.
     */
    public final int kind;
    public final MonitorSender.SendCallback callback;

    public CallbackRunnable(final MonitorSender.SendCallback callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // 送信失敗時は通知しない
                return;
            default:
                this.callback.onDone();
                return;
        }
    }
}
