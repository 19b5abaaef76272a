/*
 * Its name() is stored in the license_type column of str_key_data, so renaming a constant loses
 * the keys stored under it.
 */
package jp.melrovio.streaksplayer.download.enums;

/**
 * The DRM system an offline license key belongs to.
 */
public enum LicenseType {
    WIDEVINE
}
