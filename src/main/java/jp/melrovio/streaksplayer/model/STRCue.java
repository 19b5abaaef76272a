/*
 * Extends ExoPlayer's Cue with its own layout fields, set through one constructor for image cues
 * and one for text cues. Both reach a private constructor that hands only the text to Cue. Image
 * cues get null text and alignment; text cues get a null bitmap.
 */
package jp.melrovio.streaksplayer.model;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * A subtitle cue: text or an image, with its layout on the video. Unset floats hold
 * -Float.MAX_VALUE and unset ints Integer.MIN_VALUE.
 */
public class STRCue extends com.google.android.exoplayer2.text.Cue {

    /**
     * These hide any same-named fields of Cue, so code that holds the object as a Cue reads Cue's
     * fields, not these.
     */
    public final Layout.Alignment textAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float width;
    public final int vertical;

    public STRCue(Bitmap bitmap, float line, int lineType, float position, int positionAnchor, float width, float size, int vertical) {
        // Image cues have no line anchor: it is set to Integer.MIN_VALUE.
        this(null, null, bitmap, line, lineType, Integer.MIN_VALUE, position, positionAnchor, size, width, vertical);
    }

    public STRCue(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, int vertical) {
        // -3.4028235E38F is -Float.MAX_VALUE, so a text cue's width is always unset.
        this(text, textAlignment, null, line, lineType, lineAnchor, position, positionAnchor, size, -3.4028235E38F, vertical);
    }

    private STRCue(CharSequence text, Layout.Alignment textAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, float width, int vertical) {
        super(text);
        this.textAlignment = textAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.width = width;
        this.vertical = vertical;
    }
}
