package com.fenvatia.haoqing.health.drink

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import app.health4.ResultHolders

/** 全量喝水记录页 presenter。拉取 + 增量分页 + 删除。 */
class DrinkRecordPresenter2(private val mView: DrinkRecordContract.DrinkRecordView) :
    DrinkRecordContract.DrinkRecordPresenter {

    private val service: HealthRepository by lazy { HealthRepository() }

    private var page = 1
    private var pageSize = 30
    private var total = 30

    fun loadRecords(refresh: Boolean, type: Int) {
        if (!refresh) {
            // Stops once the next page's offset reaches or passes the total. With pageSize 30 and total 65,
            // page 4 gives 90 >= 65. Page 3 gives 60, which is below 65, so it still loads.
            if (pageSize * (page - 1) >= total) {
                mView.showNoMore()
                return
            }
        } else {
            // Resetting total to pageSize lets the guard pass until a response supplies the real
            // total.
            total = pageSize
            page = 1
        }
        service.listRecordByDay2(page, pageSize, type)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByDayBean>>(mView.context()) {
                override fun onNext(json: HttpResponse<DrinkData.ListRecordByDayBean>) {
                    super.onNext(json)
                    if (!mView.isFinish()) {
                        // Page and total advance only on a non-empty list, so an empty or missing
                        // reply leaves the next request on the same page; a pull-up shows no more.
                        if ((json.data?.recordList?.size ?: 0) > 0) {
                            mView.showListRecord(json.data?.recordList!!)
                            page += 1
                            total = json.data?.total!!
                        } else if (!refresh) {
                            mView.showNoMore()
                        }
                    }
                }
            })
    }

    fun deleteRecord(bean: DrinkData.RecordByDayBean) {
        service.deletePunchFoodBean2(bean.id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(mView.context()) {
                override fun onNext(json: HttpResponse<String>) {
                    super.onNext(json)
                    // The row is removed from the view only after the server confirms with code 0.
                    if (json.result != null && json.result.code == 0 && !mView.isFinish()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.TimedFlag(bean.createTime))
                        mView.removeRecord(bean)
                    }
                }
            })
    }
}
