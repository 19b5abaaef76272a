/*
 * Maps the strings of VAST/VMAP tracking event attributes to constants. Constants with a null
 * string stand for elements known by their kind, and callers pass those in directly.
 */
package jp.melrovio.streaksplayer.imaad.model;

/**
 * The events of VAST/VMAP tracking elements (the event attribute, or the element's kind).
 */
public enum TrackingEvent {
    Impression(null),
    LinearVideoClickTracking(null),
    LinearVideoCustomClick(null),
    CreativeView("creativeView"),
    Start("start"),
    FirstQuartile("firstQuartile"),
    Midpoint("midpoint"),
    ThirdQuartile("thirdQuartile"),
    Complete("complete"),
    Mute("mute"),
    Unmute("unmute"),
    Pause("pause"),
    Resume("resume"),
    Rewind("rewind"),
    Skip("skip"),
    Progress("progress"),
    Fullscreen("fullscreen"),
    ExitFullscreen("exitFullscreen"),
    CloseLinear("closeLinear"),
    BreakStart("breakStart"),
    BreakEnd("breakEnd"),
    Error("error"),
    Unknown(null);

    private final String value;

    TrackingEvent(String value) {
        this.value = value;
    }

    /**
     * The match is exact and case-sensitive, so "Start" or null gives Unknown. A constant with a
     * null string is never returned here, apart from Unknown itself.
     */
    public static TrackingEvent fromString(String value) {
        for (TrackingEvent e : values()) {
            if (e.value != null && e.value.equals(value)) return e;
        }
        return Unknown;
    }
}
