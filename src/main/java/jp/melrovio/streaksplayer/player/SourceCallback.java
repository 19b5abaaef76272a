package jp.melrovio.streaksplayer.player;


import java.util.ArrayList;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.ssai.SsaiSessionController;
import jp.melrovio.streaksplayer.ssai.SsaiSourceLoader;

public final class SourceCallback
        implements SsaiSessionController.EventListener,
        SsaiSessionController.AdListener,
        SsaiSourceLoader.SourceListener {

    public final STRPlayBackSession session;

    /**
     * The id argument is not stored.
     */
    public SourceCallback(STRPlayBackSession session, int id) {
        this.session = session;
    }

    /**
     * A null list means loading produced no sources; listeners are then told through a null
     * callback.
     */
    @Override
    public void onSourcesReady(ArrayList sources) {
        STRPlayBackSession session = this.session;
        if (sources != null) {
            STRMedia media = session.media;
            if (media != null) {
                media.setSources(sources);
                // The current source is refreshed only when the session has media to hold the new
                // sources.
                session.source = session.media.getCurrentSource();
            }
            if (session.ssaiListener != null) {
                // Listener callbacks are posted to the session handler rather than made directly
                // from the loader.
                session.handler.post(() -> session.ssaiListener.onSourcesReady(sources));
            }
        } else if (session.ssaiListener != null) {
            // Action 3 makes PlaybackTask pass null on to the listener on the handler thread.
            session.handler.post(new PlaybackTask(session, 3));
        }
    }
}
