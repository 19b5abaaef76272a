/*
 * Queues media download requests, runs one at a time on a background task, records each asset's
 * progress and state in a local database, and fetches Widevine offline licenses for DASH sources.
 * requestMediaDownload adds a request to the queue and marks it REQUESTED. checkRequestQueMedia
 * takes the head of the queue, and requestMediaStart builds an HLS or DASH downloader and starts
 * StreaksDownloadAsyncTask. The task's progress listener writes each step to the database, and at
 * 100 percent it marks the asset COMPLETE and takes the next request. When the queue is empty, the
 * current media and options are cleared and onAllComplete fires once until a new request starts.
 * setContext must be called first, because the static context and user agent back every database,
 * file and HTTP call. The error listener decides whether a failed or cancelled asset is deleted or
 * kept with a status.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import jp.melrovio.streaksplayer.download.db.STRKeyData;
import jp.melrovio.streaksplayer.download.db.STRMediaData;
import jp.melrovio.streaksplayer.download.enums.DownloadError;
import jp.melrovio.streaksplayer.download.enums.LicenseType;
import jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener;
import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.STRDownloadState;
import jp.melrovio.streaksplayer.model.DashSkipOption;
import jp.melrovio.streaksplayer.model.STRDownloadOptions;
import jp.melrovio.streaksplayer.model.STRDownloadStatus;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.util.STRUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager for managing download materials and DRM licenses
 */
public class STROfflinePlaybackManager {

    private String TAG = STROfflinePlaybackManager.class.getSimpleName();
    /**
     * Stops notifyAllComplete from firing again on every later empty-queue check; it is reset to
     * false whenever a queued request starts.
     */
    private boolean isAllOnComplete = false;

    /**
     * Interface that sends the progress of downloading
     */
    public interface STROfflinePlaybackManagerListener {
        /**
         * Called right after a download task for the asset has been created and started.
         */
        void onRequested(String assetId);

        /**
         * Called on each progress step below 100 percent; the status object passed in is reused by
         * the task across calls.
         */
        void onProgress(String assetId, STRDownloadStatus status);

        /**
         * Called after the COMPLETE state has been written to the database and before the next
         * queued request starts.
         */
        void onComplete(String assetId);

        /**
         * Called after the error listener's delete-or-keep decision has been applied; not called
         * when the delete path removes no database rows.
         */
        void onError(STRDownloadException e);

        /**
         * Receives non-download exceptions, such as database failures, tagged with the current
         * download asset id rather than the id of the failing call.
         */
        void onException(String assetId, Exception e);

        /**
         * Fires once each time the queue empties with no task downloading, including after
         * cancelAll.
         */
        void onAllComplete();
    }

    /**
     * Interface that notifies Errors (such as failures and errors) for downloading
     */
    public interface STROfflinePlaybackManagerErrorListener {
        /**
         * Handle Download Error (such as failure, error)
         * If true is returned, Download ID will be deleted, if false is returned, its processing information is kept on DB
         *
         * @param exception Exception by cause
         * @return If true is returned, Download ID will be deleted, if false is returned, its processing information is kept on DB
         */
        boolean onDownloadError(STRDownloadException exception);
    }

    /**
     * Interface that notifies License Error (such as failure and failure to renew license) for downloading
     */
    public interface STROfflinePlaybackManagerLicenseListener {
        /**
         * Called on the main thread after the license keys were fetched without an exception being
         * returned.
         */
        void onSuccess(String assetId);

        /**
         * The exception is null when the stored media has no current source or its source is not
         * MPEG-DASH.
         */
        void onError(String assetId, Exception exception);
    }

    /**
     * Created lazily by getInstance; release clears its state but keeps this instance.
     */
    private static STROfflinePlaybackManager singleton;
    /**
     * Shared by every instance and returned by getContext; release sets it to null, so setContext
     * must be called again before any later use.
     */
    private static Context sContext;
    /**
     * Derived once in setContext and reused for all HTTP data sources; getDownloadLicenseKey
     * throws when it is empty.
     */
    private static String sUserAgent;
    /**
     * Null until the first addListener; clearListener nulls it, and each notify loop checks for
     * null after every callback so a listener can clear the list mid-dispatch.
     */
    private transient List<STROfflinePlaybackManagerListener> listeners;
    private transient STROfflinePlaybackManagerErrorListener errorListener;
    private transient STROfflinePlaybackManagerLicenseListener licenceListener;
    /**
     * Asset of the most recently started request; it is used by getPath(), notifyException,
     * notifyError's keep branch and the progress callback.
     */
    private String mDownloadAssetId;
    /**
     * Fallback skip option for DASH requests whose options carry none.
     */
    private DashSkipOption mDashSkipOption;
    /**
     * FIFO queue of pending requests; index 0 is started next, and null options are replaced with
     * defaults only at start.
     */
    private ArrayList<Pair<STRMedia, STRDownloadOptions>> mRequestQueMedias = new ArrayList<>();
    /**
     * Options of the running request; their download path picks the base directory for files and
     * database writes, and they are null before the first start and after the queue drains.
     */
    private STRDownloadOptions mCurrentDownloadOptions;
    private STRMedia mCurrentMedia;
    /**
     * Last created task; only one is expected to be downloading, and every queue advance checks
     * its isDownloading flag.
     */
    private StreaksDownloadAsyncTask mDownloadTask;

    /**
     * Set context and user agent, readying for download
     *
     * @param context context
     */
    public static void setContext(Context context) {
        sContext = context;
        // Computed once here so the downloaders and license requests all send the same user agent.
        sUserAgent = STRUtil.getPlayerUserAgent(context);
    }

    /**
     * Each getter below returns null on failure after notifyException, which may also delete the
     * current download asset if the error listener says so.
     */
    public synchronized ArrayList<STRDownloadStatus> getAllDownloadStatus(Context context) {
        try {
            return STRMediaData.getInstance().getAllDownloadStatus(context);
        } catch (Exception e) {
            notifyException(e);
        }
        return null;
    }

    public synchronized ArrayList<STRMedia> getAllMedia(Context context) {
        try {
            return STRMediaData.getInstance().getAllMedia(context);
        } catch (Exception e) {
            notifyException(e);
        }
        return null;
    }

    public synchronized STRDownloadStatus getDownloadStatus(Context context, String assetId) {
        try {
            return STRMediaData.getInstance().getDownloadStatus(context, assetId);
        } catch (Exception e) {
            notifyException(e);
        }
        return null;
    }

    public synchronized STRMedia getMedia(Context context, String assetId) {
        try {
            return STRMediaData.getInstance().getMedia(context, assetId);
        } catch (Exception e) {
            notifyException(e);
        }
        return null;
    }

    /**
     * Not wrapped like the other getters, so database exceptions reach the caller.
     */
    public long getEstimateDownloadSize(Context context, String assetId) {
        return STRMediaData.getInstance().getEstimateDownloadSize(context, assetId);
    }


    public static Context getContext() {
        return sContext;
    }

    /**
     * Set information of downloading contents
     *
     * @param media for Download
     */
    public void requestMediaDownload(STRMedia media, STRDownloadOptions options) {
        mRequestQueMedias.add(Pair.create(media, options));
        // Writes REQUESTED now, even when the request waits; the path recorded is that of the
        // currently running options, or empty before any start.
        setRequestStatus(media.getAssetId());
        // While a task is downloading, the request waits; completion, error or cancel of that task
        // calls checkRequestQueMedia and picks it up.
        if (mDownloadTask != null && mDownloadTask.isDownloading()) {
            return;
        }
        checkRequestQueMedia();
    }

    public void addListener(STROfflinePlaybackManagerListener listener) {
        if (listeners == null)
            listeners = new ArrayList<>();

        listeners.add(listener);
    }

    public void removeListener(STROfflinePlaybackManagerListener listener) {
        if (listeners == null)
            return;

        listeners.remove(listener);
    }

    public void clearListener() {
        if (listeners != null)
            listeners.clear();
        listeners = null;
    }


    public void setErrorListener(STROfflinePlaybackManagerErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void clearErrorListener() {
        this.errorListener = null;
    }

    public void setLisenceListener(STROfflinePlaybackManagerLicenseListener licenceListener) {
        this.licenceListener = licenceListener;
    }

    public void clearLicenseListener() {
        this.licenceListener = null;
    }

    /**
     * Re-queues only an asset that has stored media and a SUSPEND or CANCEL state, passing null
     * options so defaults are built when it starts.
     */
    public void resumeAssetDownload(String assetId) {
        try {
            STRMediaData strMediaData = STRMediaData.getInstance();
            STRMedia media = strMediaData.getMedia(getContext(), assetId);
            STRDownloadStatus status = strMediaData.getDownloadStatus(getContext(), assetId);

            if (media != null && status != null &&
                    (status.getDownloadState() == STRDownloadState.STATUS_SUSPEND
                            || status.getDownloadState() == STRDownloadState.STATUS_CANCEL
                    )
            ) {
                requestMediaDownload(media, null);
            }
        } catch (Exception e) {
            notifyException(e);
        }
    }

    public void cancelAssetDownload(String assetId) {
        cancelAssetIdRequest(assetId, true);
    }

    public void pauseAssetDownload(String assetId) {
        cancelAssetIdRequest(assetId, false);
    }

    /**
     * First drops every queued entry for the asset, marking each cancelled or paused, then stops
     * the running task if it is on the same asset.
     */
    private void cancelAssetIdRequest(String assetId, boolean cancel) {
        // An explicit iterator is used so that matching entries can be removed during the loop
        // without a ConcurrentModificationException.
        for (Iterator<Pair<STRMedia, STRDownloadOptions>> iterator = mRequestQueMedias.iterator(); iterator.hasNext(); ) {
            Pair<STRMedia, STRDownloadOptions> pair = iterator.next();
            if (TextUtils.equals(pair.first.getAssetId(), assetId)) {
                if (cancel) {
                    setCancelData(assetId);
                } else {
                    setPauseStatus(assetId);

                }
                iterator.remove();
            }
        }
        if (mDownloadTask == null || !mDownloadTask.isDownloading()) {
            return;
        }
        STRMedia strMedia = mDownloadTask.getDownloadingStrMedia();
        if (strMedia == null || !TextUtils.equals(strMedia.getAssetId(), assetId)) {
            return;
        }
        // Clearing the flag before writing the status makes later progress callbacks return early,
        // so they cannot overwrite CANCEL or SUSPEND with DOWNLOADING.
        mDownloadTask.setdownloading(false);
        if (cancel) {
            setCancelData(assetId);
        } else {
            setPauseStatus(assetId);
        }
        // downloadCancel detaches and cancels the downloader, then calls checkRequestQueMedia,
        // which starts the next queued request.
        mDownloadTask.downloadCancel();
    }

    /**
     * Get download ID
     *
     * @return download ID
     */
    public String getDownloadAssetId() {
        return mDownloadAssetId;
    }

    public String getPath(String assetId) {
        // Example: with no running options and asset "abc", this gives <app files
        // dir>/STRMovieFileDir/abc/, creating the directory if needed.
        String assetIdPath = getBaseFilePath() + "/" + assetId + "/";
        File fileDirectory = new File(assetIdPath);
        if (!fileDirectory.exists())
            fileDirectory.mkdirs();
        return assetIdPath;
    }

    public String getBaseFilePath() {
        // Depends on the running request's options, so the same asset can resolve to a different
        // directory once those options change or are cleared.
        String path = getCurrentOptionDownloadPath();
        if (TextUtils.isEmpty(path)) {
            return getContext().getFilesDir() + "/STRMovieFileDir";
        } else {
            return path + "/STRMovieFileDir";
        }
    }

    public String getPath() {
        // Same layout as getPath(assetId), but for the asset of the most recently started request.
        String assetIdPath = getBaseFilePath() + "/" + getDownloadAssetId() + "/";
        File fileDirectory = new File(assetIdPath);
        if (!fileDirectory.exists())
            fileDirectory.mkdirs();
        return assetIdPath;
    }

    /**
     * Notify download progress
     */
    private void notifyProgress(String downloadAssetId, STRDownloadStatus strDownloadStatus) {
        // Listeners run in order of addition; the check after each call stops the loop if that
        // listener called clearListener.
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onProgress(downloadAssetId, strDownloadStatus);
            if (listeners == null) {
                break;
            }
        }
    }

    private void notifyRequested(String downloadAssetId) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onRequested(downloadAssetId);
            if (listeners == null) {
                break;
            }
        }
    }

    /**
     * Notify download completion
     */
    private void notifyComplete(String downloadAssetId) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onComplete(downloadAssetId);
            if (listeners == null) {
                break;
            }
        }
    }

    /**
     * Notify Errors
     */
    private synchronized void notifyError(STRDownloadException e) {
        // With no error listener, deletion is chosen; if the delete removes no rows, the method
        // returns and no listener hears of the error.
        if (getIsErrorDelete(e)) {
            if (!removeDownloadAssetId(e.getAssetId())) {
                return;
            }
        } else {
            // The keep branch marks the current download asset, not e.getAssetId(), as ERROR.
            setErrorStatus(getDownloadAssetId());
        }
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onError(e);
            if (listeners == null) {
                break;
            }
        }
    }


    /**
     * Notify Exceptions
     */
    private synchronized void notifyException(Exception e) {
        // The exception is wrapped so the error listener sees the same type as for download
        // errors; deletion and status both target the current download asset.
        if (getIsErrorDelete(new STRDownloadException(e.getMessage(), e))) {
            if (!removeDownloadAssetId(getDownloadAssetId())) {
                return;
            }
        } else {
            setErrorStatus(getDownloadAssetId());
        }
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onException(getDownloadAssetId(), e);
            if (listeners == null) {
                break;
            }
        }
    }

    private void notifyAllComplete() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAllComplete();
            if (listeners == null) {
                break;
            }
        }
    }

    /**
     * Asks the error listener whether the asset should be deleted on error
     *
     * @return true: delete the asset (also when no error listener is set), false: keep it on DB
     */
    private boolean getIsErrorDelete(STRDownloadException exception) {
        // No listener means every failure or cancel deletes the asset's files and row.
        if (errorListener == null) {
            return true;
        }
        return errorListener.onDownloadError(exception);
    }

    /**
     * Returns a map from the hash code of each track's DrmInitData, as a decimal string, to its
     * offline license bytes, fetched for the video track and then the audio track. Any exception
     * yields null, and the license helper is always released in finally.
     */
    private Map<String, byte[]> getDownloadLicenseKey(String licenceUrl, String playbackUrl, int securityLevel, long expDateInterval) {
        OfflineLicenseHelper<FrameworkMediaCrypto> drmSessionManager = null;

        try {
            // 8-second connect and read timeouts for the license server requests.
            DefaultHttpDataSourceFactory httpDataSource = new DefaultHttpDataSourceFactory(sUserAgent, null, 8 * 1000, 8 * 1000, false);
            try {
                JSONObject downloadOptions = new JSONObject();
                // A value of zero or less asks for a purchase profile; a positive value is an
                // absolute expiry in epoch milliseconds that builds a rental profile.
                if (expDateInterval <= 0) {
                    JSONObject purchace = new JSONObject();
                    JSONObject profile = new JSONObject();
                    profile.put("purchase", purchace);
                    downloadOptions.put("profile", profile);
                } else {
                    // Example: expDateInterval = now + 86400000 gives playDuration of about
                    // 86400000 ms and absoluteExpiration one day ahead, formatted in UTC.
                    long playDuration = expDateInterval - (new Date()).getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date absExpirationDate = new Date(expDateInterval);
                    JSONObject profile = new JSONObject();
                    JSONObject rental = new JSONObject();
                    rental.put("absoluteExpiration", sdf.format(absExpirationDate));
                    rental.put("playDuration", playDuration);
                    profile.put("rental", rental);
                    downloadOptions.put("profile", profile);
                }

                // NO_WRAP keeps the Base64 value on one line so it can be sent as a single HTTP
                // header value.
                String downloadOpt = Base64.encodeToString(downloadOptions.toString().getBytes(), Base64.NO_WRAP);
                httpDataSource.getDefaultRequestProperties().set("x-streaks-lic-config", downloadOpt);
                httpDataSource.getDefaultRequestProperties().set("x-streaks-offline-license", String.valueOf(true));
            } catch (JSONException ignore) {
            }

            // Widevine session helper whose key requests are posted to licenceUrl through the
            // header-carrying data source above.
            drmSessionManager = new OfflineLicenseHelper<>(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER, new HttpMediaDrmCallback(licenceUrl, false, httpDataSource), null);

            StreaksHttpDataSource.RequestProperties httpDataSourceFactory = new StreaksHttpDataSource.RequestProperties();
            // Checked after the helper exists, so the finally block still releases it when this
            // throws.
            if (TextUtils.isEmpty(sUserAgent)) {
                throw new IllegalArgumentException();
            }
            DefaultHttpDataSource httpDataSourceFactory1 = new DefaultHttpDataSource(sUserAgent,
                    8 * 1000, 8 * 1000, false, httpDataSourceFactory);
            // Only the first period of the DASH manifest is used to find DRM init data.
            Period downloaderData = DashUtil.loadManifest(httpDataSourceFactory1, Uri.parse(playbackUrl)).getPeriod(0);
            List<DrmInitData> keySetIds = new ArrayList<>();
            // track type 2: video, track type 1: audio
            keySetIds.add(DashUtil.loadDrmInitData(httpDataSourceFactory1, downloaderData, 2));
            keySetIds.add(DashUtil.loadDrmInitData(httpDataSourceFactory1, downloaderData, 1));
            Map<String, byte[]> result = new HashMap<>();
            int keySetIdsCount = keySetIds.size();
            for (int i = 0; i < keySetIdsCount; i++) {
                DrmInitData keySetId = keySetIds.get(i);
                byte[] byteArray;

                // -1 uses the helper's default-level overload under a lock on the helper;
                // checkArgument throws IllegalArgumentException when a track has no DRM init data,
                // which ends in a null result.
                if (securityLevel == -1) {
                    synchronized (drmSessionManager) {
                        Assertions.checkArgument(keySetId != null);
                        byteArray = drmSessionManager.downloadLicense(keySetId);
                    }
                } else {
                    byteArray = drmSessionManager.downloadLicense(keySetId, securityLevel);
                }
                // If both tracks have equal init data and so the same hash, the second put
                // replaces the first and the map holds one entry.
                result.put(String.valueOf(keySetId.hashCode()), byteArray);
            }
            return result;
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            return null;
        } finally {
            if (drmSessionManager != null) {
                drmSessionManager.release();
            }
        }
    }

    /**
     * Readying for downloading according to download type
     *
     * @param mediaPair media and its download options
     */
    private void requestMediaStart(Pair<STRMedia, STRDownloadOptions> mediaPair) {
        STRMedia currentMedia = mediaPair.first;
        STRDownloadOptions currentOption = mediaPair.second;
        // Null options, as from resumeAssetDownload, are replaced with defaults built from the
        // context.
        if (currentOption == null) {
            currentOption = new STRDownloadOptions(getContext());
        }
        // The current media, options and asset id are set before any check, so error paths and
        // path lookups already refer to this request.
        setCurrentSTRMedia(currentMedia);
        setCurrentSTROptions(currentOption);
        String downloadAssetId = currentMedia.getAssetId();
        setDownloadAssetId(downloadAssetId);

        // Error notification if the cellular(carrier) communication download is not allowed and the user is not in the Wi-Fi environment at that time
        if (!currentOption.getAllowsCellularDownload() && !STRUtil.isWifiConnected(getContext())) {
            notifyError(new STRDownloadException(DownloadError.ERROR_INVALID_PARAMETER, "Downloading by carrier communication is not permitted", currentMedia.getAssetId()));
            // Advancing the queue after reporting keeps one rejected request from stalling the
            // ones behind it.
            checkRequestQueMedia();
            return;
        }
        if (!TextUtils.isEmpty(downloadAssetId)) {
            com.google.android.exoplayer2.offline.Downloader downloader = null;
            // mCurrentMedia is the media set just above, so this is the new request's source.
            DeliveryMethod currentStreamingDeliveryMethod = mCurrentMedia.getCurrentSource().getDeliveryMethod();
            List<STRStreamKey> streamKey = currentOption.getStreamKeys();
            if (DeliveryMethod.HLS.equals(currentStreamingDeliveryMethod)) {
                STRHlsSegmentDownloader.TrackSelectParamsBuilder trackSelectParamsBuilder = new STRHlsSegmentDownloader.TrackSelectParamsBuilder(getContext());
                // Each HLS constraint is applied only when positive or non-empty; a size limit
                // needs both width and height above zero.
                if (currentOption.getRequestedBitrate() > 0) {
                    trackSelectParamsBuilder.maxVideoBitrate(currentOption.getRequestedBitrate());
                }
                if (currentOption.getAudioMaxChannelCount() > 0) {
                    trackSelectParamsBuilder.maxAudioChannelCount(currentOption.getAudioMaxChannelCount());
                }
                if (currentOption.getAudioMaxBitrate() > 0) {
                    trackSelectParamsBuilder.maxAudioBitrate(currentOption.getAudioMaxBitrate());
                }
                if (currentOption.getMaxVideoWidth() > 0 && currentOption.getMaxVideoHeight() > 0) {
                    trackSelectParamsBuilder.maxVideoSize(currentOption.getMaxVideoWidth(),
                            currentOption.getMaxVideoHeight());
                }
                if (currentOption.getMinVideoWidth() > 0 && currentOption.getMinVideoHeight() > 0) {
                    trackSelectParamsBuilder.minVideoSize(currentOption.getMinVideoWidth(),
                            currentOption.getMinVideoHeight());
                }
                if (!TextUtils.isEmpty(currentOption.getPreferredAudioLanguage())) {
                    trackSelectParamsBuilder.preferredAudioLanguage(currentOption.getPreferredAudioLanguage());
                }
                if (!TextUtils.isEmpty(currentOption.getPreferredTextLanguage())) {
                    trackSelectParamsBuilder.preferredTextLanguage(currentOption.getPreferredTextLanguage());
                }
                // Stream keys are converted only when present; null lets the downloader use the
                // track parameters alone.
                downloader = new STRHlsDownloader(Uri.parse(currentMedia.getCurrentSource().getVideoUrl()),
                        getContext().getApplicationContext(), sUserAgent,
                        streamKey == null ? null : STRUtil.convertStreamKeysRev(streamKey), trackSelectParamsBuilder.build());
            } else if (DeliveryMethod.MPEG_DASH.equals(currentStreamingDeliveryMethod)) {
                // Per-request skip option wins, otherwise the manager default set by
                // setDefaultDashSkipOption is used.
                DashSkipOption skipData = currentOption.getSkipOption();
                if (skipData == null) {
                    skipData = mDashSkipOption;
                }
                downloader = new STRDashDownloader(getContext().getApplicationContext(), sUserAgent,
                        Uri.parse(currentMedia.getCurrentSource().getVideoUrl()), currentOption.getRequestedBitrate(), skipData);
            }

            // The task starts with its downloading flag already true, so later requests queue
            // behind it until it finishes or is cancelled.
            mDownloadTask = new StreaksDownloadAsyncTask(currentMedia, downloader);
            mDownloadTask.execute();
            notifyRequested(downloadAssetId);
        } else {
            // The error carries an empty asset id, so a delete decision targets "" rather than any
            // real asset.
            notifyError(new STRDownloadException(DownloadError.ERROR_INVALID_PARAMETER, "Download Asset Id is null or empty", ""));
            checkRequestQueMedia();
        }
    }

    private String getCurrentOptionDownloadPath() {
        // Empty string makes getBaseFilePath fall back to the app's internal files directory.
        if (mCurrentDownloadOptions == null)
            return "";
        return mCurrentDownloadOptions.getDownloadPath();
    }

    private void setCurrentSTROptions(STRDownloadOptions currentOption) {
        this.mCurrentDownloadOptions = currentOption;
    }

    public STRDownloadOptions getCurrentSTRDownloadOptions(){
        return mCurrentDownloadOptions;
    }

    public STRMedia getCurrentSTRMedia() {
        return mCurrentMedia;
    }

    private void setCurrentSTRMedia(STRMedia currentMedia) {
        this.mCurrentMedia = currentMedia;
    }

    /**
     * Synchronized, and it does nothing while the task is downloading; otherwise it starts the
     * queue head, or on an empty queue clears the current media and options and fires
     * onAllComplete once per drain.
     */
    private synchronized void checkRequestQueMedia() {
        if (mDownloadTask != null && mDownloadTask.isDownloading()) {
            return;
        }
        if (mRequestQueMedias.size() != 0) {
            isAllOnComplete = false;
            requestMediaStart(mRequestQueMedias.remove(0));
        } else {
            if (isAllOnComplete)
                return;
            isAllOnComplete = true;
            setCurrentSTRMedia(null);
            setCurrentSTROptions(null);
            notifyAllComplete();
        }
    }

    public void setDownloadAssetId(String downloadAssetId) {
        this.mDownloadAssetId = downloadAssetId;
    }

    /**
     * Runs one downloader off the main thread. isDownloading is true from construction until
     * completion, error or a cancel or pause from the manager, and the progress listener ignores
     * every callback once it is false.
     */
    public class StreaksDownloadAsyncTask<T extends com.google.android.exoplayer2.offline.Downloader> extends AsyncTask<Object, Void, Void> {

        private T streaksDownloader;
        private boolean isDownloading = false;
        private STRMedia strMedia;
        private STRDownloadStatus strDownloadStatus;

        /**
         * Given to the downloader so its errors clear the flag and go through the same
         * report-and-cancel path as exceptions thrown by download().
         */
        private StreaksDownloadErrorListener mStreaksDownloadErrorListener = new StreaksDownloadErrorListener() {
            @Override
            public void onError(Exception exception) {
                isDownloading = false;
                errorStreaksDownloader(exception);
            }
        };

        private StreaksDownloadAsyncTask(STRMedia strMedia, T downloader) {
            this.isDownloading = true;
            this.strMedia = strMedia;
            this.streaksDownloader = downloader;
        }

        /**
         * Download errors are tagged with the current download asset before notifyError; then
         * downloadCancel stops the downloader and starts the next queued request.
         */
        private void errorStreaksDownloader(Exception e) {
            if (e instanceof STRDownloadException) {
                STRDownloadException downloadException = (STRDownloadException) e;
                downloadException.setAssetId(getDownloadAssetId());
                notifyError(downloadException);
            } else {
                notifyException(e);
            }

            downloadCancel();
        }

        /**
         * Listeners are removed before cancel so the cancelled downloader sends no further
         * progress or error callbacks; the queue is then advanced.
         */
        public void downloadCancel() {
            if (streaksDownloader != null) {
                streaksDownloader.removeListener();
                streaksDownloader.removeErrorListener();
                streaksDownloader.cancel();
            }
            isDownloading = false;
            checkRequestQueMedia();
        }

        public boolean isDownloading() {
            return isDownloading;
        }


        /**
         * Runs on the AsyncTask background thread; an exception thrown by the downloader is
         * reported and the queue moves on.
         */
        @Override
        public Void doInBackground(Object... args) {
            try {
                streaksDownloader.setDownloadErrorListener(mStreaksDownloadErrorListener);
                streaksDownloader.download(mDownloaderProgressListener);
            } catch (Exception e) {
                isDownloading = false;
                errorStreaksDownloader(e);
            }
            return null;
        }

        private com.google.android.exoplayer2.offline.Downloader.ProgressListener mDownloaderProgressListener = new com.google.android.exoplayer2.offline.Downloader.ProgressListener() {
            @Override
            public void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
                // Returns early after a pause, cancel, error or completion, so a late callback
                // cannot rewrite the stored state.
                if (!isDownloading())
                    return;
                String assetId = getDownloadAssetId();
                // Created lazily and reused for the whole download, then cleared at completion.
                if (strDownloadStatus == null) {
                    strDownloadStatus = new STRDownloadStatus();
                }
                strDownloadStatus.setDownloadPercent(percentDownloaded);
                strDownloadStatus.setDownloadAssetId(assetId);
                strDownloadStatus.setDownloadState(STRDownloadState.STATUS_DOWNLOADING);

                STRMediaData strMediaData = STRMediaData.getInstance();
                STRMedia currentDownloadMovie = getCurrentSTRMedia();
                STRDownloadOptions currentDownloadOptions = getCurrentSTRDownloadOptions();
                // Options are null once the queue has drained, and in that case nothing is
                // written.
                if (currentDownloadOptions == null) {
                    return;
                }
                long downloadLicenseDuration = currentDownloadOptions.getLicenseRentalDuration();

                try {
                    // Stores the DOWNLOADING state, bytes downloaded, license rental duration and
                    // download path for this asset.
                    strMediaData.update(getContext(), assetId, null,
                            currentDownloadMovie, strDownloadStatus, bytesDownloaded, downloadLicenseDuration, getCurrentOptionDownloadPath());
                } catch (Exception e) {
                    isDownloading = false;
                    notifyException(e);
                    return;
                }

                // Completion is detected from the percentage alone; the flag is cleared first so
                // callbacks after this one are ignored.
                if (percentDownloaded >= 100.0) {
                    isDownloading = false;
                    currentDownloadMovie.setIsOfflinePlay(true);
                    strDownloadStatus.setDownloadState(STRDownloadState.STATUS_COMPLETE);
                    try {
                        strMediaData.update(getContext(), assetId, null,
                                currentDownloadMovie, strDownloadStatus, bytesDownloaded, downloadLicenseDuration, getCurrentOptionDownloadPath());
                    } catch (Exception e) {
                        isDownloading = false;
                        notifyException(e);
                        return;
                    }
                    // Listeners hear of completion before the downloader is torn down and the next
                    // queued request starts.
                    notifyComplete(assetId);
                    if (streaksDownloader != null) {
                        streaksDownloader.removeListener();
                        streaksDownloader.cancel();
                        streaksDownloader = null;
                    }
                    streaksDownloader = null;
                    strDownloadStatus = null;
                    strMedia = null;
                    // The flag is already false, so checkRequestQueMedia can start the next
                    // request or report that all are complete.
                    checkRequestQueMedia();
                } else {
                    if (strDownloadStatus == null)
                        return;
                    notifyProgress(assetId, strDownloadStatus);
                }
            }
        };

        public STRMedia getDownloadingStrMedia() {
            return strMedia;
        }

        /**
         * Used by the manager to silence the progress listener before it writes a cancel, pause or
         * error state.
         */
        public void setdownloading(boolean downloading) {
            isDownloading = downloading;
        }

        public STRDownloadStatus getStrDownloadStatus() {
            return strDownloadStatus;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Delete the files and database that had been downloading
     *
     * @param downloadAssetId ID
     */
    public boolean removeDownloadAssetId(String downloadAssetId) {
        // Files are deleted before the row; the result is true only when the database delete
        // reports at least one row, and false after an exception is reported.
        try {
            STRMediaData localStorageManager = STRMediaData.getInstance();
            recursiveDeleteFile(downloadAssetId);
            int result = localStorageManager.delete(getContext(), downloadAssetId);
            return result != 0;
        } catch (Exception e) {
            notifyException(e);
            return false;
        }
    }

    /**
     * Delete the files and database that had been downloading
     *
     * @param downloadAssetIds ID
     */
    public boolean removeDownloadAssetIds(ArrayList<String> downloadAssetIds) {
        try {
            STRMediaData localStorageManager = STRMediaData.getInstance();
            // Unlike the single-id version, rows are deleted first and the files afterwards.
            int result = localStorageManager.deleteAssetIds(getContext(), downloadAssetIds);
            for (String assetId : downloadAssetIds) {
                recursiveDeleteFile(assetId);
            }
            return result != 0;
        } catch (Exception e) {
            notifyException(e);
            return false;
        }
    }

    public boolean isDownloadCheck(String assetId) {
        // Uses the static context directly, so it depends on setContext having been called.
        return STRMediaData.getInstance().checkDownloadFile(sContext, assetId);
    }

    /**
     * Delete the downloading file
     */
    public void recursiveDeleteFile(String downloadAssetId) {
        STRMediaData localStorageManager = STRMediaData.getInstance();
        // A stored path is used with /STRMovieFileDir/<id> appended; otherwise the path comes from
        // the current options, and getPath creates that directory just before it is deleted.
        String beforePath = localStorageManager.getDownloadPath(getContext(), downloadAssetId);
        if (!TextUtils.isEmpty(beforePath)) {
            STRUtil.recursiveDeleteFile(new File(beforePath + "/STRMovieFileDir/" + downloadAssetId));
        } else {
            String assetIdPath = getPath(downloadAssetId);
            STRUtil.recursiveDeleteFile(new File(assetIdPath));
        }
    }

    public void requestRenewalLicenseDownload(String assetId) {
        // Zero selects the purchase profile in getDownloadLicenseKey.
        requestRenewalLicenseDownload(assetId, 0L);
    }

    /**
     * Looks up stored media and fetches new Widevine keys only for an MPEG-DASH source, storing
     * them under the asset when the fetch returns keys.
     */
    public void requestRenewalLicenseDownload(String assetId, long expiredDate) {
        STRMediaData localStorageManager = STRMediaData.getInstance();
        STRKeyData strKeyData = STRKeyData.getInstance();
        try {
            STRMedia downloadOK = localStorageManager.getMedia(getContext(), assetId);
            if (downloadOK != null && downloadOK.getCurrentSource() != null) {
                STRSource strSource = downloadOK.getCurrentSource();
                if (DeliveryMethod.MPEG_DASH.equals(strSource.getDeliveryMethod())) {

                    // doInBackground runs the network and database work off the main thread;
                    // onPostExecute reports the result to the license listener on the main thread.
                    AsyncTask<Void, Void, Exception> keyRequest = new AsyncTask<Void, Void, Exception>() {
                        @Override
                        public Exception doInBackground(Void... voids) {
                            try {
                                Map<String, byte[]> result = getDownloadLicenseKey(strSource.getLicenseUrl()
                                        , strSource.getVideoUrl(), strSource.getSecurityLevel(), expiredDate);
                                if (result != null && getContext() != null) {
                                    strKeyData.update(getContext(), assetId, LicenseType.WIDEVINE, result);
                                }
                            } catch (Exception e) {
                                return e;
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Exception exception) {
                            super.onPostExecute(exception);
                            if (licenceListener == null)
                                return;
                            if (exception != null) {
                                licenceListener.onError(assetId, exception);
                            } else {
                                licenceListener.onSuccess(assetId);
                            }

                        }
                    };
                    keyRequest.execute();
                    return;
                }
            }
            // Reached when the media is not stored, has no current source, or is not DASH.
            if (licenceListener != null)
                licenceListener.onError(assetId, null);
        } catch (Exception e) {
            if (licenceListener != null)
                licenceListener.onError(assetId, e);
        }
    }


    public void requestLicenseDownload(STRMedia strMedia) {
        // Zero selects the purchase profile in getDownloadLicenseKey.
        requestLicenseDownload(strMedia, 0);
    }

    public void requestLicenseDownload(String assetId, Date expiredDate) {
        // The Date becomes epoch milliseconds and the request goes through the renewal path, which
        // reads the media from the database.
        long datej = expiredDate.getTime();
        requestRenewalLicenseDownload(assetId, datej);
    }

    public void requestLicenseDownload(STRMedia strMedia, Date expiredDate) {
        long datej = expiredDate.getTime();
        requestLicenseDownload(strMedia, datej);
    }

    /**
     * Unlike the renewal path, this uses the given media object and records LICENSE_REQUESTED
     * before fetching keys in the background.
     */
    public void requestLicenseDownload(STRMedia downloadOK, long datej) {
        try {
            STRKeyData strKeyData = STRKeyData.getInstance();
            if (downloadOK.getCurrentSource() != null) {
                STRSource strSource = downloadOK.getCurrentSource();
                if (DeliveryMethod.MPEG_DASH.equals(strSource.getDeliveryMethod())) {
                    setStatus(downloadOK.getAssetId(), STRDownloadState.STATUS_LICENSE_REQUESTED);
                    new AsyncTask<Void, Void, Exception>() {
                        @Override
                        public Exception doInBackground(Void... voids) {
                            Map<String, byte[]> result = getDownloadLicenseKey(strSource.getLicenseUrl()
                                    , strSource.getVideoUrl(), strSource.getSecurityLevel(), datej);

                            try {
                                if (result != null && getContext() != null) {
                                    strKeyData.update(getContext(), downloadOK.getAssetId(), LicenseType.WIDEVINE, result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return e;
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Exception exception) {
                            super.onPostExecute(exception);
                            // The status writes below run only when a license listener is set,
                            // because this return comes before them.
                            if (licenceListener == null)
                                return;
                            if (exception != null) {
                                setStatus(downloadOK.getAssetId(), STRDownloadState.STATUS_LICENSE_ERROR);
                                licenceListener.onError(downloadOK.getAssetId(), exception);
                            } else {
                                // Downloaded files give COMPLETE; with only the license in place
                                // the state becomes LICENSE_COMPLETE.
                                if (isDownloadCheck(downloadOK.getAssetId())) {
                                    setStatus(downloadOK.getAssetId(), STRDownloadState.STATUS_COMPLETE);
                                } else {
                                    setStatus(downloadOK.getAssetId(), STRDownloadState.STATUS_LICENSE_COMPLETE);
                                }

                                licenceListener.onSuccess(downloadOK.getAssetId());
                            }

                        }
                    }.execute();
                } else {
                    if (licenceListener != null)
                        licenceListener.onError(downloadOK.getAssetId(), null);
                }
            } else {
                if (licenceListener != null)
                    licenceListener.onError(downloadOK.getAssetId(), null);
            }
        } catch (Exception e) {
            if (licenceListener != null)
                licenceListener.onError(downloadOK.getAssetId(), e);
        }
    }

    /**
     * Set the Status of downloading processing on DB
     *
     * @param assetId
     */
    private void setErrorStatus(String assetId) {
        // Does nothing when the asset has no stored status; otherwise it silences the running task
        // for this asset before writing ERROR, with -1 for bytes and rental duration.
        STRMediaData localStorageManager = STRMediaData.getInstance();
        try {
            STRDownloadStatus strDownloadStatus = localStorageManager.getDownloadStatus(getContext(), assetId);
            if (strDownloadStatus == null)
                return;

            setLoadingTaskFlag(assetId);
            strDownloadStatus.setDownloadState(STRDownloadState.STATUS_ERROR);
            strDownloadStatus.setDownloadAssetId(assetId);
            localStorageManager.update(getContext(), assetId, null, null, strDownloadStatus, -1, -1, getCurrentOptionDownloadPath());
        } catch (Exception e) {
            notifyException(e);
        }
    }

    private void setCancelData(String assetId) {
        // The error listener sees a synthetic ERROR_DOWNLOAD_FAILURE exception and decides between
        // deleting the asset and keeping it as CANCEL.
        if (getIsErrorDelete(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE, "On cancelAssetIdRequest", assetId))) {
            removeDownloadAssetId(assetId);
        } else {
            setCancelStatus(assetId);
        }
    }

    /**
     * Set the Status of downloading processing on DB
     *
     * @param assetId
     */
    private void setCancelStatus(String assetId) {
        // Same shape as setErrorStatus but writes CANCEL; an asset with no stored status is left
        // alone.
        STRMediaData localStorageManager = STRMediaData.getInstance();
        try {
            STRDownloadStatus strDownloadStatus = localStorageManager.getDownloadStatus(getContext(), assetId);
            if (strDownloadStatus == null)
                return;

            setLoadingTaskFlag(assetId);
            strDownloadStatus.setDownloadState(STRDownloadState.STATUS_CANCEL);
            strDownloadStatus.setDownloadAssetId(assetId);
            localStorageManager.update(getContext(), assetId, null, null, strDownloadStatus, -1, -1, getCurrentOptionDownloadPath());
        } catch (Exception e) {
            notifyException(e);
        }
    }

    /**
     * Set the Status of downloading processing on DB
     *
     * @param assetId
     */
    private void setPauseStatus(String assetId) {
        try {
            // Called before the status lookup so the running task is silenced even when this asset
            // has no stored status.
            setLoadingTaskFlag(assetId);
            STRMediaData localStorageManager = STRMediaData.getInstance();
            STRDownloadStatus strDownloadStatus = localStorageManager.getDownloadStatus(getContext(), assetId);
            if (strDownloadStatus == null)
                return;

            setLoadingTaskFlag(assetId);
            strDownloadStatus.setDownloadState(STRDownloadState.STATUS_SUSPEND);
            strDownloadStatus.setDownloadAssetId(assetId);
            localStorageManager.update(getContext(), assetId, null, null, strDownloadStatus, -1, -1, getCurrentOptionDownloadPath());
        } catch (Exception e) {
            notifyException(e);
        }
    }

    /**
     * Builds a new status holding only the state and id, and passes a null download path.
     */
    private void setStatus(String assetId, STRDownloadState state) {
        try {
            STRMediaData localStorageManager = STRMediaData.getInstance();
            STRDownloadStatus status = new STRDownloadStatus();
            status.setDownloadState(state);
            status.setDownloadAssetId(assetId);
            localStorageManager.update(getContext(), assetId, null, null, status, -1, -1, null);
        } catch (Exception e) {
            notifyException(e);
        }

    }

    /**
     * Clears the flag only when the task is downloading this exact asset, so a write for another
     * asset leaves the running download alone.
     */
    private void setLoadingTaskFlag(String assetId) {
        if (mDownloadTask == null)
            return;
        if (mDownloadTask.getDownloadingStrMedia() != null
                && mDownloadTask.isDownloading()
                && TextUtils.equals(mDownloadTask.getDownloadingStrMedia().getAssetId(), assetId)) {
            mDownloadTask.setdownloading(false);
        }
    }

    /**
     * A new status object is written, so any earlier stored state for this asset is replaced with
     * REQUESTED.
     */
    private void setRequestStatus(String downloadAssetId) {
        STRMediaData localStorageManager = STRMediaData.getInstance();
        try {
            STRDownloadStatus status = new STRDownloadStatus();
            status.setDownloadState(STRDownloadState.STATUS_REQUESTED);
            status.setDownloadAssetId(downloadAssetId);
            localStorageManager.update(getContext(), downloadAssetId, null, null, status, -1, -1, getCurrentOptionDownloadPath());
        } catch (Exception e) {
            notifyException(e);
        }
    }


    public DashSkipOption getDefaultDashSkipOption() {
        return mDashSkipOption;
    }

    /**
     * To determine the skip position of Dash Stream (default)
     *
     * @param dashSkipOption
     */
    public void setDefaultDashSkipOption(DashSkipOption dashSkipOption) {
        this.mDashSkipOption = dashSkipOption;
    }

    /**
     * Cancel all requested and running downloads
     */
    public void cancelAll() {
        // Cancels queued download requests
        for (int i = 0; i < mRequestQueMedias.size(); i++) {
            // Each queued asset is deleted or marked CANCEL according to the error listener, the
            // same choice as in setCancelData.
            String assetId = mRequestQueMedias.get(i).first.getAssetId();
            if (getIsErrorDelete(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE, "On cancelAssetIdRequest", assetId))) {
                removeDownloadAssetId(assetId);
            } else {
                setCancelStatus(assetId);
            }
        }
        // The queue is emptied before the task is stopped, so downloadCancel's queue check finds
        // nothing to start and fires onAllComplete if it has not already.
        mRequestQueMedias.clear();

        if (mDownloadTask == null)
            return;
        // The flag is cleared first so the progress listener stops writing before the cancel
        // status or deletion below.
        mDownloadTask.setdownloading(false);
        STRMedia strMedia = mDownloadTask.getDownloadingStrMedia();
        if (strMedia == null)
            return;
        String downloadAssetId = strMedia.getAssetId();
        if (getIsErrorDelete(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE, "On cancelAssetIdRequest", downloadAssetId))) {
            removeDownloadAssetId(downloadAssetId);
        } else {
            setCancelStatus(downloadAssetId);
        }
        mDownloadTask.downloadCancel();
    }

    /**
     * Release for all instances
     */
    public void release() {
        // Listeners are cleared first, so cancelAll notifies no one; with no error listener every
        // queued or running asset is deleted rather than marked CANCEL.
        clearListener();
        clearErrorListener();
        clearLicenseListener();
        cancelAll();
        setDownloadAssetId(null);
        mDownloadTask = null;
        mCurrentDownloadOptions = null;
        mCurrentMedia = null;
        // Static state is cleared, so getContext returns null until setContext is called again.
        sContext = null;
        sUserAgent = null;
        // The shared database is closed last, after cancelAll has done its database work.
        STRMediaData.closeSqLiteDatabase();
    }


    public static STROfflinePlaybackManager getInstance() {
        // Lazy creation with no locking; every caller receives the same instance along with its
        // queue and listeners.
        if (singleton == null) {
            singleton = new STROfflinePlaybackManager();
        }
        return singleton;
    }
}
