/*
 * Declares the two interfaces for the weekly report history screen. The presenter side loads,
 * refreshes, opens and deletes WeekReportItemBean entries. The view side shows results back:
 * errors, a button, refresh completion, appended items and a loading state. The view also supplies
 * a Context to the presenter.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport

import android.content.Context
import com.fenvatia.haoqing.logic.bean.WeekReportItemBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class WeekReportHistoryContract {

    /**
     * Extends IBasePresenter, so an implementation must also meet that base contract.
     */
    interface Presenter : IBasePresenter {
        /**
         * 加载历史周报数据
         */
        fun loadHistory()

        /**
         * 刷新历史周报数据
         */
        fun refreshHistory()

        /**
         * 打开详情
         */
        fun openDetail(item: WeekReportItemBean)

        /**
         * 删除指定的WeekReport
         */
        fun delete(item: WeekReportItemBean)
    }

    /**
     * addItemList takes a nullable list, so an implementation must handle null as well as an empty
     * list.
     */
    interface WeekReportView {
        /**
         * 显示错误
         */
        fun showErrorToast()

        /**
         * 显示健康周报按钮
         */
        fun showHealthWeekReportBtn()

        /**
         * 停止刷新
         */
        fun refreshComplete()

        /**
         * 添加item 列表数据
         */
        fun addItemList(listItemBeans: List<WeekReportItemBean>?)

        /**
         * 是否显示加载
         */
        fun showLoading(show: Boolean)


        /**
         * Returns a non-null Context, so any code holding only this view can still reach Android
         * resources or start screens.
         */
        fun getContext() : Context
    }
}
