/*
 * Forwards each load-more callback from the scroll listener base class to the activity's
 * loadMoreSubject as a pair of the adapter's selected date and current items; both are null while
 * the adapter is unset.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.calendar

import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.widgets.EndlessScrollListener

class LoadMoreListener(layoutManager: LinearLayoutManager, private val activity: NewZalvaDexCalendarActivity) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        Logger.d("onLoadMore")
        activity.loadMoreSubject.onNext(Pair.create(activity.adapter?.selectedDate, activity.adapter?.items))
    }

}
