/*
 * Models one VMAP ad break: its type, id, time offset, ad source and break-level tracking entries,
 * plus a flag marking whether it has already been shown. Breaks come either from an AdBreak XML
 * element or from two factories. Each factory builds a linear break at the "start" offset, one
 * pointing at an ad tag and one built from an already parsed VAST. VMAP reads isLinear, isAppeared
 * and the time offset to choose breaks, and callers set or reset the flag.
 */
package jp.melrovio.streaksplayer.imaad.model.vmap;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.model.vast.Creative;
import jp.melrovio.streaksplayer.imaad.model.vast.Tracking;
import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class AdBreak implements Serializable {

    private static final long serialVersionUID = 7494334079495239728L;

    /**
     * Raw breakType attribute kept next to the parsed enum. It is null when the attribute is
     * absent.
     */
    public String brakeTypeStr;
    /** break type */
    public BreakType breakType;

    public String breakId;

    public TimeOffset timeOffset;

    public AdSource adSource;

    public ArrayList<Tracking> trackingEvents;
    private boolean isAppeared;

    /**
     * Builds an ad break from an AdBreak element.
     *
     * @param eAdBreak adBreak xmlobject
     * @throws XMLDomParseException e
     */
    public AdBreak(XMLObject eAdBreak) throws XMLDomParseException {

        this.brakeTypeStr = eAdBreak.getAttributeOr("breakType", null);
        this.breakType = BreakType.fromString(brakeTypeStr);
        this.breakId = eAdBreak.getAttributeOr("breakId", null);
        // A missing timeOffset attribute becomes an empty offset string rather than null.
        this.timeOffset = new TimeOffset(eAdBreak.getAttributeOr("timeOffset", ""));
        this.adSource = new AdSource(eAdBreak.getChildObject("AdSource"));
        // trackingEvents stays an empty list when TrackingEvents is absent, so getTracking can
        // still iterate it. The XML path passes null as the event argument, unlike VideoClicks,
        // which passes a click event.
        this.trackingEvents = new ArrayList<>();

        XMLObject eTrackingEvents = eAdBreak.getChildObjectOrNull("TrackingEvents");
        if (eTrackingEvents != null) {
            this.trackingEvents = Tracking.createFromXML(eTrackingEvents, "Tracking", null);
        }
    }

    /**
     * Builds a linear pre-roll break whose VAST is fetched later from the given ad tag;
     * trackingEvents starts empty here.
     */
    public final static AdBreak createPreAdBreakWithAdTag(String adTag) {
        AdBreak pre = new AdBreak();
        pre.breakType = BreakType.Linear;
        pre.trackingEvents = new ArrayList<Tracking>();
        AdSource ads = new AdSource();
        ads.adTagURI =  adTag;
        pre.adSource = ads;
        pre.timeOffset = new TimeOffset("start");
        return pre;
    }

    /**
     * Needs a non-null vastAdData with a non-null ad. A wrapper ad only copies its VAST tag URI
     * into adTagURI so the inline ad can be fetched later. An inline ad preloads its impressions
     * and the tracking events of the creative that getNextLinearCreative returns. A VAST with
     * neither leaves trackingEvents empty.
     */
    public final static AdBreak createStartBreak(VAST vastAdData) {
        AdBreak startAdbreak = new AdBreak();
        startAdbreak.breakType = BreakType.Linear;
        // This works because the private constructor has already created adSource.
        startAdbreak.adSource.vastAdData = vastAdData;
        startAdbreak.trackingEvents = new ArrayList<Tracking>();

        if (vastAdData.ad.hasWrapper()) {
            startAdbreak.adSource.adTagURI = vastAdData.ad.wrapper.vastAdTagUri;
        } else if (vastAdData.ad.hasInLine()) {
            startAdbreak.trackingEvents.addAll(vastAdData.ad.inline.impressions);
            Creative creative = vastAdData.ad.inline.getNextLinearCreative();
            if (creative != null) {
                startAdbreak.trackingEvents.addAll(creative.linearAd.trackingEvents);
            }
        }
        startAdbreak.timeOffset = new TimeOffset("start");
        return startAdbreak;
    }

    /**
     * Defaults shared by both factories: a fresh AdSource, an empty time offset and
     * BreakType.None. A break is therefore not linear until a factory sets Linear.
     */
    private AdBreak() {
        this.adSource = new AdSource();
        this.timeOffset = new TimeOffset("");
        this.breakType = BreakType.None;
    }

    /**
     * Returns a new list, possibly empty, of the entries whose event equals the argument, in the
     * order of trackingEvents.
     */
    public List<Tracking> getTracking(TrackingEvent event) {
        List<Tracking> result = new ArrayList<Tracking>();

        // Throws if trackingEvents is null.
        for (Tracking t : trackingEvents) {
            if (t.event.equals(event)) {
                result.add(t);
            }
        }

        return result;
    }

    public boolean isAppeared() {
        return isAppeared;
    }

    public boolean isLinear() {
        return breakType == BreakType.Linear;
    }

    public boolean isOvered(int played, int total) {
        return timeOffset.isOvered(played, total);
    }

    public void resetAppeared() {
        isAppeared = false;
    }

    public void setAppeared() {
        isAppeared = true;
    }

    public enum BreakType {

        /** Ad Break is invalid */
        None,

        /** Linear Ad Break */
        Linear,

        /** Non-Linear Ad Break */
        NonLinear,

        /** Display Ad Break (companion) */
        Companion;

        /**
         * Uses exact, case-sensitive matches. "linear" gives Linear, "nonlinear" gives NonLinear
         * and "display" gives Companion. Anything else, including "Linear" or null, maps to None.
         */
        public final static BreakType fromString(String breakType) {

            if (TextUtils.isEmpty(breakType)) {
                return None;
            }

            if (breakType.equals("linear")) {
                return Linear;
            } else if (breakType.equals("nonlinear")) {
                return NonLinear;
            } else if (breakType.equals("display")) {
                return Companion;
            }

            return None;
        }
    }
}
