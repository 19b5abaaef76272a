// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads master and media playlists (the tags the downloader needs: variants, renditions, segments, keys, maps). */
public final class HlsPlaylistParser {

    public static final Pattern REGEX_BANDWIDTH = Pattern.compile("[^-]BANDWIDTH=(\\d+)\\b");
    public static final Pattern REGEX_METHOD = Pattern.compile("METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(?:,|$)");
    public static final Pattern REGEX_KEYFORMAT = Pattern.compile("KEYFORMAT=\"(.+?)\"");
    public static final Pattern REGEX_URI = Pattern.compile("URI=\"(.+?)\"");
    private static final Pattern REGEX_AUDIO = Pattern.compile("AUDIO=\"(.+?)\"");
    private static final Pattern REGEX_SUBTITLES = Pattern.compile("SUBTITLES=\"(.+?)\"");
    private static final Pattern REGEX_TYPE = Pattern.compile("TYPE=(AUDIO|VIDEO|SUBTITLES|CLOSED-CAPTIONS)");
    private static final Pattern REGEX_NAME = Pattern.compile("NAME=\"(.+?)\"");
    private static final Pattern REGEX_LANGUAGE = Pattern.compile("LANGUAGE=\"(.+?)\"");
    private static final Pattern REGEX_BYTERANGE = Pattern.compile("#EXT-X-BYTERANGE:(\\d+(?:@\\d+)?)\\b");
    private static final Pattern REGEX_ATTR_BYTERANGE = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");

    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        // This stub rejects a file that starts with a byte order mark, while the library skips the
        // mark and leading whitespace before looking for #EXTM3U.
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new StreaksParserException("Input does not start with the #EXTM3U header.");
        }
        String baseUri = uri.toString();
        // Any #EXT-X-STREAM-INF anywhere makes this a master playlist here, while the library
        // decides by the first tag that is typical of either a master or a media playlist.
        for (String line : lines) {
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                return parseMaster(baseUri, lines);
            }
        }
        return parseMedia(baseUri, lines);
    }

    private static HlsMasterPlaylist parseMaster(String baseUri, List<String> lines) throws StreaksParserException {
        List<Uri> mediaPlaylistUrls = new ArrayList<>();
        List<HlsMasterPlaylist.Variant> variants = new ArrayList<>();
        List<HlsMasterPlaylist.Rendition> audios = new ArrayList<>();
        List<HlsMasterPlaylist.Rendition> subtitles = new ArrayList<>();
        Map<String, String> none = Collections.emptyMap();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith("#EXT-X-MEDIA")) {
                String uri = parseOptionalStringAttr(line, REGEX_URI, none);
                if (uri != null) {
                    mediaPlaylistUrls.add(UriUtil.resolveToUri(baseUri, uri));
                    String type = parseOptionalStringAttr(line, REGEX_TYPE, none);
                    // Only AUDIO and SUBTITLES renditions with a URI are kept here, while the
                    // library also keeps VIDEO and CLOSED-CAPTIONS renditions and muxed formats.
                    List<HlsMasterPlaylist.Rendition> renditions = "AUDIO".equals(type) ? audios : "SUBTITLES".equals(type) ? subtitles : null;
                    if (renditions != null) {
                        renditions.add(new HlsMasterPlaylist.Rendition(UriUtil.resolveToUri(baseUri, uri), new StreaksFormat(
                                Integer.toString(renditions.size()), parseOptionalStringAttr(line, REGEX_NAME, none), null, null,
                                StreaksFormat.NO_VALUE, parseOptionalStringAttr(line, REGEX_LANGUAGE, none), StreaksFormat.NO_VALUE,
                                StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, 0, 0)));
                    }
                }
            } else if (line.startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.size()) {
                int bitrate = Integer.parseInt(parseStringAttr(line, REGEX_BANDWIDTH, none));
                Uri url = UriUtil.resolveToUri(baseUri, lines.get(++i));
                StreaksFormat format = new StreaksFormat(Integer.toString(variants.size()), null, null, null, bitrate, null,
                        StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE,
                        StreaksFormat.NO_VALUE, 0, 0);
                variants.add(new HlsMasterPlaylist.Variant(url, format, null, parseOptionalStringAttr(line, REGEX_AUDIO, none),
                        parseOptionalStringAttr(line, REGEX_SUBTITLES, none), null));
                if (!mediaPlaylistUrls.contains(url)) {
                    mediaPlaylistUrls.add(url);
                }
            }
        }
        return new HlsMasterPlaylist(baseUri, mediaPlaylistUrls, variants, audios, subtitles);
    }

    private static HlsMediaPlaylist parseMedia(String baseUri, List<String> lines) throws StreaksParserException {
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        Map<String, String> none = Collections.emptyMap();
        long segmentDurationUs = 0;
        long relativeStartTimeUs = 0;
        long byterangeOffset = 0;
        long byterangeLength = C.LENGTH_UNSET;
        String keyUri = null;
        HlsMediaPlaylist.Segment initializationSegment = null;
        boolean hasEndTag = false;
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                segmentDurationUs = (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * C.MICROS_PER_SECOND);
            } else if (line.startsWith("#EXT-X-KEY")) {
                String method = parseOptionalStringAttr(line, REGEX_METHOD, none);
                // Only AES-128 keeps a key URI here, and the IV is never read, while the library
                // also keeps the IV and builds DRM data for the SAMPLE-AES methods.
                keyUri = "AES-128".equals(method) ? parseStringAttr(line, REGEX_URI, none) : null;
            } else if (line.startsWith("#EXT-X-MAP")) {
                String uri = parseStringAttr(line, REGEX_URI, none);
                long[] range = parseByterange(parseOptionalStringAttr(line, REGEX_ATTR_BYTERANGE, none), 0);
                initializationSegment = new HlsMediaPlaylist.Segment(uri, null, 0, relativeStartTimeUs, keyUri, range[0], range[1], null);
            } else if (line.startsWith("#EXT-X-BYTERANGE")) {
                long[] range = parseByterange(parseStringAttr(line, REGEX_BYTERANGE, none), byterangeOffset);
                byterangeOffset = range[0];
                byterangeLength = range[1];
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                hasEndTag = true;
            } else if (!line.startsWith("#")) {
                segments.add(new HlsMediaPlaylist.Segment(line, initializationSegment, segmentDurationUs, relativeStartTimeUs,
                        keyUri, byterangeOffset, byterangeLength, null));
                relativeStartTimeUs += segmentDurationUs;
                if (byterangeLength != C.LENGTH_UNSET) {
                    byterangeOffset += byterangeLength;
                }
                byterangeLength = C.LENGTH_UNSET;
                segmentDurationUs = 0;
            }
        }
        // Here the start time is always 0, and the media sequence, target duration and
        // discontinuities are never read, while the library takes them from their tags.
        return new HlsMediaPlaylist(baseUri, 0, segments, hasEndTag);
    }

    /** length@offset (offset defaulting to the end of the previous range) as {offset, length}; no range is {0, unset}. */
    private static long[] parseByterange(String value, long previousEnd) {
        if (value == null) {
            return new long[] {0, C.LENGTH_UNSET};
        }
        String[] parts = value.split("@");
        return new long[] {parts.length > 1 ? Long.parseLong(parts[1]) : previousEnd, Long.parseLong(parts[0])};
    }

    /**
     * The variableDefinitions argument is ignored here, while the library replaces {$name}
     * references with their #EXT-X-DEFINE values.
     */
    public static String parseOptionalStringAttr(String line, Pattern pattern, Map<String, String> variableDefinitions) {
        Matcher matcher = pattern.matcher(line);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static String parseStringAttr(String line, Pattern pattern, Map<String, String> variableDefinitions)
            throws StreaksParserException {
        String value = parseOptionalStringAttr(line, pattern, variableDefinitions);
        if (value == null) {
            throw new StreaksParserException("Couldn't match " + pattern.pattern() + " in " + line);
        }
        return value;
    }
}
