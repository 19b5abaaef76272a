/*
 * Implements AchievementCountDao by running SQL on achievement_count through the given
 * RoomDatabase. The constructor builds the insert, delete and update adapters and a shared
 * increment statement once. Each write opens a transaction and marks it successful before finally
 * ends it, so an exception rolls the whole call back. findByCustomerId binds the id into a pooled
 * query and maps the first row. findAll instead hands its query to the invalidation tracker, which
 * reruns it after writes to the table.
 */
package com.mibenex.memberapp.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mibenex.memberapp.model.database.entity.AchievementCountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementCountDao_Impl extends AchievementCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AchievementCountEntity> __insertionAdapterOfAchievementCountEntity;

  private final EntityDeletionOrUpdateAdapter<AchievementCountEntity> __deletionAdapterOfAchievementCountEntity;

  private final EntityDeletionOrUpdateAdapter<AchievementCountEntity> __updateAdapterOfAchievementCountEntity;

  private final SharedSQLiteStatement __preparedStmtOfIncrementCount;

  public AchievementCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementCountEntity = new EntityInsertionAdapter<AchievementCountEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a row whose key already exists without raising an error, so the stored
        // view_count stays as it was.
        return "INSERT OR IGNORE INTO `achievement_count` (`customer_id`,`view_count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementCountEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getViewCount());
      }
    };
    this.__deletionAdapterOfAchievementCountEntity = new EntityDeletionOrUpdateAdapter<AchievementCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `achievement_count` WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementCountEntity value) {
        stmt.bindLong(1, value.getCustomerId());
      }
    };
    this.__updateAdapterOfAchievementCountEntity = new EntityDeletionOrUpdateAdapter<AchievementCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `achievement_count` SET `customer_id` = ?,`view_count` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementCountEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getViewCount());
        // The WHERE key is bound to the same customer id as the SET, so an update rewrites only
        // view_count of the existing row. When no row has that id, nothing changes.
        stmt.bindLong(3, value.getCustomerId());
      }
    };
    // Compiled once and reused across incrementCount calls through acquire and release.
    this.__preparedStmtOfIncrementCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update achievement_count set view_count = view_count + 1 where customer_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AchievementCountEntity... achievementCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, and conflicting keys are skipped. For example,
      // inserting ids 5 and 6 when 5 already exists adds only 6.
      __insertionAdapterOfAchievementCountEntity.insert(achievementCountEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back if the insert threw, because
      // setTransactionSuccessful was never reached.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AchievementCountEntity... achievementCountEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT turns a constraint conflict into an exception. That skips
      // setTransactionSuccessful and undoes every entity already updated in this batch.
      __updateAdapterOfAchievementCountEntity.handleMultiple(achievementCountEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AchievementCountEntity achievementCountEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row deletes nothing and raises no error.
      __deletionAdapterOfAchievementCountEntity.handle(achievementCountEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AchievementCountEntity>> findAll() {
    final String _sql = "select * from achievement_count";
    // A zero-argument pooled query, kept for the LiveData's lifetime and returned to the pool only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches achievement_count: the tracker reruns call() whenever that table is written, and
    // false runs the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"achievement_count"}, false, new Callable<List<AchievementCountEntity>>() {
      @Override
      public List<AchievementCountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
          // Presized to the row count. An empty table gives an empty list, not null.
          final List<AchievementCountEntity> _result = new ArrayList<AchievementCountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementCountEntity _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final int _tmpViewCount;
            _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
            _item = new AchievementCountEntity(_tmpCustomerId,_tmpViewCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query itself stays for the next rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AchievementCountEntity findByCustomerId(final int usersId) {
    final String _sql = "select * from achievement_count where customer_id = ?";
    // A one-slot pooled query, released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usersId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final AchievementCountEntity _result;
      // Only the first row is mapped. With no match the method returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _result = new AchievementCountEntity(_tmpCustomerId,_tmpViewCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void incrementCount(final int usersId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Releasing it in finally lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, usersId);
    __db.beginTransaction();
    try {
      // Adds one in SQL without reading the value first, so a view_count of 3 becomes 4. An id
      // with no row updates zero rows and creates none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCount.release(_stmt);
    }
  }

  // Lists the type converters this DAO needs. There are none, since every column binds and reads
  // as a plain integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
