/*
 * Pairs an IMA AdError with the object that caused it. getError returns the wrapped error, and the
 * cause is exposed through a public field.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public class AdErrorEventImpl implements AdErrorEvent {

    public final AdError error;
    public final Object cause;

    public AdErrorEventImpl(AdError error, Object cause) {
        this.error = error;
        this.cause = cause;

    }

    @Override
    public AdError getError() {
        return error;
    }

}
