/*
 * Reads and writes an asset's offline license keys in the str_key_data table. update swaps the
 * whole key set of one asset and license type inside a transaction. getOfflineLicenseKeys reads
 * every key of the asset into a map from name to bytes.
 */
package jp.melrovio.streaksplayer.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import jp.melrovio.streaksplayer.download.enums.LicenseType;

/**
 * The offline license keys of downloaded media, by asset id.
 */
public final class STRKeyData {

    public static STRKeyData getInstance() {
        // A new object on every call; it keeps no state between calls.
        return new STRKeyData();
    }

    /** Replaces the stored keys of the asset for the license type. */
    public synchronized void update(Context context, String assetId, LicenseType licenseType, Map<String, byte[]> keys) {
        SQLiteDatabase db = STRDataDbHelper.getInstance(context).getWritableDatabase();
        // If anything throws before setTransactionSuccessful, endTransaction rolls back and the
        // old keys stay. An empty map only deletes.
        db.beginTransaction();
        try {
            db.delete("str_key_data", "download_asset_id=? AND license_type=?", new String[] {assetId, licenseType.name()});
            for (Map.Entry<String, byte[]> key : keys.entrySet()) {
                ContentValues values = new ContentValues();
                values.put("download_asset_id", assetId);
                values.put("license_type", licenseType.name());
                values.put("key_name", key.getKey());
                values.put("key_value", key.getValue());
                db.insert("str_key_data", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored keys of the asset, empty when it has none. */
    public synchronized Map<String, byte[]> getOfflineLicenseKeys(Context context, String assetId) {
        Map<String, byte[]> keys = new HashMap<>();
        SQLiteDatabase db = STRDataDbHelper.getInstance(context).getWritableDatabase();
        // Rows of all license types are merged by key name, so a name stored under two types keeps
        // the row read last.
        try (Cursor cursor = db.rawQuery("SELECT key_name, key_value FROM str_key_data WHERE download_asset_id=?", new String[] {assetId})) {
            while (cursor.moveToNext()) {
                keys.put(cursor.getString(0), cursor.getBlob(1));
            }
        }
        return keys;
    }
}
