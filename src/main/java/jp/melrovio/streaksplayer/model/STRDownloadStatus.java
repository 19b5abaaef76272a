/*
 * A serializable snapshot of one asset's download: its id, state and percentage, each set and read
 * through plain accessors.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

import jp.melrovio.streaksplayer.enums.STRDownloadState;

/**
 * How far a media's download has come (stored with the media for offline playback).
 */
public class STRDownloadStatus implements Serializable {
    /**
     * This value is fixed so that objects already serialized still deserialize after the fields
     * change. Changing the number makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String downloadAssetId;
    private STRDownloadState downloadState;
    private float downloadPercent;

    public String getDownloadAssetId() { return downloadAssetId; }

    public void setDownloadAssetId(String downloadAssetId) { this.downloadAssetId = downloadAssetId; }

    public STRDownloadState getDownloadState() { return downloadState; }

    public void setDownloadState(STRDownloadState downloadState) { this.downloadState = downloadState; }

    public float getDownloadPercent() { return downloadPercent; }

    public void setDownloadPercent(float downloadPercent) { this.downloadPercent = downloadPercent; }
}
