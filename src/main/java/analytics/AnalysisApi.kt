/*
 * Builds the event-report request as an Observable that runs on the I/O scheduler from
 * obtainIoThread and delivers its result on RxSchedulers.mainThread.
 */
package analytics

import io.reactivex.Observable
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.logic.analysis.YMAnalysisHttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import schedulers.RxSchedulers

/**
 * 数据上报
 *
 */
class AnalysisApi : BaseModel() {

    /**
     * 埋点上报
     * @params actType 曝光::1  点击::2
     * @params type 类型
     * @params eventIds 批量事件id
     */
    fun trackEvent2(actType: Int, type: Int, eventIds: String): Observable<SimpleHttpResponse> {
        // The first argument is fixed at 1. A null service from getRetrofitService throws at the
        // non-null assertion before any Observable exists.
        return getRetrofitService(YMAnalysisHttpService::class.java)!!.trackEvent(1, actType, type, eventIds)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

}
