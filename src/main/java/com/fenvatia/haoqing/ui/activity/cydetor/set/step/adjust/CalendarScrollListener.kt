/*
 * Registers as an EndlessScrollListener on the calendar list, but its load-more callback is empty,
 * so reaching the end loads nothing here.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widgets.EndlessScrollListener

class CalendarScrollListener(layoutManager: LinearLayoutManager) :
    EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
    }
}
