/*
 * Holds the click data of a linear VAST creative: the ClickThrough text plus ClickTracking and
 * CustomClick lists, which Tracking.createFromXML tags with their linear-video click events.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class VideoClicks implements Serializable {

    private static final long serialVersionUID = 980480171390259432L;

    public String clickThrough;
    public ArrayList<Tracking> clickTrackings;
    public ArrayList<Tracking> customClicks;

    public VideoClicks(XMLObject eVideoClicks) throws XMLDomParseException {
        // A missing ClickThrough child leaves clickThrough null, and hasClickThrough reports that
        // as false, as it does for an empty string.
        clickThrough = eVideoClicks.getChildTextOr("ClickThrough", null);
        clickTrackings = new ArrayList<>();
        clickTrackings = Tracking.createFromXML(eVideoClicks, "ClickTracking", TrackingEvent.LinearVideoClickTracking);
        customClicks = Tracking.createFromXML(eVideoClicks, "CustomClick", TrackingEvent.LinearVideoCustomClick);
    }

    public boolean hasClickThrough() {
        return !TextUtils.isEmpty(clickThrough);
    }
}
