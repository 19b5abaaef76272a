/*
 * Describes Android TV devices by reading Build.MODEL and Build.MANUFACTURER. WIDE_VINE is
 * recommended and always supported. PLAY_READY and compressed formats are turned off for the
 * device models matched by the private helpers.
 */
package jp.melrovio.streaksplayer.platform;

import android.os.Build;

import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * <p>
 * Android TVのPlatformを実装しています。</p>
 */
public class AndroidTVPlatform implements STRPlatform {

  /**
   * Exact, case-sensitive model match; both the "AIrStick" and "AirStick" spellings are listed, so
   * each is matched separately.
   */
  private static boolean isAirOrLifeStick() {
    String model = Build.MODEL;
    return (model.equals("AIrStick") ||
        model.equals("AirStick") ||
        model.equals("AirStick 4K") ||
        model.equals("Life Stick") ||
        model.equals("Life Stick 4K"));
  }

  private static boolean isPopInAladdin() {
    String model = Build.MODEL;
    return (model.equals("popIn Aladdin"));
  }

  private static boolean isSumitomo() {
    return Build.MANUFACTURER.equals("SumitomoElectricIndustries");
  }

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
        // Only PLAY_READY depends on the device; the manufacturer check applies here but not in
        // isSupportedCompressFormat.
        if (isAirOrLifeStick() || isPopInAladdin() || isSumitomo()) {
          return false;
        } else {
          return true;
        }
      }
    }

    throw new IllegalArgumentException("Unknown DrmType : " + drmType);
  }

  @Override
  public boolean isSupportedCompressFormat() {
    final String model = Build.MODEL;
    // Compressed formats are off for two further model strings plus the model groups matched by
    // the helpers above.
    if (model.equals("Nexus Player") ||
        model.equals("C02BB1") ||
        isAirOrLifeStick() ||
        isPopInAladdin()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "AndroidTVPlatform";
  }
}
