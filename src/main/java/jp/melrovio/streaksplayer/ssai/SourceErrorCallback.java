/*
 * Ad API error callback that reports failure by delivering a null source to the loader, which
 * passes null on to its listener; the exception is not forwarded.
 */
package jp.melrovio.streaksplayer.ssai;

import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.ssai.api.SsaiApiClient;

public class SourceErrorCallback implements SsaiApiClient.AdListener {
    public final SsaiSourceLoader owner;
    public final STRSource source;

    @Override
    public void onError(Exception e) {
        owner.deliverSource(null);
    }

    public SourceErrorCallback(SsaiSourceLoader loader, STRSource source) {
        super();
        owner = loader;
        this.source = source;
    }
}
