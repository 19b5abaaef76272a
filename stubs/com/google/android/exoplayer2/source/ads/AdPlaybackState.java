// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.util.Arrays;

/** Where the ad groups of a content stream are and the state of each of their ads (immutable). */
public final class AdPlaybackState {

    public static final int AD_STATE_UNAVAILABLE = 0;
    public static final int AD_STATE_AVAILABLE = 1;
    public static final int AD_STATE_SKIPPED = 2;
    public static final int AD_STATE_PLAYED = 3;
    public static final int AD_STATE_ERROR = 4;

    public static final class AdGroup {

        public final int count;
        public final Uri[] uris;
        public final int[] states;
        public final long[] durationsUs;

        public AdGroup() {
            this(-1, new int[0], new Uri[0], new long[0]);
        }

        public AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int next = lastPlayedAdIndex + 1;
            while (next < states.length && states[next] != AD_STATE_UNAVAILABLE && states[next] != AD_STATE_AVAILABLE) {
                next++;
            }
            return next;
        }

        public boolean hasUnplayedAds() {
            return count == -1 || getNextAdIndexToPlay(-1) < count;
        }

        public AdGroup withAdCount(int count) {
            int[] newStates = Arrays.copyOf(states, count);
            long[] newDurations = copyDurationsUsWithSpaceForAdCount(durationsUs, count);
            return new AdGroup(count, newStates, Arrays.copyOf(uris, count), newDurations);
        }

        public AdGroup withAdState(int state, int index) {
            // No check on the ad's current state: unlike ExoPlayer's, an ad already played,
            // skipped or failed can be given another state.
            int adCount = count == -1 ? Math.max(states.length, index + 1) : count;
            int[] newStates = Arrays.copyOf(states, adCount);
            newStates[index] = state;
            return new AdGroup(count, newStates, Arrays.copyOf(uris, adCount), copyDurationsUsWithSpaceForAdCount(durationsUs, adCount));
        }

        public AdGroup withAllAdsSkipped() {
            if (count == -1) {
                return new AdGroup(0, new int[0], new Uri[0], new long[0]);
            }
            int[] newStates = Arrays.copyOf(states, count);
            for (int i = 0; i < count; i++) {
                if (newStates[i] == AD_STATE_AVAILABLE || newStates[i] == AD_STATE_UNAVAILABLE) {
                    newStates[i] = AD_STATE_SKIPPED;
                }
            }
            return new AdGroup(count, newStates, uris, durationsUs);
        }

        public static long[] copyDurationsUsWithSpaceForAdCount(long[] durationsUs, int count) {
            int oldLength = durationsUs.length;
            int newLength = Math.max(count, oldLength);
            long[] newDurations = Arrays.copyOf(durationsUs, newLength);
            Arrays.fill(newDurations, oldLength, newLength, C.TIME_UNSET);
            return newDurations;
        }
    }

    public static final AdPlaybackState NONE = new AdPlaybackState();

    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this(adGroupTimesUs, newAdGroups(adGroupTimesUs.length), 0, C.TIME_UNSET);
    }

    public AdPlaybackState(long[] adGroupTimesUs, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs) {
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroups = adGroups;
        this.adGroupCount = adGroupTimesUs.length;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
    }

    private static AdGroup[] newAdGroups(int count) {
        AdGroup[] groups = new AdGroup[count];
        for (int i = 0; i < count; i++) {
            groups[i] = new AdGroup();
        }
        return groups;
    }

    private AdPlaybackState withGroup(int adGroupIndex, AdGroup group) {
        AdGroup[] groups = Arrays.copyOf(adGroups, adGroups.length);
        groups[adGroupIndex] = group;
        return new AdPlaybackState(adGroupTimesUs, groups, adResumePositionUs, contentDurationUs);
    }

    public AdPlaybackState withAdCount(int adGroupIndex, int adCount) {
        // No check that adCount is positive, unlike ExoPlayer's, which rejects zero or less.
        if (adGroups[adGroupIndex].count == adCount) {
            return this;
        }
        return withGroup(adGroupIndex, adGroups[adGroupIndex].withAdCount(adCount));
    }

    public AdPlaybackState withAdLoadError(int adGroupIndex, int adIndexInAdGroup) {
        return withGroup(adGroupIndex, adGroups[adGroupIndex].withAdState(AD_STATE_ERROR, adIndexInAdGroup));
    }

    public AdPlaybackState withSkippedAdGroup(int adGroupIndex) {
        return withGroup(adGroupIndex, adGroups[adGroupIndex].withAllAdsSkipped());
    }

    /** The group's ads become playable again (the group as it was before any of them was reached). */
    public AdPlaybackState withResetAdGroup(int adGroupIndex) {
        return withGroup(adGroupIndex, new AdGroup());
    }

    public AdPlaybackState withContentDurationUs(long contentDurationUs) {
        if (this.contentDurationUs == contentDurationUs) {
            return this;
        }
        return new AdPlaybackState(adGroupTimesUs, adGroups, adResumePositionUs, contentDurationUs);
    }

    /**
     * Ad groups at the given cue points (seconds; -1 is a post-roll at the end of the content).
     * Stands for the library's outlined helper that the player SDK calls.
     */
    public static AdPlaybackState fromCuePoints(java.util.List<Float> cuePoints) {
        if (cuePoints == null || cuePoints.isEmpty()) {
            return new AdPlaybackState(0L);
        }
        long[] adGroupTimesUs = new long[cuePoints.size()];
        int adGroupIndex = 0;
        for (float cuePoint : cuePoints) {
            adGroupTimesUs[adGroupIndex++] = cuePoint == -1.0f ? Long.MIN_VALUE : Math.round(1000000 * (double) cuePoint);
        }
        java.util.Arrays.sort(adGroupTimesUs, 0, adGroupTimesUs.length);
        if (adGroupTimesUs[0] == Long.MIN_VALUE) {
            System.arraycopy(adGroupTimesUs, 1, adGroupTimesUs, 0, adGroupTimesUs.length - 1);
            adGroupTimesUs[adGroupTimesUs.length - 1] = Long.MIN_VALUE;
        }
        return new AdPlaybackState(adGroupTimesUs);
    }

    /** The last ad group at or before the position (a post-roll counts at the period's end), or -1. */
    public int getAdGroupIndexForPositionUs(long positionUs, long periodDurationUs) {
        int index = adGroupTimesUs.length - 1;
        while (index >= 0 && isPositionBeforeAdGroup(positionUs, periodDurationUs, index)) {
            index--;
        }
        return index >= 0 && adGroups[index].hasUnplayedAds() ? index : -1;
    }

    private boolean isPositionBeforeAdGroup(long positionUs, long periodDurationUs, int adGroupIndex) {
        long adGroupPositionUs = adGroupTimesUs[adGroupIndex];
        // A position at the end of the source (Long.MIN_VALUE) is not special-cased: it counts as
        // before every group, so -1 results, whereas ExoPlayer's treats it as at the post-roll and
        // past every other group.
        if (adGroupPositionUs == Long.MIN_VALUE) {
            return periodDurationUs == com.google.android.exoplayer2.C.TIME_UNSET || positionUs < periodDurationUs;
        }
        return positionUs < adGroupPositionUs;
    }
}
