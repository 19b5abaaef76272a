// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

import android.net.Uri;
import android.util.Xml;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.util.UriUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an MPD: periods, adaptation sets, representations with their BaseURL and SegmentList
 * (representations addressed otherwise have no segment index in the stand-in).
 */
public final class DashManifestParser {

    private static final Pattern DURATION = Pattern.compile("PT(?:(\\d+(?:\\.\\d+)?)H)?(?:(\\d+(?:\\.\\d+)?)M)?(?:(\\d+(?:\\.\\d+)?)S)?");

    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(inputStream, null);
            List<Period> periods = new ArrayList<>();
            List<AdaptationSet> adaptationSets = null;
            List<Representation> representations = null;
            List<RangedUri> segments = null;
            long durationMs = C.TIME_UNSET;
            long periodStartMs = 0;
            // An adaptation set whose contentType and mimeType do not start with audio or text
            // becomes video here, where ExoPlayer gives an unknown track type.
            int type = C.TRACK_TYPE_VIDEO;
            String baseUrl = uri.toString();
            String representationBaseUrl = null;
            RangedUri initialization = null;
            StreaksFormat format = null;
            long segmentDurationUs = 0;
            String text = null;
            for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                String name = xpp.getName();
                if (event == XmlPullParser.START_TAG) {
                    text = null;
                    if ("MPD".equals(name)) {
                        durationMs = parseDurationMs(xpp.getAttributeValue(null, "mediaPresentationDuration"), C.TIME_UNSET);
                    } else if ("Period".equals(name)) {
                        periodStartMs = parseDurationMs(xpp.getAttributeValue(null, "start"), 0);
                        adaptationSets = new ArrayList<>();
                    } else if ("AdaptationSet".equals(name)) {
                        String kind = xpp.getAttributeValue(null, "contentType");
                        if (kind == null) {
                            kind = xpp.getAttributeValue(null, "mimeType");
                        }
                        type = kind != null && kind.startsWith("audio") ? C.TRACK_TYPE_AUDIO
                                : kind != null && kind.startsWith("text") ? C.TRACK_TYPE_TEXT : C.TRACK_TYPE_VIDEO;
                        representations = new ArrayList<>();
                    } else if ("Representation".equals(name)) {
                        String bandwidth = xpp.getAttributeValue(null, "bandwidth");
                        format = new StreaksFormat(xpp.getAttributeValue(null, "id"), null, xpp.getAttributeValue(null, "mimeType"),
                                xpp.getAttributeValue(null, "codecs"), bandwidth == null ? StreaksFormat.NO_VALUE : Integer.parseInt(bandwidth),
                                null, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE,
                                StreaksFormat.NO_VALUE, 0, 0);
                        representationBaseUrl = baseUrl;
                        initialization = null;
                        // Each Representation start clears the segment list, so only a SegmentList
                        // inside the Representation counts; ExoPlayer also inherits one from the
                        // AdaptationSet or Period.
                        segments = null;
                    } else if ("SegmentList".equals(name)) {
                        String duration = xpp.getAttributeValue(null, "duration");
                        String timescale = xpp.getAttributeValue(null, "timescale");
                        // For example, duration 360000 with timescale 90000 gives 360000 * 1000000
                        // / 90000 = 4000000 µs; without a timescale, duration 4 gives the same.
                        segmentDurationUs = duration == null ? 0
                                : Long.parseLong(duration) * C.MICROS_PER_SECOND / (timescale == null ? 1 : Long.parseLong(timescale));
                        segments = new ArrayList<>();
                    } else if ("Initialization".equals(name)) {
                        // Any range attribute is ignored, so the initialization is always the
                        // whole file, unlike ExoPlayer, which reads its byte range.
                        initialization = new RangedUri(xpp.getAttributeValue(null, "sourceURL"), 0, C.LENGTH_UNSET);
                    } else if ("SegmentURL".equals(name) && segments != null) {
                        // Any mediaRange attribute is ignored, so each segment is a whole file,
                        // unlike ExoPlayer, which reads the byte range.
                        segments.add(new RangedUri(xpp.getAttributeValue(null, "media"), 0, C.LENGTH_UNSET));
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text = xpp.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("BaseURL".equals(name) && text != null) {
                        if (representations != null && format != null) {
                            representationBaseUrl = UriUtil.resolve(representationBaseUrl, text);
                        } else {
                            baseUrl = UriUtil.resolve(baseUrl, text);
                        }
                    } else if ("Representation".equals(name) && representations != null) {
                        // The presentation time offset is always 0 here, where ExoPlayer reads the
                        // presentationTimeOffset attribute.
                        representations.add(new Representation(format, representationBaseUrl, initialization, 0, segmentDurationUs, segments));
                        format = null;
                    } else if ("AdaptationSet".equals(name) && adaptationSets != null) {
                        adaptationSets.add(new AdaptationSet(type, representations));
                        representations = null;
                    } else if ("Period".equals(name) && adaptationSets != null) {
                        periods.add(new Period(periodStartMs, adaptationSets));
                        adaptationSets = null;
                    }
                }
            }
            return new DashManifest(durationMs, periods);
        } catch (XmlPullParserException | NumberFormatException e) {
            throw new StreaksParserException(e);
        }
    }

    private static long parseDurationMs(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        Matcher matcher = DURATION.matcher(value);
        if (!matcher.matches()) {
            return defaultValue;
        }
        double seconds = 0;
        for (int group = 1; group <= 3; group++) {
            if (matcher.group(group) != null) {
                seconds += Double.parseDouble(matcher.group(group)) * (group == 1 ? 3600 : group == 2 ? 60 : 1);
            }
        }
        // Forms with days, or forms not starting with PT, give the default, while ExoPlayer's
        // duration parsing accepts them.
        return (long) (seconds * 1000);
    }
}
