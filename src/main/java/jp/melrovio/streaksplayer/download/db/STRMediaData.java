/*
 * Stores and reads one record per download asset in the SQLCipher table str_media_data, keyed by
 * download_asset_id. Each row holds a Java-serialized STRMedia ("source"), a serialized
 * STRDownloadStatus ("status"), offline license key bytes ("file"), a size ("capacity"), an expiry
 * time, a download folder and a save time. Every public method first calls openSqLiteDatabase,
 * which overwrites the one static handle shared by all instances. Each then queries through
 * getCursor or getAllCursor and closes its cursor in a finally block. Most methods open a
 * transaction, mark it successful only on the path that returns data, and end it in finally.
 * update is the only method that writes row contents, serializing through getBinaryObject; the
 * readers reverse that with ObjectInputStream.
 */
package jp.melrovio.streaksplayer.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.model.STRDownloadStatus;
import jp.melrovio.streaksplayer.model.STRMedia;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Managing STRMedia data.
 */
public final class STRMediaData {

    /**
     * SQLiteDatabase
     */
    private static SQLiteDatabase sqLiteDatabase = null;

    /**
     * Comma : ,
     */
    private static final String COMMA = ",";

    /**
     * Get instance.
     *
     * @return STRMediaData
     */
    public static STRMediaData getInstance() {
        // Each call yields a new object. The synchronized methods lock on the instance, so calls
        // made through different instances do not exclude each other, yet all of them share the
        // static database handle.
        return new STRMediaData();
    }

    /**
     * Open SQLiteDatabase
     *
     * @param context Context
     */
    public static void openSqLiteDatabase(final Context context) {
        // The static handle is reassigned from the helper's writable database on every call, and
        // every method below relies on this running before it touches sqLiteDatabase.
        sqLiteDatabase = STRDataDbHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Close SQLiteDatabase.
     */
    public static void closeSqLiteDatabase() {
        // The null check makes a repeated close do nothing. Resetting the field to null also
        // matters to the finally blocks elsewhere, which test it before calling endTransaction.
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
            sqLiteDatabase = null;
        }
    }

    /**
     * Get All Cursor.
     *
     * @param db SQLiteDatabase
     * @return Cursor
     */
    private synchronized Cursor getAllCursor(final SQLiteDatabase db) {
        // Returns every row and column. Callers read columns by name through getColumnIndex, so
        // column order does not matter.
        return db.rawQuery("SELECT * FROM str_media_data", null);
    }

    /**
     * Get a cursor by asset id.
     *
     * @param db      SQLiteDatabase
     * @param assetId assetId
     * @return Cursor
     */
    private synchronized Cursor getCursor(final SQLiteDatabase db, final String assetId) {
        // The id is bound as a parameter, not spliced into the SQL. String.valueOf on a null id
        // yields the text "null", so a null id matches only a row stored under that literal
        // string.
        return db.rawQuery("SELECT * FROM str_media_data WHERE download_asset_id=?",
                new String[]{String.valueOf(assetId)});
    }

    /**
     * Get a Media.
     *
     * @param context Context
     * @param assetId assetId
     * @return STRMedia
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    public synchronized STRMedia getMedia(final Context context, final String assetId) throws
            IOException, ClassNotFoundException {
        // Reads the "source" column. Null is returned when no row exists, when the column is null,
        // or when the stored object is of another class.
        final Object object = getMediaDataObject(context, assetId, "source");
        if (object instanceof STRMedia) {
            return (STRMedia) object;
        }
        return null;
    }

    /**
     * Get a DownloadStatus.
     *
     * @param context Context
     * @param assetId assetId
     * @return STRDownloadStatus
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    public synchronized STRDownloadStatus getDownloadStatus(final Context context, final String assetId) throws
            IOException, ClassNotFoundException {
        // Same path as getMedia but on the "status" column, with the same three null cases.
        final Object object = getMediaDataObject(context, assetId, "status");
        if (object instanceof STRDownloadStatus) {
            return (STRDownloadStatus) object;
        }
        return null;
    }

    /**
     * Get STRMediaAndDownloadStatusPair.
     *
     * @param context Context
     * @param assetId assetId
     * @return STRMediaAndDownloadStatusPair
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    public synchronized Pair<STRMedia, STRDownloadStatus>
    getMediaAndDownloadStatusPair(final Context context,
                                  final String assetId) throws
            IOException, ClassNotFoundException {
        // The two halves come from two separate reads, each with its own transaction, so either
        // element can be null on its own. For example, a row saved with a status but no media
        // yields (null, status).
        return new Pair<>(getMedia(context, assetId),
                getDownloadStatus(context, assetId));
    }

    /**
     * Download Path.
     *
     * @param context Context
     * @param assetId assetId
     * @return DownloadPath
     */
    public synchronized String getDownloadPath(final Context context, final String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            // Only the first matching row is read. With no row, the transaction ends without being
            // marked successful and the method falls through to return null. A row whose
            // download_path is null also returns null.
            if (cursor.moveToNext()) {
                final String collectionPath = cursor.getString(cursor.getColumnIndex("download_path"));
                sqLiteDatabase.setTransactionSuccessful();
                return collectionPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are logged and rethrown unchanged. The finally block still closes the
            // cursor and ends the transaction.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
        return null;
    }

    /**
     * Get estimateDownloadSize.
     *
     * @param context Context
     * @param assetId assetId
     * @return estimateDownloadSize
     */
    public long getEstimateDownloadSize(final Context context, final String assetId) {
        Cursor cursor = null;
        try {
            // Unlike most methods here, this one opens no transaction and is not synchronized.
            openSqLiteDatabase(context);
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                // capacity is the value last stored by update. A missing row gives the 0 below,
                // which a caller cannot tell apart from a stored 0.
                return cursor.getLong(cursor.getColumnIndex("capacity"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Check expiration of offline license key.
     *
     * @param context Context
     * @param assetId assetId
     * @return Expiration of offline license key.
     */
    public boolean checkExpirationOfflineLicenseKey(final Context context, final String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                final long exp = cursor.getLong(cursor.getColumnIndex("expired_at"));
                // expired_at is compared with the wall clock in milliseconds, and 0 means no
                // expiry. Example: with the clock at 1000, a stored 1500 gives true, a stored 0
                // gives true, and a stored 900 gives false; a missing row also gives false.
                if (exp > System.currentTimeMillis() || exp == 0) {
                    sqLiteDatabase.setTransactionSuccessful();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
        return false;
    }

    /**
     * Check downloaded contents.
     *
     * @param context Context
     * @param assetId assetId
     * @return If contents have been downloaded is true, otherwise false
     */
    public boolean checkDownloadFile(final Context context, final String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            // This transaction is never marked successful, so it always ends as a rollback.
            // Nothing is written here, so no data is lost by that.
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            String downloadPath = null;
            if (cursor.moveToNext()) {
                downloadPath = cursor.getString(cursor.getColumnIndex("download_path"));
            }
            // TextUtils.isEmpty covers a missing row as well as a stored null or empty path; in
            // those cases the app's internal files directory is the base. Example: path
            // "/sdcard/x" and asset "a1" test "/sdcard/x/STRMovieFileDir/a1".
            if (!TextUtils.isEmpty(downloadPath)) {
                // Only an existing directory counts. A plain file at that path, or no entry at
                // all, gives false.
                return new File(downloadPath + "/STRMovieFileDir/" + assetId).isDirectory();
            } else {
                return new File(context.getFilesDir() + "/STRMovieFileDir/" + assetId).isDirectory();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Get All Medias.
     *
     * @param context Context
     * @return All Medias
     * @throws IOException IOException
     */
    public synchronized ArrayList<STRMedia> getAllMedia(final Context context) throws IOException {
        Cursor cursor = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getAllCursor(sqLiteDatabase);
            final ArrayList<STRMedia> medias = new ArrayList<>();
            while (cursor.moveToNext()) {
                final byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("source"));
                // Rows with a null "source" are passed over without adding anything to the list.
                if (byteArray != null) {
                    bis = new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndex("source")));
                    Object object = null;
                    // A row that cannot be deserialized is skipped
                    try {
                        ois = new ObjectInputStream(bis);
                        object = ois.readObject();
                    } catch (IOException | ClassNotFoundException e) {
                        // The failure is only logged, so one unreadable row does not abort the
                        // whole list. getAllDownloadStatus behaves differently.
                        e.printStackTrace();
                    }
                    if (object instanceof STRMedia) {
                        medias.add((STRMedia) object);
                    }
                }
            }
            // The transaction is committed even when rows were skipped or the table is empty. In
            // that case an empty list is returned, not null.
            sqLiteDatabase.setTransactionSuccessful();
            return medias;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (ois != null) {
                ois.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Get All DownloadStatuses.
     *
     * @param context Context
     * @return All DownloadStatuses
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    public synchronized ArrayList<STRDownloadStatus> getAllDownloadStatus(final Context context) throws
            IOException, ClassNotFoundException {
        Cursor cursor = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getAllCursor(sqLiteDatabase);
            final ArrayList<STRDownloadStatus> downloadStatuses = new ArrayList<>();
            while (cursor.moveToNext()) {
                final byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("status"));
                if (byteArray != null) {
                    bis = new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndex("status")));
                    // A deserialization failure is not caught per row here. It reaches the outer
                    // catch, aborts the whole list, and rethrows the IOException or
                    // ClassNotFoundException.
                    ois = new ObjectInputStream(bis);
                    final Object object = ois.readObject();
                    if (object instanceof STRDownloadStatus) {
                        downloadStatuses.add((STRDownloadStatus) object);
                    }
                }
            }
            sqLiteDatabase.setTransactionSuccessful();
            return downloadStatuses;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (ois != null) {
                ois.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Get license key.
     *
     * @param context Context
     * @param assetId assetId
     * @return license key
     */
    public synchronized byte[] getOfflineLicenseKey(final Context context, final String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                // The license key bytes are returned exactly as update stored them, with no
                // deserialization. The method returns null when the row or the column is missing.
                final byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("file"));
                if (byteArray != null) {
                    sqLiteDatabase.setTransactionSuccessful();
                    return byteArray;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
        return null;
    }

    /**
     * Save data.
     *
     * @param context              Context
     * @param assetId              assetId
     * @param offlineLicenseKey    offlineLicenseKey
     * @param mediaObject          mediaObject
     * @param downloadStatusObject downloadStatusObject
     * @param capacity             capacity
     * @param expiredAt            expiredAt
     * @param downloadPath         downloadPath
     * @throws IOException IOException
     */
    public synchronized void update(final Context context,
                                    final String assetId,
                                    final byte[] offlineLicenseKey,
                                    final Object mediaObject,
                                    final Object downloadStatusObject,
                                    final long capacity,
                                    final long expiredAt,
                                    final String downloadPath) throws IOException {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            final ContentValues values = new ContentValues();
            // The id goes into the values on every call, so an insert creates the key column and
            // an update rewrites it with the same value.
            values.put("download_asset_id", assetId);
            // mediaObject is serialized without a type check, so any serializable object can be
            // stored here. getMedia then returns null for anything that is not an STRMedia.
            if (mediaObject != null) {
                values.put("source", getBinaryObject(mediaObject));
            }
            // The status is written only when it is an STRDownloadStatus. Any other object is
            // dropped without an error; the null test is already implied by instanceof.
            if (downloadStatusObject != null && downloadStatusObject instanceof STRDownloadStatus) {
                values.put("status", getBinaryObject(downloadStatusObject));
            }
            // -1 means leave unchanged: on the update path, columns absent from values keep their
            // old contents. Example: update(ctx, "a1", null, null, status, -1, -1, null) on an
            // existing row rewrites only download_asset_id, status and downloaded_at. A value of 0
            // is written, and checkExpirationOfflineLicenseKey treats 0 as never expiring.
            if (expiredAt != -1) {
                values.put("expired_at", expiredAt);
            }
            if (offlineLicenseKey != null) {
                values.put("file", offlineLicenseKey);
            }
            // capacity uses the same -1 sentinel as expiredAt, so a real size of -1 cannot be
            // stored.
            if (capacity != -1) {
                values.put("capacity", capacity);
            }
            final long date = System.currentTimeMillis();
            // downloaded_at is refreshed on every save, including status-only saves, so it holds
            // the time of the last write rather than the first.
            values.put("downloaded_at", date);
            // A null or empty path leaves any stored path untouched. On a fresh row, the path
            // stays unset and checkDownloadFile falls back to the internal files directory.
            if (!TextUtils.isEmpty(downloadPath)) {
                values.put("download_path", downloadPath);
            }
            cursor = getCursor(sqLiteDatabase, assetId);
            // The existence check and the write share one transaction. If several rows carried the
            // same id, the update's where clause would rewrite all of them.
            if (cursor.getCount() == 0) {
                sqLiteDatabase.insert("str_media_data", null, values);
            } else {
                sqLiteDatabase.update("str_media_data", values,
                        "download_asset_id = ?", new String[]{String.valueOf(assetId)});
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Delete a media and a download status.
     *
     * @param context Context
     * @param assetId assetId
     * @return The number of deleted rows.
     */
    public synchronized int delete(final Context context, final String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            int cursorCount = 0;
            // One argument array is shared by the lookup query and the delete, so both match
            // exactly the same id text.
            final String[] selectionArgs = new String[]{String.valueOf(assetId)};
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM str_media_data WHERE download_asset_id=?",
                    selectionArgs);
            // Each pass deletes every row with the id, so the first pass removes them all and
            // returns their count, and any later pass adds zero. With no matching row the loop
            // never runs and 0 is returned.
            while (cursor.moveToNext()) {
                cursorCount += sqLiteDatabase.delete("str_media_data",
                        "download_asset_id = ?", selectionArgs);
            }
            sqLiteDatabase.setTransactionSuccessful();
            return cursorCount;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * A delete array of assetId and medias from the database.
     *
     * @param context  Context
     * @param assetIds ArrayList<String>
     * @return Number of deleted data.
     */
    public synchronized int deleteAssetIds(final Context context, final ArrayList<String> assetIds) {
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            final StringBuilder sb = new StringBuilder();
            final String[] selectionArgs = new String[assetIds.size()];
            // Builds one placeholder per id, separated by commas. Example: ["a","b","c"] gives
            // "?,?,?", hence the selection "download_asset_id IN (?,?,?)" with a, b and c bound in
            // that order.
            for (int i = 0; i < assetIds.size(); i++) {
                sb.append("?");
                // String.valueOf turns a null list element into the text "null", which then
                // matches only a row stored under that string.
                selectionArgs[i] = String.valueOf(assetIds.get(i));
                if (i != assetIds.size() - 1) {
                    sb.append(COMMA);
                }
            }
            final String selection = String.format("download_asset_id IN (%s)", sb.toString());
            // Returns the number of rows actually removed. This can be lower than the list size
            // when some ids have no row, or when an id is repeated in the list.
            final int count = sqLiteDatabase.delete("str_media_data", selection, selectionArgs);
            sqLiteDatabase.setTransactionSuccessful();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Debug get all asset ids.
     *
     * @param context Context
     */
    public synchronized void showAssetIds(final Context context) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM str_media_data", null);
            while (cursor.moveToNext()) {
                // The value is read and discarded, so the method only walks the table.
                cursor.getString(cursor.getColumnIndex("download_asset_id"));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            // Unlike the other methods, exceptions here are only logged, not rethrown, so callers
            // never see a failure.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Serialize an object (STRMedia / DownloadStatus, etc.) to a byte array.
     *
     * @param object Object to serialize.
     * @return byte[]
     * @throws IOException IOException
     */
    private byte[] getBinaryObject(final Object object) throws IOException {
        ByteArrayOutputStream bao = null;
        ObjectOutputStream oos = null;
        try {
            bao = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bao);
            // Uses standard Java serialization, so the whole object graph must be Serializable.
            // Otherwise writeObject throws NotSerializableException, an IOException, which is
            // logged and rethrown below.
            oos.writeObject(object);
            return bao.toByteArray();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            throw ioException;
        } finally {
            if (bao != null) {
                bao.close();
            }
            if (oos != null) {
                oos.close();
            }
        }
    }

    /**
     * Deserialize a byte array column into STRMedia / DownloadStatus, etc.
     *
     * @param context        Context
     * @param assetId        assetId
     * @param columnNameType columnNameType
     * @return Deserialized object.
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    private synchronized Object getMediaDataObject(final Context context, final String assetId, final String
            columnNameType) throws IOException, ClassNotFoundException {
        Cursor cursor = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                // columnNameType is used directly as the column name. Within this class it is
                // always "source" or "status".
                final byte[] byteArray = cursor.getBlob(cursor.getColumnIndex(columnNameType));
                if (byteArray != null) {
                    bis = new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndex(columnNameType)));
                    ois = new ObjectInputStream(bis);
                    final Object object = ois.readObject();
                    // The transaction is committed only once readObject has succeeded. A
                    // deserialization failure leaves it unmarked, so the finally block rolls it
                    // back.
                    sqLiteDatabase.setTransactionSuccessful();
                    return object;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (ois != null) {
                ois.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
        // Reached when no row matches or the chosen column is null. The transaction then ends
        // without being marked successful.
        return null;
    }
}
