/*
 * Implements AchievementViewHistoryDao with SQL on achievement_view_history through the given
 * RoomDatabase. The constructor builds the insert, delete and update adapters once. These store
 * the boolean shows_new as the integer 1 or 0, and the readers turn it back into a boolean. Each
 * write runs in a transaction that commits only when no exception escapes, so a failed batch
 * changes nothing. findByCustomerId maps the first matching row or returns null. findAll gives
 * LiveData whose query the invalidation tracker reruns after writes to the table.
 */
package com.mibenex.memberapp.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementViewHistoryDao_Impl extends AchievementViewHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AchievementViewHistoryEntity> __insertionAdapterOfAchievementViewHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<AchievementViewHistoryEntity> __deletionAdapterOfAchievementViewHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<AchievementViewHistoryEntity> __updateAdapterOfAchievementViewHistoryEntity;

  public AchievementViewHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementViewHistoryEntity = new EntityInsertionAdapter<AchievementViewHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row with the same key, so a second insert for a
        // customer replaces its last_view_at and shows_new.
        return "INSERT OR REPLACE INTO `achievement_view_history` (`customer_id`,`last_view_at`,`shows_new`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementViewHistoryEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getLastViewAt());
        final int _tmp;
        // SQLite has no boolean column type, so true is stored as 1 and false as 0.
        _tmp = value.getShowsNew() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfAchievementViewHistoryEntity = new EntityDeletionOrUpdateAdapter<AchievementViewHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `achievement_view_history` WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementViewHistoryEntity value) {
        stmt.bindLong(1, value.getCustomerId());
      }
    };
    this.__updateAdapterOfAchievementViewHistoryEntity = new EntityDeletionOrUpdateAdapter<AchievementViewHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE key is the entity's own customer id, so only last_view_at and shows_new of an
        // existing row change. An unknown id changes nothing.
        return "UPDATE OR ABORT `achievement_view_history` SET `customer_id` = ?,`last_view_at` = ?,`shows_new` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementViewHistoryEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getLastViewAt());
        final int _tmp;
        _tmp = value.getShowsNew() ? 1 : 0;
        // Uses the same 1/0 encoding as the insert, so both write paths store the flag the same
        // way.
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCustomerId());
      }
    };
  }

  @Override
  public void insert(final AchievementViewHistoryEntity... achievementViewHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the batch, so a failure on any row rolls back the rest.
      __insertionAdapterOfAchievementViewHistoryEntity.insert(achievementViewHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AchievementViewHistoryEntity... achievementViewHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT throws on a constraint conflict. That skips setTransactionSuccessful and undoes
      // the whole batch.
      __updateAdapterOfAchievementViewHistoryEntity.handleMultiple(achievementViewHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AchievementViewHistoryEntity achievementViewHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on customer_id only. An absent row deletes nothing and raises no error.
      __deletionAdapterOfAchievementViewHistoryEntity.handle(achievementViewHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AchievementViewHistoryEntity>> findAll() {
    final String _sql = "select * from achievement_view_history";
    // A pooled query that lives as long as the LiveData and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns call() whenever achievement_view_history is written. False keeps the read
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"achievement_view_history"}, false, new Callable<List<AchievementViewHistoryEntity>>() {
      @Override
      public List<AchievementViewHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfLastViewAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_view_at");
          final int _cursorIndexOfShowsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "shows_new");
          // Presized to the row count. An empty table yields an empty list.
          final List<AchievementViewHistoryEntity> _result = new ArrayList<AchievementViewHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementViewHistoryEntity _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final long _tmpLastViewAt;
            _tmpLastViewAt = _cursor.getLong(_cursorIndexOfLastViewAt);
            final boolean _tmpShowsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowsNew);
            // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
            _tmpShowsNew = _tmp != 0;
            _item = new AchievementViewHistoryEntity(_tmpCustomerId,_tmpLastViewAt,_tmpShowsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, and the query stays for later reruns.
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
  public AchievementViewHistoryEntity findByCustomerId(final int usersId) {
    final String _sql = "select * from achievement_view_history where customer_id = ?";
    // One argument slot for the customer id, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usersId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfLastViewAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_view_at");
      final int _cursorIndexOfShowsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "shows_new");
      final AchievementViewHistoryEntity _result;
      // Only the first row is mapped. No match returns null, which callers must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final long _tmpLastViewAt;
        _tmpLastViewAt = _cursor.getLong(_cursorIndexOfLastViewAt);
        final boolean _tmpShowsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowsNew);
        // Decoded the same way as in findAll: nonzero means true.
        _tmpShowsNew = _tmp != 0;
        _result = new AchievementViewHistoryEntity(_tmpCustomerId,_tmpLastViewAt,_tmpShowsNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the pooled query is not handed out while it is
      // still in use.
      _statement.release();
    }
  }

  // No type converters are needed: shows_new is converted inline and the other columns are
  // integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
