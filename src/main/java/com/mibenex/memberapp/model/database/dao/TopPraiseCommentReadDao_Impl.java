/*
 * Implements TopPraiseCommentReadDao on a RoomDatabase for the top_praise_comment_read table,
 * whose rows hold a customer_id and a read_at long mapped to TopPraiseCommentReadEntity. Each
 * write method runs a prebuilt adapter inside one transaction, and delete and update match rows by
 * customer_id. findAll returns LiveData that is re-queried whenever the table is invalidated.
 * findByCustomerId performs a single blocking lookup and returns null when nothing matches.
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

import com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopPraiseCommentReadDao_Impl extends TopPraiseCommentReadDao {
  // Shared database handle through which all adapters, transactions and queries run.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TopPraiseCommentReadEntity> __insertionAdapterOfTopPraiseCommentReadEntity;

  private final EntityDeletionOrUpdateAdapter<TopPraiseCommentReadEntity> __deletionAdapterOfTopPraiseCommentReadEntity;

  private final EntityDeletionOrUpdateAdapter<TopPraiseCommentReadEntity> __updateAdapterOfTopPraiseCommentReadEntity;

  public TopPraiseCommentReadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopPraiseCommentReadEntity = new EntityInsertionAdapter<TopPraiseCommentReadEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a stored row whose key conflicts with the inserted entity,
        // so repeated inserts for one customer do not fail.
        return "INSERT OR REPLACE INTO `top_praise_comment_read` (`customer_id`,`read_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopPraiseCommentReadEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getReadAt());
      }
    };
    this.__deletionAdapterOfTopPraiseCommentReadEntity = new EntityDeletionOrUpdateAdapter<TopPraiseCommentReadEntity>(__db) {
      @Override
      public String createQuery() {
        // Only customer_id decides which row is removed. The entity's read_at is ignored.
        return "DELETE FROM `top_praise_comment_read` WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopPraiseCommentReadEntity value) {
        stmt.bindLong(1, value.getCustomerId());
      }
    };
    this.__updateAdapterOfTopPraiseCommentReadEntity = new EntityDeletionOrUpdateAdapter<TopPraiseCommentReadEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation aborts the statement instead of being skipped.
        return "UPDATE OR ABORT `top_praise_comment_read` SET `customer_id` = ?,`read_at` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopPraiseCommentReadEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        stmt.bindLong(2, value.getReadAt());
        // The WHERE key repeats the customer id bound as the first placeholder, so only read_at
        // actually changes.
        stmt.bindLong(3, value.getCustomerId());
      }
    };
  }

  @Override
  public void insert(final TopPraiseCommentReadEntity... data) {
    // Rejects calls from inside a suspending transaction before the blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction. A failure on any of them rolls back the
      // whole call, because setTransactionSuccessful is then never reached.
      __insertionAdapterOfTopPraiseCommentReadEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TopPraiseCommentReadEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded. An unknown customer id deletes nothing and raises no
      // error.
      __deletionAdapterOfTopPraiseCommentReadEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TopPraiseCommentReadEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity by its customer id. Non-matching entities are no-ops, and the batch
      // commits atomically.
      __updateAdapterOfTopPraiseCommentReadEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TopPraiseCommentReadEntity>> findAll() {
    final String _sql = "select * from top_praise_comment_read";
    // Reused by every re-run of the LiveData callable, so it is released in finalize() and not
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable whenever top_praise_comment_read is invalidated while observed. False
    // means the query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"top_praise_comment_read"}, false, new Callable<List<TopPraiseCommentReadEntity>>() {
      @Override
      public List<TopPraiseCommentReadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          // Sized from the cursor count. An empty table gives an empty list.
          final List<TopPraiseCommentReadEntity> _result = new ArrayList<TopPraiseCommentReadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TopPraiseCommentReadEntity _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final long _tmpReadAt;
            _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt);
            _item = new TopPraiseCommentReadEntity(_tmpCustomerId,_tmpReadAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected along with its LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public TopPraiseCommentReadEntity findByCustomerId(final int customerId) {
    final String _sql = "select * from top_praise_comment_read where customer_id = ?";
    // One-shot query with one argument, released in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final TopPraiseCommentReadEntity _result;
      // Only the first row is read. A customer id with no row yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        final long _tmpReadAt;
        _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt);
        _result = new TopPraiseCommentReadEntity(_tmpCustomerId,_tmpReadAt);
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
    // No type converters are needed, since both columns map directly to int and long.
    return Collections.emptyList();
  }
}
