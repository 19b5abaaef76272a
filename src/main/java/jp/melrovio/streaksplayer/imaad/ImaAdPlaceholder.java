package jp.melrovio.streaksplayer.imaad;

/**
 * プレースホルダークラス
 */
public class ImaAdPlaceholder {
}
