/*
 * Downloads the media segments of a manifest into the offline playback directory, using
 * asynchronous OkHttp calls made through a client that the subclass supplies. download() loads the
 * manifest with the subclass's getManifest and filters it by the stored stream keys if any are
 * set. It then gets the segments from the subclass, removes duplicate URIs and enqueues one
 * request per unique URL. Each response callback writes the file, updates the shared atomic
 * counters and reports progress to the listener, or sends an error to the error listener.
 * download() returns once the requests are enqueued, so completion and failure are reported only
 * through the listeners. cancel() stops further requests and cancels those already in flight.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.offline.StreaksDownloadException;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import jp.melrovio.streaksplayer.download.enums.DownloadError;
import jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener;
import jp.melrovio.streaksplayer.model.DashSkipOption;
import jp.melrovio.streaksplayer.util.STRUtil;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Subclasses supply the HTTP client, the skip option, the URLs of the last segments, manifest
 * loading and segment extraction; this class owns the counters, the listeners and the request
 * callbacks.
 */
public abstract class STRDashSegmentDownloader<M extends FilterableManifest<M>> implements Downloader {

    /**
     * The smallest unit of media that can be downloaded.
     */
    public static class Segment implements Comparable<Segment> {

        /** The start time of the segment in microseconds. */
        public final long startTimeUs;

        /** The {@link DataSpec} that defines the segment. */
        public final DataSpec dataSpec;
        /**
         * @param startTimeUs The segment start time in microseconds.
         * @param dataSpec The segment data.
         */
        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }
        @Override
        public int compareTo(Segment other) {
            // Segments are ordered by start time, so sorting a segment list puts it in playback
            // order; two segments with the same start time compare as equal.
            return Util.compareLong(startTimeUs, other.startTimeUs);
        }
    }

    /**
     * Notifies a listener that progress has occurred.
     */
    public static final class ProgressNotifier {

        private final Downloader.ProgressListener progressListener;

        /**
         * A value of -1 or 0 means the byte total is unknown, and getPercentDownloaded then falls
         * back to segment counts.
         */
        private final long contentLength;
        private final int totalSegments;

        private long bytesDownloaded;
        private int segmentsDownloaded;

        public ProgressNotifier(Downloader.ProgressListener
                                        progressListener,
                                long contentLength,
                                int totalSegments,
                                long bytesDownloaded,
                                int segmentsDownloaded) {
            this.progressListener = progressListener;
            this.contentLength = contentLength;
            this.totalSegments = totalSegments;
            this.bytesDownloaded = bytesDownloaded;
            this.segmentsDownloaded = segmentsDownloaded;
        }

        /** Should be called when a segment is downloaded. */
        public void onSegmentDownloaded() {
            // Only the segment count changes here; the listener gets the unchanged byte total
            // together with a recomputed percentage.
            segmentsDownloaded++;
            progressListener.onProgress(contentLength, bytesDownloaded, getPercentDownloaded());
        }
        /**
         * Should be called when progress is made.
         *
         * @param contentLength Unused.
         * @param bytesDownloaded Unused.
         * @param newBytesDownloaded The number of bytes to add to the downloaded total.
         */
        public void onProgress(long contentLength, long bytesDownloaded, long newBytesDownloaded) {
            // The method adds the delta to the running total and ignores its first two parameters,
            // so the listener always sees this notifier's own contentLength and totals.
            this.bytesDownloaded += newBytesDownloaded;
            progressListener.onProgress(
                    this.contentLength, this.bytesDownloaded, getPercentDownloaded());
        }
        /** Returns the overall percentage that has been downloaded, or -1 if cannot be calculated. */
        private float getPercentDownloaded() {
            // Example: contentLength 2000 with 500 bytes gives 25%. If contentLength is -1, 3 of
            // 12 segments also gives 25%. If both totals are zero, the result is -1.
            if (contentLength != -1L && contentLength != 0) {
                return (bytesDownloaded * 100f) / contentLength;
            } else if (totalSegments != 0) {
                return (segmentsDownloaded * 100f) / totalSegments;
            } else {
                return -1.0F;
            }
        }
    }

    private static final int BUFFER_SIZE_BYTES = 128 * 1024;
    private final DataSpec manifestDataSpec;
    private final ArrayList<StreamKey> streamKeys;
    private final DataSource dataSource;
    /**
     * Starts false and is only ever set to true, so a cancelled instance never enqueues another
     * request.
     */
    private final AtomicBoolean isCanceled;
    private StreaksDownloadErrorListener mDownloadErrorListener;

    /**
     * Stays -1 until download() counts the unique URLs; it is volatile because OkHttp callback
     * threads read it through getDownloadPercentage.
     */
    private volatile int totalSegments;
    /**
     * Both counters start at -1 through resetCounters and are replaced with zeroed instances in
     * download(); response callbacks increment them on OkHttp threads.
     */
    private volatile AtomicInteger downloadedSegments;
    private volatile AtomicLong downloadedBytes;
    public boolean isManifestDownload = false;
    private ProgressNotifier progressNotifier;
    private String userAgent;
    public boolean isDownloading = false;
    /**
     * Cleared by cancel() and removeListener(); notifyListener copies it to a local first, so a
     * concurrent clear between the check and the call cannot cause a null dereference.
     */
    private Downloader.ProgressListener mListener;

    private static final String DOWNLOAD_TAG = "DOWNLOAD_TAG";
    private String TAG = "STRDashSegmentDownloader";

    public abstract OkHttpClient getOkHttpClient();
    public abstract DashSkipOption getSkipOption();
    public abstract List<String> getLastSegmentUrls();

    @Deprecated
    public STRDashSegmentDownloader(
            Uri manifestUri, List<StreamKey> streamKeys, DownloaderConstructorHelper billFactory) {
        // The user agent is empty and the context null, so the DefaultDataSource and the request
        // headers get those values.
        this(manifestUri, streamKeys, billFactory, "", null);
    }

    public STRDashSegmentDownloader(
            Uri manifestUri,
            List<StreamKey> streamKeys,
            DownloaderConstructorHelper billFactory,
            String userAgent,
            Context context) {
        this.manifestDataSpec = getCompressibleDataSpec(manifestUri);
        this.streamKeys = new ArrayList<>(streamKeys);
        // The third argument lets the manifest data source follow redirects that change between
        // HTTP and HTTPS.
        this.dataSource = new DefaultDataSource(context,userAgent,true);
        this.isCanceled = new AtomicBoolean();
        this.userAgent = userAgent;
        // Counters start at -1, so the download percentage is NaN until download() sets real
        // totals.
        resetCounters();
    }

    public STRDashSegmentDownloader(
            Context context,
            String userAgent,
            Uri manifestUri,
            List<StreamKey> streamKeys) {
        // A null key list becomes an empty one, so the copying constructor accepts it and
        // download() uses the whole, unfiltered manifest.
        this(
                manifestUri,
                streamKeys == null ? Collections.emptyList() : streamKeys,
                null,
                userAgent,
                context);
    }

    /** Cancels the download. */
    @Override
    public void cancel() {
        // The flag is set first so that any later getDownloadFile call returns before enqueueing;
        // cancelAll then cancels every call on that client's dispatcher, and their callbacks
        // return early through call.isCanceled().
        isCanceled.set(true);
        OkHttpClient okHttpClient = getOkHttpClient();
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
        mListener = null;
    }

    /**
     * Enqueues an asynchronous GET for one segment URL; the callback saves the body, counts the
     * segment or reports an error.
     */
    private void getDownloadFile(String url) {
        final OkHttpClient okHttpClient = getOkHttpClient();
        if (okHttpClient == null) {
            return;
        }
        // Set by cancel()
        if (isCanceled.get()) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.header("User-Agent", userAgent);
        requestBuilder.tag(DOWNLOAD_TAG);
        final Request request = requestBuilder.build();
        final okhttp3.Call call = okHttpClient.newCall(request);

        Callback onResponse = new Callback() {
            // This counter belongs to the callback object, and retry() re-enqueues the same
            // object, so a URL gets at most three timeout retries in total.
            private int mRetryCount = 3;
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A cancelled call ends silently, with no error sent to the listener.
                if (call.isCanceled()) {
                    return;
                }
                // Transport failures are not retried here; they are reported at once as
                // ERROR_DOWNLOAD_FAILURE carrying the exception message.
                call.cancel();
                notifyExceptionListener(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE , e.getMessage() , ""));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                if (call.isCanceled()) {
                    return;
                }
                File file;
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().source() != null) {
                        // The file name comes only from the URL's path segments, so query
                        // parameters do not change which file a segment maps to.
                        List<String> urlPure = call.request().url().pathSegments();
                        String filename = STRUtil.join(urlPure);
                        file = new File(STROfflinePlaybackManager.getInstance().getPath() , filename);
                        try {
                            // An existing file is not rewritten, yet it is still counted below, so
                            // rerunning a download counts segments that are already on disk.
                            if (!file.exists()) {
                                Sink sink = Okio.sink(file);
                                BufferedSink bufferedSink = Okio.buffer(sink);
                                bufferedSink.writeAll(response.body().source());
                                bufferedSink.close();
                            }
                            downloadedBytes.addAndGet(response.body().contentLength());
                            downloadedSegments.incrementAndGet();
                            notifyListener();
                        } catch (Exception e) {
                            // Deleting the partial file keeps the exists() check from treating an
                            // incomplete write as a finished segment on a later run.
                            file.delete();
                            // Only socket timeouts are retried, while attempts remain; any other
                            // exception goes straight to the error listener.
                            if (e instanceof SocketTimeoutException && mRetryCount > 0) {
                                retry();
                                --mRetryCount;
                            } else {
                                notifyExceptionListener(e);
                            }
                        }
                    }
                    response.close();
                } else {
                    response.close();
                    DashSkipOption skipOption = getSkipOption();

                    // Failed last segments with a listed error code are counted as downloaded.
                    if (skipOption != null && skipOption.isSkipWhenLastFail && skipOption.skipErrorCode != null && getLastSegmentUrls().contains(url)) {
                        // Example: with skip codes [404], a last-segment URL that answers 404 is
                        // counted as downloaded without any file, so progress can still reach
                        // 100%.
                        final int code = response.code();
                        for (int skipCode : skipOption.skipErrorCode) {
                            if (skipCode == code) {
                                downloadedSegments.incrementAndGet();
                                notifyListener();
                                return;
                            }
                        }
                    }

                    // Any other non-success response is reported, with the response's string form
                    // as the message.
                    notifyExceptionListener(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE , response.toString() , ""));
                }
            }
            // Rebuilds the original request with a "connection: close" header and enqueues it with
            // this same callback, so the retry result goes through the same handling and shares
            // the retry count.
            private void retry() {
                Request.Builder newBuilder = Objects.requireNonNull(request).newBuilder();
                newBuilder.url(request.url());
                newBuilder.addHeader("connection","close");
                final Request newBuilderRequest = newBuilder.build();
                okhttp3.Call retryCall = okHttpClient.newCall(newBuilderRequest);
                retryCall.enqueue(this);
            }
        };

        call.enqueue(onResponse);
    }

    /**
     * Example: 2 of 8 unique segments gives 25; a total of 0 gives 100; before download() sets the
     * counters, the -1 values give NaN.
     */
    private float getDownloadPercentage() {
        int totalSegments = this.totalSegments;
        int downloadedSegments = this.downloadedSegments.get();
        return (totalSegments == -1 || downloadedSegments == -1)
                ? Float.NaN
                : (totalSegments == 0 ? 100f : (downloadedSegments * 100f) / totalSegments);
    }

    private void notifyListener() {
        Downloader.ProgressListener listener = mListener;
        if (listener != null) {
            // The content length is reported as -1, meaning unknown, because the total size is not
            // computed in advance.
            listener.onProgress(-1L, downloadedBytes.get(), getDownloadPercentage());
        }
    }

    @Override
    public void removeErrorListener() {
        mDownloadErrorListener = null;
    }

    @Override
    public void removeListener() {
        mListener = null;
    }

    @Override
    public void setDownloadErrorListener(StreaksDownloadErrorListener listener) {
        mDownloadErrorListener = listener;
    }

    public final void remove() {
        // No-op.
    }

    /** Resets the downloader's counters. */
    private void resetCounters() {
        // -1 marks the state before download(); getDownloadPercentage turns it into NaN.
        totalSegments = -1;
        downloadedSegments = new AtomicInteger(-1);
        downloadedBytes = new AtomicLong(-1L);
    }

    @Override
    public final void download(Downloader.ProgressListener progressListener)
            throws IOException {
        // The listener is stored before any request starts, so the first callback can already
        // report progress.
        this.mListener = progressListener;
        @SuppressWarnings("unchecked")
        M manifest = getManifest(dataSource, manifestDataSpec);
        // When keys were given, a filtered copy keeps only the selected streams, so only their
        // segments are downloaded.
        if (!streamKeys.isEmpty()) {
            manifest = (M) manifest.copy(streamKeys);
        }
        // With false, a segment that cannot be listed makes the call throw instead of returning a
        // partial list.
        List<Segment> segments = getSegments(dataSource, manifest, false);

        final int segmentCount = segments.size();
        // Several segments can share a URI, for example byte ranges of one file, and each URI is
        // fetched only once; 10 segments over 4 URIs give totalSegments 4.
        HashSet<String> urls = new HashSet<>();
        for (int i=0;i< segmentCount; i++) {
            urls.add(segments.get(i).dataSpec.uri.toString());
        }
        int segmentUnique = urls.size();
        // The totals are set before any request is enqueued, so callbacks always compute progress
        // against the final denominator.
        totalSegments = segmentUnique;
        downloadedSegments =  new AtomicInteger(0);
        downloadedBytes = new AtomicLong(0);

        // The HashSet's iteration order is arbitrary, so requests do not go out in playback order.
        for (String uniqueUrl : urls) {
            getDownloadFile(uniqueUrl);
        }

        // This notifier counts against segmentCount, the total before duplicates are removed,
        // unlike totalSegments.
        progressNotifier = null;

        if (progressListener != null) {
            ProgressNotifier progressNotifier = new ProgressNotifier(progressListener, -1L, segmentCount, /* bytesDownloaded= */ 0, /* segmentsDownloaded= */ 0);
            this.progressNotifier = progressNotifier;
        }

    }

    /**
     * Returns a {@link DataSpec} for downloading the manifest at the given {@code uri}.
     *
     * @param uri The {@link Uri} to use to create the {@link DataSpec}.
     * @return The {@link DataSpec} instance.
     */
    public static DataSpec getCompressibleDataSpec(Uri uri) {
        // Starts at position 0 with unbounded length (-1) and no cache key; flag 1 is
        // DataSpec.FLAG_ALLOW_GZIP, which allows a compressed manifest response.
        return new DataSpec(uri,
                0L,
                -1L,
                null,
                1);
    }

    /**
     * Loads the manifest.
     *
     * @param dataSource The {@link com.google.android.exoplayer2.upstream.f} used to load the manifest.
     * @param manifestDataSpec The {@link DataSpec} for the manifest.
     * @return The manifest.
     * @throws StreaksParserException Thrown if there is an error during the load.
     */
    public abstract M getManifest(
            DataSource dataSource, DataSpec manifestDataSpec) throws IOException ;

    /**
     * Returns a list of all downloadable {@link Segment}s for a given manifest.
     *
     * @param dataSource The {@link com.google.android.exoplayer2.upstream.f} to use if necessary to load any data.
     * @param manifest The manifest containing the segments.
     * @param allowIncompleteList Whether to continue in the case that a segment cannot be loaded.
     * @return A list of {@link Segment}s for the whole manifest.
     * @throws StreaksDownloadException Thrown if building the list fails.
     */
    public abstract List<Segment> getSegments(
            DataSource dataSource, M manifest, boolean allowIncompleteList)
            throws StreaksDownloadException;

    /**
     * Called from OkHttp callback threads; the listener is read once into a local, so a concurrent
     * removeErrorListener() cannot null it mid-call.
     */
    public void notifyExceptionListener(Exception e) {
        StreaksDownloadErrorListener listener = mDownloadErrorListener;
        if (listener != null) {
            listener.onError(e);
        }
    }
}
