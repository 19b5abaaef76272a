/*
 * Builds Tracking records from parsed XML elements. createFromXML finds the child elements with
 * one tag name and makes a record from each, taking the element's text as the URL and its event
 * and offset attributes.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

/**
 * One tracking URL of a VAST/VMAP document and the event it is sent on.
 */
public class Tracking implements Serializable {
    private static final long serialVersionUID = 1L;

    public TrackingEvent event;
    public String url;
    public String offset;

    public Tracking(XMLObject xml, TrackingEvent event) {
        // A given event wins over the attribute. With neither, fromString(null) gives Unknown.
        this.event = event != null ? event : TrackingEvent.fromString(xml.getAttributeOr("event", null));
        this.url = xml.text;
        this.offset = xml.getAttributeOr("offset", null);
    }

    /**
     * The tracking elements named tagName under parent; event null takes each one's event attribute.
     */
    public static ArrayList<Tracking> createFromXML(XMLObject parent, String tagName, TrackingEvent event) {
        ArrayList<Tracking> result = new ArrayList<>();
        XMLArray array = parent.getChildArrayOrNull(tagName);
        // With no such children the list is empty, and items that are not XMLObject are skipped.
        if (array != null) {
            for (Object item : array) {
                if (item instanceof XMLObject) result.add(new Tracking((XMLObject) item, event));
            }
        }
        return result;
    }
}
