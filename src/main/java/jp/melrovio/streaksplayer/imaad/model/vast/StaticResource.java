/*
 * Holds a StaticResource element's creativeType attribute as a MimeType and the element text as
 * the resource URI; CompanionAd and NonLinearAd each build at most one.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;

import jp.melrovio.streaksplayer.imaad.model.MimeType;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class StaticResource implements Serializable
{
	private static final long serialVersionUID = -3201566958436056542L;

	public MimeType creativeType;
	public String resourceUri;

	public StaticResource(XMLObject parent) throws XMLDomParseException
	{
		// creativeType uses the getter with no fallback, and an empty string goes where MediaFile
		// passes its URI.
		this.creativeType = new MimeType("", parent.getAttribute("creativeType"));
		this.resourceUri = parent.text;
	}
}
