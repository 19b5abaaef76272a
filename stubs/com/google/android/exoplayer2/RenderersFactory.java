// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

import android.os.Handler;

/** Makes the renderers a player plays with. */
public interface RenderersFactory {

    Renderer[] createRenderers(Handler eventHandler);
}
