/*
 * Declares the Room queries for achievement_count, a table holding one view_count per customer_id.
 * AchievementCountDao_Impl supplies the bodies: writes and single lookups run synchronously on the
 * caller's thread, and findAll returns LiveData that reloads whenever the table changes.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mibenex.memberapp.model.database.entity.AchievementCountEntity;

import java.util.List;

/**
 * Insert keeps an existing row on a key conflict, so it never resets a count. incrementCount
 * changes nothing when the customer has no row, so a row must be inserted first.
 */
@Dao
public abstract class AchievementCountDao {

    // 挿入
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract public void insert(AchievementCountEntity... achievementCountEntities);

    // 編集
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract public void update(AchievementCountEntity... achievementCountEntities);

    // 削除
    @Delete
    abstract public void delete(AchievementCountEntity achievementCountEntity);

    // すべて取得
    @Query("select * from achievement_count")
    abstract public LiveData<List<AchievementCountEntity>> findAll();

    // customer_id で取得
    @Query("select * from achievement_count where customer_id = :usersId")
    abstract public AchievementCountEntity findByCustomerId(int usersId);

    // view_count を 1 増やす
    @Query("update achievement_count set view_count = view_count + 1 where customer_id = :usersId")
    abstract public void incrementCount(int usersId);
}
