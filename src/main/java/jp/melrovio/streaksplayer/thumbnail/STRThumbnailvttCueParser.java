package jp.melrovio.streaksplayer.thumbnail;

import android.text.TextUtils;

import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;

/**
 * Reads thumbnail WebVTT cues: a "start --> end" header, then text naming the image, optionally
 * followed by "#" and arguments.
 */
public final class STRThumbnailvttCueParser {

	private static final String TAG = STRThumbnailvttCueParser.class.getName();

	public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
	public static final Pattern ARGUMENT_PATTERN = Pattern.compile("(\\S+?)=(\\S+)");
	private static final char CHAR_HASH = '#';

	/** The string builder used to construct individual WebVTT cues. */
	private final StringBuilder textBuilder = new StringBuilder();

	/**
	 * Returns false at the end of input, or when neither of the first two lines is a cue header.
	 * One optional identifier line is allowed.
	 */
	public boolean parseCue(ParsableByteArray webvttData, STRThumbnailCue.Builder cueBuilder)
		{
		// Read the cue header.
		String firstParsableLine = webvttData.readLine();
		if (firstParsableLine == null)
			{
			return false;
			}
		Matcher cueHeaderMatcher = CUE_HEADER_PATTERN.matcher(firstParsableLine);
		if (cueHeaderMatcher.matches())
			{
			return parseCue(null, cueHeaderMatcher, webvttData, cueBuilder, textBuilder);
			}
		// The first line wasn't a valid cue header. The cue identifier is optional, so this line
		// may still be the cue identifier. We'll verify using the next line and if so skip to the
		// next.
		String secondParsableLine = webvttData.readLine();
		if (secondParsableLine == null)
			{
			return false;
			}
		cueHeaderMatcher = CUE_HEADER_PATTERN.matcher(secondParsableLine);
		if (cueHeaderMatcher.matches())
			{
			return parseCue(firstParsableLine.trim(), cueHeaderMatcher, webvttData, cueBuilder, textBuilder);
			}
		// The second line wasn't a valid cue header.
		return false;
		}

	/*** 文字列をvttCueに変換 */
	private static boolean parseCue(String id, Matcher cueHeaderMatcher, ParsableByteArray webvttData, STRThumbnailCue.Builder cueBuilder, StringBuilder textBuilder)
		{
		try
			{
			// If either header time fails to parse, the cue is rejected with false.
			cueBuilder.setStartTime( WebvttParserUtil.parseTimestampUs(cueHeaderMatcher.group(1))).
				setEndTime( WebvttParserUtil.parseTimestampUs(cueHeaderMatcher.group(2)));
			}
		catch (NumberFormatException e)
			{
			cueHeaderMatcher.group();
			return false;
			}
		// Construct the text in a reusable StringBuilder, inserting newline characters to replace
		// line breaks.
		textBuilder.setLength(0);
		// Cue text runs until an empty line or the end of input. Lines are trimmed and joined with
		// "\n".
		for (String curLine = webvttData.readLine(); !TextUtils.isEmpty(curLine); curLine = webvttData.readLine())
			{
			if (textBuilder.length() > 0) {
				textBuilder.append("\n");
				}
			textBuilder.append(curLine.trim());
			}
		parseCueText(textBuilder.toString(), cueBuilder);
		return true;
		}

	public static void parseCueText(String cueText, STRThumbnailCue.Builder cueBuilder) {
		int length = cueText.length();
		int startCrwx  = cueText.indexOf(CHAR_HASH);
		// Example: "img.jpg#k=0,0,160,90" gives the file name "img.jpg" and passes "0,0,160,90" to
		// setCrwhi. Only the first key=value is used, and its key is ignored.
		if ( startCrwx >= 0 ) {
			cueBuilder.setFileName(cueText.substring(0, startCrwx));
			// A trailing "#" with nothing after it leaves setCrwhi uncalled.
			if (startCrwx < length - 1) {
				String argument = cueText.substring(startCrwx + 1);
				Matcher matcher = ARGUMENT_PATTERN.matcher(argument);
				if (matcher.find()) {
					cueBuilder.setCrwhi(matcher.group(2));
				}
			}
		} else {
			cueBuilder.setFileName(cueText);
		}
	}
}
