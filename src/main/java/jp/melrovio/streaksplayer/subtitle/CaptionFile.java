/*
 * Describes one subtitle file set: a language, an array of paths and whether those paths are
 * absolute or relative. getBaseURLStr gives the directory part of the first path for relative
 * files, or an empty string when none applies.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.text.TextUtils;

/**
 * Captionファイル
 */
public class CaptionFile {

    /**
     * Marks int values that are meant to be ABSOLUTE or RELATIVE, though nothing checks them.
     */
    public @interface URL_TYPE {
    }

    public static final int ABSOLUTE = 1;

    /**
     * Any value other than ABSOLUTE makes getBaseURLStr treat the paths as relative.
     */
    public static final int RELATIVE = 2;

    @URL_TYPE
    private int mUrlType = ABSOLUTE;

    /**
     * 字幕の言語
     */
    private String mLang;

    /**
     * 字幕パス
     */
    private String[] mPathArray;

    /**
     * Paths default to being absolute.
     */
    public CaptionFile(String lang, String[] path) {
        this(lang, path, ABSOLUTE);
    }

    public CaptionFile(String lang, String[] path, @URL_TYPE int urlType) {
        this.mLang = lang;
        this.mPathArray = path;
        this.mUrlType = urlType;
    }

    /**
     * @return 字幕の言語
     */
    public String getLang() {
        return mLang;
    }

    /**
     * @return 字幕パス
     */
    public String[] getPathArray() {
        return mPathArray;
    }

    /**
     * @return 字幕のURLタイプ
     */
    @URL_TYPE
    public int getUrlType() {
        return mUrlType;
    }

    /**
     * 字幕言語設定
     *
     * @param lang 字幕言語
     */
    public void setLang(String lang) {
        this.mLang = lang;
    }

    /**
     * 字幕パス設定
     *
     * @param path 字幕パス
     */
    public void setPath(String[] path) {
        this.mPathArray = path;
    }

    /**
     * 字幕のURLタイプ設定
     *
     * @param urlType 字幕のURLタイプ
     */
    public void setUrlType(@URL_TYPE int urlType) {
        this.mUrlType = urlType;
    }

    /**
     * 字幕URLのlast part /を抜いたPath string取得
     *
     * @return 字幕URLのlast part /を抜いたPath string取得
     */
    public String getBaseURLStr() {
        // Absolute paths need no prefix, so the base is an empty string.
        if (mUrlType == ABSOLUTE) {
            return "";
        }
        // Only the first path is used; a null or empty array gives an empty string.
        if (mPathArray == null || mPathArray.length == 0) {
            return "";
        }
        String url = mPathArray[0];
        if (TextUtils.isEmpty(url)) return "";
        // A path with no slash at all has no directory part and gives an empty string.
        int index = url.lastIndexOf("/");
        if (index < 0) {
            return "";
        }
        return url.substring(0, index + 1).toString();
    }
}
