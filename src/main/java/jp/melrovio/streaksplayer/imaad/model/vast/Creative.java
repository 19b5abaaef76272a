/*
 * Parses one Creative element into id attributes, a sequence number and whichever of a linear ad,
 * non-linear ad list and companion ad list it contains, leaving the rest null. It also carries a
 * played flag. InLine.getNextLinearCreative reads that flag to skip creatives already shown, and
 * setAppeared is the only way to set it.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class Creative implements Serializable
{
	private static final long serialVersionUID = 6824898756522599695L;

	public String id;
	public String adId;
	public int sequense;
	public LinearAd linearAd;
	public ArrayList<NonLinearAd> nonLinearAds;
	public ArrayList<CompanionAd> companionAds;

	/**
	 * False on construction; setAppeared sets it and nothing here clears it, so a creative counts
	 * as played for the rest of this object's life.
	 */
	private boolean isAppeared;

	private Creative()
	{
	}
	
	public Creative(XMLObject xml) throws XMLDomParseException
	{
		this.id = xml.getAttributeOr("id", null);
		this.adId = xml.getAttributeOr("AdID", null);
		// Defaults to 0, so when Wrapper sorts by sequence, unnumbered creatives come before any
		// with a positive sequence.
		this.sequense = xml.getAttributeIntOr("sequence", 0);
		
		XMLObject linear = xml.getChildObjectOrNull("Linear");
		if (linear != null)
		{
			this.linearAd = new LinearAd(linear);
		}
		XMLObject nonLinear = xml.getChildObjectOrNull("NonLinearAds");
		if (nonLinear != null)
		{
			// The list exists whenever the container element exists, even with no children, so
			// null means no container and empty means an empty one.
			this.nonLinearAds = new ArrayList<NonLinearAd>();
			XMLArray nonLinearArray = nonLinear.getChildArrayOrNull("NonLinearAd");
			if (nonLinearArray != null)
			{
				for (Object obj : nonLinearArray)
				{
					NonLinearAd nonLinearAd = new NonLinearAd((XMLObject) obj);
					this.nonLinearAds.add(nonLinearAd);
				}
			}
		}
		XMLObject companion = xml.getChildObjectOrNull("CompanionAds");
		if (companion != null)
		{
			this.companionAds = new ArrayList<CompanionAd>();
			XMLArray companionArray = companion.getChildArrayOrNull("CompanionAd");
			if (companionArray != null)
			{
				for (Object obj : companionArray)
				{
					CompanionAd companionAd = new CompanionAd((XMLObject) obj);
					this.companionAds.add(companionAd);
				}
			}
		}
	}
	
	/**
	 * Used for VAST 1 Video ads. The result has no ids, sequence 0, null non-linear and companion
	 * lists, and is not yet marked appeared.
	 */
	public static final Creative createFromVideoLinearAd(LinearAd linearAd)
	{
		Creative creative = new Creative();
		creative.linearAd = linearAd;
		return creative;
	}
	
	public boolean isAppeared()
	{
		return isAppeared;
	}
	
	public void setAppeared()
	{
		isAppeared = true;
	}
}
