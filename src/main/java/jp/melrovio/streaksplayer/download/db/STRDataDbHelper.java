/*
 * Keeps one process-wide helper for the SQLCipher database that holds downloaded media rows and
 * their license keys. getInstance loads SQLCipher's native libraries and builds the helper on the
 * first call. getWritableDatabase then finds or creates the passphrase and opens the database with
 * it, and onCreate makes both tables on the first open.
 */
package jp.melrovio.streaksplayer.download.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import java.util.UUID;

/**
 * The encrypted database of downloaded media (str_media_data) and their offline license keys
 * (str_key_data). Its passphrase is made once per install and kept in the SDK's preferences.
 */
public final class STRDataDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "str_data.db";
    private static final int DB_VERSION = 1;
    private static final String PREFERENCES = "jp.melrovio.streaksplayer.download";
    private static STRDataDbHelper instance;

    private final Context context;

    private STRDataDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized STRDataDbHelper getInstance(Context context) {
        if (instance == null) {
            // The native libraries must be loaded before any database is opened, so this step
            // comes before the helper is built.
            SQLiteDatabase.loadLibs(context.getApplicationContext());
            instance = new STRDataDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        android.content.SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String passphrase = preferences.getString("passphrase", null);
        // The first open stores a random UUID. Every later open must present the same string,
        // because the encrypted file cannot be opened with another.
        if (passphrase == null) {
            passphrase = UUID.randomUUID().toString();
            preferences.edit().putString("passphrase", passphrase).apply();
        }
        return getWritableDatabase(passphrase);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE str_media_data (download_asset_id TEXT PRIMARY KEY, source BLOB, status BLOB,"
                + " expired_at INTEGER, file BLOB, capacity INTEGER, downloaded_at INTEGER, download_path TEXT)");
        // One row per asset, license type and key name.
        db.execSQL("CREATE TABLE str_key_data (download_asset_id TEXT, license_type TEXT, key_name TEXT, key_value BLOB,"
                + " PRIMARY KEY (download_asset_id, license_type, key_name))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
