/*
 * Bundles the HLS tag names to search for, a handler that receives the list of matching tags, and
 * an optional string cache. The cache holds at most CACHE_SIZE entries and drops its oldest
 * entries first.
 */
package jp.melrovio.streaksplayer.hls;

import java.util.LinkedHashMap;
import java.util.Map;

public class STRHlsTagSearcher {
    public final HlsTagHandler _handler;
    public final Searcher _searcher;

    public static final class Searcher {
        public final String[] _tags;

        /**
         * Stays null when useCache is false, so callers must null-check it before reading or
         * writing.
         */
        public Map<String, String> _cache;

        public Searcher(final String[] tags, final boolean useCache) {
            this._tags = tags;
            if (useCache) {
                // accessOrder is false, so entries stay in insertion order and reads do not
                // refresh them. After a put pushes the size above 100, the first-inserted key is
                // removed: the 101st put evicts the 1st key.
                this._cache = new LinkedHashMap<String, String>(16, .75f, false) {
                    @Override
                    public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                        return CACHE_SIZE < size();
                    }
                };
            }
        }
    }

    public interface HlsTagHandler {
        void handle(java.util.List<String> resultTagList);
    }

    public STRHlsTagSearcher(final String[] tags, final boolean useCache, final HlsTagHandler handler) {
        this._handler = handler;
        this._searcher = new Searcher(tags, useCache);
    }

    private static final int CACHE_SIZE = 100;

}
