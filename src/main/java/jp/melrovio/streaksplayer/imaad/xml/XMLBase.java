/*
 * Gives every XML node a mutable, string-keyed option map where trimSpaces starts true and reads
 * as true when the key is absent; the parser hands one options object down the whole tree.
 */
package jp.melrovio.streaksplayer.imaad.xml;

import java.util.HashMap;

/**
 * XMLBase
 *
 */
public abstract class XMLBase {

    /**
     * Options for parsing XML.
     */
    public static class ParseOptions {
        public HashMap<String, Object> values = new HashMap<String, Object>();

        public ParseOptions() {
            values.put("trimSpaces", true);
        }

        public boolean isTrimSpaces() {
            if (values.containsKey("trimSpaces"))
                return (boolean) values.get("trimSpaces");
            return true;
        }
    }

    public ParseOptions options = new ParseOptions();
}
