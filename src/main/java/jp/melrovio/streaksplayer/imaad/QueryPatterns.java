/*
 * Exposes a zero default value constant and compiles a regular expression for query parameters
 * when the class loads.
 */
package jp.melrovio.streaksplayer.imaad;

import java.util.regex.Pattern;

/**
 * クエリ解析用のクラス。
 */
@SuppressWarnings("SpellCheckingInspection")
public class QueryPatterns {
    /**
     * デフォルト値
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * クエリ解析用の正規表現
     */
    static {
        Pattern.compile("([^?&=]+)=?([^&#]*)");
    }
}
