/*
 * Defines the drink home screen's presenter, which adds only loadData, and the view it drives. The
 * view exposes its finishing state and a Context. It accepts drink info with a new-record flag,
 * the recent week, per-day records, the total summary and activity config.
 */
package com.fenvatia.haoqing.health.drink

import android.content.Context

import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class HealthDrinkHomeContract {

    interface Presenter : IBasePresenter {
        fun loadData()
    }

    interface View2 {
        fun isFinish(): Boolean
        fun context(): Context
        fun showDrinkInfo(drinkInfo: DrinkData.DrinkInfoBean, isNewRecord: Boolean)
        fun showRecentWeek(recentWeek: DrinkData.ListRecordByPeriodBean)
        fun showListRecord(listRecord: DrinkData.ListRecordByDayBean)
        fun showTotalSummary(summary: DrinkData.SummaryBean)
        fun showDrinkActivityInfo(skin: SkinActivityConfigBean)
    }
}
