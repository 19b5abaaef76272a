// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;
import android.util.Xml;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksParserException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads a SmoothStreaming manifest's stream indexes and their quality levels. */
public final class StreaksSsManifestParser {

    /**
     * Chunk elements, durations, timescales and protection are never read here, while the library
     * parses all of them.
     */
    public SsManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(inputStream, null);
            List<SsManifest.StreamElement> elements = new ArrayList<>();
            List<StreaksFormat> formats = null;
            int type = C.TRACK_TYPE_VIDEO;
            String language = null;
            for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                String name = xpp.getName();
                if (event == XmlPullParser.START_TAG && "StreamIndex".equals(name)) {
                    String kind = xpp.getAttributeValue(null, "Type");
                    // An unknown or missing Type counts as video here, while the library fails
                    // with a parser error.
                    type = "audio".equalsIgnoreCase(kind) ? C.TRACK_TYPE_AUDIO : "text".equalsIgnoreCase(kind) ? C.TRACK_TYPE_TEXT : C.TRACK_TYPE_VIDEO;
                    language = xpp.getAttributeValue(null, "Language");
                    formats = new ArrayList<>();
                } else if (event == XmlPullParser.START_TAG && "QualityLevel".equals(name) && formats != null) {
                    formats.add(new StreaksFormat(Integer.toString(formats.size()), null, null, xpp.getAttributeValue(null, "FourCC"),
                            intAttribute(xpp, "Bitrate"), language, intAttribute(xpp, "MaxWidth"), intAttribute(xpp, "MaxHeight"),
                            StreaksFormat.NO_VALUE, intAttribute(xpp, "Channels"), intAttribute(xpp, "SamplingRate"), 0, 0));
                } else if (event == XmlPullParser.END_TAG && "StreamIndex".equals(name) && formats != null) {
                    elements.add(new SsManifest.StreamElement(type, formats.toArray(new StreaksFormat[0])));
                    formats = null;
                }
            }
            return new SsManifest(elements.toArray(new SsManifest.StreamElement[0]));
        } catch (XmlPullParserException | NumberFormatException e) {
            throw new StreaksParserException(e);
        }
    }

    private static int intAttribute(XmlPullParser xpp, String name) {
        String value = xpp.getAttributeValue(null, name);
        // A missing attribute gives NO_VALUE here, even Bitrate, which the library requires and
        // fails without.
        return value == null ? StreaksFormat.NO_VALUE : Integer.parseInt(value);
    }
}
