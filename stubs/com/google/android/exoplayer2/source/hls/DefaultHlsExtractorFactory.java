// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls;

/**
 * This factory creates no extractors, unlike ExoPlayer's.
 */
public final class DefaultHlsExtractorFactory implements HlsExtractorFactory {

    public final int payloadReaderFactoryFlags;
    public final boolean exposeCea608WhenMissingDeclarations;

    public DefaultHlsExtractorFactory(int payloadReaderFactoryFlags, boolean exposeCea608WhenMissingDeclarations) {
        this.payloadReaderFactoryFlags = payloadReaderFactoryFlags;
        this.exposeCea608WhenMissingDeclarations = exposeCea608WhenMissingDeclarations;
    }
}
