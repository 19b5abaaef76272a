/*
 * Picks one STRPlatform on the first call and caches it in a static field. The fire_tv system
 * feature is checked first, then a television UI mode, and otherwise the plain Android platform is
 * used.
 */
package jp.melrovio.streaksplayer.platform;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * <p>
 * STRPlatformを作成するFactoryです。Singletonです。</p>
 */
public final class STRPlatformFactory {

  private static STRPlatform instance = null;

  private STRPlatformFactory() {
  }

  public static STRPlatform getPlatform(Context context) {
    // The context is read only on the first call; later calls ignore their context and return the
    // cached instance.
    if (instance == null) {
      if (hasFireTvFeature(context)) {
        instance = new FireTVPlatform();
      } else if (isTVMode(context)) {
        instance = new AndroidTVPlatform();
      } else {
        instance = new AndroidPlatform();
      }
    }
    return instance;
  }

  private static boolean hasFireTvFeature(Context context) {
    return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
  }

  private static boolean isTVMode(Context context) {
    UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    // A missing UiModeManager counts as not TV, so the device falls through to AndroidPlatform.
    if (manager == null) {
      return false;
    }

    int uiMode = manager.getCurrentModeType();
    return uiMode == Configuration.UI_MODE_TYPE_TELEVISION;
  }
}
