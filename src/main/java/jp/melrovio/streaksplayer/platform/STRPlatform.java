package jp.melrovio.streaksplayer.platform;

import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * <p>
 * STRPlatformのインターフェースを規定しています。</p>
 */
public interface STRPlatform {
  /**
   * Get recommend drm type.
   */
  DrmType getRecommendedDrm();

  /**
   * Is supported drm type boolean.
   *
   * @param drmType drm type
   * @return boolean
   */
  boolean isSupportedDrm(DrmType drmType);

  /**
   * 圧縮フォーマットが対応しているか
   */
  boolean isSupportedCompressFormat();
}
