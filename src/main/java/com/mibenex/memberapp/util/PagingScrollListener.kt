/*
 * Requests further pages as a list nears its end. Each public constructor pins the type tag to one
 * adapter class, and onScrolled uses that tag to read the pager of the matching adapter; both
 * branches then run the same loading check. A subclass supplies loadNextPage, which is called with
 * the pager's next page number once the previous load has grown the item count.
 */
package com.mibenex.memberapp.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.adapter.AchievementEveryoneListRecyclerAdapter
import com.mibenex.memberapp.adapter.InformationListRecyclerAdapter

/**
 * RecyclerViewで使用されるページネーション機能
 *
 * @property layoutManager RecyclerViewに設定するLayoutManager
 */
abstract class PagingScrollListener private constructor(
        private val adapterType: Int,
        private val layoutManager: LinearLayoutManager,
        private val adapter: Any) :
        RecyclerView.OnScrollListener() {

    constructor(layoutManager: LinearLayoutManager, adapter: AchievementEveryoneListRecyclerAdapter) :
            this(ENUM_ACHIEVEMENT_LIST, layoutManager, adapter)

    constructor(layoutManager: LinearLayoutManager, adapter: InformationListRecyclerAdapter) :
            this(ENUM_INFORMATION_LIST, layoutManager, adapter)

    private var previousTotal: Int = 0
    /**
     * Starts true, so the first scroll that sees any items counts as the end of the initial load.
     * While it is true no further page is requested, and it clears only when itemCount exceeds
     * previousTotal, so a load that adds no items leaves paging stopped.
     */
    private var loading = true
    private var childCount: Int = 0
    private var totalItemCount: Int = 0

    abstract fun loadNextPage(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (adapterType) {
            ENUM_ACHIEVEMENT_LIST -> {
                this.childCount = recyclerView.childCount
                this.totalItemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                if (loading) {
                    if (this.totalItemCount > previousTotal) {
                        // データの読み込みが終わったら次の準備にうつる
                        loading = false
                        previousTotal = totalItemCount
                    }
                }
                val pager = (adapter as AchievementEveryoneListRecyclerAdapter).resultBoardsPager
                // Fires when the last visible position is within childCount of the end. With 20
                // items, 8 attached views and last visible position 12, 20 - 8 = 12 <= 12 requests
                // the next page, unless page already equals totalPage.
                if (!loading &&
                        (totalItemCount - childCount) <= lastVisiblePosition &&
                        pager.page != pager.totalPage
                ) {
                    loadNextPage(pager.nextPage)
                    loading = true
                }
            }
            else -> {
                this.childCount = recyclerView.childCount
                this.totalItemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                if (loading) {
                    if (this.totalItemCount > previousTotal) {
                        // データの読み込みが終わったら次の準備にうつる
                        loading = false
                        previousTotal = totalItemCount
                    }
                }
                val pager = (adapter as InformationListRecyclerAdapter).informationPager

                if (!loading && (totalItemCount - childCount) <= lastVisiblePosition) {
                    if (pager.page != pager.totalPage) {
                        loadNextPage(pager.nextPage)
                        loading = true
                    }
                }
            }
        }
    }

    companion object {
        private const val ENUM_ACHIEVEMENT_LIST = 0
        private const val ENUM_INFORMATION_LIST = 1
    }
}
