/*
 * Connects PagingScrollListener, which watches the given layout manager and adapter, to the
 * everyone-tab fragment: each time the base class asks for a page, the request goes to the
 * fragment's view model.
 */
package com.mibenex.memberapp.fragment.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibenex.memberapp.adapter.AchievementEveryoneListRecyclerAdapter;
import com.mibenex.memberapp.util.PagingScrollListener;

public final class EveryoneTabScrollListener extends PagingScrollListener {
    public final AchievementTabEveryoneFragment fragment;

    public EveryoneTabScrollListener(LinearLayoutManager linearLayoutManager, AchievementEveryoneListRecyclerAdapter achievementEveryoneListRecyclerAdapter, AchievementTabEveryoneFragment achievementTabEveryoneFragment) {
        super(linearLayoutManager, achievementEveryoneListRecyclerAdapter);
        this.fragment = achievementTabEveryoneFragment;
    }

    @Override
    public void loadNextPage(int i) {
        int defaultValue = AchievementTabEveryoneFragment.defaultValue;
        // The int from the base class is passed on unchanged to getAchievementList.
        this.fragment.getAchievementTabEveryoneViewModel().getAchievementList(i);
    }
}
