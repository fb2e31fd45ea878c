/*
 * Pages through one month's drink records, 30 per page, keeping the next page index and the
 * server's total between calls. Each result, or null for failure or an empty month, goes to the
 * view.
 */
package com.fenvatia.haoqing.health.drink.statistics

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.health.bean.DrinkData
import drink.DrinkRecordRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DrinkRecordPresenter(view: DrinkStatisticsContract.DrinkStatisticsView) : DrinkStatisticsContract.DrinkStatisticsPresenter {
    val repository = DrinkRecordRepository()
    private val view = view
    val pageSize = 30
    var totalRecords = 0
    var pageIndex = 1

    /**
     * A page above 0 restarts paging from that page. Page 0 loads the next page unless all are
     * loaded: with total 45, `pageIndex` 2 gives 30 < 45 and loads, while `pageIndex` 3 gives 60
     * >= 45 and shows no more.
     */
    override fun onMonthSelected(monthStart: Int, page: Int) {
        if (page > 0) {
            pageIndex = page
            totalRecords = 0
        } else {
            if (totalRecords != 0 && (pageIndex - 1) * pageSize >= totalRecords) {
                view.showNoMore()
                return
            }
        }
        repository.loadMonthRecord(pageIndex, monthStart).subscribe(object : Observer<HttpResponse<DrinkData.RecordListTotalBean>> {
            override fun onSubscribe(d: Disposable) {

            }


            override fun onError(e: Throwable) {
                view.updateMonthDetailData(null)
            }

            override fun onComplete() {
            }

            override fun onNext(t: HttpResponse<DrinkData.RecordListTotalBean>) {
                if (t.checkIsAskSuccess(false)) {
                    // Only a non-empty page advances `pageIndex` and stores the total.
                    if (t.data.recordList.isNotEmpty()) {
                        view.updateMonthDetailData(t.data.recordList)
                        totalRecords = t.data.total
                        pageIndex++
                    } else if (t.data.total == 0) {
                        view.updateMonthDetailData(null)
                    }
                } else {
                    view.updateMonthDetailData(null)
                }
            }

        })
    }
}
