// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.offline;

/** Downloads a stream for offline playback (the fork adds the error listener the player SDK's downloaders take). */
public interface Downloader {

    interface ProgressListener {
        void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded);
    }

    void download(ProgressListener progressListener) throws java.io.IOException, InterruptedException;

    void cancel();

    void remove() throws InterruptedException;

    void setDownloadErrorListener(jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener listener);

    void removeErrorListener();

    void removeListener();
}
