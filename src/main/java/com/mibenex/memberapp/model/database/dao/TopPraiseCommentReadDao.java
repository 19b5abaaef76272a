/*
 * Declares reads and writes of TopPraiseCommentReadEntity rows keyed by customer id, implemented
 * over Room by TopPraiseCommentReadDao_Impl.
 */
package com.mibenex.memberapp.model.database.dao;

import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity;

import java.util.List;

public abstract class TopPraiseCommentReadDao {

    /**
     * Returns null when no row has this customer id.
     */
    abstract public TopPraiseCommentReadEntity findByCustomerId(int customerId);

    abstract public LiveData<List<TopPraiseCommentReadEntity>> findAll();

    abstract public void insert(TopPraiseCommentReadEntity... data);

    abstract public void delete(TopPraiseCommentReadEntity data);

    abstract public void update(TopPraiseCommentReadEntity... data);
}
