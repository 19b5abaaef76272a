/*
 * States of a media's download and of its offline license request, each with its own error state.
 */
package jp.melrovio.streaksplayer.enums;

/**
 * The state of a media's download for offline playback.
 */
public enum STRDownloadState {
    STATUS_REQUESTED,
    STATUS_DOWNLOADING,
    STATUS_SUSPEND,
    STATUS_CANCEL,
    STATUS_COMPLETE,
    STATUS_ERROR,
    STATUS_LICENSE_REQUESTED,
    STATUS_LICENSE_COMPLETE,
    STATUS_LICENSE_ERROR
}
