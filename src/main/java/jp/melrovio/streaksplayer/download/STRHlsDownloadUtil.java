package jp.melrovio.streaksplayer.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.util.STRUtil;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class STRHlsDownloadUtil {

    public static final String TAG = "STRHlsDownloadUtil";

    /**
     * Values of the TYPE attribute of #EXT-X-MEDIA that modifyManifest switches on; they are the
     * same alternatives REGEX_TYPE accepts.
     */
    private static final String TYPE_AUDIO = "AUDIO";
    private static final String TYPE_VIDEO = "VIDEO";
    private static final String TYPE_SUBTITLES = "SUBTITLES";
    private static final String TYPE_CLOSED_CAPTIONS = "CLOSED-CAPTIONS";
    /**
     * Attribute name that carries the resolved remote URI next to a rewritten local path, both in
     * the extra #EXT_STREAKS_MEDIA line and appended inside #EXT-X-MAP lines.
     */
    private static final String ALT_URI = "ALT_URI";

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * The [^-] prefix stops this from matching the tail of AVERAGE-BANDWIDTH, and it also means
     * one character, such as the colon or a comma, must come before BANDWIDTH.
     */
    private static final Pattern REGEX_BANDWIDTH = Pattern.compile("[^-]BANDWIDTH=(\\d+)\\b");
    private static final Pattern REGEX_AVERAGE_BANDWIDTH =
            Pattern.compile("AVERAGE-BANDWIDTH=(\\d+)\\b");
    private static final Pattern REGEX_VIDEO = Pattern.compile("VIDEO=\"(.+?)\"");
    private static final Pattern REGEX_AUDIO = Pattern.compile("AUDIO=\"(.+?)\"");
    private static final Pattern REGEX_SUBTITLES = Pattern.compile("SUBTITLES=\"(.+?)\"");
    private static final Pattern REGEX_CLOSED_CAPTIONS =
            Pattern.compile("CLOSED-CAPTIONS=\"(.+?)\"");
    /**
     * Three groups so that a replacement of "$1" + path + "$3" swaps only the quoted value,
     * keeping the URI=" prefix and the closing quote around the new path.
     */
    private static final Pattern REGEX_URI = Pattern.compile("(URI=\")(.+?)(\")");
    private static final Pattern REGEX_URI_2 = Pattern.compile("URI=\"(.+?)\"");
    private static final Pattern REGEX_TYPE =
            Pattern.compile("TYPE=(AUDIO|VIDEO|SUBTITLES|CLOSED-CAPTIONS)");
    private static final Pattern REGEX_NAME = Pattern.compile("NAME=\"(.+?)\"");
    private static final Pattern REGEX_GROUP_ID = Pattern.compile("GROUP-ID=\"(.+?)\"");
    private static final Pattern REGEX_VALUE = Pattern.compile("VALUE=\"(.+?)\"");
    private static final Pattern REGEX_IMPORT = Pattern.compile("IMPORT=\"(.+?)\"");
    /**
     * Matches a {$name} reference; group 1 is the name, limited to letters, digits, hyphen and
     * underscore.
     */
    private static final Pattern REGEX_VARIABLE_REFERENCE =
            Pattern.compile("\\{\\$([a-zA-Z0-9\\-_]+)\\}");
    private static final String TAG_DEFINE = "#EXT-X-DEFINE";
    private static final String TAG_STREAM_INF = "#EXT-X-STREAM-INF";
    private static final String TAG_MEDIA = "#EXT-X-MEDIA";

    private static final String TAG_MEDIA_DURATION = "#EXTINF";
    private static final String TAG_INIT_SEGMENT = "#EXT-X-MAP";
    /**
     * Tag that this class writes on its own line before each rewritten segment path, carrying that
     * segment's remote URI in ALT_URI.
     */
    private static final String TAG_STREAKS_MEDIA = "#EXT_STREAKS_MEDIA";

    private static final String TAG_KEY = "#EXT-X-KEY";

    /**
     * Reads the whole master playlist through modifyManifest before opening the Okio sink on the
     * same file, because opening the sink first would truncate the file before it was read. An
     * empty rewrite leaves the file untouched. The returned map holds the #EXT-X-DEFINE variables.
     * Any exception is printed and rethrown, and the input stream is closed either way.
     */
    public static Map<String, String> modifyManifest2Local(String baseUri, File sourceFile,
                                                           List<StreamKey> streamKeys, HlsMasterPlaylist.Variant playlist)
            throws IOException {
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(sourceFile);
            Pair<String, Map<String, String>> data = modifyManifest(
                    fileInputStream, baseUri, streamKeys, playlist);
            if (!TextUtils.isEmpty(data.first)) {
                Sink externalFileOutputStream = Okio.sink(sourceFile);
                BufferedSink output = Okio.buffer(externalFileOutputStream);
                output.write(data.first.getBytes());
                output.flush();
            }
            return data.second;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies a media playlist line by line into outputBuilder, each line ending with the system
     * line separator. Only #EXTINF blocks, #EXT-X-KEY and #EXT-X-MAP lines are rewritten.
     * #EXT-X-DEFINE lines are consumed to fill variableDefinitions and are not copied. A null
     * mKeyValues is treated as empty, so IMPORT definitions then resolve to nothing.
     */
    public static String modifyPlayList(InputStream inputStream, String baseUri,
                                        Map<String, String> mKeyValues) throws IOException {
        BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder outputBuilder = new StringBuilder();
        HashMap<String, String> variableDefinitions = new HashMap<>();
        if (mKeyValues == null) {
            mKeyValues = new HashMap<>();
        }
        while (true) {
            String playlistLine = inputReader.readLine();
            if (playlistLine == null) {
                break;
            } else if (playlistLine.startsWith(TAG_DEFINE)) {
                String key = parseOptionalStringAttr(
                        playlistLine, REGEX_IMPORT, variableDefinitions);
                if (key != null) {
                    String value = mKeyValues.get(key);
                    if (value != null) {
                        variableDefinitions.put(key, value);
                    }
                } else {
                    String var = parseStringAttr(playlistLine, REGEX_NAME, variableDefinitions);
                    String value = parseStringAttr(playlistLine, REGEX_VALUE, variableDefinitions);
                    variableDefinitions.put(var, value);
                }
            } else if (playlistLine.startsWith(TAG_MEDIA_DURATION)) {
                appendPlayListLines(inputReader, playlistLine, baseUri, variableDefinitions,
                        outputBuilder);
            } else if (playlistLine.startsWith(TAG_KEY)) {
                // Despite their names, keyFormat receives METHOD and codecPattern receives
                // KEYFORMAT. The URI is taken only for METHOD=AES-128 with KEYFORMAT absent or
                // identity; a missing URI is swallowed and the line is kept as is.
                String codecPattern = null;
                String keyFormat;
                String encryptionMethodString = null;
                keyFormat = HlsPlaylistParser.parseOptionalStringAttr(
                        playlistLine, HlsPlaylistParser.REGEX_METHOD, Collections.<String, String>emptyMap());
                codecPattern = HlsPlaylistParser.parseOptionalStringAttr(
                        playlistLine, HlsPlaylistParser.REGEX_KEYFORMAT, Collections.<String, String>emptyMap());
                if (!"NONE".equals(keyFormat)
                        && ("identity".equals(codecPattern) || codecPattern == null)) {
                    if ("AES-128".equals(keyFormat)) {
                        try {
                            encryptionMethodString =
                                    HlsPlaylistParser.parseStringAttr(playlistLine, HlsPlaylistParser.REGEX_URI, Collections.<String, String>emptyMap());
                        } catch (StreaksParserException e) {
                        }
                    }
                }
                if (!TextUtils.isEmpty(encryptionMethodString)) {
                    playlistLine = playlistLine.replace(encryptionMethodString, "media.key");
                }

                appendSBs(playlistLine, outputBuilder);
            } else if (playlistLine.startsWith(TAG_INIT_SEGMENT)) {
                // Only the first URI attribute is rewritten. The local path replaces its value,
                // and ,ALT_URI="<resolved remote URI>" is inserted right after the closing quote,
                // ahead of the remaining attributes. A map line with no URI match is not copied to
                // the output.
                Matcher uriMatcher = REGEX_URI.matcher(playlistLine);
                if (uriMatcher.find()) {
                    StringBuffer newLine = new StringBuffer();
                    String mediaInitUri = replaceVariableReferences(
                            uriMatcher.group(2), variableDefinitions);
                    // Variables are substituted before resolving against baseUri, and the local
                    // path keeps only the resolved URI's path segments, so the host and query are
                    // dropped.
                    Uri uri = UriUtil.resolveToUri(baseUri, mediaInitUri);
                    List<String> pathSegments = uri.getPathSegments();
                    String filePath =
                            "file://"
                                    + STROfflinePlaybackManager.getInstance().getPath()
                                    + STRUtil.join(pathSegments);
                    uriMatcher.appendReplacement(newLine, "$1"
                            + Matcher.quoteReplacement(filePath) + "$3");

                    // put alt_uri
                    newLine.append(",");
                    newLine.append(ALT_URI).append("=").append("\"").append(uri).append("\"");

                    uriMatcher.appendTail(newLine);
                    appendSBs(newLine.toString(), outputBuilder);
                }
            } else {
                appendSBs(playlistLine, outputBuilder);
            }
        }
        return outputBuilder.toString();
    }

    /**
     * Same read-then-overwrite order as modifyManifest2Local: modifyPlayList consumes the stream
     * completely before the sink truncates the file, and an empty result leaves the file
     * unchanged.
     */
    public static void modifyPlayList2Local(File sourceFile,
                                            String baseUri, Map<String, String> mKeyValues) throws IOException {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            String output = modifyPlayList(inputStream, baseUri, mKeyValues);
            if (!TextUtils.isEmpty(output)) {
                Sink externalFileOutputStream = Okio.sink(sourceFile);
                BufferedSink sink = Okio.buffer(externalFileOutputStream);
                sink.write(output.getBytes());
                sink.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void appendPlayListLines(BufferedReader reader, String tag, String baseUri,
                                           Map<String, String> mKeyValues, StringBuilder builder)
            throws IOException {
        String line = reader.readLine();
        String extraTag = null;
        appendSBs(tag, builder);
        while (line.startsWith("#")) {
            appendSBs(line, builder);
            line = reader.readLine();
        }
        line = replaceVariableReferences(line, mKeyValues);
        if (!TextUtils.isEmpty(line)) {
            Uri uri = UriUtil.resolveToUri(baseUri, line);
            extraTag = TAG_STREAKS_MEDIA + ":" + ALT_URI + "=" + "\"" + uri + "\"";
            appendSBs(extraTag, builder);
            List<String> pathSegments = uri.getPathSegments();
            String filePath = "file://"
                    + STROfflinePlaybackManager.getInstance().getPath()
                    + STRUtil.join(pathSegments);
            appendSBs(filePath, builder);
        }
    }

    /**
     * Same pass as appendPlayListLines, but every line goes to each given builder, and only the
     * local path is emitted, with no ALT_URI line. The loop appends before it reads, so the tag
     * goes out first and reading stops at the first line not starting with #.
     */
    public static void appendRenditionLines(
            BufferedReader reader, String tag, String baseUri,
            HashMap<String, String> mKeyValues, StringBuilder... builders)
            throws IOException {
        String line = tag;
        while (true) {
            appendSBs(line, builders);
            if (!(line = reader.readLine()).startsWith("#")) {
                break;
            }
        }
        line = replaceVariableReferences(line, mKeyValues);
        if (!TextUtils.isEmpty(line)) {
            Uri uri = UriUtil.resolveToUri(baseUri, line);
            List<String> pathSegments = uri.getPathSegments();
            String filePath = "file://"
                    + STROfflinePlaybackManager.getInstance().getPath()
                    + STRUtil.join(pathSegments);
            appendSBs(filePath, builders);
        }
    }

    /**
     * Appends the line plus the system line separator to each builder in turn; with no builders it
     * does nothing.
     */
    public static void appendSBs(String line, StringBuilder... builders) {
        int size = builders.length;
        for (int index = 0; index < size; ++index) {
            builders[index].append(line).append(LINE_SEPARATOR);
        }
    }

    /**
     * @return first: modified manifest, second: variable definitions
     */
    public static Pair<String, Map<String, String>> modifyManifest(
            InputStream manifestFile, String baseUri, List<StreamKey> streamKeys, HlsMasterPlaylist.Variant playlist)
            throws IOException {
        // Single pass over the master playlist. #EXT-X-DEFINE lines fill mKeyValues and are
        // dropped, #EXT-X-MEDIA lines are filtered by type, each #EXT-X-STREAM-INF block is kept
        // only if it is the chosen variant, and all other lines pass through. A definition applies
        // only to lines after it, since substitution uses the map as filled so far.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(manifestFile, "UTF-8"));
        StringBuilder outputBuilder = new StringBuilder();
        HashMap<String, String> mKeyValues = new HashMap<>();
        String string1;
        // Running counts of URI-bearing audio and subtitle renditions, starting at -1 so the first
        // such tag gets track index 0; parseMediaTagUri returns the updated count.
        int audioIndex = -1;
        int subtitleIndex = -1;
        while (true) {
            string1 = reader.readLine();
            if (string1 == null) {
                break;
            } else if (string1.startsWith(TAG_DEFINE)) {
                String var = parseStringAttr(string1, REGEX_NAME, mKeyValues);
                String value = parseStringAttr(string1, REGEX_VALUE, mKeyValues);
                mKeyValues.put(var, value);
            } else if (string1.startsWith(TAG_MEDIA)) {
                String mediaType = parseStringAttr(string1, REGEX_TYPE, mKeyValues);
                // A TYPE outside the four accepted values throws StreaksParserException. VIDEO and
                // CLOSED-CAPTIONS renditions are copied unchanged. AUDIO is matched against
                // StreamKey group index 1 and SUBTITLES against group index 2.
                switch (mediaType) {
                    case TYPE_AUDIO:
                        audioIndex = parseMediaTagUri(string1,
                                audioIndex,
                                playlist.audioGroupId,
                                1,
                                streamKeys,
                                mKeyValues,
                                baseUri,
                                outputBuilder);
                        break;
                    case TYPE_VIDEO:
                    case TYPE_CLOSED_CAPTIONS:
                        appendSBs(string1, outputBuilder);
                        break;
                    case TYPE_SUBTITLES:
                        subtitleIndex = parseMediaTagUri(string1,
                                subtitleIndex,
                                playlist.subtitleGroupId, 2,
                                streamKeys,
                                mKeyValues,
                                baseUri,
                                outputBuilder);
                        break;
                }
            } else if (string1.startsWith(TAG_STREAM_INF)) {
                parseVariantLines(reader, string1, baseUri, playlist, mKeyValues, outputBuilder);
            } else {
                appendSBs(string1, outputBuilder);
            }
        }
        return Pair.create(outputBuilder.toString(), mKeyValues);
    }

    /**
     * Parses the attribute without variable substitution; a missing attribute throws
     * StreaksParserException, and non-digit text throws NumberFormatException.
     */
    public static int parseIntAttr(String line, Pattern pattern) throws StreaksParserException {
        return Integer.parseInt(parseStringAttr(line, pattern, Collections.<String, String>emptyMap()));
    }

    /**
     * Returns index plus one when the tag has a URI, so index counts URI-bearing renditions of
     * this type across all groups, in order of appearance. Only tags whose GROUP-ID equals id are
     * written. Without a URI they are copied as is. With a URI they are written only if a
     * StreamKey has groupIndex == type and trackIndex == index, and the URI is then replaced by
     * the local path. Example: audio tags with, without and with a URI get indices 0, 0 and 1, so
     * the third needs groupIndex 1 and trackIndex 1.
     */
    private static int parseMediaTagUri(String line, int index, String id, int type,
                                        List<StreamKey> streamKeys, HashMap<String, String> mKeyValues,
                                        String baseUri, StringBuilder... builders) throws StreaksParserException {
        String groupId = parseStringAttr(line, REGEX_GROUP_ID, mKeyValues);
        Matcher uriMatcher = REGEX_URI.matcher(line);
        boolean isURI = uriMatcher.find();
        if (isURI) {
            ++index;
        }
        if (Util.areEqual(id, groupId)) {
            if (!isURI) {
                appendSBs(line, builders);
            } else {
                // The first matching key wins, so the tag is written once even if several keys
                // match.
                Iterator<StreamKey> iterator = streamKeys.iterator();
                while (iterator.hasNext()) {
                    StreamKey playlist = iterator.next();
                    if (playlist.groupIndex == type && playlist.trackIndex == index) {
                        StringBuffer newLine = new StringBuffer();
                        String mediaInitUri = replaceVariableReferences(
                                uriMatcher.group(2), mKeyValues);
                        Uri uri = UriUtil.resolveToUri(baseUri, mediaInitUri);
                        List<String> pathSegments = uri.getPathSegments();
                        String filePath =
                                "file://"
                                        + STROfflinePlaybackManager.getInstance().getPath()
                                        + STRUtil.join(pathSegments);
                        uriMatcher.appendReplacement(newLine, "$1"
                                + Matcher.quoteReplacement(filePath) + "$3");
                        uriMatcher.appendTail(newLine);
                        appendSBs(newLine.toString(), builders);
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Returns group 1 of the first match, or defaultValue if there is none. {$name} references are
     * substituted only when the map is non-empty and a value was found.
     */
    public static String parseOptionalStringAttr(String line, Pattern pattern,
                                                 String defaultValue, Map<String, String> mKeyValues) {
        Matcher matcher = pattern.matcher(line);
        String value = matcher.find() ? matcher.group(1) : defaultValue;
        return !mKeyValues.isEmpty() && value != null
                ? replaceVariableReferences(value, mKeyValues) : value;
    }

    public static String parseOptionalStringAttr(String line, Pattern pattern,
                                                 Map<String, String> mKeyValues) {
        return parseOptionalStringAttr(line, pattern, null, mKeyValues);
    }

    /**
     * Like parseOptionalStringAttr with a null default, but a missing attribute throws
     * StreaksParserException naming the pattern and the line.
     */
    public static String parseStringAttr(String line, Pattern pattern, Map<String, String> mKeyValues)
            throws StreaksParserException {
        String value = parseOptionalStringAttr(line, pattern, mKeyValues);
        if (value != null) {
            return value;
        } else {
            throw new StreaksParserException("Couldn't match " + pattern.pattern() + " in " + line);
        }
    }

    /**
     * Buffers the #EXT-X-STREAM-INF line and the tag lines after it in targetBuilder, then reads
     * the variant URI. The block reaches outputBuilder, with the URI replaced by its local path,
     * only when the resolved URI equals playlist.url ignoring queries and its AUDIO and SUBTITLES
     * group ids equal the chosen variant's. Otherwise the block is dropped, as it also is when the
     * URI line is empty.
     */
    private static void parseVariantLines(BufferedReader reader, String line, String baseUri,
                                          HlsMasterPlaylist.Variant playlist, HashMap<String, String> mKeyValues,
                                          StringBuilder outputBuilder) throws IOException {
        String audioGroupId = parseOptionalStringAttr(line, REGEX_AUDIO, mKeyValues);
        String subtitleGroupId = parseOptionalStringAttr(line, REGEX_SUBTITLES, mKeyValues);
        StringBuilder targetBuilder = new StringBuilder();
        appendSBs(line, targetBuilder);
        while (true) {
            line = reader.readLine();
            if (!line.startsWith("#")) {
                break;
            }
            appendSBs(line, targetBuilder);
        }
        line = replaceVariableReferences(line, mKeyValues);
        if (TextUtils.isEmpty(line)) {
            return;
        }
        Uri uri = UriUtil.resolveToUri(baseUri, line);

        Uri originPathUri = getUriExcludingQuery(playlist.url);
        String parentPath = originPathUri.toString();
        Uri targetUri = getUriExcludingQuery(uri);
        String targetPath = targetUri.toString();
        if (Util.areEqual(parentPath, targetPath)
                && Util.areEqual(playlist.audioGroupId, audioGroupId)
                && Util.areEqual(playlist.subtitleGroupId, subtitleGroupId)) {
            List<String> pathSegments = uri.getPathSegments();
            String filePath = "file://"
                    + STROfflinePlaybackManager.getInstance().getPath()
                    + STRUtil.join(pathSegments);
            appendSBs(filePath, targetBuilder);
            appendSBs(targetBuilder.toString(), outputBuilder);
        }
    }

    /**
     * Rebuilds the URI with its query cleared, keeping scheme, authority, path and fragment.
     */
    private static Uri getUriExcludingQuery(Uri uri) {
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.clearQuery();
        return uriBuilder.build();
    }

    /**
     * Replaces each {$name} whose name is in the map with its value, quoted so that $ and \ in
     * values stay literal. An unknown reference stays as written, since the next appendReplacement
     * or appendTail copies it along with the surrounding text. Example: {$a}/{$b} with a=x gives
     * x/{$b}.
     */
    public static String replaceVariableReferences(String line, Map<String, String> mKeyValues) {
        Matcher matcher = REGEX_VARIABLE_REFERENCE.matcher(line);
        StringBuffer builder = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            if (mKeyValues.containsKey(key)) {
                matcher.appendReplacement(builder, Matcher.quoteReplacement(mKeyValues.get(key)));
            }
        }
        matcher.appendTail(builder);
        return builder.toString();
    }

    /**
     * Reads and discards lines starting with # and returns the first line that does not.
     */
    public static String skipTagLines(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()).startsWith("#")) ;
        return line;
    }
}
