/*
 * Maps each delivery format to the MIME type string the playback API uses for it, so MPEG_DASH
 * maps to "application/dash+xml". Compare sources through getDeliveryMethodName, not the enum
 * name.
 */
package jp.melrovio.streaksplayer.enums;

/**
 * How a source is delivered; the name is the source "type" the playback API gives.
 */
public enum DeliveryMethod {
    HLS("application/x-mpegURL"),
    MPEG_DASH("application/dash+xml"),
    SMOOTH_STREAMING("application/vnd.ms-sstr+xml"),
    MP4("video/mp4");

    private final String deliveryMethodName;

    DeliveryMethod(String deliveryMethodName) {
        this.deliveryMethodName = deliveryMethodName;
    }

    public String getDeliveryMethodName() {
        return deliveryMethodName;
    }
}
