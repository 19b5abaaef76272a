// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.text;

public class Cue {

    public final CharSequence text;

    /** The colour of the window behind the cue; black unless set, as in the library. */
    public final int windowColor;

    public Cue(CharSequence text) {
        this.text = text;
        this.windowColor = 0xFF000000;
    }
}
