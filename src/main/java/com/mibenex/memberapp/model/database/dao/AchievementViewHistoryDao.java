/*
 * Declares the Room queries for achievement_view_history, which holds a last_view_at value and a
 * shows_new flag per customer_id. AchievementViewHistoryDao_Impl runs writes and lookups
 * synchronously and backs findAll with LiveData that reloads when the table changes.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity;

import java.util.List;

/**
 * Insert overwrites an existing row for the same customer. Update aborts on a conflict, and
 * findByCustomerId returns null when no row exists.
 */
@Dao
public abstract class AchievementViewHistoryDao {

    // 挿入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract public void insert(AchievementViewHistoryEntity... achievementViewHistoryEntity);

    // 編集
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract public void update(AchievementViewHistoryEntity... achievementViewHistoryEntity);

    // 削除
    @Delete
    abstract public void delete(AchievementViewHistoryEntity achievementViewHistoryEntity);

    // すべて取得
    @Query("select * from achievement_view_history")
    abstract public LiveData<List<AchievementViewHistoryEntity>> findAll();

    // customer_id で取得
    @Query("select * from achievement_view_history where customer_id = :usersId")
    abstract public AchievementViewHistoryEntity findByCustomerId(int usersId);
}
