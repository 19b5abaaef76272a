/*
 * Defines the Room database that keeps per-customer app state in seven tables and hands out a
 * shared instance of it. getDatabase returns the cached instance when one exists; otherwise, under
 * a lock on the companion object, it defines the four schema migrations and builds the database
 * from the application context. Room runs the migrations in sequence from the stored file's
 * version up to 5, then checks the tables against the entity classes, so each migration's SQL must
 * match those definitions exactly.
 */
package com.mibenex.memberapp.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mibenex.memberapp.model.database.dao.AchievementCountDao
import com.mibenex.memberapp.model.database.dao.AchievementPromotionDao
import com.mibenex.memberapp.model.database.dao.AchievementViewHistoryDao
import com.mibenex.memberapp.model.database.dao.StampedDataDao
import com.mibenex.memberapp.model.database.dao.SuspendedDataDao
import com.mibenex.memberapp.model.database.dao.TopPraiseCommentReadDao
import com.mibenex.memberapp.model.database.dao.TutorialDataDao
import com.mibenex.memberapp.model.database.entity.AchievementCountEntity
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity
import com.mibenex.memberapp.model.database.entity.TutorialDataEntity

/**
 * Version 5 must equal the end version of the last migration; with exportSchema false Room writes
 * no schema file, so the migration SQL is the only record of earlier schemas.
 */
@Database(
    entities = [
        StampedDataEntity::class,
        SuspendedDataEntity::class,
        TutorialDataEntity::class,
        AchievementPromotionEntity::class,
        AchievementCountEntity::class,
        AchievementViewHistoryEntity::class,
        TopPraiseCommentReadEntity::class
    ],
    version = 5,
    exportSchema = false
)
abstract class CurvesAppDatabase : RoomDatabase() {
    /**
     * Room generates the implementation behind each DAO property on the built database.
     */
    abstract val stampedDataDao: StampedDataDao
    abstract val suspendedDataDao: SuspendedDataDao
    abstract val tutorialDataDao: TutorialDataDao
    abstract val achievementPromotionDao: AchievementPromotionDao
    abstract val achievementCountDao: AchievementCountDao
    abstract val achievementViewHistoryDao: AchievementViewHistoryDao
    abstract val topPraiseCommentReadDao: TopPraiseCommentReadDao
    companion object {
        fun getDatabase(context: Context): CurvesAppDatabase {
            // Fast path without locking; @Volatile on mInstance makes a database built by one
            // thread visible to the others.
            mInstance?.let { return it }
            val instance = synchronized(this) {
                val MIGRATION_1_2 = object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `tutorial_data` (`customer_id` INTEGER NOT NULL, `tutorial_at` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))"
                        )
                    }
                }

                val MIGRATION_2_3 = object : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // SQLite needs a default to add a NOT NULL column to a table that may hold
                        // rows, so existing tutorial rows get tutorial_type 0.
                        database.execSQL(
                            "ALTER TABLE `tutorial_data` ADD `tutorial_type` INTEGER NOT NULL DEFAULT 0"
                        )
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `achievement_promotion` (`customer_id` INTEGER NOT NULL, `promoted_at` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))"
                        )
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `achievement_count` (`customer_id` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))"
                        )
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `achievement_view_history` (`customer_id` INTEGER NOT NULL, `last_view_at` INTEGER NOT NULL, `shows_new` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))"
                        )
                    }
                }

                val MIGRATION_3_4 = object : Migration(3, 4) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `top_praise_comment_read` (`customer_id` INTEGER NOT NULL, `read_at` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))"
                        )
                    }
                }

                // Rebuilds tutorial_data so that the primary key covers both customer_id and tutorial_type
                val MIGRATION_4_5 = object : Migration(4, 5) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // SQLite's ALTER TABLE cannot change a primary key, hence the copy out to
                        // temp_table and back.
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `temp_table` (`customer_id` INTEGER NOT NULL, `tutorial_at` INTEGER NOT NULL,`tutorial_type` INTEGER NOT NULL DEFAULT 0)"
                        )
                        // SELECT * copies by position, which works because tutorial_data's columns
                        // are customer_id, tutorial_at, tutorial_type in that order once
                        // MIGRATION_2_3 appended tutorial_type.
                        database.execSQL(
                            "INSERT INTO `temp_table` SELECT * FROM `tutorial_data`"
                        )
                        database.execSQL(
                            "DROP TABLE `tutorial_data`"
                        )
                        // The old key was customer_id alone, so copied rows cannot collide under
                        // the composite key; customer 7 with type 0 stays a single row.
                        database.execSQL(
                            "CREATE TABLE `tutorial_data` (`customer_id` INTEGER NOT NULL, `tutorial_at` INTEGER NOT NULL,`tutorial_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`customer_id`,`tutorial_type`))"
                        )
                        database.execSQL(
                            "INSERT INTO `tutorial_data`(`customer_id`, `tutorial_at`,`tutorial_type`) SELECT `customer_id`, `tutorial_at`,`tutorial_type` FROM `temp_table`"
                        )
                        database.execSQL(
                            "DROP TABLE `temp_table`"
                        )
                    }
                }

                // applicationContext stops the long-lived database from holding an Activity;
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                // throwing, and a stored version with no migration path to 5 makes Room throw on
                // open.
                Room.databaseBuilder(
                    context.applicationContext, CurvesAppDatabase::class.java,
                    databaseName
                ).allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5).build()
            }
            mInstance = instance
            return instance
        }

        @Volatile
        private var mInstance: CurvesAppDatabase? = null
        /**
         * Changing this name would open a new, empty database file instead of migrating the
         * existing one.
         */
        private const val databaseName: String = "curves_app.db"
    }
}
