// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.offline;

import java.util.List;

/** A manifest that can be narrowed to some of its streams. */
public interface FilterableManifest<T> {

    T copy(List<StreamKey> streamKeys);
}
