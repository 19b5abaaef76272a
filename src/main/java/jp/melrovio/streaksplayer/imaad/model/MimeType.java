/*
 * Classifies an ad media file's container type once, in the constructor. It reads the declared
 * type string first and uses the URI's file extension only when that string is empty or
 * unrecognised. Both the raw type string and the resulting Type are kept.
 */
package jp.melrovio.streaksplayer.imaad.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * The container type of an ad's media file, read from its type attribute or else its URI.
 */
public class MimeType implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Type {
        MP4, _3GPP, WEB_M, IMAGE, JAVASCRIPT, HTML, UNKNOWN
    }

    private final String typeStr;
    private final Type type;

    public MimeType(String uri, String typeStr) {
        this.typeStr = typeStr;
        Type t = fromTypeStr(typeStr);
        if (t == Type.UNKNOWN && !TextUtils.isEmpty(uri)) {
            t = fromUri(uri);
        }
        this.type = t;
    }

    public Type getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    private static Type fromTypeStr(String typeStr) {
        if (TextUtils.isEmpty(typeStr)) return Type.UNKNOWN;
        // Locale.US keeps lowercasing the same on every device locale, so matching ignores case
        // and "Video/MP4" gives MP4.
        String s = typeStr.toLowerCase(Locale.US);
        if (s.equals("video/mp4")) return Type.MP4;
        if (s.equals("video/3gpp")) return Type._3GPP;
        if (s.equals("video/webm")) return Type.WEB_M;
        if (s.startsWith("image/")) return Type.IMAGE;
        // This is a substring test, so "application/javascript" and "text/javascript" both match.
        if (s.contains("javascript")) return Type.JAVASCRIPT;
        if (s.equals("text/html")) return Type.HTML;
        return Type.UNKNOWN;
    }

    private static Type fromUri(String uri) {
        String path = uri.toLowerCase(Locale.US);
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        if (path.endsWith(".mp4")) return Type.MP4;
        if (path.endsWith(".3gp")) return Type._3GPP;
        if (path.endsWith(".webm")) return Type.WEB_M;
        return Type.UNKNOWN;
    }
}
