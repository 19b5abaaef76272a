/*
 * Builds the list of downloads for an HLS stream. getManifest parses a playlist through
 * loadManifest and HlsPlaylistParser. getSegments turns that playlist into Segment entries: each
 * media playlist itself as type 2, each distinct full-segment key as type 1, and each
 * initialization and media segment. A master playlist has every listed media playlist URL followed
 * and parsed, while a media playlist is refetched from its own URI and named index.m3u8.
 * getTargetPlayList picks a variant by bitrate.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener;

public class STRHlsDownloader extends STRHlsSegmentDownloader<HlsPlaylist> {

    private static final String TAG = "STRHlsDownloader";

    private int selectedBitrate = 0;

    public STRHlsDownloader(
            Uri uri,
            Context context,
            String cacheKey,
            List<StreamKey> streamKeys,
            TrackSelectParams trackSelectParams) {
        super(context, cacheKey, uri, streamKeys, trackSelectParams);
    }

    /**
     * Passes null stream keys to the superclass.
     */
    public STRHlsDownloader(
            Uri uri, Context context, String cacheKey, TrackSelectParams trackSelectParams) {
        super(context, cacheKey, uri, null, trackSelectParams);
    }

    public STRHlsDownloader(
            Uri uri, List<StreamKey> streamKeys, DownloaderConstructorHelper cacheManager) {
        super(uri, streamKeys, cacheManager);
    }

    /**
     * Wraps the data source in a StatsDataSource so the URI actually opened becomes the parser's
     * base URI; a null opened URI throws NullPointerException. The stream is closed in every case,
     * and close failures are ignored.
     */
    private static HlsPlaylist loadManifest(DataSource dataSource,
                                              DataSpec dataSpec) throws IOException {
        HlsPlaylistParser manifestParser = null;
        StatsDataSource dataSourceInputStream = new StatsDataSource(dataSource);
        manifestParser = new HlsPlaylistParser();
        dataSourceInputStream.resetBytesRead();
        DataSourceInputStream loadable = new DataSourceInputStream(dataSourceInputStream, dataSpec);
        try {
            loadable.open();
            Uri manifestUri = dataSourceInputStream.getLastOpenedUri();
            return manifestParser.parse(Objects.requireNonNull(manifestUri), loadable);
        } finally {
            try {
                loadable.close();
            } catch (IOException e) {
                // Do nothing.
            }
        }
    }

    private void addMediaPlaylistDataSpecs(List<Uri> mediaPlaylistUris,
                                           List<DataSpec> out) {
        for (int i = 0; i < mediaPlaylistUris.size(); i++) {
            out.add(getCompressibleDataSpec(mediaPlaylistUris.get(i)));
        }
    }

    /**
     * Start time is the playlist start plus the segment's relative offset. A full-segment key URI
     * is resolved against the playlist base and added as a type 1 Segment ahead of the media, but
     * only the first time it enters addedEncryptionKeyUris. This way a key shared by many segments
     * is fetched once. The media DataSpec carries the segment's byte range offset and length.
     */
    private void addSegment(
            HlsMediaPlaylist mediaPlaylist,
            HlsMediaPlaylist.Segment segment,
            HashSet<Uri> addedEncryptionKeyUris,
            ArrayList<Segment> out) {
        String baseUri = mediaPlaylist.baseUri;
        long startTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;
        if (segment.fullSegmentEncryptionKeyUri != null) {
            Uri keyUri = UriUtil.resolveToUri(baseUri, segment.fullSegmentEncryptionKeyUri);
            if (addedEncryptionKeyUris.add(keyUri)) {
                Segment s = new Segment(startTimeUs, getCompressibleDataSpec(keyUri));
                s.type = 1;
                out.add(s);
            }
        }
        Uri mediaUri = UriUtil.resolveToUri(baseUri, segment.url);
        DataSpec dataSpec = new DataSpec(mediaUri, segment.byterangeOffset, segment.byterangeLength, null);
        out.add(new Segment(startTimeUs, dataSpec));
    }

    /**
     * A missing format counts as bandwidth 0, which getTargetPlayList skips.
     */
    private int getBandwidth(StreaksFormat format) {
        if (format == null) {
            return 0;
        }
        return format.bitrate;
    }

    /**
     * Returns the variant with the highest positive bitrate not above bitrate. If none qualifies
     * it returns the one with the lowest positive bitrate, and if every bitrate is 0 it returns
     * the first variant; ties keep the earlier one. Example: bitrates 800000, 2000000, 0, 500000
     * with a limit of 1000000 pick index 0, and with a limit of 300000 pick index 3.
     */
    private HlsMasterPlaylist.Variant getTargetPlayList(HlsMasterPlaylist masterPlayList, int bitrate) {
        List<HlsMasterPlaylist.Variant> list = masterPlayList.variants;

        int maxIdx = -1;
        int minIdx = 0;

        int minBandwidth = 0;

        int maxBandwidthUnderThreshold = 0;

        for (int i = 0; i < list.size(); i++) {
            int currentBandwidth = getBandwidth(list.get(i).format);

            if (currentBandwidth <= 0) {
                continue;
            }

            if (minBandwidth == 0 || currentBandwidth < minBandwidth) {
                minIdx = i;
                minBandwidth = currentBandwidth;
            }

            if (currentBandwidth <= bitrate && maxBandwidthUnderThreshold < currentBandwidth) {
                maxIdx = i;
                maxBandwidthUnderThreshold = currentBandwidth;
            }
        }

        HlsMasterPlaylist.Variant target = list.get(maxIdx == -1 ? minIdx : maxIdx);

        return target;
    }

    @Override
    public HlsPlaylist getManifest(
            DataSource dataSource, DataSpec dataSpec) throws IOException {

        HlsPlaylist ret = loadManifest(dataSource, dataSpec);

        return ret;
    }

    @Override
    public List<Segment> getSegments(
            DataSource dataSource, HlsPlaylist manifest, boolean allowIncompleteList)
            throws IOException {

        ArrayList<DataSpec> mediaPlaylistDataSpecs = new ArrayList<>();
        boolean isMasterPlaylist = manifest instanceof HlsMasterPlaylist;

        if (isMasterPlaylist) {

            HlsMasterPlaylist m = (HlsMasterPlaylist) manifest;
            // One DataSpec for every media playlist URL the master lists.
            addMediaPlaylistDataSpecs(m.mediaPlaylistUrls, mediaPlaylistDataSpecs);
        } else {
            // The media playlist is listed again from its own base URI so that its file is stored
            // too.
            mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(manifest.baseUri)));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        // Shared across all media playlists, so a key used by several playlists is listed once.
        HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
        for (int i = 0; i < mediaPlaylistDataSpecs.size(); i++) {
            DataSpec mediaPlaylistDataSpec = mediaPlaylistDataSpecs.get(i);

            // The playlist entry is added before loading, so it stays in the list even when
            // loading fails and allowIncompleteList skips that playlist's segments.
            Segment playlistSegment = new Segment(0, mediaPlaylistDataSpec);
            playlistSegment.type = 2;
            if(!isMasterPlaylist) {
                playlistSegment.localFileName = "index.m3u8";
            }
            segments.add(playlistSegment);
            HlsMediaPlaylist mediaPlaylist;
            try {
                mediaPlaylist = (HlsMediaPlaylist) loadManifest(dataSource, mediaPlaylistDataSpec);
            } catch (IOException e) {
                if (allowIncompleteList) {
                    continue;
                } else {
                    throw e;
                }
            }

            // Consecutive segments sharing one initialization segment object add it once. The
            // check is by reference, so it is added again whenever a different object appears.
            HlsMediaPlaylist.Segment lastInitSegment = null;
            List<HlsMediaPlaylist.Segment> mediaSegments = mediaPlaylist.segments;
            for (int j = 0; j < mediaSegments.size(); j++) {
                HlsMediaPlaylist.Segment mediaSegment = mediaSegments.get(j);
                HlsMediaPlaylist.Segment initSegment = mediaSegment.initializationSegment;

                if (initSegment != null && initSegment != lastInitSegment) {
                    lastInitSegment = initSegment;
                    addSegment(mediaPlaylist, initSegment, seenEncryptionKeyUris, segments);
                }
                addSegment(mediaPlaylist, mediaSegment, seenEncryptionKeyUris, segments);
            }
        }
        return segments;
    }

    /**
     * These three listener overrides have empty bodies, so calls to them have no effect in this
     * class.
     */
    @Override
    public void removeErrorListener() {

    }

    @Override
    public void setDownloadErrorListener(StreaksDownloadErrorListener downloadErrorListener) {

    }

    @Override
    public void removeListener() {

    }
}
