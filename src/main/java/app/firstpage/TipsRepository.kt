/*
 * Exposes the home-page endpoints of MainHttpService as RxJava Observables: menus, module order,
 * tips, the module white list, daily statistics and a summary. Each method gets the service from
 * BaseModel, passes a fixed value along with any caller argument, runs the request on
 * obtainIoThread() and delivers the result on the Android main thread. Only some chains also set
 * unsubscribeOn, so the others dispose on whichever thread calls dispose. The class holds no
 * state.
 */
package app.firstpage

import io.reactivex.Observable
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.main.bean.APPModuleWhiteListBean
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean
import com.fenvatia.haoqing.logic.bean.main.net.MainHttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class TipsRepository : BaseModel() {
    fun getHomeMenuList(): Observable<HttpResponse<List<HomeMenuBean>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getHomeMenuList(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * getModuleRank, saveModuleRank and getMainPageModule all send the same fixed value 8; this
     * chain sets no unsubscribeOn.
     */
    fun getModuleRank(): Observable<HttpResponse<List<String>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getModuleRank(8)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The module order goes to the server as one caller-built string ahead of the fixed 8, and the
     * response carries a String payload.
     */
    fun saveModuleRank(moduleTypeList: String): Observable<HttpResponse<String>> {
        return getRetrofitService(MainHttpService::class.java)
            .saveModuleRank(moduleTypeList, 8)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getMainPageModule(): Observable<HttpResponse<String>> {
        return getRetrofitService(MainHttpService::class.java)
            .getMainPageModule(8)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the TipsBean list nested in MainDataBean; like getModuleRank, it leaves disposal on
     * the disposing thread.
     */
    fun getFirstPageTips(): Observable<HttpResponse<List<MainDataBean.TipsBean>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getFirstPageTips(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAppModuleWhiteList(): Observable<HttpResponse<APPModuleWhiteListBean>> {
        return getRetrofitService(MainHttpService::class.java)
            .getAppModuleWhiteList(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * This is the only call here that sends no argument to the service.
     */
    fun getBelriMexTodayStatistics(): Observable<HttpResponse<BelriMexBean.BelriMexStatisticsBean>> {
        return getRetrofitService(MainHttpService::class.java)
            .getBelriMexTodayStatistics()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * deviceId is forwarded after the fixed value 5, which no other method here uses.
     */
    fun getMultifunctionMenuList(deviceId: String): Observable<HttpResponse<List<MultifunctionMenuBean>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getMultifunctionMenuList(5, deviceId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Sends the fixed value 1, as getHomeMenuList, getFirstPageTips and getAppModuleWhiteList do.
     */
    fun getTodaySummary(): Observable<HttpResponse<TodaySummaryBean>> {
        return getRetrofitService(MainHttpService::class.java)
            .getTodaySummary(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
