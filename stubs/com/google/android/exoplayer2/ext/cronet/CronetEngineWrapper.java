// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;

/** No Cronet engine is available to the stand-in. */
public final class CronetEngineWrapper {

    public CronetEngineWrapper(Context context, boolean preferGMSCoreCronet) {
    }
}
