// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.StreaksFormat;

import java.util.List;

/** A master playlist: its variants and the media playlists they and the renditions name. */
public final class HlsMasterPlaylist extends HlsPlaylist {

    /** A variant stream (EXT-X-STREAM-INF). */
    public static final class Variant {

        public final Uri url;
        public final StreaksFormat format;
        public final String videoGroupId;
        public final String audioGroupId;
        public final String subtitleGroupId;
        public final String captionGroupId;

        public Variant(Uri url, StreaksFormat format, String videoGroupId, String audioGroupId, String subtitleGroupId,
                String captionGroupId) {
            this.url = url;
            this.format = format;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
        }
    }

    /** A rendition (EXT-X-MEDIA) with a URI. */
    public static final class Rendition {

        public final Uri url;
        public final StreaksFormat format;

        /**
         * This Rendition keeps no group id or name, unlike ExoPlayer's, so it cannot be matched to
         * a variant's group ids here.
         */
        public Rendition(Uri url, StreaksFormat format) {
            this.url = url;
            this.format = format;
        }
    }

    public final List<Uri> mediaPlaylistUrls;
    public final List<Variant> variants;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;

    /**
     * This stub holds no closed captions, muxed formats or variable definitions, unlike
     * ExoPlayer's master playlist.
     */
    public HlsMasterPlaylist(String baseUri, List<Uri> mediaPlaylistUrls, List<Variant> variants, List<Rendition> audios,
            List<Rendition> subtitles) {
        super(baseUri);
        this.mediaPlaylistUrls = mediaPlaylistUrls;
        this.variants = variants;
        this.audios = audios;
        this.subtitles = subtitles;
    }
}
