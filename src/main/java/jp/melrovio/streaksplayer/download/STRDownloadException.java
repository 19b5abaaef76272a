/*
 * Carries a DownloadError code and an asset ID alongside the message. The three-argument
 * constructor sets both. The message-and-cause constructor fixes the error to
 * ERROR_DOWNLOAD_FAILURE and leaves the asset ID null, which setAssetId can fill in later. The
 * error code is final; the asset ID stays mutable.
 */
package jp.melrovio.streaksplayer.download;

import jp.melrovio.streaksplayer.download.enums.DownloadError;

/**
 * A download failure and the asset it belongs to.
 */
public class STRDownloadException extends Exception {

    private final DownloadError downloadError;
    private String assetId;

    public STRDownloadException(DownloadError downloadError, String message, String assetId) {
        super(message);
        this.downloadError = downloadError;
        this.assetId = assetId;
    }

    public STRDownloadException(String message, Throwable cause) {
        super(message, cause);
        this.downloadError = DownloadError.ERROR_DOWNLOAD_FAILURE;
    }

    public DownloadError getDownloadError() {
        return downloadError;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }
}
