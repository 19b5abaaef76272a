/*
 * Maps each DRM system to its key system name, so WIDE_VINE maps to "com.widevine.alpha". Match
 * API key systems through getDrmTypeName.
 */
package jp.melrovio.streaksplayer.enums;

/**
 * DRM systems of a source's key_systems; the name is the key system's name.
 */
public enum DrmType {
    WIDE_VINE("com.widevine.alpha"),
    PLAY_READY("com.microsoft.playready");

    private final String drmTypeName;

    DrmType(String drmTypeName) {
        this.drmTypeName = drmTypeName;
    }

    public String getDrmTypeName() {
        return drmTypeName;
    }
}
