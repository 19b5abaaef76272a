/*
 * Runs once as an AsyncTask over one or more sources. doInBackground loads each source, over
 * OkHttp when the string starts with "http" and from the file system otherwise. It parses every
 * source into one shared cue list and wraps that list in an STRWebvttSubtitle. The first source
 * that fails to load or parse ends the task, and listeners then get onParseFailed with that
 * exception and the failing source instead of a partial subtitle. onPostExecute reads the listener
 * list only once, so listeners must be added before the task finishes.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.os.AsyncTask;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.model.STRWebvttCue;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads WebVTT files (URLs or file paths) off the main thread and parses their cues, in file order,
 * into one subtitle. Listeners are called on the main thread.
 */
public class STRSubtitleLoader extends AsyncTask<String, Void, STRWebvttSubtitle> {
    public static final String TAG = STRSubtitleLoader.class.getName();

    /**
     * An optional byte-order mark, then WEBVTT alone or followed by a space or tab and any text.
     * So "WEBVTT - English" passes and "WEBVTTX" fails.
     */
    private static final Pattern HEADER_PATTERN = Pattern.compile("^\uFEFF?WEBVTT([ \t].*)?$");
    /**
     * For "00:01.000 --> 00:04.000 line:90%" the groups are "00:01.000", "00:04.000" and "
     * line:90%". A line without "-->" between two tokens is not a timing line.
     */
    private static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    /**
     * The name stops at the first colon and the value at the next whitespace, so "line:90%,end"
     * gives "line" and "90%,end".
     */
    private static final Pattern SETTING_PATTERN = Pattern.compile("(\\S+?):(\\S+)");

    public interface STRSubtitleListener {
        void onParseFinished(STRWebvttSubtitle subtitle);

        void onParseFailed(Exception e, String description);
    }

    private final OkHttpClient client = new OkHttpClient();

    private final List<STRSubtitleListener> mListeners = new ArrayList<>();

    /**
     * Written by doInBackground on the first failure. AsyncTask runs onPostExecute only after
     * doInBackground returns, so the value is seen there.
     */
    private Exception mException;

    private String mDescription;

    public void addListener(STRSubtitleListener listener) {
        mListeners.add(listener);
    }

    @Override
    public STRWebvttSubtitle doInBackground(String... files) {
        List<STRWebvttCue> cues = new ArrayList<>();
        for (String file : files) {
            try {
                // Any exception, whether from the network, the disk or the parser, ends the whole
                // run. Cues from earlier sources are dropped along with the null result.
                parse(load(file), cues);
            } catch (Exception e) {
                mException = e;
                mDescription = "failed to load " + file;
                return null;
            }
        }
        return new STRWebvttSubtitle(cues);
    }

    @Override
    public void onPostExecute(STRWebvttSubtitle subtitle) {
        for (STRSubtitleListener listener : mListeners) {
            if (mException == null) {
                listener.onParseFinished(subtitle);
            } else {
                listener.onParseFailed(mException, mDescription);
            }
        }
    }

    private byte[] load(String file) throws IOException {
        if (file.startsWith("http")) {
            Response response = client.newCall(new Request.Builder().url(file).build()).execute();
            try {
                // A non-2xx status or a missing body becomes an IOException such as "HTTP 404",
                // which fails the task.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().bytes();
            } finally {
                response.close();
            }
        }
        InputStream stream = new FileInputStream(file);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int length = stream.read(buffer); length >= 0; length = stream.read(buffer)) {
                bos.write(buffer, 0, length);
            }
            return bos.toByteArray();
        } finally {
            stream.close();
        }
    }

    /**
     * Adds the cues of one file: the "WEBVTT" line, then blocks of an optional identifier, a
     * "start --> end settings" line and the text lines up to an empty line. Blocks without a timing
     * line (NOTE, STYLE, REGION) are passed over.
     */
    private static void parse(byte[] bytes, List<STRWebvttCue> cues) throws IOException {
        ParsableByteArray data = new ParsableByteArray(bytes, bytes.length);
        String line = data.readLine();
        if (line == null || !HEADER_PATTERN.matcher(line).matches()) {
            throw new IOException("not a WebVTT file");
        }
        STRWebvttCue.Builder builder = new STRWebvttCue.Builder();
        StringBuilder text = new StringBuilder();
        while ((line = data.readLine()) != null) {
            Matcher matcher = CUE_HEADER_PATTERN.matcher(line);
            if (!matcher.matches()) {
                continue;
            }
            // Timestamps become microseconds. A malformed one throws NumberFormatException out of
            // parse and fails the whole source.
            builder.setStartTime(WebvttParserUtil.parseTimestampUs(matcher.group(1)))
                    .setEndTime(WebvttParserUtil.parseTimestampUs(matcher.group(2)));
            parseSettings(matcher.group(3), builder);
            text.setLength(0);
            // Text runs to an empty line or the end of input, since isEmpty is also true for null.
            // Lines are trimmed and joined by newlines.
            for (String textLine = data.readLine(); !TextUtils.isEmpty(textLine); textLine = data.readLine()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(textLine.trim());
            }
            builder.setText(new SpannableStringBuilder(text));
            cues.add(builder.build());
            // Without this reset, a cue that lacks a line setting would inherit the previous cue's
            // line.
            builder.reset();
        }
    }

    /**
     * Cue settings: line (N% or a line number, ",start|center|end"), position (N%,
     * ",line-left|center|line-right"), size (N%), align and vertical. A setting that does not parse
     * is ignored, as WebVTT asks.
     */
    private static void parseSettings(String settings, STRWebvttCue.Builder builder) {
        if (settings == null) {
            return;
        }
        Matcher matcher = SETTING_PATTERN.matcher(settings);
        // Pairs apply left to right, so a repeated name keeps its last value.
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = matcher.group(2);
            try {
                if ("line".equals(name)) {
                    int comma = value.indexOf(',');
                    if (comma >= 0) {
                        builder.setLineAnchor(parseAnchor(value.substring(comma + 1)));
                        value = value.substring(0, comma);
                    }
                    if (value.endsWith("%")) {
                        builder.setLine(parsePercentage(value)).setLineType(0);
                    } else {
                        // A non-number throws here and the line stays as it was. An anchor already
                        // set from the text after the comma is kept.
                        builder.setLine(Integer.parseInt(value)).setLineType(1);
                    }
                } else if ("position".equals(name)) {
                    int comma = value.indexOf(',');
                    if (comma >= 0) {
                        builder.setPositionAnchor(parseAnchor(value.substring(comma + 1)));
                        value = value.substring(0, comma);
                    }
                    // Position accepts only a percentage: "10%,line-left" gives anchor 0 and
                    // position 0.1, while "10" throws and is ignored.
                    builder.setPosition(parsePercentage(value));
                } else if ("size".equals(name)) {
                    // The size setting is stored through setWidth.
                    builder.setWidth(parsePercentage(value));
                } else if ("align".equals(name)) {
                    builder.setTextAlignment(parseAlignment(value));
                } else if ("vertical".equals(name)) {
                    // Any value other than rl or lr sets Integer.MIN_VALUE, the unset value.
                    builder.setVertical("rl".equals(value) ? 1 : "lr".equals(value) ? 2 : Integer.MIN_VALUE);
                }
            } catch (NumberFormatException e) {
                // the setting is left unset
            }
        }
    }

    private static int parseAnchor(String value) {
        switch (value) {
            case "start":
            case "line-left":
                return 0;
            case "center":
            case "middle":
                return 1;
            case "end":
            case "line-right":
                return 2;
            default:
                return Integer.MIN_VALUE;
        }
    }

    private static Layout.Alignment parseAlignment(String value) {
        switch (value) {
            case "start":
            case "left":
                return Layout.Alignment.ALIGN_NORMAL;
            case "center":
            case "middle":
                return Layout.Alignment.ALIGN_CENTER;
            case "end":
            case "right":
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return null;
        }
    }

    /** "N%" as a fraction, so "50%" gives 0.5. */
    private static float parsePercentage(String value) throws NumberFormatException {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        // There is no range check, so "150%" gives 1.5, and "x%" throws from parseFloat.
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100;
    }
}
