/*
 * Checked exception of the XML DOM code, made from a message or from the exception that caused it.
 */
package jp.melrovio.streaksplayer.imaad.xml;

/**
 * Thrown when an XML document cannot be read into, or looked up in, the XML DOM.
 */
public class XMLDomParseException extends Exception {

    public XMLDomParseException(String message) {
        super(message);
    }

    public XMLDomParseException(Throwable cause) {
        super(cause);
    }
}
