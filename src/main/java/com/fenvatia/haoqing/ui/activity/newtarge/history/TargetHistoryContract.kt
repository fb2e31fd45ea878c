/*
 * Pairs presenter calls that delete a plan by id and load the history with view callbacks that
 * show the list, an empty state or the result of a delete.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history

import com.fenvatia.haoqing.ui.base.IBasePresenter

/**
 * 【计划】目标计划历史记录页
 */

class TargetHistoryContract {

    interface Presenter : IBasePresenter {
        fun deletePlan(planId: Int)
        fun loadHistory()
    }

    interface View2 {
        fun refreshData(list: List<PlanHistoryBean>)
        fun showNoData()
        fun deleteHistoryData(isSuccess: Boolean, result: String)
    }

}
