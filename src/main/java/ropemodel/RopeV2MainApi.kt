package ropemodel

import com.fenvatia.haoqing.dralerex.http.RopeV2HttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.Observable
import schedulers.RxSchedulers

/**
 * The rope home pages' server data: the chart, recent and recommended courses, recommended goods
 * and record deletion, all from RopeV2HttpService. Calls run on the IO scheduler and deliver on
 * the main thread, so subscribers may update views directly.
 */
class RopeV2MainApi : BaseModel() {

    private val service: RopeV2HttpService
        get() = getRetrofitService(RopeV2HttpService::class.java)

    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread())

    fun getHomeChart() = service.getChart().onMain()

    fun getRecentTrains(weight: Float) = service.getRecentTrainsPage(weight).onMain()

    /** Courses recommended for the user's weight, one page at a time. */
    fun getRopeCourses(weight: Float, page: Int) = service.getRopeCoursePage(page, weight).onMain()

    fun getRopeGoodsRecommend() = service.getGoodsRecommend().onMain()

    fun deleteRopeRecord(ropeId: String?) = service.deleteRopeRecord(ropeId).onMain()
}
