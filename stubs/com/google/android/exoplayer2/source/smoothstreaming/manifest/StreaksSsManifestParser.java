// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

public final class StreaksSsManifestParser {
}
