package jp.melrovio.streaksplayer.player;

/**
 * Posted to the session's handler so the work runs on that handler's thread.
 */
public final class PlaybackTask implements Runnable {
    /** 実行する処理の種類 */
    public final int action;
    /** 処理対象のセッション */
    public final STRPlayBackSession session;

    public PlaybackTask(STRPlayBackSession session, int action) {
        this.action = action;
        this.session = session;
    }

    @Override
    public final void run() {
        // Action 0 runs the session's scheduled task; any other action reports to the SSAI
        // listener that no sources were found.
        switch (action) {
            case 0:
                STRPlayBackSession session = this.session;
                session.scheduleLiveEdgeCheck();
                return;
            default:
                this.session.ssaiListener.onSourcesReady(null);
                return;
        }
    }
}
