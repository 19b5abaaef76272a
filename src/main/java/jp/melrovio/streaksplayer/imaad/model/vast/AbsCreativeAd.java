/*
 * Holds what linear, non-linear and companion creatives share: the AdParameters text and the
 * tracking entries read from a TrackingEvents child. Subclasses pass their element to the parsing
 * constructor, and callers filter the entries by event through getTracking.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

abstract class AbsCreativeAd implements Serializable
{
	private static final long serialVersionUID = 5697814857971491862L;

	public String AdParameters;

	public ArrayList<Tracking> trackingEvents = new ArrayList<Tracking>();

	public AbsCreativeAd()
	{
	}

	public AbsCreativeAd(XMLObject inlineLinear) throws XMLDomParseException
	{
		XMLObject trackings = inlineLinear.getChildObjectOrNull("TrackingEvents");
		if (trackings != null)
		{
			// Replaces the default empty list; when TrackingEvents is absent the list stays empty
			// rather than null, so getTracking can always loop over it.
			trackingEvents = Tracking.createFromXML(trackings, "Tracking", null);
		}
		AdParameters = inlineLinear.getChildTextOr("AdParameters", null);
	}

	/**
	 * Builds a new list of the entries whose event equals the given one, in stored order; it is
	 * empty when none match.
	 */
	public List<Tracking> getTracking(TrackingEvent event)
	{
		ArrayList<Tracking> trackings = new ArrayList<Tracking>();
		for (Tracking tracking : trackingEvents)
		{
			if (tracking.event.equals(event))
			{
				trackings.add(tracking);
			}
		}
		return trackings;
	}
}
