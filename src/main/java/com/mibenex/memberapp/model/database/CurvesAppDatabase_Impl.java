/*
 * Provides the Room-backed SQLite database for seven small tables, most keyed by a customer id.
 * createOpenHelper wraps a delegate at schema version 5 in a RoomOpenHelper, which creates, drops,
 * pre-migrates and validates the schema, and passes it to the framework helper factory with the
 * context and database name. createInvalidationTracker lists the same seven tables so observers
 * are told of writes, and clearAllTables empties them in one transaction. Each DAO getter builds
 * its implementation on first use, passes it this database, and caches it in a volatile field. The
 * table names and columns in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables must be kept in step whenever a table changes.
 */
package com.mibenex.memberapp.model.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.mibenex.memberapp.model.database.dao.AchievementCountDao;
import com.mibenex.memberapp.model.database.dao.AchievementCountDao_Impl;
import com.mibenex.memberapp.model.database.dao.AchievementPromotionDao;
import com.mibenex.memberapp.model.database.dao.AchievementPromotionDao_Impl;
import com.mibenex.memberapp.model.database.dao.AchievementViewHistoryDao;
import com.mibenex.memberapp.model.database.dao.AchievementViewHistoryDao_Impl;
import com.mibenex.memberapp.model.database.dao.StampedDataDao;
import com.mibenex.memberapp.model.database.dao.StampedDataDao_Impl;
import com.mibenex.memberapp.model.database.dao.SuspendedDataDao;
import com.mibenex.memberapp.model.database.dao.SuspendedDataDao_Impl;
import com.mibenex.memberapp.model.database.dao.TopPraiseCommentReadDao;
import com.mibenex.memberapp.model.database.dao.TopPraiseCommentReadDao_Impl;
import com.mibenex.memberapp.model.database.dao.TutorialDataDao;
import com.mibenex.memberapp.model.database.dao.TutorialDataDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database class; all seven DAO fields start null and are filled only by their matching
 * getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesAppDatabase_Impl extends CurvesAppDatabase {
  // Volatile so that a thread reading a DAO field outside the lock in its getter sees a fully
  // constructed instance; the same holds for the six fields below.
  private volatile SuspendedDataDao _suspendedDataDao;

  private volatile StampedDataDao _stampedDataDao;

  private volatile TutorialDataDao _tutorialDataDao;

  private volatile AchievementPromotionDao _achievementPromotionDao;

  private volatile AchievementCountDao _achievementCountDao;

  private volatile AchievementViewHistoryDao _achievementViewHistoryDao;

  private volatile TopPraiseCommentReadDao _topPraiseCommentReadDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 5 is the schema version kept in the file; a file at another version goes through the
    // migrations from the configuration, and onValidateSchema then checks the result before the
    // database is used.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Unlike the other tables, this one is keyed by a TEXT code rather than a customer id, so
        // it holds at most one row per code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suspended_data` (`workout_streaks_code` TEXT NOT NULL, `workout_id` INTEGER NOT NULL, `restart_point` INTEGER NOT NULL, `suspend_at` INTEGER NOT NULL, PRIMARY KEY(`workout_streaks_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamped_data` (`customer_id` INTEGER NOT NULL, `stamped_at` INTEGER NOT NULL, `shows_stamp` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
        // The key spans two columns, so a customer can hold one row per tutorial type: customer 7
        // with types 1 and 2 gives two rows, while a second row for (7, 1) clashes with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tutorial_data` (`customer_id` INTEGER NOT NULL, `tutorial_at` INTEGER NOT NULL, `tutorial_type` INTEGER NOT NULL, PRIMARY KEY(`customer_id`, `tutorial_type`))");
        // This table and the four below are keyed by customer_id alone, so each holds at most one
        // row per customer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_promotion` (`customer_id` INTEGER NOT NULL, `promoted_at` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_count` (`customer_id` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_view_history` (`customer_id` INTEGER NOT NULL, `last_view_at` INTEGER NOT NULL, `shows_new` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_praise_comment_read` (`customer_id` INTEGER NOT NULL, `read_at` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
        // room_master_table holds one row whose identity hash Room compares on open, to catch a
        // schema that changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row with id 42 instead of failing on its primary
        // key; the hash here must equal the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8d94fc0f8720f588d7ba12f043c334d')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the seven entity tables are dropped and room_master_table stays; IF EXISTS keeps a
        // partly created schema from making the drop fail.
        _db.execSQL("DROP TABLE IF EXISTS `suspended_data`");
        _db.execSQL("DROP TABLE IF EXISTS `stamped_data`");
        _db.execSQL("DROP TABLE IF EXISTS `tutorial_data`");
        _db.execSQL("DROP TABLE IF EXISTS `achievement_promotion`");
        _db.execSQL("DROP TABLE IF EXISTS `achievement_count`");
        _db.execSQL("DROP TABLE IF EXISTS `achievement_view_history`");
        _db.execSQL("DROP TABLE IF EXISTS `top_praise_comment_read`");
        if (mCallbacks != null) {
          // The callbacks' hooks are empty; each callback is only null-checked
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs once, after createAllTables, on a newly created file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set first so the base class holds the open connection, and
        // internalInitInvalidationTracker then sets up change tracking on that same connection
        // before any query is observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drop leftover FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        // Trigger names are first copied into a list and the cursor is closed, and only then are
        // triggers dropped, so sqlite_master is not changed while it is still being read.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger in the file is left in
          // place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      // Nothing runs after a migration; validation of the migrated schema happens in
      // onValidateSchema.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key
        // (1-based, 0 when outside the key), default value (none here) and where the definition
        // came from.
        final HashMap<String, TableInfo.Column> _columnsSuspendedData = new HashMap<String, TableInfo.Column>(4);
        _columnsSuspendedData.put("workout_streaks_code", new TableInfo.Column("workout_streaks_code", "TEXT", true, 1, null, 1));
        _columnsSuspendedData.put("workout_id", new TableInfo.Column("workout_id", "INTEGER", true, 0, null, 1));
        _columnsSuspendedData.put("restart_point", new TableInfo.Column("restart_point", "INTEGER", true, 0, null, 1));
        _columnsSuspendedData.put("suspend_at", new TableInfo.Column("suspend_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuspendedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuspendedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuspendedData = new TableInfo("suspended_data", _columnsSuspendedData, _foreignKeysSuspendedData, _indicesSuspendedData);
        // TableInfo.read builds the same structure from the live file, so equals compares declared
        // columns, keys and indices against what is really on disk.
        final TableInfo _existingSuspendedData = TableInfo.read(_db, "suspended_data");
        // The first table that does not match returns false with an expected/found message, and
        // the tables after it are not checked; RoomOpenHelper turns a false result into an error
        // when the database is opened.
        if (!_infoSuspendedData.equals(_existingSuspendedData)) {
          return new RoomOpenHelper.ValidationResult(false, "suspended_data(com.mibenex.memberapp.model.database.entity.SuspendedDataEntity).\n"
                  + " Expected:\n" + _infoSuspendedData + "\n"
                  + " Found:\n" + _existingSuspendedData);
        }
        final HashMap<String, TableInfo.Column> _columnsStampedData = new HashMap<String, TableInfo.Column>(3);
        _columnsStampedData.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, 1));
        _columnsStampedData.put("stamped_at", new TableInfo.Column("stamped_at", "INTEGER", true, 0, null, 1));
        _columnsStampedData.put("shows_stamp", new TableInfo.Column("shows_stamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampedData = new TableInfo("stamped_data", _columnsStampedData, _foreignKeysStampedData, _indicesStampedData);
        final TableInfo _existingStampedData = TableInfo.read(_db, "stamped_data");
        if (!_infoStampedData.equals(_existingStampedData)) {
          return new RoomOpenHelper.ValidationResult(false, "stamped_data(com.mibenex.memberapp.model.database.entity.StampedDataEntity).\n"
                  + " Expected:\n" + _infoStampedData + "\n"
                  + " Found:\n" + _existingStampedData);
        }
        final HashMap<String, TableInfo.Column> _columnsTutorialData = new HashMap<String, TableInfo.Column>(3);
        _columnsTutorialData.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, 1));
        _columnsTutorialData.put("tutorial_at", new TableInfo.Column("tutorial_at", "INTEGER", true, 0, null, 1));
        // Key position 2 follows the PRIMARY KEY(customer_id, tutorial_type) order in
        // createAllTables; swapping the key order there means swapping these positions too.
        _columnsTutorialData.put("tutorial_type", new TableInfo.Column("tutorial_type", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorialData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTutorialData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorialData = new TableInfo("tutorial_data", _columnsTutorialData, _foreignKeysTutorialData, _indicesTutorialData);
        final TableInfo _existingTutorialData = TableInfo.read(_db, "tutorial_data");
        if (!_infoTutorialData.equals(_existingTutorialData)) {
          return new RoomOpenHelper.ValidationResult(false, "tutorial_data(com.mibenex.memberapp.model.database.entity.TutorialDataEntity).\n"
                  + " Expected:\n" + _infoTutorialData + "\n"
                  + " Found:\n" + _existingTutorialData);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievementPromotion = new HashMap<String, TableInfo.Column>(2);
        _columnsAchievementPromotion.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, 1));
        _columnsAchievementPromotion.put("promoted_at", new TableInfo.Column("promoted_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementPromotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementPromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementPromotion = new TableInfo("achievement_promotion", _columnsAchievementPromotion, _foreignKeysAchievementPromotion, _indicesAchievementPromotion);
        final TableInfo _existingAchievementPromotion = TableInfo.read(_db, "achievement_promotion");
        if (!_infoAchievementPromotion.equals(_existingAchievementPromotion)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_promotion(com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity).\n"
                  + " Expected:\n" + _infoAchievementPromotion + "\n"
                  + " Found:\n" + _existingAchievementPromotion);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievementCount = new HashMap<String, TableInfo.Column>(2);
        _columnsAchievementCount.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, 1));
        _columnsAchievementCount.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementCount = new TableInfo("achievement_count", _columnsAchievementCount, _foreignKeysAchievementCount, _indicesAchievementCount);
        final TableInfo _existingAchievementCount = TableInfo.read(_db, "achievement_count");
        if (!_infoAchievementCount.equals(_existingAchievementCount)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_count(com.mibenex.memberapp.model.database.entity.AchievementCountEntity).\n"
                  + " Expected:\n" + _infoAchievementCount + "\n"
                  + " Found:\n" + _existingAchievementCount);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievementViewHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsAchievementViewHistory.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, 1));
        _columnsAchievementViewHistory.put("last_view_at", new TableInfo.Column("last_view_at", "INTEGER", true, 0, null, 1));
        _columnsAchievementViewHistory.put("shows_new", new TableInfo.Column("shows_new", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementViewHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementViewHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementViewHistory = new TableInfo("achievement_view_history", _columnsAchievementViewHistory, _foreignKeysAchievementViewHistory, _indicesAchievementViewHistory);
        final TableInfo _existingAchievementViewHistory = TableInfo.read(_db, "achievement_view_history");
        if (!_infoAchievementViewHistory.equals(_existingAchievementViewHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_view_history(com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity).\n"
                  + " Expected:\n" + _infoAchievementViewHistory + "\n"
                  + " Found:\n" + _existingAchievementViewHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTopPraiseCommentRead = new HashMap<String, TableInfo.Column>(2);
        _columnsTopPraiseCommentRead.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, 1));
        _columnsTopPraiseCommentRead.put("read_at", new TableInfo.Column("read_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopPraiseCommentRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopPraiseCommentRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopPraiseCommentRead = new TableInfo("top_praise_comment_read", _columnsTopPraiseCommentRead, _foreignKeysTopPraiseCommentRead, _indicesTopPraiseCommentRead);
        final TableInfo _existingTopPraiseCommentRead = TableInfo.read(_db, "top_praise_comment_read");
        if (!_infoTopPraiseCommentRead.equals(_existingTopPraiseCommentRead)) {
          return new RoomOpenHelper.ValidationResult(false, "top_praise_comment_read(com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity).\n"
                  + " Expected:\n" + _infoTopPraiseCommentRead + "\n"
                  + " Found:\n" + _existingTopPraiseCommentRead);
        }
        // Reached only when all seven tables match their declared shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c8d94fc0f8720f588d7ba12f043c334d", "0107bf4f30ecb6204ed668b969cdbc4e");
    // The context and name come from the configuration; a null name gives an in-memory database
    // under the Android framework helper, while a null context is rejected just below.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework factory
    final androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory _factory = (androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The returned helper does not open the file yet; the delegate callbacks run when a readable
    // or writable database is first requested.
    return _factory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables, since only writes to listed tables notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "suspended_data","stamped_data","tutorial_data","achievement_promotion","achievement_count","achievement_view_history","top_praise_comment_read");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed in
    // the configuration.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs run in one transaction, so they are committed together or, when one
      // fails, rolled back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `suspended_data`");
      _db.execSQL("DELETE FROM `stamped_data`");
      _db.execSQL("DELETE FROM `tutorial_data`");
      _db.execSQL("DELETE FROM `achievement_promotion`");
      _db.execSQL("DELETE FROM `achievement_count`");
      _db.execSQL("DELETE FROM `achievement_view_history`");
      _db.execSQL("DELETE FROM `top_praise_comment_read`");
      // Reached only when every DELETE succeeded; otherwise endTransaction below rolls the
      // transaction back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.inTransaction() is false. It also runs after a failed DELETE, since it sits
      // in the finally block.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check them against the converters given in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SuspendedDataDao.class, SuspendedDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampedDataDao.class, StampedDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TutorialDataDao.class, TutorialDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementPromotionDao.class, AchievementPromotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementCountDao.class, AchievementCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementViewHistoryDao.class, AchievementViewHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopPraiseCommentReadDao.class, TopPraiseCommentReadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since no auto-migration needs a spec class.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so moving between versions relies on migrations supplied in
    // the configuration.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SuspendedDataDao getSuspendedDataDao() {
    // Fast path with no lock once the DAO exists; the volatile read is enough to see the finished
    // instance.
    if (_suspendedDataDao != null) {
      return _suspendedDataDao;
    } else {
      // All seven getters lock on this database, so creating one DAO briefly blocks creation of
      // the others but not reads of ones that already exist.
      synchronized(this) {
        // Checked again under the lock: when two threads both see null above, the first creates
        // the DAO and the second finds it set here, so both get the same instance.
        if(_suspendedDataDao == null) {
          _suspendedDataDao = new SuspendedDataDao_Impl(this);
        }
        return _suspendedDataDao;
      }
    }
  }

  @Override
  public StampedDataDao getStampedDataDao() {
    // Same lazy, locked, create-once path as the suspended-data getter, so every caller shares one
    // StampedDataDao_Impl.
    if (_stampedDataDao != null) {
      return _stampedDataDao;
    } else {
      synchronized(this) {
        if(_stampedDataDao == null) {
          _stampedDataDao = new StampedDataDao_Impl(this);
        }
        return _stampedDataDao;
      }
    }
  }

  @Override
  public TutorialDataDao getTutorialDataDao() {
    // Created at most once under the lock on this database and then returned to every caller
    // without locking.
    if (_tutorialDataDao != null) {
      return _tutorialDataDao;
    } else {
      synchronized(this) {
        if(_tutorialDataDao == null) {
          _tutorialDataDao = new TutorialDataDao_Impl(this);
        }
        return _tutorialDataDao;
      }
    }
  }

  @Override
  public AchievementPromotionDao getAchievementPromotionDao() {
    // Follows the same double-checked creation; the instance is given this database when built.
    if (_achievementPromotionDao != null) {
      return _achievementPromotionDao;
    } else {
      synchronized(this) {
        if(_achievementPromotionDao == null) {
          _achievementPromotionDao = new AchievementPromotionDao_Impl(this);
        }
        return _achievementPromotionDao;
      }
    }
  }

  @Override
  public AchievementCountDao getAchievementCountDao() {
    // Same pattern: a lock-free check first, then a locked re-check before building the
    // implementation.
    if (_achievementCountDao != null) {
      return _achievementCountDao;
    } else {
      synchronized(this) {
        if(_achievementCountDao == null) {
          _achievementCountDao = new AchievementCountDao_Impl(this);
        }
        return _achievementCountDao;
      }
    }
  }

  @Override
  public AchievementViewHistoryDao getAchievementViewHistoryDao() {
    // Shared single instance, built on first request under the database lock.
    if (_achievementViewHistoryDao != null) {
      return _achievementViewHistoryDao;
    } else {
      synchronized(this) {
        if(_achievementViewHistoryDao == null) {
          _achievementViewHistoryDao = new AchievementViewHistoryDao_Impl(this);
        }
        return _achievementViewHistoryDao;
      }
    }
  }

  @Override
  public TopPraiseCommentReadDao getTopPraiseCommentReadDao() {
    // Last of the seven getters, using the same double-checked, volatile-backed creation as the
    // rest.
    if (_topPraiseCommentReadDao != null) {
      return _topPraiseCommentReadDao;
    } else {
      synchronized(this) {
        if(_topPraiseCommentReadDao == null) {
          _topPraiseCommentReadDao = new TopPraiseCommentReadDao_Impl(this);
        }
        return _topPraiseCommentReadDao;
      }
    }
  }
}
