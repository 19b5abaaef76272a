/*
 * Callback that a downloader calls with the exception that stopped its background download.
 */
package jp.melrovio.streaksplayer.download.interfaces;

/**
 * Told when a downloader fails while it downloads in the background.
 */
public interface StreaksDownloadErrorListener {
    void onError(Exception exception);
}
