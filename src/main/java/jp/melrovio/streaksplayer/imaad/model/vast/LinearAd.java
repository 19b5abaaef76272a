/*
 * Parses a Linear element, or a VAST 1 Video element through createFromVAST1Video, into skip
 * offset, duration, click data and a filtered, sorted media file list. While parsing it drops
 * files with no URI or a type other than MP4, 3GPP or WebM, then sorts the rest highest bitrate
 * first. getMediaFile depends on that order when choosing by target bitrate. Callers pick a file
 * through either getAndroidMediaFile overload and ask about skipping through isSkippable and
 * getLeftSkippableSecond.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.melrovio.streaksplayer.imaad.model.MimeType;
import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class LinearAd extends AbsCreativeAd
{
	private static final long serialVersionUID = 1845022941534361753L;

	@SuppressWarnings("unused")
	private static final String TAG = LinearAd.class.getSimpleName();

	public TimeOffset skipOffseet;
	public String duration;
	public VideoClicks videoClicks;
	public ArrayList<MediaFile> mediaFiles;

	private LinearAd()
	{
	}
	
	public LinearAd(XMLObject inlineLinear) throws XMLDomParseException
	{
		super(inlineLinear);
		
		// A missing or empty skipoffset leaves skipOffseet null, which makes isSkippable false and
		// getLeftSkippableSecond return -1.
		String skipoffset = inlineLinear.getAttributeOr("skipoffset", null);
		if (!TextUtils.isEmpty(skipoffset))
		{
			skipOffseet = new TimeOffset(skipoffset);
		}
		duration = inlineLinear.getChildTextOr("Duration", null);
		
		XMLObject clicks = inlineLinear.getChildObjectOrNull("VideoClicks");
		if (clicks != null)
		{
			videoClicks = new VideoClicks(clicks);
		}
		
		XMLObject files = inlineLinear.getChildObjectOrNull("MediaFiles");
		// Always set to a list, possibly empty, even when MediaFiles is absent.
		mediaFiles = new ArrayList<MediaFile>();
		if (files != null)
		{
			XMLArray mediaArray = files.getChildArrayOrNull("MediaFile");
			if (mediaArray != null)
			{
				for (Object obj : mediaArray)
				{
					MediaFile mediaFile = new MediaFile((XMLObject) obj);
					if (this.isDisable(mediaFile))
					{
						continue;
					}
					mediaFiles.add(mediaFile);
				}
			}
		}
		sortMediaFile();
	}
	
	/**
	 * Builds the instance without the parsing constructor, so the skip offset, video clicks and
	 * AdParameters stay null and the tracking list stays empty. Media files get the same filtering
	 * and sorting as in the parsing constructor.
	 */
	public static final LinearAd createFromVAST1Video(XMLObject obj) throws XMLDomParseException
	{
		LinearAd linearAd = new LinearAd();
		linearAd.duration = obj.getChildTextOr("Duration", null);
		
		XMLObject files = obj.getChildObjectOrNull("MediaFiles");
		linearAd.mediaFiles = new ArrayList<MediaFile>();
		if (files != null)
		{
			XMLArray mediaArray = files.getChildArrayOrNull("MediaFile");
			if (mediaArray != null)
			{
				for (Object child : mediaArray)
				{
					MediaFile mediaFile = new MediaFile((XMLObject) child);
					if (linearAd.isDisable(mediaFile))
					{
						continue;
					}
					linearAd.mediaFiles.add(mediaFile);
				}
			}
		}
		linearAd.sortMediaFile();
		return linearAd;
	}
	
	/**
	 * Depends on candidates being highest bitrate first. -1 takes the first file; otherwise it
	 * takes the first file at or below the target, else the last. Example: bitrates [2000, 1200,
	 * 600] with target 1500 give 1200, target 500 gives 600 as the fallback.
	 */
	private MediaFile getMediaFile(List<MediaFile> candidates, int targetBitrate)
	{
		MediaFile mediaFile = null;
		if (candidates == null || candidates.isEmpty())
		{
			return mediaFile;
		}
		if (targetBitrate == -1)
		{
			mediaFile = candidates.get(0);
		}
		else
		{
			for (MediaFile file : candidates)
			{
				if (file.bitrate <= targetBitrate)
				{
					mediaFile = file;
					break;
				}
			}
			if (mediaFile == null)
			{
				mediaFile = candidates.get(candidates.size() - 1);
			}
		}
		return mediaFile;
	}
	
	/**
	 * A file is rejected when it is null, has an empty URI, or its MIME type is not MP4, 3GPP or
	 * WebM.
	 */
	private boolean isDisable(MediaFile mediaFile)
	{
		if (mediaFile == null)
		{
			return true;
		}
		
		if (TextUtils.isEmpty(mediaFile.uri))
		{
			return true;
		}
		
		switch (mediaFile.type.getType())
		{
		case MP4:
		case _3GPP:
		case WEB_M:
			return false;
		default:
			return true;
		}
	}

	public void dumpMediaFile()
	{
		if (this.mediaFiles == null)
		{
			return;
		}
		for (MediaFile mediaFile : this.mediaFiles)
		{
			Objects.toString(mediaFile);
			System.getProperty("line.separator");
		}
	}
	
	/**
	 * Later files of a type overwrite earlier ones, so with the bitrate sort each variable holds
	 * that type's lowest-bitrate file. MP4 is preferred, then WebM, then 3GPP. Example: MP4 at
	 * 2000 and 800 plus WebM at 1500 returns the 800 MP4.
	 */
	public MediaFile getAndroidMediaFile()
	{
		MediaFile wmFile = null;
		MediaFile mp4File = null;
		MediaFile _3gpFile2 = null;
		for (MediaFile mediaFile : mediaFiles)
		{
			switch (mediaFile.type.getType())
			{
			case MP4:
				mp4File = mediaFile;
				continue;
			case WEB_M:
				wmFile = mediaFile;
				continue;
			case _3GPP:
				_3gpFile2 = mediaFile;
				continue;
			default:
				continue;
			}
		}
		if (mp4File != null)
		{
			if (mp4File.isValid())
			{
				return mp4File;
			}
		}
		if (wmFile != null)
		{
			if (wmFile.isValid())
			{
				return wmFile;
			}
		}
		if (_3gpFile2 != null)
		{
			if (_3gpFile2.isValid())
			{
				return _3gpFile2;
			}
		}
		return null;
	}

	public MediaFile getAndroidMediaFile(List<String> mimeTypes, int targetBitrate)
	{
		if (mediaFiles == null || mediaFiles.isEmpty())
		{
			return null;
		}

		List<MediaFile> files = null;

		// With no MIME filter every file is a candidate, copied in sorted order.
		if (mimeTypes == null || mimeTypes.isEmpty())
		{
			files = new ArrayList<MediaFile>(mediaFiles);
		}
		else
		{
			files = new ArrayList<MediaFile>();
			for (MediaFile mediaFile : mediaFiles)
			{
				if (mediaFile.type == null || TextUtils.isEmpty(mediaFile.type.getTypeStr()))
				{
					continue;
				}
				// The type string must match an entry exactly; returning null when nothing matches
				// keeps getMediaFile from falling back to a file of a type that was not requested.
				if (mimeTypes.contains(mediaFile.type.getTypeStr()))
				{
					files.add(mediaFile);
				}
			}
			if (files.isEmpty())
			{
				return null;
			}
		}

		return getMediaFile(files, targetBitrate);
	}

	/**
	 * Returns the skip point resolved against the duration minus the elapsed time, which is zero
	 * or negative once skipping is allowed. Example: offset 5, elapsed 3 gives 2. -1 also means
	 * not skippable, so check isSkippable to tell that apart from one second past the offset.
	 */
	public int getLeftSkippableSecond(int elapsed, int duration)
	{
		if (skipOffseet != null)
		{
			int offset = skipOffseet.getSecond(duration);
			return offset - elapsed;
		}
		return -1;
	}

	public boolean isSkippable()
	{
		return this.skipOffseet != null;
	}

	/**
	 * Files without a bitrate hold -1, so they sort last and are the fallback in getMediaFile.
	 */
	public void sortMediaFile()
	{
		if (this.mediaFiles == null)
		{
			return;
		}
		// Highest bitrate first
		Collections.sort(this.mediaFiles, (lhs, rhs) -> {
			return rhs.bitrate - lhs.bitrate;
		});
	}
}
