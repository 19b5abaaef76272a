/*
 * Implements reads and writes for the tutorial_data table of a Room database. Writes go through
 * three statement adapters that the constructor builds once, and each write runs in its own
 * transaction. Reads build TutorialDataEntity objects from the customer_id, tutorial_at and
 * tutorial_type columns, looking each column up by name. findAll returns LiveData that Room's
 * invalidation tracker re-queries after tutorial_data changes. The two finders run at once on the
 * calling thread and return null when no row matches. Delete and update pick rows by customer_id
 * together with tutorial_type.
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

import com.mibenex.memberapp.model.database.entity.TutorialDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TutorialDataDao_Impl extends TutorialDataDao {
  private final RoomDatabase __db;

  /**
   * Inserts use INSERT OR REPLACE, so a new row that clashes with an existing row on a unique key
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<TutorialDataEntity> __insertionAdapterOfTutorialDataEntity;

  private final EntityDeletionOrUpdateAdapter<TutorialDataEntity> __deletionAdapterOfTutorialDataEntity;

  private final EntityDeletionOrUpdateAdapter<TutorialDataEntity> __updateAdapterOfTutorialDataEntity;

  public TutorialDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTutorialDataEntity = new EntityInsertionAdapter<TutorialDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tutorial_data` (`customer_id`,`tutorial_at`,`tutorial_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialDataEntity value) {
        // Bind positions start at 1 and follow the column order of the INSERT statement above.
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getTutorialAt());
        stmt.bindLong(3, value.getTutorialType());
      }
    };
    this.__deletionAdapterOfTutorialDataEntity = new EntityDeletionOrUpdateAdapter<TutorialDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tutorial_data` WHERE `customer_id` = ? AND `tutorial_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialDataEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getTutorialType());
      }
    };
    this.__updateAdapterOfTutorialDataEntity = new EntityDeletionOrUpdateAdapter<TutorialDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 carry the new values and 4 to 5 pick the row. A constraint violation
        // aborts only this statement.
        return "UPDATE OR ABORT `tutorial_data` SET `customer_id` = ?,`tutorial_at` = ?,`tutorial_type` = ? WHERE `customer_id` = ? AND `tutorial_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TutorialDataEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getTutorialAt());
        stmt.bindLong(3, value.getTutorialType());
        // Positions 4 and 5 repeat the key from the same entity, so an update never moves a row to
        // another key. In effect only tutorial_at changes: an entity with customer 7 and type 2
        // rewrites the tutorial_at of the row for customer 7 and type 2.
        stmt.bindLong(4, value.getCustomerId());
        stmt.bindLong(5, value.getTutorialType());
      }
    };
  }

  @Override
  public void insert(final TutorialDataEntity... entity) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole varargs batch commit together. If the adapter throws,
    // setTransactionSuccessful is skipped, and endTransaction in finally rolls back every row of
    // the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTutorialDataEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TutorialDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity is deleted. If no row matches its customer_id and tutorial_type, nothing
      // is removed and no error is raised.
      __deletionAdapterOfTutorialDataEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TutorialDataEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for each entity in array order. An entity with no matching row
      // changes nothing.
      __updateAdapterOfTutorialDataEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TutorialDataEntity>> findAll() {
    final String _sql = "select * from tutorial_data";
    // The statement has no bind arguments and is kept for the lifetime of the LiveData, because
    // every re-query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable when tutorial_data is invalidated while the LiveData has active
    // observers. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tutorial_data"}, false, new Callable<List<TutorialDataEntity>>() {
      @Override
      public List<TutorialDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfTutorialAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_at");
          final int _cursorIndexOfTutorialType = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_type");
          // An empty table gives an empty list, never null. The list's capacity is taken from the
          // cursor's row count.
          final List<TutorialDataEntity> _result = new ArrayList<TutorialDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TutorialDataEntity _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final long _tmpTutorialAt;
            _tmpTutorialAt = _cursor.getLong(_cursorIndexOfTutorialAt);
            final int _tmpTutorialType;
            _tmpTutorialType = _cursor.getInt(_cursorIndexOfTutorialType);
            _item = new TutorialDataEntity(_tmpCustomerId,_tmpTutorialAt,_tmpTutorialType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage-collected, since every
      // invalidation must be able to query again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TutorialDataEntity findByCustomerId(final int customerId) {
    // Runs on the calling thread. There is no ORDER BY, so when a customer has several tutorial
    // types the row returned is whichever the cursor yields first.
    final String _sql = "select * from tutorial_data where customer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfTutorialAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_at");
      final int _cursorIndexOfTutorialType = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_type");
      final TutorialDataEntity _result;
      // moveToFirst is false for an empty result, which is the case that returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final long _tmpTutorialAt;
        _tmpTutorialAt = _cursor.getLong(_cursorIndexOfTutorialAt);
        final int _tmpTutorialType;
        _tmpTutorialType = _cursor.getInt(_cursorIndexOfTutorialType);
        _result = new TutorialDataEntity(_tmpCustomerId,_tmpTutorialAt,_tmpTutorialType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, on both normal return and exception.
      _statement.release();
    }
  }

  @Override
  public TutorialDataEntity findByCustomerIdAndTutorialType(final int customerId, final int type) {
    // Both customer_id and tutorial_type must match. Only the first cursor row is read, and no
    // match returns null.
    final String _sql = "select * from tutorial_data where customer_id = ? and tutorial_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfTutorialAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_at");
      final int _cursorIndexOfTutorialType = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_type");
      final TutorialDataEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final long _tmpTutorialAt;
        _tmpTutorialAt = _cursor.getLong(_cursorIndexOfTutorialAt);
        final int _tmpTutorialType;
        _tmpTutorialType = _cursor.getInt(_cursorIndexOfTutorialType);
        _result = new TutorialDataEntity(_tmpCustomerId,_tmpTutorialAt,_tmpTutorialType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int or a long, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
