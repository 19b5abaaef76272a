// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

/** A track's format as the platform's playlists describe it. */
public final class StreaksFormat {

    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final String codecs;
    public final String sampleMimeType;
    public final String language;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;

    public StreaksFormat(String id, String label, String sampleMimeType, String codecs, int bitrate, String language,
            int width, int height, float frameRate, int channelCount, int sampleRate, int selectionFlags, int roleFlags) {
        this.id = id;
        this.label = label;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.language = language;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
    }
}
