package jp.melrovio.streaksplayer.imaad.xml;

import java.io.IOException;

import lombok.SneakyThrows;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XMLElementParser
 *
 */
public class XMLElementParser {

    /**
     * XMLObject parser
     */
    @SneakyThrows
    public static final XMLObject parseElement(XmlPullParser parser, String name, XMLBase.ParseOptions options) throws XMLDomParseException {
        // Starts at the parser's current START_TAG; on return the parser sits on this element's
        // END_TAG.
        XMLObject result = new XMLObject();
        if(options != null) result.options = options;

        /* Get attributes */
        int len = parser.getAttributeCount();
        // Attribute names go in as-is, so a prefixed name keeps its prefix as part of the key.
        for (int i = 0; i < len; i++) {
            String key = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            result.attributes.put(key, value);
        }

        /* Get text and child */
        try {
            label:
            while (true) {
                // Advancing first skips this element's own START_TAG, which the caller already
                // read.
                parser.next();

                /* Go to child */
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();
                    // The recursive call consumes the whole child subtree, so the loop resumes
                    // after the child's end tag.
                    XMLObject child = parseElement(parser, tagName, options);
                    // check if new child is a duplicate
                    // if so, create array to contain all duplicates
                    if (result.hasChild(tagName)) {
                        result.checkChild(tagName, true);
                        // The first repeat turns the single child into an array holding it, so
                        // document order is kept: the first child is at index 0.
                        if (result.children.get(tagName) instanceof XMLObject) {
                            // if it was only single child before, convert it to
                            // array
                            XMLArray childArray = new XMLArray();
                            childArray.options = options;
                            childArray.items.add(result.getChildObject(tagName));
                            result.children.put(tagName, childArray);
                        }
                        // if it was an array with one or more items
                        // add new child to array
                        XMLArray childArray = result.getChildArray(tagName);
                        childArray.items.add(child);
                    }
                    // if no duplicates
                    else {
                        // add new child as single child
                        result.children.put(tagName, child);
                    }
                    continue;
                }

                /* Get text and close this element */
                if (parser.getEventType() == XmlPullParser.TEXT) {
                    // Only leading and trailing whitespace and U+3000 ideographic spaces are
                    // trimmed, as set by the element's effective options. With mixed content,
                    // the last text chunk wins.
                    result.text = result.options.isTrimSpaces() ? parser
                            .getText()
                            .replaceAll("^[\\s\u3000]*", "")
                            .replaceAll("[\\s\u3000]*$", "") : parser.getText();
                    continue;
                }
                if (parser.getEventType() == XmlPullParser.END_TAG) {
                    // Any END_TAG reached here is this element's own, since child end tags are
                    // consumed by the recursion.
                    break label;
                }
            }
        } catch (XmlPullParserException e) {
            throw new XMLDomParseException(e);
        } catch (XMLDomParseException e) {
            // Rethrown as is so it is not wrapped twice by the general catch below.
            throw e;
        } catch (IOException e) {
            throw new XMLDomParseException(e);
        } catch (Exception e) {
            throw new XMLDomParseException(e);
        }

        return result;
    }
}
