// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Picks the tracks to play; the stand-in keeps the parameters and overrides it is given. */
public class DefaultTrackSelector extends MappingTrackSelector {

    public static final class SelectionOverride {

        public final int groupIndex;
        public final int[] tracks;
        public final int length;
        public final int reason;
        public final int data;

        /**
         * The caller's tracks array is kept as given and unsorted here, while the library copies
         * it and sorts the copy.
         */
        public SelectionOverride(int groupIndex, int[] tracks, int reason, int data) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
            this.length = tracks.length;
            this.reason = reason;
            this.data = data;
        }
    }

    /**
     * These fields are mutable and set directly by the builder, and getParameters hands out this
     * same instance, while the library's Parameters are immutable.
     */
    public static class Parameters {

        public int maxVideoWidth = Integer.MAX_VALUE;
        public int maxVideoHeight = Integer.MAX_VALUE;
        public int maxVideoBitrate = Integer.MAX_VALUE;
        public int minVideoWidth;
        public int minVideoHeight;
        public int viewportWidth = Integer.MAX_VALUE;
        public int viewportHeight = Integer.MAX_VALUE;
        public boolean viewportOrientationMayChange = true;
        public int maxAudioChannelCount = Integer.MAX_VALUE;
        public int maxAudioBitrate = Integer.MAX_VALUE;
        public boolean forceLowestBitrate;
        public boolean forceHighestSupportedBitrate;
        public boolean exceedRendererCapabilitiesIfNecessary = true;
        public String preferredAudioLanguage;
        public String preferredTextLanguage;
        public boolean selectUndeterminedTextLanguage;
        public int tunnelingAudioSessionId;
        public List<String> allowAudioCodecs;
        final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new SparseArray<>();
        final SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }

        public final boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabledFlags.get(rendererIndex);
        }

        public final SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides != null ? overrides.get(groups) : null;
        }

        void copyFrom(Parameters other) {
            maxVideoWidth = other.maxVideoWidth;
            maxVideoHeight = other.maxVideoHeight;
            maxVideoBitrate = other.maxVideoBitrate;
            minVideoWidth = other.minVideoWidth;
            minVideoHeight = other.minVideoHeight;
            viewportWidth = other.viewportWidth;
            viewportHeight = other.viewportHeight;
            viewportOrientationMayChange = other.viewportOrientationMayChange;
            maxAudioChannelCount = other.maxAudioChannelCount;
            maxAudioBitrate = other.maxAudioBitrate;
            forceLowestBitrate = other.forceLowestBitrate;
            forceHighestSupportedBitrate = other.forceHighestSupportedBitrate;
            exceedRendererCapabilitiesIfNecessary = other.exceedRendererCapabilitiesIfNecessary;
            preferredAudioLanguage = other.preferredAudioLanguage;
            preferredTextLanguage = other.preferredTextLanguage;
            selectUndeterminedTextLanguage = other.selectUndeterminedTextLanguage;
            tunnelingAudioSessionId = other.tunnelingAudioSessionId;
            allowAudioCodecs = other.allowAudioCodecs;
            for (int i = 0; i < other.selectionOverrides.size(); i++) {
                selectionOverrides.put(other.selectionOverrides.keyAt(i), new HashMap<>(other.selectionOverrides.valueAt(i)));
            }
            for (int i = 0; i < other.rendererDisabledFlags.size(); i++) {
                rendererDisabledFlags.put(other.rendererDisabledFlags.keyAt(i), other.rendererDisabledFlags.valueAt(i));
            }
        }
    }

    public static final class ParametersBuilder {

        private final Parameters parameters = new Parameters();

        ParametersBuilder(Parameters initialValues) {
            parameters.copyFrom(initialValues);
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            parameters.maxVideoWidth = maxVideoWidth;
            parameters.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public ParametersBuilder setMinVideoSize(int minVideoWidth, int minVideoHeight) {
            parameters.minVideoWidth = minVideoWidth;
            parameters.minVideoHeight = minVideoHeight;
            return this;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            parameters.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public ParametersBuilder setViewportSize(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            parameters.viewportWidth = viewportWidth;
            parameters.viewportHeight = viewportHeight;
            parameters.viewportOrientationMayChange = viewportOrientationMayChange;
            return this;
        }

        public ParametersBuilder setMaxAudioChannelCount(int maxAudioChannelCount) {
            parameters.maxAudioChannelCount = maxAudioChannelCount;
            return this;
        }

        public ParametersBuilder setMaxAudioBitrate(int maxAudioBitrate) {
            parameters.maxAudioBitrate = maxAudioBitrate;
            return this;
        }

        public ParametersBuilder setForceLowestBitrate(boolean forceLowestBitrate) {
            parameters.forceLowestBitrate = forceLowestBitrate;
            return this;
        }

        public ParametersBuilder setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
            parameters.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            return this;
        }

        public ParametersBuilder setExceedRendererCapabilitiesIfNecessary(boolean exceedRendererCapabilitiesIfNecessary) {
            parameters.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
            return this;
        }

        public ParametersBuilder setPreferredAudioLanguage(String preferredAudioLanguage) {
            parameters.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String preferredTextLanguage) {
            parameters.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public ParametersBuilder setSelectUndeterminedTextLanguage(boolean selectUndeterminedTextLanguage) {
            parameters.selectUndeterminedTextLanguage = selectUndeterminedTextLanguage;
            return this;
        }

        public ParametersBuilder setTunnelingAudioSessionId(int tunnelingAudioSessionId) {
            parameters.tunnelingAudioSessionId = tunnelingAudioSessionId;
            return this;
        }

        public ParametersBuilder setAllowAudioCodecs(List<String> allowAudioCodecs) {
            parameters.allowAudioCodecs = allowAudioCodecs;
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            parameters.rendererDisabledFlags.put(rendererIndex, disabled);
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> overrides = parameters.selectionOverrides.get(rendererIndex);
            if (overrides == null) {
                overrides = new HashMap<>();
                parameters.selectionOverrides.put(rendererIndex, overrides);
            }
            overrides.put(groups, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            parameters.selectionOverrides.remove(rendererIndex);
            return this;
        }

        public Parameters build() {
            Parameters built = new Parameters();
            built.copyFrom(parameters);
            return built;
        }
    }

    private Parameters parameters = new Parameters();

    /**
     * The context and the trackSelectionFactory are ignored here, while the library uses the
     * factory to build adaptive selections.
     */
    public DefaultTrackSelector(android.content.Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        // Only the built copy is stored here, while the library also triggers a new track
        // selection when the parameters change.
        parameters = parametersBuilder.build();
    }
}
