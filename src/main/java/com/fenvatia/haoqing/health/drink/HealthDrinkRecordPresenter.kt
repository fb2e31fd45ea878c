/*
 * Pages a day's drink records into HealthDrinkRecordContract.View2. A refresh resets the counters,
 * and each later call requests the next page until the rows requested reach the server's total.
 * Deleting a record posts the same DrinkPunchEvent as the home page, then removes that row
 * locally.
 */
package com.fenvatia.haoqing.health.drink

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.export.HealthEvents
import org.greenrobot.eventbus.EventBus

class HealthDrinkRecordPresenter(mView: HealthDrinkRecordContract.View2) : HealthDrinkRecordContract.Presenter {

    private val view: HealthDrinkRecordContract.View2 = mView
    private val healthModel by lazy { HealthModel() }
    /**
     * The 1-based index of the next page to request. It advances only after a non-empty page
     * arrives.
     */
    private var pageIndex = 1
    private var pageSize = 30
    /**
     * Starts equal to pageSize, so the first load-more check, 30 * 0 = 0 < 30, lets the first
     * request through before the server's total is known.
     */
    private var total = 30//总的数据数量

    /**
     * 加载某天饮水总览
     * */
    fun loadRecords(isRefresh: Boolean, time: Int) {
        if (!isRefresh) {
            // pageSize * (pageIndex - 1) is the number of rows already requested. With size 30,
            // index 3 and total 55, 60 > 55 stops. With total 60, loading also stops.
            if (pageSize * (pageIndex - 1) >= total) {
                view.showNoMore()
                return
            }
        } else {
            // Resetting total to pageSize makes the next load-more check pass again until a
            // response replaces it.
            total = pageSize
            pageIndex = 1
        }
        healthModel.listRecordByDay2(pageIndex, pageSize, time)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByDayBean>>(view.context()) {
                override fun onNext(response: HttpResponse<DrinkData.ListRecordByDayBean>) {
                    super.onNext(response)
                    if (response.data != null && !view.isFinish && response.data.recordList.size > 0) {
                        view.showListRecord(response.data.recordList)
                        // With a server total of 45, page 1 sets pageIndex to 2 and total to 45,
                        // and 30 < 45 allows page 2. After page 2, pageIndex 3 gives 60 >= 45, so
                        // loading stops.
                        pageIndex++
                        total = response.data.total
                    } else if (!isRefresh && !view.isFinish) {
                        view.showNoMore()
                    }
                }
            })
    }

    /**
     * 删除某次饮水记录
     * */
    fun deleteRecord(bean: DrinkData.RecordByDayBean) {
        healthModel.deleteDrinkRecord(bean.id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result != null && response.result.code == 0 && !view.isFinish) {
                        EventBus.getDefault().post(HealthEvents.DrinkPunchEvent(bean.createTime.toLong()))
                        // The row is removed locally, while pageIndex and total are left
                        // unchanged.
                        view.removeRecord(bean)
                    }
                }
            })
    }
}
