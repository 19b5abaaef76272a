/*
 * Integer helpers for placing subtitle boxes.
 */
package jp.melrovio.streaksplayer.subtitle;

/**
 * Layout arithmetic of the subtitle renderers.
 */
public final class LayoutMath {

    private LayoutMath() {
    }

    /**
     * Start of a box of the given size whose middle lies at position: (position * scale - size) / divisor,
     * so anchorMiddle(300, 2, 100, 2) gives 250.
     */
    public static int anchorMiddle(int position, int scale, int size, int divisor) {
        // Integer division truncates toward zero: anchorMiddle(301, 1, 100, 2) gives 100, and
        // anchorMiddle(10, 1, 30, 2) gives -10.
        return (position * scale - size) / divisor;
    }
}
