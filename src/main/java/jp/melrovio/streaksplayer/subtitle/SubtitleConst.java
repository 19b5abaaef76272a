/*
 * Holds the MODE annotation, which has source retention: it only marks int parameters, such as the
 * controller's mode, for compile-time checks and leaves nothing at runtime. The private
 * constructor prevents instances.
 */
package jp.melrovio.streaksplayer.subtitle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants of the subtitle package.
 */
public final class SubtitleConst {

    /**
     * How image subtitles are sized: 0 shrinks an image only when it overflows the frame, 1 fits it
     * to the video's aspect ratio.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {}

    private SubtitleConst() {
    }
}
