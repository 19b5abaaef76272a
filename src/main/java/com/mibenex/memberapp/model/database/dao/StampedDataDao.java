/*
 * Declares the Room queries for stamped_data, looked up by customer_id. It has synchronous writes
 * and lookups and a LiveData view of the whole table.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mibenex.memberapp.model.database.entity.StampedDataEntity;

import java.util.List;

@Dao
public abstract class StampedDataDao {

    /**
     * A row whose key already exists is replaced, not kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract public void insert(StampedDataEntity... entity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract public void update(StampedDataEntity... entity);

    @Delete
    abstract public void delete(StampedDataEntity entity);

    @Query("select * from stamped_data")
    abstract public LiveData<List<StampedDataEntity>> findAll();

    /**
     * Room returns the first matching row, or null when there is none.
     */
    @Query("select * from stamped_data where customer_id = :usersId")
    abstract public StampedDataEntity findByCustomerId(int usersId);
}
