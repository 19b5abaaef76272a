/*
 * Each shadowed SQLCipher database holds one platform SQLiteDatabase and forwards transactions,
 * writes, raw queries, isOpen and close to it. Query results are wrapped to satisfy SQLCipher's
 * Cursor type. The open-helper shadow creates that database on the first getWritableDatabase call,
 * or again after it was closed. It reuses the helper's context, name and target version, read by
 * reflection. A file with user version 0 gets the helper's onCreate and is then stamped with that
 * version. A file with any other version is opened as it is, with no upgrade step.
 */
package jp.melrovio.streaksplayer.download;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only shadows of SQLCipher (net.zetetic:android-database-sqlcipher): its native library is built against
 * Android's C library (it needs libc.so and liblog.so of Android) and cannot load in the test JVM, so its
 * database opens here as Robolectric's SQLite, unencrypted, and runs the SDK's SQL unchanged. Use with
 * {@code @Config(shadows = {...}, instrumentedPackages = "net.sqlcipher")}.
 */
public final class PlainCipherDatabase {

    @Implements(className = "net.sqlcipher.database.SQLiteDatabase", isInAndroidSdk = false)
    public static class ShadowDatabase {
        /**
         * Set by the shadowed constructor; every other shadowed method forwards to it and needs it
         * to be open.
         */
        android.database.sqlite.SQLiteDatabase db;

        @Implementation
        protected static void loadLibs(Context context) {
        }

        @Implementation
        protected void __constructor__(String path, char[] password, SQLiteDatabase.CursorFactory factory, int flags,
                SQLiteDatabaseHook hook) {
            // Password, cursor factory, flags and hook are all ignored: the file is opened
            // unencrypted and created if absent.
            db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null);
        }

        @Implementation
        protected void beginTransaction() {
            db.beginTransaction();
        }

        @Implementation
        protected void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        @Implementation
        protected void endTransaction() {
            db.endTransaction();
        }

        @Implementation
        protected void execSQL(String sql) {
            db.execSQL(sql);
        }

        @Implementation
        protected long insert(String table, String nullColumnHack, ContentValues values) {
            return db.insert(table, nullColumnHack, values);
        }

        @Implementation
        protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return db.update(table, values, whereClause, whereArgs);
        }

        @Implementation
        protected int delete(String table, String whereClause, String[] whereArgs) {
            return db.delete(table, whereClause, whereArgs);
        }

        @Implementation
        protected net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
            // Wrapped because callers expect net.sqlcipher.Cursor, which the platform cursor does
            // not implement.
            return new Rows(db.rawQuery(sql, selectionArgs));
        }

        @Implementation
        protected boolean isOpen() {
            return db.isOpen();
        }

        @Implementation
        protected void close() {
            db.close();
        }
    }

    @Implements(className = "net.sqlcipher.database.SQLiteOpenHelper", isInAndroidSdk = false)
    public static class ShadowOpenHelper {
        /**
         * The real helper behind this shadow, whose private fields supply the context, name and
         * version.
         */
        @RealObject
        private SQLiteOpenHelper helper;
        /**
         * Cached per helper, so repeated calls share one open database.
         */
        private SQLiteDatabase database;

        @Implementation
        protected synchronized SQLiteDatabase getWritableDatabase(String password) {
            // A closed handle is replaced rather than returned.
            if (database == null || !database.isOpen()) {
                // mContext and mName are private fields of the helper, read by reflection.
                Context context = ReflectionHelpers.getField(helper, "mContext");
                // The name resolves inside the app's databases folder.
                java.io.File path = context.getDatabasePath(ReflectionHelpers.getField(helper, "mName"));
                // Creates that folder, which need not exist yet in a fresh test environment.
                path.getParentFile().mkdirs();
                // Goes through the shadowed constructor above, so this opens a plain SQLite file.
                database = new SQLiteDatabase(path.getPath(), password.toCharArray(), null, 0, null);
                // Reaches the platform database behind the shadow to read and set its version.
                android.database.sqlite.SQLiteDatabase db = Shadow.<ShadowDatabase>extract(database).db;
                // User version 0 marks a file never set up; a later open of the same file finds
                // mNewVersion instead and skips onCreate.
                if (db.getVersion() == 0) {
                    helper.onCreate(database);
                    // Stamped after onCreate, so a failing onCreate leaves version 0 and is
                    // retried on the next open.
                    db.setVersion(ReflectionHelpers.getField(helper, "mNewVersion"));
                }
            }
            return database;
        }
    }

    /**
     * Only adapts the type; every call goes to the wrapped platform cursor.
     */
    private static final class Rows extends android.database.CursorWrapper implements net.sqlcipher.Cursor {
        Rows(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
