/*
 * Parses a NonLinearAd element into size, optional expanded size, scaling flags, a suggested
 * duration string, API framework, resource variants and a click-through URL. The shared base
 * constructor adds tracking and AdParameters, and Creative builds one per NonLinearAd child of
 * NonLinearAds.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class NonLinearAd extends AbsCreativeAd
{
	private static final long serialVersionUID = -5881186911372028541L;

	public String id;
	public int height;
	public int width;
	public int expandedWidth;
	public int expandedHeight;
	public boolean scalable;
	public boolean maintainAspectRatio;
	public String minSuggestedDuration;
	public String apiFramework;
	public String iFrameResource;
	public String htmlResource;
	public StaticResource staticResource;
	public String nonLinearClickThrough;

	public NonLinearAd(XMLObject xml) throws XMLDomParseException
	{
		super(xml);
		this.id = xml.getAttributeOr("id", null);
		// Width and height use the getter with no fallback; the other attributes all have
		// defaults.
		this.height = xml.getAttributeInt("height");
		this.width = xml.getAttributeInt("width");
		// -1 marks a missing expanded size, keeping it separate from a real 0.
		this.expandedWidth = xml.getAttributeIntOr("expandedWidth", -1);
		this.expandedHeight = xml.getAttributeIntOr("expandedHeight", -1);
		this.scalable = xml.getAttributeBooleanOr("scalable", false);
		this.maintainAspectRatio = xml.getAttributeBooleanOr("maintainAspectRatio", false);
		// Kept as raw text; nothing here parses it into a time.
		this.minSuggestedDuration = xml.getAttributeOr("minSuggestedDuration", null);
		this.apiFramework = xml.getAttributeOr("apiFramework", null);
		this.iFrameResource = xml.getChildTextOr("IFrameResource", null);
		this.htmlResource = xml.getChildTextOr("HTMLResource", null);
		XMLObject staticResources = xml.getChildObjectOrNull("StaticResource");
		if (staticResources != null)
		{
			this.staticResource = new StaticResource(staticResources);
		}
		this.nonLinearClickThrough = xml.getChildTextOr("NonLinearClickThrough", null);
	}
}
