/*
 * Carries the media, content id and SSAI parameters used to load a playback source, and reports
 * the outcome to a SourceListener. deliverSource wraps a single source in a one-element list, or
 * passes null to signal failure. It does nothing if no listener is set.
 */
package jp.melrovio.streaksplayer.ssai;

import java.util.ArrayList;
import java.util.Collections;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.SourceCallback;
import jp.melrovio.streaksplayer.player.SsaiParams;
import jp.melrovio.streaksplayer.ssai.api.SsaiApiClient;

public class SsaiSourceLoader {
    public SsaiObserver observer;
    public final String contentId;
    public final STRMedia media;
    public SourceListener listener;
    public SsaiApiClient api;

    public final SsaiParams params;

    public SsaiSourceLoader(STRMedia media, String contentId, SsaiParams params) {
        super();
        this.media = media;
        this.contentId = contentId;
        this.params = params;
    }

    public interface SourceListener {
        void onSourcesReady(ArrayList sources);
    }

    /**
     * A null source becomes onSourcesReady(null) rather than an empty list, so listeners must
     * check for null.
     */
    public final void deliverSource(STRSource source) {
        SourceListener sourceListener = this.listener;
        if (sourceListener == null) {
            return;
        }

        if (source == null) {
            sourceListener.onSourcesReady(null);
        } else {
            ArrayList<STRSource> sources = new ArrayList<>(Collections.singletonList(source));
            sourceListener.onSourcesReady(sources);
        }
    }
}
