/*
 * Turns a templateType attribute into a constant by name, ignoring case, so "vast3" gives VAST3.
 */
package jp.melrovio.streaksplayer.imaad.model;

/**
 * The templateType attribute of a VMAP AdTagURI or CustomAdData element.
 */
public enum TemplateType {
    VAST1, VAST2, VAST3, VAST4, PROPRIETARY, UNKNOWN;

    /**
     * null and unmatched strings give UNKNOWN.
     */
    public static TemplateType fromString(String value) {
        if (value == null) return UNKNOWN;
        for (TemplateType t : values()) {
            if (t.name().equalsIgnoreCase(value)) return t;
        }
        return UNKNOWN;
    }
}
