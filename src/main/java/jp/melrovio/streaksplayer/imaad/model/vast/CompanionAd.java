/*
 * Parses a CompanionAd element into its size, optional expanded size, API framework, resource
 * variants and click-through URL. The shared base constructor adds tracking and AdParameters, and
 * Creative builds one of these per CompanionAd child.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class CompanionAd extends AbsCreativeAd
{
	private static final long serialVersionUID = -7161081194103798263L;

	public String id;
	public int height;
	public int width;
	public int expandedWidth;
	public int expandedHeight;
	public String apiFramework;
	public String iFrameResource;
	public String htmlResource;
	public StaticResource staticResource;
	public String companionClickThrough;
	
	public CompanionAd(XMLObject xml) throws XMLDomParseException
	{
		super(xml);
		this.id = xml.getAttributeOr("id", null);
		// Width and height use the getter with no fallback, unlike every other attribute here.
		this.height = xml.getAttributeInt("height");
		this.width = xml.getAttributeInt("width");
		// -1 marks a missing expanded size, since 0 could be a real value.
		this.expandedWidth = xml.getAttributeIntOr("expandedWidth", -1);
		this.expandedHeight = xml.getAttributeIntOr("expandedHeight", -1);
		this.apiFramework = xml.getAttributeOr("apiFramework", null);
		this.iFrameResource = xml.getChildTextOr("IFrameResource", null);
		this.htmlResource = xml.getChildTextOr("HTMLResource", null);
		// Each resource variant stays null when its child is absent; several may be present
		// together.
		XMLObject staticResources = xml.getChildObjectOrNull("StaticResource");
		if (staticResources != null)
		{
			this.staticResource = new StaticResource(staticResources);
		}
		this.companionClickThrough = xml.getChildTextOr("CompanionClickThrough", null);
	}
}
