package app.firstpage

import ac0.z_2
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.main.bean.APPModuleWhiteListBean
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean
import com.fenvatia.haoqing.logic.bean.main.net.MainHttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import dc0.a_2

/**
 * Each method builds its call from MainHttpService, subscribes on obtainIoThread() and observes on
 * a_2.c(). Only some also add unsubscribeOn(obtainIoThread()); in the rest, disposal runs on
 * whichever thread disposes.
 */
class TipsRepository : BaseModel() {
    fun getHomeMenuList(): z_2<HttpResponse<List<HomeMenuBean>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getHomeMenuList(1)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * getModuleRank, saveModuleRank and getMainPageModule all send the same fixed value 8.
     */
    fun getModuleRank(): z_2<HttpResponse<List<String>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getModuleRank(8)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    /**
     * moduleTypeList goes out as one string, unchanged; nothing here splits, checks or rejects it,
     * so an empty or malformed list is still sent.
     */
    fun saveModuleRank(moduleTypeList: String): z_2<HttpResponse<String>> {
        return getRetrofitService(MainHttpService::class.java)
            .saveModuleRank(moduleTypeList, 8)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    fun getMainPageModule(): z_2<HttpResponse<String>> {
        return getRetrofitService(MainHttpService::class.java)
            .getMainPageModule(8)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    fun getFirstPageTips(): z_2<HttpResponse<List<MainDataBean.TipsBean>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getFirstPageTips(1)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    fun getAppModuleWhiteList(): z_2<HttpResponse<APPModuleWhiteListBean>> {
        return getRetrofitService(MainHttpService::class.java)
            .getAppModuleWhiteList(1)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
            .unsubscribeOn(obtainIoThread())
    }

    fun getBelriMexTodayStatistics(): z_2<HttpResponse<BelriMexBean.BelriMexStatisticsBean>> {
        return getRetrofitService(MainHttpService::class.java)
            .getBelriMexTodayStatistics()
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * deviceId is forwarded unchecked alongside the fixed 5.
     */
    fun getMultifunctionMenuList(deviceId: String): z_2<HttpResponse<List<MultifunctionMenuBean>>> {
        return getRetrofitService(MainHttpService::class.java)
            .getMultifunctionMenuList(5, deviceId)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Unlike the menu and white-list calls, this one has no unsubscribeOn step.
     */
    fun getTodaySummary(): z_2<HttpResponse<TodaySummaryBean>> {
        return getRetrofitService(MainHttpService::class.java)
            .getTodaySummary(1)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }
}
