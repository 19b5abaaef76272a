package jp.melrovio.streaksplayer;

import com.mibenex.memberapp.store.R;

/**
 * Styleable attribute id arrays.
 */
public final class STRStyleables {
    /**
     * The STRPlayerView attributes of R.styleable, in the index order that STRPlayerView reads.
     */
    public static final int[] STR_PLAYER_STYLEABLE = R.styleable.STRPlayerView;
    /**
     * Resource attribute ids. Their values are kept exactly as they are and are not computed here.
     */
    public static final int[] attrIds = new int[]{
            2130968834,
            2130968875,
            2130968893,
            2130968894,
            2130969100,
            2130969113,
            2130969115,
            2130969138,
            2130969139,
            2130969140,
            2130969141,
            2130969274,
    };
    /**
     * This id also appears in attrIds, so keep the two arrays in step when either one changes.
     */
    public static final int[] singleAttrId = new int[] {
      2130969113
    };
}
