/*
 * Loads one day's drink records in pages of 30 and deletes single records, reporting back to the
 * record screen's view. Paging state is kept in fields and reset by an initial load. A later load
 * requests the next page until the loaded count reaches the server total.
 */
package com.fenvatia.scale.ui.activity.health.drink

import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.bean.DrinkData.ListRecordByDayBean
import com.fenvatia.scale.ui.activity.health.bean.DrinkData.RecordByDayBean
import org.greenrobot.eventbus.EventBus
import unnamed.FoodEvents

class HealthDrinkRecordPresenter(private val mView: HealthDrinkRecordContract.View) :
    HealthDrinkRecordContract.Presenter {

    private val mHealthModel by lazy { HabitRepository() }
    /**
     * One-based index of the next page to request; it moves forward only after a non-empty page
     * arrives.
     */
    private var mPageIndex = 1
    private var mPageSize = 30
    /**
     * Starts at the page size until a response supplies the real total.
     */
    private var mTotalCount = 30

    private fun getHealthModel(): HabitRepository {
        return mHealthModel
    }

    fun loadRecords(isLoadingInit: Boolean, dateUnix: Int) {
        if (!isLoadingInit) {
            // 已加载条数达到总数，没有更多数据
            if (mPageSize * (mPageIndex - 1) >= mTotalCount) {
                mView.showNoMore()
                return
            }
        } else {
            // If the first page comes back empty, the total stays at 30 and the index at 1, so a
            // pull-up requests page 1 again.
            mTotalCount = mPageSize
            mPageIndex = 1
        }
        getHealthModel().getDrinkRecordsByDay(mPageIndex, mPageSize, dateUnix)
            .subscribe(object :
                ContextSubscriber<HttpResponse<ListRecordByDayBean>>(mView.context()) {
                override fun onNext(response: HttpResponse<ListRecordByDayBean>) {
                    super.onNext(response)
                    // An empty page leaves the page index and the total unchanged; on a pull-up
                    // the view shows no more.
                    if (response.data != null && !mView.isFinish() && response.data.recordList.size > 0) {
                        mView.showListRecord(response.data.recordList)
                        mPageIndex++
                        mTotalCount = response.data.total
                    } else if (!isLoadingInit && !mView.isFinish()) {
                        mView.showNoMore()
                    }
                }
            })
    }

    fun deleteRecord(recordBean: RecordByDayBean) {
        getHealthModel().deleteDrinkRecord(recordBean.id)
            .subscribe(object : ContextSubscriber<HttpResponse<String>>(mView.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    // On success, the change event is posted before the view is told to reload.
                    if (response.result?.code == 0 && !mView.isFinish()) {
                        EventBus.getDefault().post(FoodEvents.DrinkRecordChangeEvent(recordBean.createTime))

                        mView.removeRecord(recordBean)
                    }
                }
            })
    }
}
