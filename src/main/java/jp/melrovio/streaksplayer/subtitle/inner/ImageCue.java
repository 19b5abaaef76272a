/*
 * A WebVTT cue that can also carry a Bitmap. One constructor takes the image URL in place of the
 * cue text and leaves image null. The other takes an already loaded image with a frame-relative
 * box and gives that Bitmap both to STRWebvttCue and to the image field.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.text.Layout;

import jp.melrovio.streaksplayer.model.STRWebvttCue;

/**
 * A WebVTT cue whose text is an image URL, with the image once it is loaded.
 */
public class ImageCue extends STRWebvttCue {

    /**
     * The loaded image; null until it is loaded or after it is released.
     */
    public Bitmap image;

    public ImageCue(long startTime, long endTime, String url, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, int vertical) {
        // The URL goes to STRWebvttCue as the text argument; image stays null here.
        super(startTime, endTime, url, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, vertical);
    }

    /**
     * A laid-out image: left, top, width and height are fractions of the subtitle frame.
     */
    public ImageCue(long startTime, long endTime, Bitmap image, float left, int leftAnchor, float top, int topAnchor, float width, float height, int vertical) {
        super(startTime, endTime, image, left, leftAnchor, top, topAnchor, width, height, vertical);
        // The same Bitmap is passed to the super constructor and also kept in image.
        this.image = image;
    }
}
