// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

public final class StreaksFileDataSource {

    private StreaksFileDataSource() {
    }

    public static class FileDataSourceException extends java.io.IOException {

        public FileDataSourceException(java.io.IOException cause) {
            super(cause);
        }
    }
}
