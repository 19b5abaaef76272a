/*
 * Implements SuspendedDataDao on a RoomDatabase for the suspended_data table, mapping
 * workout_streaks_code, workout_id, restart_point and suspend_at to SuspendedDataEntity. The
 * constructor prepares insert, delete and update adapters once, and each write method runs its
 * adapter inside one transaction on the shared database. findAll returns LiveData that is
 * re-queried whenever suspended_data is invalidated. findByWorkoutStreaksCode runs a single
 * blocking lookup. The string code is the matching key throughout, and a null code is bound as SQL
 * NULL.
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

import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuspendedDataDao_Impl extends SuspendedDataDao {
  // Shared database handle used by every adapter, transaction and query below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuspendedDataEntity> __insertionAdapterOfSuspendedDataEntity;

  private final EntityDeletionOrUpdateAdapter<SuspendedDataEntity> __deletionAdapterOfSuspendedDataEntity;

  private final EntityDeletionOrUpdateAdapter<SuspendedDataEntity> __updateAdapterOfSuspendedDataEntity;

  public SuspendedDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuspendedDataEntity = new EntityInsertionAdapter<SuspendedDataEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an entity whose key conflicts with a stored row overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `suspended_data` (`workout_streaks_code`,`workout_id`,`restart_point`,`suspend_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuspendedDataEntity value) {
        // A null code and a non-null code need different bind calls, so the code is checked before
        // binding.
        if (value.getWorkoutStreaksCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkoutStreaksCode());
        }
        stmt.bindLong(2, value.getWorkoutId());
        stmt.bindLong(3, value.getRestartPoint());
        // The entity's suspend date is written to the column named suspend_at.
        stmt.bindLong(4, value.getSuspendDate());
      }
    };
    this.__deletionAdapterOfSuspendedDataEntity = new EntityDeletionOrUpdateAdapter<SuspendedDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on workout_streaks_code alone. With a null code the WHERE clause compares
        // NULL = NULL, which SQL never treats as true, so nothing is deleted.
        return "DELETE FROM `suspended_data` WHERE `workout_streaks_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuspendedDataEntity value) {
        if (value.getWorkoutStreaksCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkoutStreaksCode());
        }
      }
    };
    this.__updateAdapterOfSuspendedDataEntity = new EntityDeletionOrUpdateAdapter<SuspendedDataEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose code matches. A constraint
        // violation aborts the statement.
        return "UPDATE OR ABORT `suspended_data` SET `workout_streaks_code` = ?,`workout_id` = ?,`restart_point` = ?,`suspend_at` = ? WHERE `workout_streaks_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuspendedDataEntity value) {
        if (value.getWorkoutStreaksCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkoutStreaksCode());
        }
        stmt.bindLong(2, value.getWorkoutId());
        stmt.bindLong(3, value.getRestartPoint());
        stmt.bindLong(4, value.getSuspendDate());
        // The fifth placeholder is the WHERE key, bound from the same code as the first, so the
        // SET leaves the key unchanged. As with delete, a null code matches no row.
        if (value.getWorkoutStreaksCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkoutStreaksCode());
        }
      }
    };
  }

  @Override
  public void insert(final SuspendedDataEntity... data) {
    // Rejects calls made inside a suspending transaction before opening this blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction. An exception skips setTransactionSuccessful, so
      // endTransaction rolls back every entity in the call.
      __insertionAdapterOfSuspendedDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SuspendedDataEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle() is discarded. A code that matches nothing is a silent
      // no-op.
      __deletionAdapterOfSuspendedDataEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuspendedDataEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own code, and all of them commit or roll back together.
      __updateAdapterOfSuspendedDataEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SuspendedDataEntity>> findAll() {
    final String _sql = "select * from suspended_data";
    // Acquired once and reused by every re-run of the callable below, so it is released only in
    // finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever suspended_data is invalidated while it is
    // observed. The false flag means no surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"suspended_data"}, false, new Callable<List<SuspendedDataEntity>>() {
      @Override
      public List<SuspendedDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkoutStreaksCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_streaks_code");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfRestartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "restart_point");
          final int _cursorIndexOfSuspendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "suspend_at");
          // Pre-sized from the cursor count. An empty table gives an empty list, never null.
          final List<SuspendedDataEntity> _result = new ArrayList<SuspendedDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SuspendedDataEntity _item;
            final String _tmpWorkoutStreaksCode;
            // A NULL column is mapped to a null String explicitly, mirroring how null codes are
            // bound on write.
            if (_cursor.isNull(_cursorIndexOfWorkoutStreaksCode)) {
              _tmpWorkoutStreaksCode = null;
            } else {
              _tmpWorkoutStreaksCode = _cursor.getString(_cursorIndexOfWorkoutStreaksCode);
            }
            final int _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
            final long _tmpRestartPoint;
            _tmpRestartPoint = _cursor.getLong(_cursorIndexOfRestartPoint);
            final long _tmpSuspendDate;
            _tmpSuspendDate = _cursor.getLong(_cursorIndexOfSuspendDate);
            _item = new SuspendedDataEntity(_tmpWorkoutStreaksCode,_tmpWorkoutId,_tmpRestartPoint,_tmpSuspendDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query only when the callable is garbage-collected, together with the
        // LiveData that holds it.
        _statement.release();
      }
    });
  }

  @Override
  public SuspendedDataEntity findByWorkoutStreaksCode(final String workoutStreaksCode) {
    final String _sql = "select * from suspended_data where workout_streaks_code = ?";
    // One-shot query with one argument slot, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and workout_streaks_code = NULL is never true, so a null
    // code always yields a null result here.
    if (workoutStreaksCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutStreaksCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkoutStreaksCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_streaks_code");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
      final int _cursorIndexOfRestartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "restart_point");
      final int _cursorIndexOfSuspendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "suspend_at");
      final SuspendedDataEntity _result;
      // Only the first row is used. No match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpWorkoutStreaksCode;
        if (_cursor.isNull(_cursorIndexOfWorkoutStreaksCode)) {
          _tmpWorkoutStreaksCode = null;
        } else {
          _tmpWorkoutStreaksCode = _cursor.getString(_cursorIndexOfWorkoutStreaksCode);
        }
        final int _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        final long _tmpRestartPoint;
        _tmpRestartPoint = _cursor.getLong(_cursorIndexOfRestartPoint);
        final long _tmpSuspendDate;
        _tmpSuspendDate = _cursor.getLong(_cursorIndexOfSuspendDate);
        _result = new SuspendedDataEntity(_tmpWorkoutStreaksCode,_tmpWorkoutId,_tmpRestartPoint,_tmpSuspendDate);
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
    // No type converters are required, because every field maps to a String, int or long column.
    return Collections.emptyList();
  }
}
