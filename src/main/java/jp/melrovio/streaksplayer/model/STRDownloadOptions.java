/*
 * Carries one offline download's settings as plain fields behind getters and a few setters.
 * Nothing is validated, so a downloader reads back exactly what was set, or the field's starting
 * value.
 */
package jp.melrovio.streaksplayer.model;

import android.content.Context;

import java.util.List;

import jp.melrovio.streaksplayer.download.STRStreamKey;

/**
 * How a media is downloaded for offline playback: where to, over which networks, which tracks.
 * Values of 0 (or null) leave the choice to the downloader.
 */
public class STRDownloadOptions {

    /**
     * Null until setDownloadPath is called.
     */
    private String downloadPath;
    /**
     * Starts true, so cellular networks are used unless a caller sets false.
     */
    private boolean allowsCellularDownload = true;
    /**
     * This field and the int limits below start at 0.
     */
    private int requestedBitrate;
    private int audioMaxBitrate;
    private int audioMaxChannelCount;
    private int maxVideoWidth;
    private int maxVideoHeight;
    private int minVideoWidth;
    private int minVideoHeight;
    private String preferredAudioLanguage;
    private String preferredTextLanguage;
    /**
     * Starts at -1, not 0 like the other numbers, so a reader must treat -1 as never set.
     */
    private long licenseRentalDuration = -1;
    private DashSkipOption skipOption;
    /**
     * Null until set; each STRStreamKey picks one track by its period, group and track index.
     */
    private List<STRStreamKey> streamKeys;

    public STRDownloadOptions(Context context) {
    }

    public String getDownloadPath() { return downloadPath; }

    public void setDownloadPath(String downloadPath) { this.downloadPath = downloadPath; }

    public boolean getAllowsCellularDownload() { return allowsCellularDownload; }

    public void setAllowsCellularDownload(boolean allowsCellularDownload) { this.allowsCellularDownload = allowsCellularDownload; }

    public int getRequestedBitrate() { return requestedBitrate; }

    public void setRequestedBitrate(int requestedBitrate) { this.requestedBitrate = requestedBitrate; }

    public int getAudioMaxBitrate() { return audioMaxBitrate; }

    public int getAudioMaxChannelCount() { return audioMaxChannelCount; }

    public int getMaxVideoWidth() { return maxVideoWidth; }

    public int getMaxVideoHeight() { return maxVideoHeight; }

    public int getMinVideoWidth() { return minVideoWidth; }

    public int getMinVideoHeight() { return minVideoHeight; }

    public String getPreferredAudioLanguage() { return preferredAudioLanguage; }

    public String getPreferredTextLanguage() { return preferredTextLanguage; }

    public long getLicenseRentalDuration() { return licenseRentalDuration; }

    public DashSkipOption getSkipOption() { return skipOption; }

    public List<STRStreamKey> getStreamKeys() { return streamKeys; }
}
