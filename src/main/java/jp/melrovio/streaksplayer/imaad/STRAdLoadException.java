/*
 * Wraps an ads media source load exception as an IOException whose cause is that exception's own
 * cause, not the exception itself.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import java.io.IOException;

public class STRAdLoadException extends IOException {
    public STRAdLoadException(StreaksAdsMediaSource.AdLoadException cause) {
        super(cause.getCause());
    }
}
