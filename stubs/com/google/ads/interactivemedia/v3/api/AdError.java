// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    public enum AdErrorCode {
        FAILED_TO_REQUEST_ADS,
        UNKNOWN_ERROR,
        VAST_EMPTY_RESPONSE,
        VAST_LINEAR_ASSET_MISMATCH,
        VAST_MEDIA_LOAD_TIMEOUT
    }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }
}
