/*
 * Implements StampedDataDao on a RoomDatabase for the stamped_data table, mapping customer_id,
 * stamped_at and shows_stamp to StampedDataEntity. The constructor builds three statement adapters
 * once. insert, delete and update each run their adapter inside one transaction on the shared
 * database. findAll returns LiveData that re-runs its query whenever stamped_data is invalidated,
 * while findByCustomerId runs a single blocking query. Delete, update and lookup all match rows by
 * customer_id.
 */
package com.mibenex.memberapp.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mibenex.memberapp.model.database.entity.StampedDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StampedDataDao_Impl extends StampedDataDao {
  // Shared database handle: every statement, transaction and invalidation-tracked query in this
  // class goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StampedDataEntity> __insertionAdapterOfStampedDataEntity;

  private final EntityDeletionOrUpdateAdapter<StampedDataEntity> __deletionAdapterOfStampedDataEntity;

  private final EntityDeletionOrUpdateAdapter<StampedDataEntity> __updateAdapterOfStampedDataEntity;

  public StampedDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Prepared insert reused by insert(). INSERT OR REPLACE means a row that conflicts with an
    // existing key is overwritten instead of raising an error.
    this.__insertionAdapterOfStampedDataEntity = new EntityInsertionAdapter<StampedDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamped_data` (`customer_id`,`stamped_at`,`shows_stamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampedDataEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getStampedAt());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Both
        // readers turn any nonzero value back into true, so a stored 2 reads as true.
        _tmp = value.getShowsStamp() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Deletes match on customer_id alone, so the other fields of the passed entity do not affect
    // which row is removed.
    this.__deletionAdapterOfStampedDataEntity = new EntityDeletionOrUpdateAdapter<StampedDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stamped_data` WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampedDataEntity value) {
        stmt.bindLong(1, value.getCustomerId());
      }
    };
    this.__updateAdapterOfStampedDataEntity = new EntityDeletionOrUpdateAdapter<StampedDataEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites all three columns of the row whose customer_id equals the
        // entity's. A constraint violation aborts the statement.
        return "UPDATE OR ABORT `stamped_data` SET `customer_id` = ?,`stamped_at` = ?,`shows_stamp` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampedDataEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getStampedAt());
        final int _tmp;
        _tmp = value.getShowsStamp() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The WHERE key is bound from the same customer id as the first placeholder, so an update
        // rewrites the row's values but never moves it to another id.
        stmt.bindLong(4, value.getCustomerId());
      }
    };
  }

  @Override
  public void insert(final StampedDataEntity... stampedData) {
    // Rejects calls made from inside a suspending transaction before this blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfStampedDataEntity.insert(stampedData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StampedDataEntity stampedData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of deleted rows, which is discarded here. Deleting an entity
      // whose customer_id is absent changes nothing and raises no error.
      __deletionAdapterOfStampedDataEntity.handle(stampedData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StampedDataEntity... stampedData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity. Entities with no matching customer_id
      // change nothing, and the batch commits or rolls back as a whole.
      __updateAdapterOfStampedDataEntity.handleMultiple(stampedData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<StampedDataEntity>> findAll() {
    final String _sql = "select * from stamped_data";
    // The query object is acquired once and reused for every re-run of the callable, so it is
    // released in finalize() and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers are re-queried each time stamped_data is written through this database. The false
    // flag means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stamped_data"}, false, new Callable<List<StampedDataEntity>>() {
      @Override
      public List<StampedDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfStampedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at");
          final int _cursorIndexOfShowsStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shows_stamp");
          // The cursor count sizes the list up front. An empty table yields an empty list, not
          // null.
          final List<StampedDataEntity> _result = new ArrayList<StampedDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StampedDataEntity _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final long _tmpStampedAt;
            _tmpStampedAt = _cursor.getLong(_cursorIndexOfStampedAt);
            final boolean _tmpShowsStamp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowsStamp);
            _tmpShowsStamp = _tmp != 0;
            _item = new StampedDataEntity(_tmpCustomerId,_tmpStampedAt,_tmpShowsStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable itself is garbage-collected, that is,
        // once the LiveData is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public StampedDataEntity findByCustomerId(final int customerId) {
    final String _sql = "select * from stamped_data where customer_id = ?";
    // One-shot query with one argument slot, released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfStampedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at");
      final int _cursorIndexOfShowsStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shows_stamp");
      final StampedDataEntity _result;
      // Only the first row is read. When no row has this customer_id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final long _tmpStampedAt;
        _tmpStampedAt = _cursor.getLong(_cursorIndexOfStampedAt);
        final boolean _tmpShowsStamp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowsStamp);
        _tmpShowsStamp = _tmp != 0;
        _result = new StampedDataEntity(_tmpCustomerId,_tmpStampedAt,_tmpShowsStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty list: no type converters are needed, since every column maps directly to an int, a
    // long or a 0/1 flag.
    return Collections.emptyList();
  }
}
