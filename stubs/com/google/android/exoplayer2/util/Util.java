// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static <T> T[] nullSafeArrayCopy(T[] input, int length) {
        // No length check here, so a longer length pads with nulls; ExoPlayer throws
        // IllegalArgumentException.
        return java.util.Arrays.copyOf(input, length);
    }

    public static int compareLong(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    public static boolean areEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /** The looper of the calling thread, or the main looper when it has none. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** C.TYPE_DASH, C.TYPE_SS, C.TYPE_HLS or C.TYPE_OTHER from the path's extension. */
    public static int inferContentType(Uri uri, String overrideExtension) {
        // An empty override yields "." and 3 here; ExoPlayer treats it as absent and reads the
        // path.
        String path = overrideExtension != null ? "." + overrideExtension : uri.getPath();
        String name = path == null ? "" : path.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return 0;
        } else if (name.endsWith(".m3u8")) {
            return 2;
        } else if (name.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return 1;
        }
        return 3;
    }

    /** Index of the first element at or above (above when not inclusive) the value. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (++index < array.length && array[index] == value) {
            }
            if (inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** An xs:dateTime ("2020-01-01T00:00:00[.SSS](Z|+hh:mm)") in milliseconds since the epoch. */
    public static long parseXsDateTime(String value) throws com.google.android.exoplayer2.StreaksParserException {
        try {
            // A value without Z or an offset fails here; ExoPlayer reads it as UTC.
            String v = value.replaceAll("\\.\\d+", "").replaceAll("Z$", "+00:00").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long ms = format.parse(v).getTime();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\.(\\d+)").matcher(value);
            if (m.find()) {
                ms += Math.round(Double.parseDouble("0." + m.group(1)) * 1000);
            }
            return ms;
        } catch (java.text.ParseException e) {
            throw new com.google.android.exoplayer2.StreaksParserException(e);
        }
    }
}
