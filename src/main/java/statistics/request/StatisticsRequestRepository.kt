/*
 * Wraps statistics endpoints of SettingHttpService, which it gets from BaseModel's
 * getRetrofitService. Every method calls one endpoint and returns its Observable with the same
 * scheduling: subscription on obtainIoThread, results and errors delivered on the Android main
 * thread, and disposal also sent to obtainIoThread. The class holds no state, so its methods can
 * be called in any order and any number of times, and each call builds a new chain. Several
 * methods pin a fixed leading argument of 1 or 4 that callers cannot set. Nothing here unwraps
 * HttpResponse or handles errors, so subscribers receive the raw response and must handle onError
 * themselves.
 */
package statistics.request

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitTotalBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHeatDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportBestBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTrendBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportYearTrendBean
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepListBean
import com.fenvatia.haoqing.statistics.model.SettingHttpService
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthSumBean
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 数据分析请求
 */
class StatisticsRequestRepository : BaseModel() {


    /**
     * The id is forwarded unchanged with no check for empty text, and the SimpleHttpResponse
     * arrives on the main thread.
     */
    fun deletePunchCardSport(id: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(SettingHttpService::class.java)
            .deletePunchCardSportData(id)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Unlike deletePunchCardSport and deleteCourse, this delete sends a fixed 1 ahead of the id,
     * so callers cannot choose another value for that first argument.
     */
    fun deleteTrainData2(id: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(SettingHttpService::class.java)
            .deleteTrainData(1, id)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Same shape as deletePunchCardSport with a different endpoint: the id passes through
     * untouched.
     */
    fun deleteCourse(id: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(SettingHttpService::class.java)
            .deleteCourseData(id)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


    /**
     * Deletes by a single id string with no fixed leading argument, like deleteCourse.
     */
    fun deleteEmsData2(id: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(SettingHttpService::class.java)
            .deleteEmsData(id)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


    /**
     * A single String is sent after a fixed 1, so any joining of several create times into one
     * value must be done by the caller.
     */
    fun deleteStepData2(createTimeList: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(SettingHttpService::class.java)
            .deleteStepData(1, createTimeList)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


    /**
     * 获取步数历史
     */
    fun fetchStepHistoryByRange(startTime: Int, endTime: Int): Observable<HttpResponse<StatisticsStepListBean>> {
        // Both range ends are forwarded as they are. Nothing checks that startTime is not after
        // endTime, so an inverted range reaches the service unchanged.
        return getRetrofitService(SettingHttpService::class.java)
            .getStepHistoryListByDateRange(startTime, endTime)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取步数历史
     */
    fun fetchStepHistoryChart(type: Int): Observable<HttpResponse<StatisticsSportChartBean>> {
        // Shares its doc text with fetchStepHistoryByRange but returns chart data chosen by type.
        // It uses the same StatisticsSportChartBean type that fetchSportChart and fetchRelaxChart
        // return.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsStepHistoryList(type)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取数据分析卡片列表
     */
    fun fetchCardList(): Observable<HttpResponse<List<StatisticsCardBean>>> {
        // Sends the fixed value 4, the same value saveCardOrder sends, so change both together if
        // that argument ever has to differ.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsCardData(4)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取运动总数据
     */
    fun fetchSportTotal(sportType: String): Observable<HttpResponse<StatisticsSportTotalBean>> {
        // fetchSportTotal and fetchRelaxTotal both return StatisticsSportTotalBean and differ only
        // in endpoint and String key.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsSportTotal(sportType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取放松总数据
     */
    fun fetchRelaxTotal(hardwareType: String): Observable<HttpResponse<StatisticsSportTotalBean>> {
        // hardwareType is forwarded as given. The result type matches fetchSportTotal, so the same
        // display code can take either.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsRelaxTotal(hardwareType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取运动图表数据
     *
     * @param dateUnit      日期单位
     * @param width         宽度
     * @param sportType     运动类型
     */
    fun fetchSportChart(
        dateUnit: String,
        width: Int,
        sportType: String
    ): Observable<HttpResponse<StatisticsSportChartBean>> {
        // dateUnit and sportType are both Strings, so swapping them at a call site compiles. They
        // are forwarded in the declared order: dateUnit, width, sportType.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsSportChart(dateUnit, width, sportType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取放松图表数据
     *
     * @param dateUnit      日期单位
     * @param width         宽度
     * @param hardwareType  硬件类型
     */
    fun fetchRelaxChart(
        dateUnit: String,
        width: Int,
        hardwareType: String
    ): Observable<HttpResponse<StatisticsSportChartBean>> {
        // Mirrors fetchSportChart with hardwareType in the third place. The same String swap risk
        // applies between dateUnit and hardwareType.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsRelaxChart(dateUnit, width, hardwareType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    // 获取运动趋势表数据
    fun fetchSportTrend(
        trendType: String,
        num: Int,
        sport_type: Int
    ): Observable<HttpResponse<StatisticsSportTrendBean>> {
        // sport_type is an Int here, while fetchSportTotal and fetchSportChart take the sport type
        // as a String, so callers must convert it to suit the method they use.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsTrendData(trendType, num, sport_type)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    // 获取运动趋势表年度统计数据
    fun fetchSportYearTrend(year: Int): Observable<HttpResponse<StatisticsSportYearTrendBean>> {
        // Only the year is sent; there is no fixed leading argument, unlike the habit and heat
        // methods.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsYearTrendData(year)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    // 获取最佳运动数据列表
    fun fetchSportBest(
        recordId: Int,
        sport_type: Int
    ): Observable<HttpResponse<StatisticsSportBestBean>> {
        // recordId and sport_type are both Int, so swapping them still compiles. They are
        // forwarded in this order.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsBestData(recordId, sport_type)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取运动记录详情列表
     */
    fun fetchSportDetail(
        year: Int,
        month: Int,
        day: Int,
        sportType: String,
    ): Observable<HttpResponse<StatisticsSportDetailBean>> {
        // year, month and day are three separate Ints with no range check, so month 13 reaches the
        // service unchanged.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsSportDetail(year, month, day, sportType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取放松记录详情列表
     */
    fun fetchRelaxDetail(
        year: Int,
        month: Int,
        day: Int,
        hardwareType: String,
    ): Observable<HttpResponse<StatisticsSportDetailBean>> {
        // Same date handling as fetchSportDetail, with hardwareType in place of sportType.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsRelaxDetail(year, month, day, hardwareType)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


    /**
     * 获取运动习惯每月汇总数据
     */
    fun fetchHabitMonth(
        type: Int,
    ): Observable<HttpResponse<List<StatisticsHabitMonthBean>>> {
        // Sends a fixed 1 before type. The body is a list of month beans inside HttpResponse.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsHabitMonthData(1, type)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取运动习惯详情数据
     */
    fun fetchHabitDetail(
        day: Int,
    ): Observable<HttpResponse<StatisticsHabitDetailBean>> {
        // Sends a fixed 1, then the day exactly as the caller passes it.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsHabitDetail(1, day)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取运动习惯总数据
     */
    fun fetchHabitTotal(): Observable<HttpResponse<StatisticsHabitTotalBean>> {
        // Takes no arguments; the only value sent is the fixed 1 also used by the other habit and
        // heat methods.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsHabitTotal(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


    /**
     * Same pattern as fetchHabitMonth, a fixed 1 and then type, but it returns a single
     * StatisticsHeatMonthSumBean instead of a list.
     */
    fun fetchHeatMonthSum(type: Int): Observable<HttpResponse<StatisticsHeatMonthSumBean>> {
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsHeatMonthData(1, type)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取运动热量详情数据
     */
    fun fetchHeatDetail(day: Int): Observable<HttpResponse<StatisticsHeatDetailBean>> {
        // Sends a fixed 1 and then day, mirroring fetchHabitDetail but returning
        // StatisticsHeatDetailBean.
        return getRetrofitService(SettingHttpService::class.java)
            .getStatisticsHeatDetail(1, day)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 保存卡片顺序
     * @param orderString 顺序字符串
     * @return SimpleHttpResponse
     */
    fun saveCardOrder(orderString: String): Observable<SimpleHttpResponse> {
        // orderString is forwarded unchanged with the fixed 4 that fetchCardList uses. Nothing
        // here checks its format, so the caller must build it in the form the service accepts.
        return getRetrofitService(SettingHttpService::class.java)
            .saveStatisticsCardOrder(4, orderString)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

}
