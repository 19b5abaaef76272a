// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

/** No extractor could read the stream. */
public class StreaksUnrecognizedInputFormatException extends java.io.IOException {

    public StreaksUnrecognizedInputFormatException(String message) {
        super(message);
    }
}
