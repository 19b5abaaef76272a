/*
 * Declares the Room queries for achievement_promotion, which stores one promoted_at value per
 * customer_id. Writes and single lookups are synchronous, and findAll returns LiveData that
 * watches the table.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity;

import java.util.List;

@Dao
public abstract class AchievementPromotionDao {

    /**
     * An insert for an existing customer_id replaces that row instead of being skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract public void insert(AchievementPromotionEntity... entity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract public void update(AchievementPromotionEntity... entity);

    @Delete
    abstract public void delete(AchievementPromotionEntity entity);

    @Query("select * from achievement_promotion")
    abstract public LiveData<List<AchievementPromotionEntity>> findAll();

    /**
     * Returns the matching row, or null when the customer has none.
     */
    @Query("select * from achievement_promotion where customer_id = :usersId")
    abstract public AchievementPromotionEntity findByCustomerId(int usersId);
}
