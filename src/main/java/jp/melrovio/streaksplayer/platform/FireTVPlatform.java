/*
 * Describes devices detected through the fire_tv system feature: only WIDE_VINE is reported as
 * supported DRM, and compressed formats are supported on every model except two.
 */
package jp.melrovio.streaksplayer.platform;

import android.os.Build;

import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * <p>
 * FireTVのPlatformを実装しています。</p>
 */
public class FireTVPlatform implements STRPlatform {

  @Override
  public DrmType getRecommendedDrm() {
    return DrmType.WIDE_VINE;
  }

  @Override
  public boolean isSupportedDrm(DrmType drmType) {
    switch (drmType) {
      case WIDE_VINE: {
        return true;
      }
      case PLAY_READY: {
        return false;
      }
    }

    throw new IllegalArgumentException("Unknown DrmType : " + drmType);
  }

  @Override
  public boolean isSupportedCompressFormat() {
    final String model = Build.MODEL;
    // Returns false only for the exact model strings "AFTB" and "AFTM".
    return !(model.equals("AFTB") || model.equals("AFTM"));
  }

  @Override
  public String toString() {
    return "FireTVPlatform";
  }
}
