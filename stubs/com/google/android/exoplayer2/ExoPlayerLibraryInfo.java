// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

import java.util.HashSet;

/** The names of the library modules in use. */
public final class ExoPlayerLibraryInfo {

    private static final HashSet<String> registeredModules = new HashSet<>();

    private ExoPlayerLibraryInfo() {}

    public static synchronized void registerModule(String name) {
        // Names are only stored; ExoPlayer also reports them as a string.
        registeredModules.add(name);
    }
}
