/*
 * Connects paging scroll events on the information list to the fragment's view model.
 */
package com.mibenex.memberapp.fragment.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibenex.memberapp.adapter.InformationListRecyclerAdapter;
import com.mibenex.memberapp.util.PagingScrollListener;

public final class InformationListScrollListener extends PagingScrollListener {
    public final InformationListFragment fragment;

    /**
     * Asks the view model to load the given page for the fragment's current source; the page
     * number is passed on unchanged from the base class.
     */
    @Override
    public void loadNextPage(int page) {
        this.fragment.getViewModel().loadInformationList(this.fragment.source, page);
    }

    public InformationListScrollListener(LinearLayoutManager linearLayoutManager, InformationListRecyclerAdapter informationListRecyclerAdapter, InformationListFragment informationListFragment) {
        super(linearLayoutManager, informationListRecyclerAdapter);
        this.fragment = informationListFragment;
    }
}
