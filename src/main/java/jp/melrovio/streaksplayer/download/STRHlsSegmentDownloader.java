/*
 * download runs in one pass. The subclass parses the playlist and lists the files to fetch, after
 * stream keys have narrowed the playlist. A master playlist is saved and rewritten around one
 * chosen variant. Each listed file is then saved under the manager's directory, and media
 * playlists are rewritten with the variables the master rewrite returned. Progress goes to the
 * listener after each list entry.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * Downloads an HLS stream into the current asset's directory of the offline playback manager: the
 * playlist as index.m3u8, then every media playlist, encryption key and segment the subclass
 * lists, and rewrites the playlists to name the local files.
 */
public abstract class STRHlsSegmentDownloader<M extends FilterableManifest<M>> implements Downloader {

    /** A file to download: a media segment (type 0), an encryption key (1) or a media playlist (2). */
    public static class Segment implements Comparable<Segment> {

        public final long startTimeUs;
        public final DataSpec dataSpec;
        /**
         * This defaults to 0, so a subclass that never sets it gets segment handling and a name
         * derived from the URI path.
         */
        public int type;
        /**
         * When set, this is used as is for the local file name in place of the derived one.
         */
        public String localFileName;

        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(Segment other) {
            return Util.compareLong(startTimeUs, other.startTimeUs);
        }
    }

    /** Which variant to keep offline (0 leaves a value free). */
    public static final class TrackSelectParams {
        /**
         * selectVariant reads this value; 0 or below means no bitrate cap.
         */
        public final int maxVideoBitrate;
        public final int maxAudioChannelCount;
        public final int maxAudioBitrate;
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final int minVideoWidth;
        public final int minVideoHeight;
        public final String preferredAudioLanguage;
        public final String preferredTextLanguage;

        TrackSelectParams(TrackSelectParamsBuilder b) {
            maxVideoBitrate = b.maxVideoBitrate;
            maxAudioChannelCount = b.maxAudioChannelCount;
            maxAudioBitrate = b.maxAudioBitrate;
            maxVideoWidth = b.maxVideoWidth;
            maxVideoHeight = b.maxVideoHeight;
            minVideoWidth = b.minVideoWidth;
            minVideoHeight = b.minVideoHeight;
            preferredAudioLanguage = b.preferredAudioLanguage;
            preferredTextLanguage = b.preferredTextLanguage;
        }
    }

    /**
     * Unset ints stay 0 and the languages stay null. build copies the current values, so later
     * builder calls leave an already built TrackSelectParams unchanged.
     */
    public static final class TrackSelectParamsBuilder {
        private int maxVideoBitrate;
        private int maxAudioChannelCount;
        private int maxAudioBitrate;
        private int maxVideoWidth;
        private int maxVideoHeight;
        private int minVideoWidth;
        private int minVideoHeight;
        private String preferredAudioLanguage;
        private String preferredTextLanguage;

        public TrackSelectParamsBuilder(Context context) {
        }

        public TrackSelectParamsBuilder maxVideoBitrate(int bitrate) {
            maxVideoBitrate = bitrate;
            return this;
        }

        public TrackSelectParamsBuilder maxAudioChannelCount(int count) {
            maxAudioChannelCount = count;
            return this;
        }

        public TrackSelectParamsBuilder maxAudioBitrate(int bitrate) {
            maxAudioBitrate = bitrate;
            return this;
        }

        public TrackSelectParamsBuilder maxVideoSize(int width, int height) {
            maxVideoWidth = width;
            maxVideoHeight = height;
            return this;
        }

        public TrackSelectParamsBuilder minVideoSize(int width, int height) {
            minVideoWidth = width;
            minVideoHeight = height;
            return this;
        }

        public TrackSelectParamsBuilder preferredAudioLanguage(String language) {
            preferredAudioLanguage = language;
            return this;
        }

        public TrackSelectParamsBuilder preferredTextLanguage(String language) {
            preferredTextLanguage = language;
            return this;
        }

        public TrackSelectParams build() {
            return new TrackSelectParams(this);
        }
    }

    private final DataSpec manifestDataSpec;
    private final ArrayList<StreamKey> streamKeys;
    private final DataSource dataSource;
    private final TrackSelectParams trackSelectParams;
    /**
     * Atomic so that a cancel from another thread is seen by the download loop and by notify.
     */
    private final AtomicBoolean isCanceled = new AtomicBoolean();

    public STRHlsSegmentDownloader(Context context, String cacheKey, Uri uri, List<StreamKey> streamKeys,
            TrackSelectParams trackSelectParams) {
        this.manifestDataSpec = getCompressibleDataSpec(uri);
        // A private copy, so later changes to the caller's list do not alter the filter. null
        // becomes an empty list, which means no filtering.
        this.streamKeys = streamKeys == null ? new ArrayList<>() : new ArrayList<>(streamKeys);
        this.dataSource = new DefaultDataSource(context, cacheKey, true);
        this.trackSelectParams = trackSelectParams;
    }

    public STRHlsSegmentDownloader(Uri uri, List<StreamKey> streamKeys, DownloaderConstructorHelper constructorHelper) {
        this.manifestDataSpec = getCompressibleDataSpec(uri);
        this.streamKeys = streamKeys == null ? new ArrayList<>() : new ArrayList<>(streamKeys);
        this.dataSource = constructorHelper.createDataSource();
        // Null here makes selectVariant apply no cap and take the highest-bitrate variant.
        this.trackSelectParams = null;
    }

    public abstract M getManifest(DataSource dataSource, DataSpec dataSpec) throws IOException;

    public abstract List<Segment> getSegments(DataSource dataSource, M manifest, boolean allowIncompleteList)
            throws IOException;

    public static DataSpec getCompressibleDataSpec(Uri uri) {
        // Length -1 is C.LENGTH_UNSET, so the whole playlist is read and save truncates the target
        // file before writing. Gzip is allowed for this request.
        return new DataSpec(uri, 0L, -1L, null, DataSpec.FLAG_ALLOW_GZIP);
    }

    @Override
    public final void download(ProgressListener progressListener) throws IOException {
        M manifest = getManifest(dataSource, manifestDataSpec);
        if (!streamKeys.isEmpty()) {
            // copy keeps only the streams the keys name, so getSegments lists files for those
            // tracks alone.
            manifest = manifest.copy(streamKeys);
        }
        List<Segment> segments = getSegments(dataSource, manifest, false);
        String directory = STROfflinePlaybackManager.getInstance().getPath();
        Map<String, String> variableDefinitions = new HashMap<>();
        String manifestUri = manifestDataSpec.uri.toString();
        if (manifest instanceof HlsMasterPlaylist) {
            File master = new File(directory, "index.m3u8");
            // Saves the master's raw bytes with the same request used to parse it, so the file
            // holds the server's text before modifyManifest2Local edits it.
            long bytes = save(manifestDataSpec, master);
            // The returned map is kept for the media playlist rewrites below. When the manifest is
            // a media playlist, the map stays empty.
            variableDefinitions = STRHlsDownloadUtil.modifyManifest2Local(manifestUri, master, streamKeys,
                    selectVariant((HlsMasterPlaylist) manifest));
            notify(progressListener, bytes, 0);
        }
        HashSet<String> downloaded = new HashSet<>();
        long bytesDownloaded = 0;
        for (int i = 0; i < segments.size(); i++) {
            // Checked once per entry, so a cancel takes effect only after the file being saved
            // finishes. download then returns normally, without an exception.
            if (isCanceled.get()) {
                return;
            }
            Segment segment = segments.get(i);
            // A URI and byte range listed twice (a shared init segment or key) is fetched once.
            if (downloaded.add(segment.dataSpec.uri + "@" + segment.dataSpec.absoluteStreamPosition + "+" + segment.dataSpec.length)) {
                // The local name is the explicit localFileName if set, then media.key for type 1,
                // then the URI path segments joined by STRUtil.join.
                String name = segment.localFileName != null ? segment.localFileName
                        : segment.type == 1 ? "media.key" : STRUtil.join(segment.dataSpec.uri.getPathSegments());
                File file = new File(directory, name);
                // Only newly saved bytes count; a skipped duplicate adds nothing but still
                // advances the percentage.
                bytesDownloaded += save(segment.dataSpec, file);
                if (segment.type == 2) {
                    // The rewrite runs after the file is fully written, since it edits the saved
                    // copy.
                    STRHlsDownloadUtil.modifyPlayList2Local(file, segment.dataSpec.uri.toString(), variableDefinitions);
                }
            }
            // The percentage counts list entries, not bytes. For example, with 4 entries, after
            // the third it is (2 + 1) * 100 / 4 = 75.
            notify(progressListener, bytesDownloaded, (i + 1) * 100f / segments.size());
        }
        // An empty list never enters the loop, so it would otherwise never reach 100; it is
        // reported once here.
        if (segments.isEmpty()) {
            notify(progressListener, bytesDownloaded, 100f);
        }
    }

    private void notify(ProgressListener progressListener, long bytesDownloaded, float percent) {
        if (progressListener != null && !isCanceled.get()) {
            // The total length is passed as -1 because the size of the whole download is not known
            // in advance.
            progressListener.onProgress(-1L, bytesDownloaded, percent);
        }
    }

    /** The variant of the highest bitrate within the requested one, else of the lowest. */
    private HlsMasterPlaylist.Variant selectVariant(HlsMasterPlaylist master) {
        // No params, or a cap of 0 or less, means Integer.MAX_VALUE, so every variant fits.
        int maxBitrate = trackSelectParams == null || trackSelectParams.maxVideoBitrate <= 0
                ? Integer.MAX_VALUE : trackSelectParams.maxVideoBitrate;
        HlsMasterPlaylist.Variant best = null;
        HlsMasterPlaylist.Variant lowest = null;
        // Strict comparisons keep the first variant seen among equal bitrates. For example, with
        // 500000, 1500000 and 3000000 and a cap of 2000000, best is 1500000. With a cap of 400000
        // none fits, so the lowest, 500000, is returned. With no variants, the result is null.
        for (HlsMasterPlaylist.Variant variant : master.variants) {
            int bitrate = variant.format == null ? 0 : variant.format.bitrate;
            if (lowest == null || bitrate < lowest.format.bitrate) {
                lowest = variant;
            }
            if (bitrate <= maxBitrate && (best == null || bitrate > best.format.bitrate)) {
                best = variant;
            }
        }
        return best != null ? best : lowest;
    }

    private long save(DataSpec dataSpec, File file) throws IOException {
        long total = 0;
        byte[] buffer = new byte[64 * 1024];
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // A whole-resource request truncates the file first, so a shorter new copy leaves no
            // stale tail. Ranged requests keep the file, so ranges of one URI fill their own
            // offsets in one shared local file.
            if (dataSpec.length == C.LENGTH_UNSET) {
                out.setLength(0);
            }
            // Writes land at the source offset, so a byte range starting at 1000 is written from
            // byte 1000 of the local file.
            out.seek(dataSpec.absoluteStreamPosition);
            dataSource.open(dataSpec);
            for (int n; (n = dataSource.read(buffer, 0, buffer.length)) != -1; ) {
                out.write(buffer, 0, n);
                total += n;
            }
        } finally {
            // Closes the data source even when open or a read throws. try-with-resources has
            // already closed the file by then.
            dataSource.close();
        }
        return total;
    }

    @Override
    public void cancel() {
        isCanceled.set(true);
    }

    @Override
    public void remove() {
        // No-op.
    }
}
