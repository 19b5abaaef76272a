/*
 * Builds a display name for a track. A non-empty label wins; otherwise it joins resolution,
 * bitrate and language with ", ", skipping parts that are missing. If all are missing, it uses the
 * format id.
 */
package jp.melrovio.streaksplayer.widget;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import jp.melrovio.streaksplayer.model.STRFormat;

/**
 * A track's name for the settings list: its label, or its resolution, bitrate and language.
 */
public class STRDefaultTrackNameProvider {

    private final Resources resources;

    public STRDefaultTrackNameProvider(Resources resources) {
        this.resources = resources;
    }

    public String getTrackName(STRFormat format) {
        if (!TextUtils.isEmpty(format.label)) {
            return format.label;
        }
        StringBuilder name = new StringBuilder();
        if (format.width > 0 && format.height > 0) {
            // For example 1920 and 1080 give "1920×1080"; the part is left out unless both sides
            // are positive.
            name.append(format.width).append('×').append(format.height);
        }
        if (format.bitrate > 0) {
            // Locale.US keeps the decimal point: a bitrate of 2500000 gives "2.50 Mbps".
            name.append(name.length() > 0 ? ", " : "").append(String.format(Locale.US, "%.2f Mbps", format.bitrate / 1000000f));
        }
        // The language is left out when it is empty or "und"; otherwise its display name comes
        // from the device's default locale.
        if (!TextUtils.isEmpty(format.language) && !"und".equals(format.language)) {
            name.append(name.length() > 0 ? ", " : "").append(new Locale(format.language).getDisplayLanguage());
        }
        return name.length() > 0 ? name.toString() : format.id;
    }
}
