package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * KeySystems model
 *
 */
public class KeySystems implements Serializable {

    /**
     * Drm type and license url are fixed at construction; only the playback error flag can change
     * afterwards.
     */
    private final DrmType mDrmType;
    private final String mLicenseUrl;
    private boolean mIsPlaybackError;
    /**
     * Fixed so serialized instances stay readable while the fields keep the same shape.
     */
    private static final long serialVersionUID = 6651192283112824148L;

    /**
     * Instantiates a new Key systems.
     *
     * @param url      the license url
     * @param drmType the Drm Type
     */
    public KeySystems(String url, DrmType drmType) {
        this.mLicenseUrl = url;
        this.mDrmType = drmType;
    }

    /**
     * Get Drm type
     *
     * @return the Drm type
     */
    public DrmType getDrmType() {return mDrmType;}

    /**
     * Get license url
     *
     * @return the license url
     */
    public String getLicenseUrl() {
        return mLicenseUrl;
    }

    /**
     * Is playback error
     *
     * @return the playback error
     */
    public boolean isPlaybackError() {
        return mIsPlaybackError;
    }

    /**
     * Sets playback error
     *
     * @param error the playback error
     */
    public void setIsPlaybackError(boolean error) {
        // Mutable and unsynchronized, so a flag set on one thread is not guaranteed visible to
        // another.
        mIsPlaybackError = error;
    }
}
