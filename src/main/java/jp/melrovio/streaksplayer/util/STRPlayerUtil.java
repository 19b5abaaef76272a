/*
 * Helpers for the player layer. They work out ad-group marker times and played flags (AdStatus),
 * either by walking an ExoPlayer timeline or by asking a CompositeVideoPlayer; updateAdStatus
 * chooses between the two. They also map IMA ads, pods, companions and event types onto the STR
 * model classes. Ad2 objects and their string event names are mapped onto the same STRAd model,
 * and a helper decides whether a player is showing live content. The methods keep no state of
 * their own, and most return null for null input.
 */
package jp.melrovio.streaksplayer.util;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.CompanionAd;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRAdPodInfo;
import jp.melrovio.streaksplayer.model.STRCompanionAd;
import jp.melrovio.streaksplayer.model.STRUniversalAdId;
import jp.melrovio.streaksplayer.player.CompositeVideoPlayer;
import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.ssai.api.ad.Ad2;
import jp.melrovio.streaksplayer.ssai.api.ad.CompanionAd2;
import jp.melrovio.streaksplayer.ssai.api.ad.CompanionAttributes;

public class STRPlayerUtil {
    public static final String TAG = "STRPlayerUtil";

    /**
     * window and period are scratch objects that the timeline overwrites on each visit, so callers
     * may reuse shared instances. Returns null when the wrapper or its ExoPlayer is null.
     */
    public static AdStatus updateAdStatusForSinglePlayer(PlayerWrapper playerWrapper, Timeline.Window window, Timeline.Period period) {
        if(playerWrapper == null) {
            return null;
        }
        ExoPlayer exoPlayer = playerWrapper.getVideoPlayer();
        if(exoPlayer == null) {
            return null;
        }
        // The arrays start empty and grow by doubling, and adGroupCount counts the filled slots,
        // so the arrays can end up longer than the count.
        long[] adGroupTimesUs = new long[0];
        boolean[] playedAdGroups = new boolean[0];
        int adGroupCount = 0;
        Timeline timeline = exoPlayer.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            // Sum of the durations of windows already walked, so ad times are measured from the
            // start of the first window. Example: windows of 60 s and 30 s with an ad at 10 s into
            // the second give 60,000,000 + 10,000,000 µs, stored as 70,000 ms.
            long adGroupOffsetUs = 0L;
            int windowCount = timeline.getWindowCount();
            for (int i = 0; i < windowCount; i++) {
                timeline.getWindow(i, window);
                // Stop at the first window whose duration is unknown
                if (window.durationUs == C.TIME_UNSET) {
                    break;
                }
                int firstPeriodIndex = window.firstPeriodIndex;
                int lastPeriodIndex = window.lastPeriodIndex;
                for (int j = firstPeriodIndex; j <= lastPeriodIndex; j++) {
                    timeline.getPeriod(j, period);
                    int periodAdGroupCount = period.getAdGroupCount();
                    for (int adGroupIndex = 0; adGroupIndex < periodAdGroupCount; adGroupIndex++) {
                        long adGroupTimeUs = period.getAdGroupTimeUs(adGroupIndex);
                        // An ad group at the end of the period is placed at the period's duration
                        if (adGroupTimeUs == Long.MIN_VALUE) {
                            // When the period length is also unknown the group has no position and
                            // is left out.
                            adGroupTimeUs = period.durationUs;
                            if (adGroupTimeUs == C.TIME_UNSET) {
                                continue;
                            }
                        }
                        // getPositionInWindowUs can be negative for a period that starts before
                        // its window; groups that land before the window start are dropped by the
                        // check below.
                        long adGroupTimeInWindowUs = adGroupTimeUs + period.getPositionInWindowUs();
                        if (adGroupTimeInWindowUs >= 0) {
                            if (adGroupCount == adGroupTimesUs.length) {
                                // Growth goes 0 → 1 → 2 → 4 …; for example, the third group finds
                                // length 2 == count 2 and doubles both arrays to 4.
                                int newLength = adGroupTimesUs.length == 0 ? 1 : adGroupTimesUs.length * 2;
                                adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, newLength);
                                playedAdGroups = Arrays.copyOf(playedAdGroups, newLength);
                            }
                            // Despite the array's name, the stored value is in milliseconds after
                            // C.usToMs.
                            adGroupTimesUs[adGroupCount] = C.usToMs(adGroupOffsetUs + adGroupTimeInWindowUs);
                            // A group counts as played once it has no unplayed ads left.
                            playedAdGroups[adGroupCount] = !period.getAdGroup(adGroupIndex).hasUnplayedAds();
                            adGroupCount++;
                        }
                    }
                }
                // The offset moves only after a window is fully walked; the break above keeps
                // groups already collected from earlier windows.
                adGroupOffsetUs += window.durationUs;
            }
        }
        if (adGroupCount > adGroupTimesUs.length) {
            adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
            playedAdGroups = Arrays.copyOf(playedAdGroups, adGroupCount);
        }
        // Consumers should read only the first adGroupCount entries, because the arrays may carry
        // unused trailing slots.
        return new AdStatus(adGroupTimesUs, playedAdGroups, adGroupCount);
    }

    /**
     * Mutable holder for ad-marker data: times in milliseconds, matching played flags, and the
     * count of valid entries. On the single-player path the count can be smaller than the array
     * length; on the composite path it equals the length.
     */
    public static final class AdStatus {
        public long[] adGroupTimesMs = null;
        public boolean[] playedAdGroups = null;
        public int adGroupCount = 0;

        public AdStatus(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {
            this.adGroupTimesMs = adGroupTimesMs;
            this.playedAdGroups = playedAdGroups;
            this.adGroupCount = adGroupCount;
        }
    }

    @Nullable
    public static STRAdPodInfo convertAdPodInfo(AdPodInfo adPodInfo) {
        if(adPodInfo == null) {
            return null;
        }

        STRAdPodInfo data = new STRAdPodInfo();
        data.setTotalAds(adPodInfo.getTotalAds());
        data.setAdPosition(adPodInfo.getAdPosition());
        data.setBumper(adPodInfo.isBumper());
        data.setMaxDuration(adPodInfo.getMaxDuration());
        data.setPodIndex(adPodInfo.getPodIndex());
        data.setTimeOffset(adPodInfo.getTimeOffset());

        return data;
    }

    @Nullable
    public static List<CompanionAd> convertCompanionAd(List<CompanionAd> companionAds) {
        if(companionAds == null || companionAds.isEmpty()) {
            return null;
        }
        List<CompanionAd> data = new ArrayList<>();
        int s = companionAds.size();
        for(int i = 0; i < s; i++) {
            CompanionAd companionAd = companionAds.get(i);
            if(companionAd != null) {
                STRCompanionAd copyCompanion = new STRCompanionAd();
                copyCompanion.setResourceValue(companionAd.getResourceValue());
                copyCompanion.setApiFramework(companionAd.getApiFramework());
                copyCompanion.setWidth(companionAd.getWidth());
                copyCompanion.setHeight(companionAd.getHeight());
                data.add(copyCompanion);
            }
        }
        return data;
    }

    @Nullable
    public static STRAd convertImaAd(AdEvent adEvent) {
        if(adEvent == null) {
            return null;
        }
        STRAd strAd = new STRAd();
        Ad ad = adEvent.getAd();
        if(ad != null ) {
            strAd.setAdId(ad.getAdId());
            strAd.setCreativeId(ad.getCreativeId());
            strAd.setCreativeAdId(ad.getCreativeAdId());
            // The universal ad ids are copied element by element rather than kept as IMA objects.
            strAd.setUniversalAdIds(STRPlayerUtil.convertUniversalAdId(ad.getUniversalAdIds()));
            strAd.setUniversalAdIdValue(ad.getUniversalAdIdValue());
            strAd.setUniversalAdIdRegistry(ad.getUniversalAdIdRegistry());
            strAd.setAdSystem(ad.getAdSystem());
            strAd.setAdWrapperIds(ad.getAdWrapperIds());
            strAd.setAdWrapperSystems(ad.getAdWrapperSystems());
            strAd.setAdWrapperCreativeIds(ad.getAdWrapperCreativeIds());
            strAd.setLinear(ad.isLinear());
            strAd.setSkippable(ad.isSkippable());
            strAd.setSkipTimeOffset(ad.getSkipTimeOffset());
            strAd.setUiDisabled(ad.isUiDisabled());
            strAd.setDescription(ad.getDescription());
            strAd.setTitle(ad.getTitle());
            strAd.setContentType(ad.getContentType());
            strAd.setAdvertiserName(ad.getAdvertiserName());
            strAd.setSurveyUrl(ad.getSurveyUrl());
            strAd.setDealId(ad.getDealId());
            strAd.setWidth(ad.getWidth());
            strAd.setHeight(ad.getHeight());
            strAd.setVastMediaWidth(ad.getVastMediaWidth());
            strAd.setVastMediaHeight(ad.getVastMediaHeight());
            strAd.setVastMediaBitrate(ad.getVastMediaBitrate());
            strAd.setTraffickingParameters(ad.getTraffickingParameters());

            strAd.setDuration(ad.getDuration());
            // The pod info is converted as well, so it is null when IMA reports no pod.
            STRAdPodInfo adPodInfo = STRPlayerUtil.convertAdPodInfo(ad.getAdPodInfo());
            strAd.setAdPodInfo(adPodInfo);
            strAd.setAdString(ad.toString());
        }
        AdEvent.AdEventType eventType = adEvent.getType();
        // The type is mapped even when the event carries no ad, so listeners still see which event
        // happened.
        STRAd.STRAdEventType strAdEventType = STRPlayerUtil.convertImaEventType(eventType);
        strAd.setEventType(strAdEventType);
        return strAd;
    }

    @Nullable
    public static STRAd.STRAdEventType convertImaEventType(AdEvent.AdEventType eventType) {
        switch (eventType) {
            case CLICKED:
                return STRAd.STRAdEventType.CLICKED;
            case COMPLETED:
                return STRAd.STRAdEventType.COMPLETED;
            case ALL_ADS_COMPLETED:
                return STRAd.STRAdEventType.ALL_ADS_COMPLETED;
            case LOADED:
                return STRAd.STRAdEventType.LOADED;
            case AD_BREAK_READY:
                return STRAd.STRAdEventType.AD_BREAK_READY;
            case STARTED:
                return STRAd.STRAdEventType.STARTED;
            case AD_PROGRESS:
                return STRAd.STRAdEventType.AD_PROGRESS;
            case PAUSED:
                return STRAd.STRAdEventType.PAUSED;
            case RESUMED:
                return STRAd.STRAdEventType.RESUMED;
            case SKIPPED:
                return STRAd.STRAdEventType.SKIPPED;
            case SKIPPABLE_STATE_CHANGED:
                return STRAd.STRAdEventType.SKIPPABLE_STATE_CHANGED;
            case AD_BUFFERING:
                return STRAd.STRAdEventType.AD_BUFFERING;
            case CONTENT_PAUSE_REQUESTED:
                return STRAd.STRAdEventType.CONTENT_PAUSE_REQUESTED;
            case CONTENT_RESUME_REQUESTED:
                return STRAd.STRAdEventType.CONTENT_RESUME_REQUESTED;
            case AD_BREAK_FETCH_ERROR:
                return STRAd.STRAdEventType.AD_BREAK_FETCH_ERROR;
            case AD_BREAK_STARTED:
                return STRAd.STRAdEventType.AD_BREAK_STARTED;
            case AD_BREAK_ENDED:
                return STRAd.STRAdEventType.AD_BREAK_ENDED;
            case AD_PERIOD_STARTED:
                return STRAd.STRAdEventType.AD_PERIOD_STARTED;
            case AD_PERIOD_ENDED:
                return STRAd.STRAdEventType.AD_PERIOD_ENDED;
            case ICON_TAPPED:
                return STRAd.STRAdEventType.ICON_TAPPED;
            case FIRST_QUARTILE:
                return STRAd.STRAdEventType.FIRST_QUARTILE;
            case MIDPOINT:
                return STRAd.STRAdEventType.MIDPOINT;
            case THIRD_QUARTILE:
                return STRAd.STRAdEventType.THIRD_QUARTILE;
            case LOG:
                return STRAd.STRAdEventType.LOG;
            case TAPPED:
                return STRAd.STRAdEventType.TAPPED;
            case CUEPOINTS_CHANGED:
                return STRAd.STRAdEventType.CUEPOINTS_CHANGED;
        }
        return null;
    }

    @Nullable
    public static STRAd convertSSAIAd(String eventType, Ad2 ad) {
        if(ad == null) {
            return null;
        }
        STRAd strAd = new STRAd();
        strAd.setEventType(STRPlayerUtil.convertSsaiEventType(eventType));
        strAd.setAdId(ad.adId);
        strAd.setCreativeId(ad.creativeId);
        strAd.setAdSystem(ad.adSystem);
        strAd.setTitle(ad.adTitle);
        strAd.setDuration(ad.durationInSeconds);

        STRAdPodInfo adPodInfo = new STRAdPodInfo();
        adPodInfo.setTotalAds(1);
        adPodInfo.setAdPosition(1);
        adPodInfo.setMaxDuration(ad.durationInSeconds);
        // A start of 0 gives pod index 0 and any other start gives 1. For example,
        // startTimeInSeconds 30 gives pod index 1 and time offset 30.
        if(ad.startTimeInSeconds == 0) {
            adPodInfo.setPodIndex(0);
        } else {
            adPodInfo.setPodIndex(1);
        }
        adPodInfo.setTimeOffset(ad.startTimeInSeconds);
        strAd.setAdPodInfo(adPodInfo);



        CompanionAd2[] adCompanionAds = ad.companionAds;
        // The companion list is set only when the array has entries; otherwise STRAd keeps
        // whatever default it holds.
        if(adCompanionAds != null && adCompanionAds.length != 0) {
            List<STRCompanionAd> data = new ArrayList<>();
            int s = adCompanionAds.length;
            for(int i = 0; i < s; i++) {
                CompanionAd2 ssaiCompanionAd = adCompanionAds[i];
                if(ssaiCompanionAd != null) {
                    STRCompanionAd strCompanionAd = new STRCompanionAd();
                    CompanionAttributes attributes = ssaiCompanionAd.attributes;
                    if(attributes != null) {
                        String width = attributes.width;
                        // Width and height arrive as strings; "300" gives 300, while "300px", null
                        // or "0" give a value ≤ 0 and leave the field unset.
                        int strWidth = STRPlayerUtil.convertString(width);
                        if(strWidth > 0) {
                            strCompanionAd.setWidth(strWidth);
                        }
                        String height = attributes.height;
                        int strHeight = STRPlayerUtil.convertString(height);
                        if(strHeight > 0) {
                            strCompanionAd.setHeight(strHeight);
                        }
                    }
                    // Click-through and static resource are copied even when attributes is null.
                    strCompanionAd.setCompanionClickThrough(ssaiCompanionAd.companionClickThrough);
                    strCompanionAd.setStaticResource(ssaiCompanionAd.staticResource);
                    data.add(strCompanionAd);
                }
            }
            strAd.setCompanionsAds(data);
        }
        return strAd;
    }

    @Nullable
    public static STRAd.STRAdEventType convertSsaiEventType(String eventType) {
        if(eventType == null) {
            return null;
        }

        switch (eventType) {
            case "impression":
                return STRAd.STRAdEventType.IMPRESSION;
            case "start":
                return STRAd.STRAdEventType.STARTED;
            case "complete":
                return STRAd.STRAdEventType.COMPLETED;
            case "firstQuartile":
                return STRAd.STRAdEventType.FIRST_QUARTILE;
            case "midpoint":
                return STRAd.STRAdEventType.MIDPOINT;
            case "thirdQuartile":
                return STRAd.STRAdEventType.THIRD_QUARTILE;
        }
        return null;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for bad text, so both give
     * -1, and callers treat any value ≤ 0 as absent.
     */
    private static int convertString(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Nullable
    public static STRUniversalAdId[] convertUniversalAdId(UniversalAdId[] universalAdIds) {
        if(universalAdIds == null) {
            return null;
        }
        int s = universalAdIds.length;
        STRUniversalAdId[] result = new STRUniversalAdId[s];
        for(int i = 0; i < s; i++) {
            UniversalAdId id = universalAdIds[i];
            if(id != null) {
                STRUniversalAdId copyId = new STRUniversalAdId();
                copyId.setAdIdRegistry(id.getAdIdRegistry());
                copyId.setAdIdValue(id.getAdIdValue());
                result[i] = copyId;
            }
        }
        return result;
    }

    /**
     * A player counts as live when it reports its current item as live or its duration is
     * C.TIME_UNSET, so an item whose duration is not yet known also counts as live. Any exception
     * from the player gives false.
     */
    public static boolean isLive(Player player) {
        if(player == null) {
            return false;
        }
        try {
            return player.isCurrentMediaItemLive() || player.getDuration() == C.TIME_UNSET;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A CompositeVideoPlayer supplies its own ad data and ignores window and period; any other
     * wrapper has its timeline walked.
     */
    public static AdStatus updateAdStatus(PlayerWrapper playerWrapper, Timeline.Window window, Timeline.Period period) {
        AdStatus status;
        if(playerWrapper instanceof CompositeVideoPlayer) {
            CompositeVideoPlayer compositeVideoPlayer = (CompositeVideoPlayer) playerWrapper;
            status = STRPlayerUtil.updateAdStatusForCompositePlayer(compositeVideoPlayer);
        } else {
            status = STRPlayerUtil.updateAdStatusForSinglePlayer(playerWrapper, window, period);
        }
        return status;
    }

    /**
     * Returns null when the composite player gives no pair or no ad times, whereas the
     * single-player path returns an AdStatus with count 0 in that case. The played flags array is
     * used as the player returned it.
     */
    public static AdStatus updateAdStatusForCompositePlayer(CompositeVideoPlayer compositeVideoPlayer) {
        AdStatus adStatus = null;
        Pair<long[], boolean[]> pair = compositeVideoPlayer.getAdPlayingStatus();
        if(pair != null) {
            long[] adGroupTimesMs = pair.first;
            if(adGroupTimesMs.length > 0) {
                adStatus = new AdStatus(adGroupTimesMs, pair.second, adGroupTimesMs.length);
            }
        }
        return adStatus;
    }
}
