/*
 * Implements AchievementPromotionDao with SQL on achievement_promotion through the given
 * RoomDatabase. The constructor builds the insert, delete and update adapters once. Each write
 * method runs them inside a transaction that commits only when no exception escapes, so a failing
 * batch leaves the table unchanged. findByCustomerId binds the id into a pooled query and maps the
 * first row. findAll registers its query with the invalidation tracker so the LiveData reloads
 * after writes to the table.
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

import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementPromotionDao_Impl extends AchievementPromotionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AchievementPromotionEntity> __insertionAdapterOfAchievementPromotionEntity;

  private final EntityDeletionOrUpdateAdapter<AchievementPromotionEntity> __deletionAdapterOfAchievementPromotionEntity;

  private final EntityDeletionOrUpdateAdapter<AchievementPromotionEntity> __updateAdapterOfAchievementPromotionEntity;

  public AchievementPromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementPromotionEntity = new EntityInsertionAdapter<AchievementPromotionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out a row with the same key. For example, inserting (7, 250) over an
        // existing (7, 100) leaves (7, 250).
        return "INSERT OR REPLACE INTO `achievement_promotion` (`customer_id`,`promoted_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementPromotionEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        // promoted_at is bound as a long and read back with getLong, so the full 64-bit value is
        // kept.
        stmt.bindLong(2, value.getPromotedAt());
      }
    };
    this.__deletionAdapterOfAchievementPromotionEntity = new EntityDeletionOrUpdateAdapter<AchievementPromotionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `achievement_promotion` WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementPromotionEntity value) {
        stmt.bindLong(1, value.getCustomerId());
      }
    };
    this.__updateAdapterOfAchievementPromotionEntity = new EntityDeletionOrUpdateAdapter<AchievementPromotionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `achievement_promotion` SET `customer_id` = ?,`promoted_at` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementPromotionEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getPromotedAt());
        // The key in WHERE is the entity's own customer id, so only promoted_at of an existing row
        // changes. An unknown id updates nothing.
        stmt.bindLong(3, value.getCustomerId());
      }
    };
  }

  // No type converters are needed, since both columns map to integer types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AchievementPromotionEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is atomic: if any row fails, endTransaction rolls back the rows already written.
      __insertionAdapterOfAchievementPromotionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AchievementPromotionEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a conflict throw, which skips setTransactionSuccessful so the whole batch
      // is undone.
      __updateAdapterOfAchievementPromotionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AchievementPromotionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on customer_id alone. Deleting an absent row does nothing.
      __deletionAdapterOfAchievementPromotionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AchievementPromotionEntity>> findAll() {
    final String _sql = "select * from achievement_promotion";
    // A pooled query held as long as the LiveData and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call() whenever achievement_promotion is written. False means the read is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"achievement_promotion"}, false, new Callable<List<AchievementPromotionEntity>>() {
      @Override
      public List<AchievementPromotionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfPromotedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted_at");
          // An empty table yields an empty list rather than null.
          final List<AchievementPromotionEntity> _result = new ArrayList<AchievementPromotionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementPromotionEntity _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final long _tmpPromotedAt;
            _tmpPromotedAt = _cursor.getLong(_cursorIndexOfPromotedAt);
            _item = new AchievementPromotionEntity(_tmpCustomerId,_tmpPromotedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each rerun closes its cursor, and the query is kept for the next one.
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
  public AchievementPromotionEntity findByCustomerId(final int usersId) {
    final String _sql = "select * from achievement_promotion where customer_id = ?";
    // A single bound argument. The query goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usersId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfPromotedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted_at");
      final AchievementPromotionEntity _result;
      // Only the first row is read, and null is returned when the customer has no row.
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final long _tmpPromotedAt;
        _tmpPromotedAt = _cursor.getLong(_cursorIndexOfPromotedAt);
        _result = new AchievementPromotionEntity(_tmpCustomerId,_tmpPromotedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
