/*
 * Mutable data holder describing one ad and the event it arrived with, filled through setters and
 * read through getters with no validation or copying. Every field starts at the Java default
 * except skipTimeOffset, which starts at -1. Array and list setters store the caller's reference,
 * so later changes to that array or list show through the getters and toString. The nested enum
 * names the event kinds an instance can carry, and toString renders every field on one line with
 * the event type first.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.UiElement;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * STRAd
 *
 */
public class STRAd {

    /**
     * Declared order fixes ordinal() and compareTo for each constant, so adding one anywhere but
     * the end shifts every later ordinal; valueOf lookups need the exact upper-case name.
     */
    public enum STRAdEventType {
        ALL_ADS_COMPLETED,
        AD_BREAK_FETCH_ERROR,
        CLICKED,
        COMPLETED,
        CUEPOINTS_CHANGED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        LOG,
        AD_BREAK_READY,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPABLE_STATE_CHANGED,
        SKIPPED,
        STARTED,
        TAPPED,
        ICON_TAPPED,
        ICON_FALLBACK_IMAGE_CLOSED,
        THIRD_QUARTILE,
        LOADED,
        AD_PROGRESS,
        AD_BUFFERING,
        AD_BREAK_STARTED,
        AD_BREAK_ENDED,
        AD_PERIOD_STARTED,
        AD_PERIOD_ENDED,
        IMPRESSION;
    }
    private String adString;
    private String adId;
    private String creativeId;
    private String creativeAdId;
    private String universalAdIdValue;
    private String universalAdIdRegistry;
    private String adSystem;
    private boolean linear;
    private boolean skippable;
    /**
     * Starts at -1 rather than 0, so an instance whose setter was never called reports -1 and can
     * be told apart from an explicit offset of 0.
     */
    private double skipTimeOffset = -1;
    private String title;
    private String description;
    private String contentType;
    private String advertiserName;
    private String surveyUrl;
    private String dealId;
    private int width;
    private int height;
    private int vastMediaBitrate;
    private int vastMediaHeight;
    private int vastMediaWidth;
    private String traffickingParameters;
    private double duration;
    /**
     * Held by reference; STRAdPodInfo.copy gives an independent instance when a separate snapshot
     * is needed.
     */
    private STRAdPodInfo adPodInfo;
    private STRAdEventType eventType;
    private List<STRCompanionAd> companions;
    private String[] adWrapperIds;
    private String[] adWrapperSystems;
    private String[] adWrapperCreativeIds;
    private STRUniversalAdId[] universalAdIds;
    /**
     * Public as well as reachable through isUiDisabled and setUiDisabled, so writes can go
     * straight to the field; both paths use the same value.
     */
    public boolean isUiDisabled;

    public STRAd(){}

    public String getAdString() {
        return adString;
    }

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeAdId() {
        return creativeAdId;
    }

    public void setCreativeAdId(String creativeAdId) {
        this.creativeAdId = creativeAdId;
    }

    /**
     * Single-value universal ad ID accessors; universalAdIds holds an array of STRUniversalAdId
     * and is set separately, and nothing here keeps the two in step.
     */
    @Deprecated
    public String getUniversalAdIdValue() {
        return universalAdIdValue;
    }

    @Deprecated
    public void setUniversalAdIdValue(String universalAdIdValue) {
        this.universalAdIdValue = universalAdIdValue;
    }

    @Deprecated
    public String getUniversalAdIdRegistry() {
        return universalAdIdRegistry;
    }

    @Deprecated
    public void setUniversalAdIdRegistry(String universalAdIdRegistry) {
        this.universalAdIdRegistry = universalAdIdRegistry;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public void setAdSystem(String adSystem) {
        this.adSystem = adSystem;
    }

    public boolean isLinear() {
        return linear;
    }

    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public double getSkipTimeOffset() {
        return skipTimeOffset;
    }

    /**
     * No range check is made; setting -1 puts back the initial value.
     */
    public void setSkipTimeOffset(double skipTimeOffset) {
        this.skipTimeOffset = skipTimeOffset;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Always returns null and reads no field, so callers get null rather than an empty set; there
     * is no matching setter.
     */
    public Set<UiElement> getUiElements(){
        return null;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public void setAdvertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * width and height are stored apart from vastMediaWidth and vastMediaHeight; nothing here
     * derives one pair from the other.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getVastMediaBitrate() {
        return vastMediaBitrate;
    }

    public void setVastMediaBitrate(int vastMediaBitrate) {
        this.vastMediaBitrate = vastMediaBitrate;
    }

    public int getVastMediaHeight() {
        return vastMediaHeight;
    }

    public void setVastMediaHeight(int vastMediaHeight) {
        this.vastMediaHeight = vastMediaHeight;
    }

    public int getVastMediaWidth() {
        return vastMediaWidth;
    }

    public void setVastMediaWidth(int vastMediaWidth) {
        this.vastMediaWidth = vastMediaWidth;
    }

    public String getTraffickingParameters() {
        return traffickingParameters;
    }

    public void setTraffickingParameters(String traffickingParameters) {
        this.traffickingParameters = traffickingParameters;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public STRAdPodInfo getAdPodInfo() {
        return adPodInfo;
    }

    public void setAdPodInfo(STRAdPodInfo adPodInfo) {
        this.adPodInfo = adPodInfo;
    }

    /**
     * Returns the stored list itself, null until set, so changes the caller makes to it alter this
     * ad.
     */
    public List<STRCompanionAd> getCompanionAds() {
        return companions;
    }

    public void setCompanionsAds(List<STRCompanionAd> companions) {
        this.companions = companions;
    }

    public STRAdEventType getEventType() {
        return eventType;
    }

    public void setEventType(STRAdEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * adWrapperIds, adWrapperSystems and adWrapperCreativeIds are set independently; nothing here
     * ties their lengths or order together.
     */
    public String[] getAdWrapperIds() {
        return adWrapperIds;
    }

    public void setAdWrapperIds(String[] adWrapperIds) {
        this.adWrapperIds = adWrapperIds;
    }

    public String[] getAdWrapperSystems() {
        return adWrapperSystems;
    }

    public void setAdWrapperSystems(String[] adWrapperSystems) {
        this.adWrapperSystems = adWrapperSystems;
    }

    public String[] getAdWrapperCreativeIds() {
        return adWrapperCreativeIds;
    }

    public void setAdWrapperCreativeIds(String[] adWrapperCreativeIds) {
        this.adWrapperCreativeIds = adWrapperCreativeIds;
    }

    public STRUniversalAdId[] getUniversalAdIds() {
        return universalAdIds;
    }

    public void setUniversalAdIds(STRUniversalAdId[] universalAdIds) {
        this.universalAdIds = universalAdIds;
    }

    public boolean isUiDisabled() {
        return isUiDisabled;
    }

    public void setUiDisabled(boolean uiDisabled) {
        isUiDisabled = uiDisabled;
    }

    /**
     * Strings and eventType are wrapped in single quotes, so an unset one prints as adId='null' or
     * eventType='null'; numbers and booleans are bare, arrays go through Arrays.toString, and
     * adPodInfo and companions use their own toString.
     */
    @Override
    public String toString() {
        return "STRAd{" +
                "eventType='" + eventType + '\'' +
                ", adString='" + adString + '\'' +
                ", adId='" + adId + '\'' +
                ", creativeId='" + creativeId + '\'' +
                ", creativeAdId='" + creativeAdId + '\'' +
                ", universalAdIdValue='" + universalAdIdValue + '\'' +
                ", universalAdIdRegistry='" + universalAdIdRegistry + '\'' +
                ", adSystem='" + adSystem + '\'' +
                ", linear=" + linear +
                ", skippable=" + skippable +
                ", skipTimeOffset=" + skipTimeOffset +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", contentType='" + contentType + '\'' +
                ", advertiserName='" + advertiserName + '\'' +
                ", surveyUrl='" + surveyUrl + '\'' +
                ", dealId='" + dealId + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", vastMediaBitrate=" + vastMediaBitrate +
                ", vastMediaHeight=" + vastMediaHeight +
                ", vastMediaWidth=" + vastMediaWidth +
                ", traffickingParameters='" + traffickingParameters + '\'' +
                ", duration=" + duration +
                ", adPodInfo=" + adPodInfo +
                ", companions=" + companions +
                ", adWrapperIds=" + Arrays.toString(adWrapperIds) +
                ", adWrapperSystems=" + Arrays.toString(adWrapperSystems) +
                ", adWrapperCreativeIds=" + Arrays.toString(adWrapperCreativeIds) +
                ", universalAdIds=" + Arrays.toString(universalAdIds) +
                ", isUiDisabled=" + isUiDisabled +
                '}';
    }
}
