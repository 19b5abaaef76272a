/*
 * Parses an XML string into a tree of nodes, each holding its attributes, its text and its
 * children keyed by tag name, then offers checked getters over that tree. The string constructor
 * compacts whitespace between tags, steps a pull parser to the root start tag, hands that element
 * to the recursive element parser, and copies a wrapper node's fields into itself, so the root
 * element becomes the single entry in children. Repeated sibling tags sit under one key as an
 * XMLArray. Getters throw XMLDomParseException on a missing or mistyped entry, and each Or variant
 * turns that into a default or null.
 */
package jp.melrovio.streaksplayer.imaad.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XMLObject
 *
 */
public class XMLObject extends XMLBase implements Serializable {

    /** Return list of Objects : XMLObject, XMLArray, String.
     *  Convert it to the requested type when using. */
    public Map<String, Object> children = new HashMap<String,Object>();

    /**Return list of attributes: String */
    public Map<String,String> attributes = new HashMap<String,String>();

    /**XML text element */
    public String text = null;

    /**
     * XMLObject constructor
     */
    public XMLObject(String xml, ParseOptions options) throws XMLDomParseException {
        super();
        // A null argument keeps the default created by the field initializer, so parseOptions is
        // non-null from here on and the root and every parsed node share this one instance.
        if(options != null) this.options = options;
        ParseOptions parseOptions = this.options;
        XmlPullParser parser = Xml.newPullParser();
        XMLObject result = new XMLObject();
        if(parseOptions != null) result.options = parseOptions;
        // remove whitespace between tags
        String compacted = Pattern.compile(">[ \t\n\f\r]*<").matcher(xml).replaceAll("><");
        try {
            byte[] bytes = compacted.getBytes();
            parser.setInput(new ByteArrayInputStream(bytes), "UTF-8");
            // The parser begins at START_DOCUMENT; this loop walks past the prolog to the first
            // start tag, and an input with no element leaves children empty.
            while (true) {
                int eventType = parser.getEventType();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                // only the first (root) element is parsed
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();
                    // parseElement consumes the whole root subtree up to its END_TAG, and both
                    // branches then break, so nothing after the root element is read.
                    XMLObject child = XMLElementParser.parseElement(parser, tagName, parseOptions);
                    if (result.hasChild(tagName)) {
                        result.checkChild(tagName, true);
                        if (result.children.get(tagName) instanceof XMLObject) {
                            XMLArray childArray = new XMLArray();
                            childArray.options = result.options;
                            childArray.items.add(result.getChildObject(tagName));
                            result.children.put(tagName, childArray);
                        }
                        result.getChildArray(tagName).items.add(child);
                        break;
                    }
                    result.children.put(tagName, child);
                    break;
                }
                parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new XMLDomParseException(e);
        } catch (IOException e) {
            throw new XMLDomParseException(e);
        }
        // Fields are copied from the wrapper because a constructor cannot replace this; for "<root
        // a=\"1\"/>" children becomes {root -> node with attribute a=1}, while this object's own
        // attributes stay empty and text null.
        this.children = result.children;
        this.attributes = result.attributes;
        this.text = result.text;
        this.options = result.options;
    }

    public XMLObject() {}

    public final boolean checkAttribute(String key, boolean exception) throws XMLDomParseException {
        if(!attributes.containsKey(key)) {
            if(exception) throw new XMLDomParseException("key '" + key + "' attribute item is not exists.");
            else return false;
        }
        return true;
    }

    public final boolean checkChild(String key, boolean exception) throws XMLDomParseException {
        if(!children.containsKey(key)) {
            if(exception) throw new XMLDomParseException("key '" + key + "' is not exists.");
            else return false;
        }
        return true;
    }

    public final boolean checkChildType(String key, Class<?> type, boolean exception) throws XMLDomParseException {
        // Needs the key present with a non-null value, which is why callers run checkChild first;
        // the match is on exact class, so a subclass does not pass.
        if(children.get(key).getClass() != type) {
            if(exception) throw new XMLDomParseException("key '" + key + "' is not " + type.getSimpleName());
            else return false;
        }
        return true;
    }

    public String getAttribute(String key) throws XMLDomParseException {
        checkAttribute(key, true);
        Object attr = attributes.get(key);
        if(attr instanceof String) return (String) attr;
        return String.valueOf(attr);
    }

    public String getAttributeOr(String key, String defaultValue) {
        try { return getAttribute(key); }
        catch(XMLDomParseException e) { return defaultValue; }
    }

    public int getAttributeInt(String key) throws XMLDomParseException {
        checkAttribute(key, true);
        Object attr = attributes.get(key);
        if(attr instanceof String) {
            try {
                // Integer.valueOf takes an optional sign and decimal digits only: "-12" gives -12,
                // while " 5" or "5.0" throw NumberFormatException, which is wrapped.
                return Integer.valueOf((String)attr);
            } catch (Exception e) {
                throw new XMLDomParseException(e);
            }
        }
        if(!(attr instanceof Integer)) throw new XMLDomParseException("'" + key + "' is not a integer value");
        return (int) attr;
    }

    public int getAttributeIntOr(String key, int defaultValue) {
        try {
            return getAttributeInt(key);
        } catch (XMLDomParseException e) {
            return defaultValue;
        }
    }

    public boolean getAttributeBoolean(String key) throws XMLDomParseException {
        checkAttribute(key, true);
        Object attr = attributes.get(key);
        if(attr instanceof String) {
            try {
                // Boolean.valueOf does not throw: it returns true only for "true" in any letter
                // case, so "1" or "yes" yield false rather than an error.
                return Boolean.valueOf((String)attr);
            } catch (Exception e) {
                throw new XMLDomParseException(e);
            }
        }
        if(!(attr instanceof Boolean)) throw new XMLDomParseException("'" + key + "' is not a integer value");
        return (boolean) attr;
    }

    public boolean getAttributeBooleanOr(String key, boolean defaultValue) {
        try {
            return getAttributeBoolean(key);
        } catch (XMLDomParseException e) {
            return defaultValue;
        }
    }

    public XMLObject getChildObject(String key) throws XMLDomParseException {
        checkChild(key, true);
        checkChildType(key, XMLObject.class, true);
        return (XMLObject) children.get(key);
    }

    public XMLObject getChildObjectOrNull(String key) {
        try {
            return getChildObject(key);
        } catch (XMLDomParseException e) {
            return null;
        }
    }

    public boolean hasChild(String key) {
        return children.containsKey(key);
    }

    public XMLArray getChildArray(String key) throws XMLDomParseException {
        checkChild(key, true);
        // A single child is wrapped in a new one-item XMLArray that is not stored back, so adding
        // to the result changes children only when the key already held an array; the parser
        // therefore stores an array first before appending.
        if(checkChildType(key, XMLArray.class, false)) return (XMLArray) children.get(key);
        if(checkChildType(key, XMLObject.class, false)) {
            XMLObject obj = (XMLObject) children.get(key);
            XMLArray result = new XMLArray();
            result.items.add(obj);
            return result;
        }
        throw new XMLDomParseException("'" + key + "' array was not found");
    }

    public XMLArray getChildArrayOrNull(String key) {
        try {
            return getChildArray(key);
        } catch (XMLDomParseException e) {
            return null;
        }
    }

    public String getChildText(String key) throws XMLDomParseException {
        checkChild(key, true);

        // The parser stores only XMLObject or XMLArray children, so this branch serves Strings put
        // into the public map by other code; a repeated tag, held as an array, falls through and
        // throws.
        if(checkChildType(key, String.class, false)) {
            return (String) children.get(key);
        }

        if(checkChildType(key, XMLObject.class, false)) {
            return ((XMLObject)children.get(key)).text;
        }

        throw new XMLDomParseException("'" + key + "' is not a text-only tag");
    }

    /**
     * Falls back only when getChildText throws; a present child whose text is null, such as <a/>,
     * returns null, not defaultValue.
     */
    public String getChildTextOr(String key, String defaultValue) {
        try {
            return getChildText(key);
        } catch (XMLDomParseException e) {
            return defaultValue;
        }
    }

}
