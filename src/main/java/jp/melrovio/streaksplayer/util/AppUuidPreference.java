/*
 * Stores and reads one string under a single key in a private shared-preferences file. load
 * returns null until save has been called.
 */
package jp.melrovio.streaksplayer.util;

import android.content.Context;

/**
 * The device UUID the monitoring beacons carry, kept in the app's shared preferences.
 */
public final class AppUuidPreference {

    private static final String PREFERENCES = "jp.melrovio.streaksplayer.monitor";
    private static final String KEY_UUID = "uuid";

    private AppUuidPreference() {}

    public static String load(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_UUID, null);
    }

    public static void save(Context context, String uuid) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_UUID, uuid).apply();
    }
}
