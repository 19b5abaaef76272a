/*
 * Turns the bytes of a thumbnail WebVTT file into a list of cues. It skips the header, then asks
 * the cue parser again and again to fill one shared builder. After each successful parse it builds
 * a cue and resets the builder, and it stops when the parser returns false. The builder gets its
 * base URL once, before any cue is parsed.
 */
package jp.melrovio.streaksplayer.thumbnail;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;

/**
 * Decodes a thumbnail WebVTT file into cues; each cue's base url is the folder of the file's url.
 */
public final class STRThumbnailvttDecoder {

    private final STRThumbnailvttCueParser cueParser = new STRThumbnailvttCueParser();

    public List<STRThumbnailCue> decode(byte[] bytes, int length, boolean reset, String url) {
        // Only the first length bytes of the array are read.
        ParsableByteArray webvttData = new ParsableByteArray(bytes, length);
        STRThumbnailCue.Builder builder = new STRThumbnailCue.Builder();
        // Keeps everything up to and including the last '/': "a/b/thumbs.vtt" gives "a/b/". A url
        // with no '/' gives an empty base, since -1 + 1 is 0.
        builder.setBaseUrl(url.substring(0, url.lastIndexOf('/') + 1));
        // The header ("WEBVTT ...") runs until the first empty line.
        String line = webvttData.readLine();
        // readLine returns null when the data ends inside the header; the cue loop then starts at
        // the end.
        while (line != null && !line.isEmpty()) {
            line = webvttData.readLine();
        }
        List<STRThumbnailCue> cues = new ArrayList<>();
        while (cueParser.parseCue(webvttData, builder)) {
            cues.add(builder.build());
            // The same builder is reused for every cue, so it is reset after each build.
            builder.reset();
        }
        return cues;
    }
}
