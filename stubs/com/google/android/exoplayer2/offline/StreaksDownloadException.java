// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.offline;

/** The fork's download failure. */
public class StreaksDownloadException extends java.io.IOException {

    public StreaksDownloadException(String message) {
        super(message);
    }

    public StreaksDownloadException(Throwable cause) {
        super(cause);
    }
}
