/*
 * An immutable bundle of subtitle drawing settings: every field is final and set once by the
 * constructor, so a different style needs a new object.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.graphics.Typeface;

/**
 * How subtitles are drawn: colours, the edge around the letters and the typeface.
 */
public final class STRCaptionStyleCompat {

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public STRCaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
