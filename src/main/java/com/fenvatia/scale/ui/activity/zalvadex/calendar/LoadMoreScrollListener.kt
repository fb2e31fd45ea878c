/*
 * Forwards each load-more callback from the calendar list's scroll listener to the activity's
 * loadMoreSubject. It pairs the controller's current first date with its current data list; either
 * may be null while wscController is unset, and page and totalItemsCount are ignored.
 */
package com.fenvatia.scale.ui.activity.zalvadex.calendar

import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarDayItem
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust.CalendarScrollListener
import java.util.Date
import timber.log.Timber

class LoadMoreScrollListener(manager: LinearLayoutManager, private val activity: NewZalvaDexCalendarActivity) : CalendarScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        Timber.d("onLoadMore")
        activity.loadMoreSubject.onNext(Pair.create<Date, MutableList<CalendarDayItem>?>(activity.wscController?.firstDate, activity.wscController?.wscDataList))
    }
}
