/*
 * Declares the contract for the paged drink-record list: the presenter pushes pages, single
 * removals and an end-of-list signal into View2.
 */
package com.fenvatia.haoqing.health.drink

import android.content.Context
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.ui.base.IBasePresenter

class HealthDrinkRecordContract {
    interface View2 {
        fun context(): Context

        val isFinish: Boolean

        fun showListRecord(list: List<DrinkData.RecordByDayBean>)

        fun removeRecord(bean: DrinkData.RecordByDayBean)

        fun showNoMore()
    }

    interface Presenter : IBasePresenter
}
