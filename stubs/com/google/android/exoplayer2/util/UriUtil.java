// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.util;

import android.net.Uri;

/** Resolves references against base URIs. */
public final class UriUtil {

    private UriUtil() {}

    public static Uri resolveToUri(String baseUri, String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }

    public static String resolve(String baseUri, String referenceUri) {
        if (baseUri == null || baseUri.isEmpty()) {
            return referenceUri;
        }
        // Spaces and other characters java.net.URI rejects throw here; ExoPlayer's string-based
        // resolver does not.
        return java.net.URI.create(baseUri).resolve(referenceUri).toString();
    }
}
