// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

/** Media or a date that could not be parsed. */
public class StreaksParserException extends java.io.IOException {

    public StreaksParserException(String message) {
        super(message);
    }

    public StreaksParserException(Throwable cause) {
        super(cause);
    }
}
