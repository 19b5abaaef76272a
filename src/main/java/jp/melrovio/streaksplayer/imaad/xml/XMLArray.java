/*
 * Holds the repeated same-named children that the parser groups under one key, kept as raw objects
 * in insertion order and offered for iteration or typed lookup by index.
 */
package jp.melrovio.streaksplayer.imaad.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * XMLArray
 *
 */
public class XMLArray extends XMLBase implements Serializable, Iterable<Object> {

    /** Return list of XMLObjects */
    public ArrayList<Object> items = new ArrayList<Object>();

    /**
     * Throws rather than returning null when the index is at or past the size, or when the item's
     * exact class is not XMLObject.
     */
    public XMLObject getObjectAt(int index) throws XMLDomParseException {
        if(index >= items.size()) throw new XMLDomParseException("index " + index + " is out of index. array size is " + items.size());
        if(items.get(index).getClass() != XMLObject.class) throw new XMLDomParseException("index " + index + " '" +items.get(index).getClass() + "' is not " + XMLObject.class.getSimpleName());
        return (XMLObject) items.get(index);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

}
