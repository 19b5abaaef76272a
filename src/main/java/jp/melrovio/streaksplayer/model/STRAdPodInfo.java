/*
 * Settable implementation of the IMA SDK's AdPodInfo interface, holding one ad's place in its pod:
 * count, position, bumper flag, maximum duration, pod index and time offset. copy builds a
 * separate instance with the same six primitive values, so changing either one leaves the other as
 * it was.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/**
 * STRAdPodInfo
 *
 */
public class STRAdPodInfo implements AdPodInfo {

    private int totalAds = 0;
    private int adPosition = 0;
    private boolean isBumper = false;
    /**
     * Starts at -1 until setMaxDuration is called, unlike the counters, which start at 0.
     */
    private double maxDuration = -1;
    private int podIndex;
    private double timeOffset;

    public STRAdPodInfo copy() {
        STRAdPodInfo adPodInfo = new STRAdPodInfo();
        adPodInfo.totalAds = totalAds;
        adPodInfo.adPosition = adPosition;
        adPodInfo.isBumper = isBumper;
        adPodInfo.maxDuration = maxDuration;
        adPodInfo.podIndex = podIndex;
        adPodInfo.timeOffset = timeOffset;
        return adPodInfo;
    }

    @Override
    public int getTotalAds() {
        return totalAds;
    }

    public void setTotalAds(int totalAds) {
        this.totalAds = totalAds;
    }

    @Override
    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    @Override
    public boolean isBumper() {
        return isBumper;
    }

    public void setBumper(boolean bumper) {
        isBumper = bumper;
    }

    @Override
    public double getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(double maxDuration) {
        this.maxDuration = maxDuration;
    }

    @Override
    public int getPodIndex() {
        return podIndex;
    }

    public void setPodIndex(int podIndex) {
        this.podIndex = podIndex;
    }

    @Override
    public double getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(double timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public String toString() {
        // Output begins with the literal label SampleAdPodInfo, e.g. SampleAdPodInfo{totalAds=0,
        // adPosition=0, isBumper=false, maxDuration=-1.0, podIndex=0, timeOffset=0.0} for a new
        // instance.
        return "SampleAdPodInfo{" +
                "totalAds=" + totalAds +
                ", adPosition=" + adPosition +
                ", isBumper=" + isBumper +
                ", maxDuration=" + maxDuration +
                ", podIndex=" + podIndex +
                ", timeOffset=" + timeOffset +
                '}';
    }
}
