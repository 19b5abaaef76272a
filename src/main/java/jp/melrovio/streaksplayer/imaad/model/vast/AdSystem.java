/*
 * Holds an AdSystem element's text as the name and its version attribute, null when absent.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class AdSystem
{
	public String version;
	public String name;
	
	public AdSystem(XMLObject parent)
	{
		this.name = parent.text;
		this.version = parent.getAttributeOr("version", null);
	}
}
