/*
 * Holds no values and cannot be instantiated. The three annotations have SOURCE retention, so they
 * mark int settings only in source and are dropped from the class files.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The int settings of the player view (full-screen icon 0: enter, 1: leave, other: none).
 */
public final class STRPlayerViewConst {

    private STRPlayerViewConst() {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowLoading {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowFullScreenIcon {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface USE_PARTS {}
}
