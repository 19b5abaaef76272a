/*
 * Describes plain Android devices: WIDE_VINE is the recommended DRM and the only one reported as
 * supported, and compressed formats are reported as unsupported.
 */
package jp.melrovio.streaksplayer.platform;

import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * <p>
 * AndroidのPlatformを実装しています。</p>
 */
public class AndroidPlatform implements STRPlatform {

  @Override
  public DrmType getRecommendedDrm() {
    return DrmType.WIDE_VINE;
  }

  @Override
  public boolean isSupportedDrm(DrmType drmTypePlayReady) {
    // Any DrmType other than the two listed reaches the exception below, and a null argument makes
    // the switch itself throw.
    switch (drmTypePlayReady) {
      case WIDE_VINE: {
        return true;
      }
      case PLAY_READY: {
        return false;
      }
    }

    throw new IllegalArgumentException("Unknown DrmType : " + drmTypePlayReady);
  }

  @Override
  public boolean isSupportedCompressFormat() {
    return false;
  }

  @Override
  public String toString() {
    return "AndroidPlatform";
  }
}
