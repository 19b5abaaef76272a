/*
 * Declares the data-access contract for TutorialDataEntity rows: lookup by customer id, or by
 * customer id together with a tutorial type, an observable list of all rows, and insert, delete
 * and update of one or more entities.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.model.database.entity.TutorialDataEntity;

import java.util.List;

public abstract class TutorialDataDao {

    abstract public TutorialDataEntity findByCustomerId(int customerId);

    abstract public TutorialDataEntity findByCustomerIdAndTutorialType(int customerId, int tutorialType);

    abstract public LiveData<List<TutorialDataEntity>> findAll();

    abstract public void insert(TutorialDataEntity... data);

    abstract public void delete(TutorialDataEntity data);

    abstract public void update(TutorialDataEntity... data);
}
