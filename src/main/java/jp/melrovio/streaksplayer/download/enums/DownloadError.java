/*
 * Reasons a download fails: bad input parameters, or the download itself.
 */
package jp.melrovio.streaksplayer.download.enums;

/**
 * Why a download failed.
 */
public enum DownloadError {
    ERROR_INVALID_PARAMETER,
    ERROR_DOWNLOAD_FAILURE
}
