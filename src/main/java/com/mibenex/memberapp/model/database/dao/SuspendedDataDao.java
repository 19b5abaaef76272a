/*
 * Declares the access contract for suspended_data rows keyed by a workout streaks code,
 * implemented over Room by SuspendedDataDao_Impl.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity;

import java.util.List;

public abstract class SuspendedDataDao {

    /**
     * Yields null when no row has the given code.
     */
    abstract public SuspendedDataEntity findByWorkoutStreaksCode(String workoutStreaksCode);

    abstract public LiveData<List<SuspendedDataEntity>> findAll();

    abstract public void insert(SuspendedDataEntity... data);

    abstract public void delete(SuspendedDataEntity data);

    abstract public void update(SuspendedDataEntity... data);
}
