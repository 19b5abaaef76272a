package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.offline.c;
import com.google.android.exoplayer2.source.hls.playlist.d;
import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.source.hls.playlist.f;
import com.google.android.exoplayer2.source.hls.playlist.g;
import com.google.android.exoplayer2.upstream.h;
import com.google.android.exoplayer2.upstream.t;
import com.google.android.exoplayer2.util.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener;

public class STRHlsDownloader extends STRHlsSegmentDownloader<f> {

    private static final String TAG = "STRHlsDownloader";

    private int selectedBitrate = 0;

    public STRHlsDownloader(
            Uri uri,
            Context context,
            String cacheKey,
            List<com.google.android.exoplayer2.offline.f> streamKeys,
            TrackSelectParams trackSelectParams) {
        super(context, cacheKey, uri, streamKeys, trackSelectParams);
    }

    public STRHlsDownloader(
            Uri uri, Context context, String cacheKey, TrackSelectParams trackSelectParams) {
        super(context, cacheKey, uri, null, trackSelectParams);
    }

    public STRHlsDownloader(
            Uri uri, List<com.google.android.exoplayer2.offline.f> streamKeys, c cacheManager) {
        super(uri, streamKeys, cacheManager);
    }

    /**
     * Opens the data spec, parses it as an HLS playlist using the URI actually reached, and always
     * closes the loadable, ignoring close failures.
     */
    private static f loadManifest(com.google.android.exoplayer2.upstream.f dataSource,
                                              h dataSpec) throws StreaksParserException {
        g manifestParser = null;
        t dataSourceInputStream = new t(dataSource);
        manifestParser = new g();
        dataSourceInputStream.b = 0;
        com.google.android.exoplayer2.upstream.g loadable =
                new com.google.android.exoplayer2.upstream.g(dataSourceInputStream, dataSpec);
        try {
            // Opening only once keeps a second call from reopening an already opened source.
            if (!loadable.k) {
                loadable.c.b(loadable.i);
                loadable.k = true;
            }
            Uri manifestUri = dataSourceInputStream.d();
            return (f)
                    manifestParser.a(Objects.requireNonNull(manifestUri), loadable);
        } finally {
            int i = com.google.android.exoplayer2.util.g.a_4;
            try {
                loadable.close();
            } catch (IOException e) {
                // Do nothing.
            }
        }
    }

    private void addMediaPlaylistDataSpecs(List<Uri> mediaPlaylistUris,
                                           List<h> out) {
        for (int i = 0; i < mediaPlaylistUris.size(); i++) {
            out.add(getCompressibleDataSpec(mediaPlaylistUris.get(i)));
        }
    }

    private void addSegment(
            e mediaPlaylist,
            e.a segment,
            HashSet<Uri> addedEncryptionKeyUris,
            ArrayList<Segment> out) {
        String baseUri = mediaPlaylist.a;
        // Segment start time is the playlist start plus the segment's relative offset, e.g. 10 000
        // 000 + 4 000 000 = 14 000 000 microseconds.
        long startTimeUs = mediaPlaylist.f + segment.m;
        if (segment.o != null) {
            Uri keyUri = b.d(baseUri, segment.o);
            // The set is shared across all playlists, so each key URI is downloaded only once even
            // when many segments or renditions use it.
            if (addedEncryptionKeyUris.add(keyUri)) {
                Segment s = new Segment(startTimeUs, getCompressibleDataSpec(keyUri));
                s.type = 1;
                out.add(s);
            }
        }
        Uri mediaUri = b.d(baseUri, segment.c);
        // The segment's byte range fields are passed through, so byte-range segments download only
        // their slice.
        h dataSpec = new h(mediaUri, segment.q, segment.r, null);
        out.add(new Segment(startTimeUs, dataSpec));
    }

    private int getBandwidth(StreaksFormat format) {
        if (format == null) {
            return 0;
        }
        return format.bitrate;
    }

    /**
     * Picks the highest-bandwidth variant not above the given bitrate; if none qualifies, falls
     * back to the lowest positive bandwidth. Variants with no format or a bandwidth of zero or
     * less are ignored. Example: bandwidths 500000, 1200000, 3000000 with bitrate 2000000 pick
     * 1200000; with 100000 pick 500000. If all are ignored, index 0 is used; an empty list throws.
     */
    private d.b getTargetPlayList(d masterPlayList, int bitrate) {
        List<d.b> list = masterPlayList.e;

        int maxIdx = -1;
        int minIdx = 0;

        int minBandwidth = 0;

        int maxBandwidthUnderThreshold = 0;

        for (int i = 0; i < list.size(); i++) {
            int currentBandwidth = getBandwidth(list.get(i).b);

            if (currentBandwidth <= 0) {
                continue;
            }

            if (minBandwidth == 0 || currentBandwidth < minBandwidth) {
                minIdx = i;
                minBandwidth = currentBandwidth;
            }

            // The strict less-than keeps the first variant when several share the same bandwidth.
            if (currentBandwidth <= bitrate && maxBandwidthUnderThreshold < currentBandwidth) {
                maxIdx = i;
                maxBandwidthUnderThreshold = currentBandwidth;
            }
        }

        d.b target = list.get(maxIdx == -1 ? minIdx : maxIdx);

        return target;
    }

    @Override
    public f getManifest(
            com.google.android.exoplayer2.upstream.f dataSource, h dataSpec) throws StreaksParserException {

        f ret = loadManifest(dataSource, dataSpec);

        return ret;
    }

    @Override
    public List<Segment> getSegments(
            com.google.android.exoplayer2.upstream.f dataSource, f manifest, boolean allowIncompleteList)
            throws StreaksParserException {

        ArrayList<h> mediaPlaylistDataSpecs = new ArrayList<>();
        boolean isMasterPlaylist = manifest instanceof d;

        if (isMasterPlaylist) {

            d m = (d) manifest;
            addMediaPlaylistDataSpecs(m.d_4, mediaPlaylistDataSpecs);
        } else {
            mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(manifest.a)));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
        for (int i = 0; i < mediaPlaylistDataSpecs.size(); i++) {
            h mediaPlaylistDataSpec = mediaPlaylistDataSpecs.get(i);

            // The playlist itself is queued as a download before its segments so it is stored
            // alongside them.
            Segment playlistSegment = new Segment(0, mediaPlaylistDataSpec);
            playlistSegment.type = 2;
            if(!isMasterPlaylist) {
                // A standalone media playlist is saved under a fixed name so it can be found
                // without a master playlist.
                playlistSegment.localFileName = "index.m3u8";
            }
            segments.add(playlistSegment);
            e mediaPlaylist;
            try {
                mediaPlaylist = (e) loadManifest(dataSource, mediaPlaylistDataSpec);
            } catch (IOException e) {
                // With allowIncompleteList a playlist that fails to load is skipped, but its own
                // playlist entry stays queued.
                if (allowIncompleteList) {
                    continue;
                } else {
                    throw e;
                }
            }

            e.a lastInitSegment = null;
            List<e.a> mediaSegments = mediaPlaylist.o;
            for (int j = 0; j < mediaSegments.size(); j++) {
                e.a mediaSegment = mediaSegments.get(j);
                e.a initSegment = mediaSegment.j;

                // An init segment shared by consecutive segments is queued once; a change of init
                // segment queues the new one before the segment that uses it.
                if (initSegment != null && initSegment != lastInitSegment) {
                    lastInitSegment = initSegment;
                    addSegment(mediaPlaylist, initSegment, seenEncryptionKeyUris, segments);
                }
                addSegment(mediaPlaylist, mediaSegment, seenEncryptionKeyUris, segments);
            }
        }
        return segments;
    }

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
