// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Estimates the network's bitrate; the stand-in keeps its initial estimate. */
public final class DefaultBandwidthMeter {

    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    public static final class Builder {

        private long initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;

        /**
         * The context is ignored; ExoPlayer uses it to pick the initial estimate by country and
         * network type.
         */
        public Builder(Context context) {
        }

        public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
            this.initialBitrateEstimate = initialBitrateEstimate;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(initialBitrateEstimate);
        }
    }

    private final long bitrateEstimate;

    private DefaultBandwidthMeter(long bitrateEstimate) {
        this.bitrateEstimate = bitrateEstimate;
    }

    public long getBitrateEstimate() {
        return bitrateEstimate;
    }
}
