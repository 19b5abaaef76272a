/*
 * Parses one MediaFile element into URI, size, delivery method, MIME type and bitrate, with a
 * fallback for each missing attribute. LinearAd filters and ranks these objects by type and
 * bitrate, and MediaDelivery maps the delivery attribute text to an enum value.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.text.TextUtils;

import java.io.Serializable;

import jp.melrovio.streaksplayer.imaad.model.MimeType;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class MediaFile implements Serializable
{
	private static final long serialVersionUID = -4262165375567640552L;

	public String id;
	public String uri;
	public int width;
	public int height;
	public boolean scalable;
	public boolean maintainAspectRatio;
	public String apiFramework;
	public MediaDelivery delivery;
	public MimeType type;
	public int bitrate;

	public MediaFile(XMLObject xml) throws XMLDomParseException
	{
		this.id = xml.getAttributeOr("id", null);

		// A URL child takes priority over the element's own text, which covers both layouts of the
		// element.
		this.uri = xml.children.containsKey("URL") ? xml.getChildText("URL") : xml.text;
		// Missing width or height becomes 0, which makes hasSize false.
		this.width = xml.getAttributeIntOr("width", 0);
		this.height = xml.getAttributeIntOr("height", 0);
		this.scalable = xml.getAttributeBooleanOr("scalable", false);
		this.apiFramework = xml.getAttributeOr("apiFramework", null);

		// delivery stays null when the attribute is absent, and becomes Unknown when the attribute
		// is present but not recognised.
		String delivery = xml.getAttributeOr("delivery", null);
		if (delivery != null)
		{
			this.delivery = MediaDelivery.fromString(delivery);
		}
		// Built from the URI and the type attribute, with an empty string when the attribute is
		// missing, so type is never null after construction.
		this.type = new MimeType(this.uri, xml.getAttributeOr("type", ""));
		// -1 marks a missing bitrate; LinearAd sorts such files last.
		this.bitrate = xml.getAttributeIntOr("bitrate", -1);
	}

	public boolean hasSize()
	{
		return this.width > 0 && this.height > 0;
	}

	public boolean isValid()
	{
		return this.uri != null;
	}

	public enum MediaDelivery
	{
		Streaming, Progressive, Unknown;

		/**
		 * Matching is exact and case-sensitive, so any other spelling maps to Unknown.
		 */
		public static final MediaDelivery fromString(String value)
		{
			if (TextUtils.isEmpty(value))
			{
				return MediaDelivery.Unknown;
			}
			if (value.equals("streaming"))
			{
				return MediaDelivery.Streaming;
			}
			else if (value.equals("progressive"))
			{
				return MediaDelivery.Progressive;
			}
			return MediaDelivery.Unknown;
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("MediaFile");
		sb.append("{size:[").append(width).append(":").append(height);
		sb.append("], bitrate=").append(bitrate);
		sb.append(", type=").append(type.getTypeStr());
		sb.append('}');
		return sb.toString();
	}
}
