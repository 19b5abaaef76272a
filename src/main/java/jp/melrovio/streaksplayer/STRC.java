package jp.melrovio.streaksplayer;

/**
 * Contains constant definitions.
 */
public class STRC {
    /**
     * Live edge state: not started.
     */
    public static final int REACH_TO_LIVE_EDGE_NOT_START = -1;

    /**
     * Live edge state: have enough.
     */
    public static final int REACH_TO_LIVE_EDGE_HAVE_ENOUGH = 1;

    /**
     * Live edge state: reached.
     */
    public static final int REACH_TO_LIVE_EDGE = 2;
}
