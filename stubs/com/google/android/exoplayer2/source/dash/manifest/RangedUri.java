// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

/** A byte range of a URI relative to a base URL. */
public final class RangedUri {

    public final long start;
    public final long length;
    public final String referenceUri;

    /**
     * This stub offers no resolveUri method, unlike ExoPlayer's RangedUri.
     */
    public RangedUri(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}
