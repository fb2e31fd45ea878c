/*
 * Loads the user's weight records from the local database and turns them into a dashboard for each
 * time period, caching each result per period. The records are read on an IO coroutine and then
 * merged with the cached standard data by WeightAnalysisHelper on a background coroutine.
 * Selection methods find the first date row of the current dashboard inside a day, month, quarter,
 * year or calendar range, and publish its position. deleteWeights asks the server to delete
 * records, then removes them locally and rebuilds or removes each affected day's chart. setUser
 * must come first, because initCalendar and deleteWeights dereference the user with `!!`.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics2.SensorsTracker
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.j256.ormlite.dao.Dao
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.db.DBStaticHelper
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.bean.WeightStandard
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager
import com.fenvatia.haoqing.logic.http.WeightDataHttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import weight.history.adapter.DashboardDateItem
import weight.history.adapter.WeightDayRecord
import app.date.CalendarUtil
import app.date.DateUtils2
import app.logging.FileLogger
import app.util7.UserInfoUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新体重历史页面 ViewModel
 */
class NewWeightHistoryViewModel : BaseViewModel() {

    // 数据
    private val _dashboard = MutableLiveData<WeightDashboardData>()
    /**
     * Holds the dashboard for the selected period only; it is set to an empty map and list when
     * there are no records.
     */
    val dashboard: LiveData<WeightDashboardData> = _dashboard

    // 使用 Date 存储日历的起始日期
    private val _selectedDate = MutableLiveData<java.util.Date?>()
    /**
     * Written only by initCalendar, with the earliest record's time, or the current time when
     * there is none.
     */
    val selectedDate: LiveData<java.util.Date?> = _selectedDate

    // 删除结果：是否成功以及被删除的记录
    private val _markedDates = MutableLiveData<Pair<Boolean, Map<Int, WeightDayRecord>>?>()
    /**
     * Posted only after a successful server delete, and always with true plus the map that was
     * passed in.
     */
    val markedDates: LiveData<Pair<Boolean, Map<Int, WeightDayRecord>>?> = _markedDates

    // 加载状态
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Goes true only when there are records to merge, and false once the merge has finished, even
     * if its result is thrown away.
     */
    val loading: LiveData<Boolean> = _loading

    // 选中的索引
    val selectedIndex = MutableLiveData<Int>()


    // 滚动到选中的位置  使用Calendar保存当前选中的体重时间
    val selectedCalendar = MutableLiveData<Calendar?>()


    //当前查询的时间维度
    var period: WeightTimePeriod = WeightTimePeriod.ALL_DAY
        /**
         * Changed only through onPeriodSelected, so the stale-result checks in updateDashboard can
         * compare against it.
         */
        private set

    // 数据库管理器
    private val dbManager: ZalvaDexDBManager by lazy {
        // Created on first use, which happens inside an IO coroutine.
        ZalvaDexDBManager(AppContextHolder.getContext())
    }

    // 体重数据
    private var weightInfos: List<WeightInfo> = ArrayList()

    // 缓存数据，按时间段存储
    private val dashboardCache = EnumMap<WeightTimePeriod, WeightDashboardData>(WeightTimePeriod::class.java)
    /**
     * Handed to the merge helper on every dashboard build, and cleared together with
     * dashboardCache whenever the records are reloaded.
     */
    private val calendarCache = HashMap<String, com.fenvatia.haoqing.calendarview.Calendar>()
    // 接口数据的缓存
    var calendarItems: List<WeightStandard> = emptyList()

    /**
     * Null until setUser is called; loadData quietly does nothing while it is null.
     */
    private var user: UserBase? = null

    /**
     * Must be called before initCalendar or deleteWeights, which use `user!!` and would throw
     * otherwise.
     */
    fun setUser(user: UserBase?) {
        this.user = user
    }

    fun initCalendar() {
        // The query runs off the main thread, and the result is assigned with `.value` only after
        // switching back to Main.
        viewModelScope.launch (Dispatchers.IO){
            // 获取最早的体重
            val firstWeight = dbManager.getFirstWeight(user!!.userId)
            withContext(Dispatchers.Main){
                // 没有体重记录时使用当前日期
                _selectedDate.value = firstWeight?.createTime ?: Date()
            }
        }
    }

    fun initStandardCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // 预加载缓存的标准数据
            val dao: Dao<WeightStandard, Int> = DBStaticHelper.getInstance(AppContextHolder.getContext()).weightRecordDao
            // The list is replaced as a whole. Dashboards built before this finishes use the
            // previous list, which starts empty, and their cached results are not rebuilt when it
            // arrives.
            calendarItems = dao.queryForAll() ?: emptyList()
        }
    }

    /**
     * 加载数据
     */
    fun loadData() {

        // 检查用户是否已设置
        if (user == null) {
            // No coroutine is started and nothing is published, so observers keep their old
            // values.
            return
        }

        viewModelScope.launch (Dispatchers.IO){

            // The query runs from now back to a fixed lower bound with the limit argument shown,
            // and a null result becomes an empty list.
            FileLogger.logDebug("开始查询体重记录 startTime = ${System.currentTimeMillis()}")

            // 截止时间 2014-01-01 00:00 (UTC+8)
            weightInfos = dbManager.getWeightsBetween(
                user!!.userId,
                Date(), Date(1388505600000L),
                100
            ) ?: emptyList()

            FileLogger.logDebug("开始查询体重记录 endTime = ${System.currentTimeMillis()}")

            // Both caches are cleared after weightInfos is replaced, so no period keeps a
            // dashboard built from the old records.
            synchronized(dashboardCache) { dashboardCache.clear()}
            synchronized(calendarCache) { calendarCache.clear()}

            // updateDashboard starts its own coroutine, so this IO coroutine only schedules the
            // rebuild.
            updateDashboard(period)
        }
    }

    /**
     * 按时间范围查找当前选中日期
     */
    private fun selectByTimeRange(startMillis: Long, endMillis: Long, needScroll: Boolean) {
        // A position of -1 means no date row falls in the range, and then the current selection is
        // left alone.
        val (pos, date) = findPositionInRange(startMillis, endMillis)
        if (pos != -1) {
            selectedIndex.value = pos
            if (needScroll){
                selectedCalendar.value = date
            }
        }
    }

    /**
     * 选择某天
     */
    fun selectDay(startMillis: Long) {

        // Before the first dashboard arrives there is nothing to select, so the call is ignored.
        val currentData  = _dashboard.value ?: return

        // Both sides are reduced to the start of their day, so any time on that day matches a row
        // for that day.
        val dayStart = DateUtils2.startOfDaySeconds(startMillis)

        val targetPos = currentData .viewList.indexOfFirst {
            it is DashboardDateItem &&
                    DateUtils2.startOfDaySeconds(it.date.time) == dayStart
        }

        if (targetPos != -1) {
            selectedIndex.value = targetPos
        }
    }

    /**
     * 选择某月
     */
    fun selectMonth(year: Int, month: Int, needScroll: Boolean) {
        if (_dashboard.value == null) return

        // The month argument is 1-based, so month 2 becomes Calendar index 1; clear() also zeroes
        // the milliseconds.
        val start = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1, 0, 0, 0)
        }.timeInMillis

        // Starting from the first of the month, the day is moved to getActualMaximum, so February
        // gets 28 or 29 depending on the year.
        val end = Calendar.getInstance().apply {
            timeInMillis = start
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis

        selectByTimeRange(start, end, needScroll)
    }

    /**
     * 选择某季度
     */
    fun selectQuarter(year: Int, quarter: Int, needScroll: Boolean) {
        if (_dashboard.value == null) return

        // Quarters 1 to 4 map to start months 0, 3, 6 and 9; for example, quarter 3 starts at
        // month index 6.
        val startMonth = (quarter - 1) * 3

        val start = Calendar.getInstance().apply {
            clear()
            set(year, startMonth, 1, 0, 0, 0)
        }.timeInMillis

        // The month is moved while the day is still 1, so the day-of-month maximum is taken from
        // the quarter's last month; quarter 3 ends on the 30th of month index 8.
        val end = Calendar.getInstance().apply {
            timeInMillis = start
            set(Calendar.MONTH, startMonth + 2)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis

        selectByTimeRange(start, end, needScroll)
    }

    /**
     * 按日历组件选择某段日期
     */
    fun selectCalendarRange(
        startCalendar: com.fenvatia.haoqing.calendarview.Calendar,
        endCalendar: com.fenvatia.haoqing.calendarview.Calendar,
        needScroll: Boolean
    ) {
        if (_dashboard.value == null) return

        // 1. 开始时间：起始日的 00:00:00
        val start = Calendar.getInstance().apply {
            // The calendarview month is 1-based, as the `- 1` shows, and clear() makes the start
            // exactly midnight.
            clear()

            set(
                startCalendar.year,
                startCalendar.month - 1,
                startCalendar.day,
                0, 0, 0
            )

        }.timeInMillis

        // The end is the last second of the end day, so the whole end day is included.
        val end = Calendar.getInstance().apply {
            clear()
            set(
                endCalendar.year,
                endCalendar.month - 1,
                endCalendar.day,
                23, 59, 59
            )

        }.timeInMillis

        selectByTimeRange(start, end, needScroll)
    }

    /**
     * 选择某年
     */
    fun selectYear(year: Int, needScroll: Boolean) {
        if (_dashboard.value == null) return

        val start = Calendar.getInstance().apply {
            clear()
            set(year, 0, 1, 0, 0, 0)
        }.timeInMillis

        // The end is December 31 at 23:59:59 of the same year.
        val end = Calendar.getInstance().apply {
            timeInMillis = start
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis

        selectByTimeRange(start, end, needScroll)
    }

    /**
     * 查找时间范围内第一条对应的位置
     *
     * @param startMillis  区间起始时间(毫秒，用item.date.timeInMillis比较)
     * @param endMillis    区间结束时间(毫秒)
     * @return Pair<position, calendar>
     * 起始位置 和 该条数据的时间;
     *         无数据时返回 Pair(-1, 当前时间)
     */
    private fun findPositionInRange(
        startMillis: Long,
        endMillis: Long
    ): Pair<Int, Calendar> {
        // With no dashboard, the caller gets -1 and the current time, which selectByTimeRange
        // ignores.
        val currentData = _dashboard.value ?: return Pair(-1,Calendar.getInstance())

        val list = currentData.viewList

        // A linear scan in list order, so the first matching date row in viewList wins, not
        // necessarily the earliest time.
        for (i in list.indices) {
            val item = list[i]
            if (item is DashboardDateItem) {
                val millis = item.date.timeInMillis
                if (millis in startMillis..endMillis) {
                    // A fresh Calendar is published, so observers do not hold the row's own
                    // instance.
                    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
                    return Pair(i, calendar)
                }
            }
        }
        return Pair(-1,Calendar.getInstance())
    }


    /**
     * 选择
     */
    fun onPeriodSelected(period: WeightTimePeriod ) {
        // 已经是当前，不变
        if (this.period == period && dashboard.value != null) {
            FileLogger.logDebug("切换时段体重记录 period = $period  当前无变化")
            return
        }

        // The period is stored before the cache lookup, so a computation still running for the old
        // period will not show its result.
        this.period = period

        // 检查缓存
        val cachedData = synchronized(dashboardCache) {dashboardCache[period]}
        // A cache hit is published at once with `.value`, so this method must be called on the
        // main thread.
        if (cachedData != null) {
            FileLogger.logDebug("切换时段体重记录 period = $period  命中缓存 返回")
            // 直接使用缓存数据
            _dashboard.value = cachedData
            return
        }

        // 缓存未命中，异步计算
        viewModelScope.launch (Dispatchers.Default){

            // updateDashboard launches yet another Default coroutine, so this one only logs and
            // returns.
            FileLogger.logDebug("切换时段体重记录 period = $period  未命中缓存 开始计算")
            
            updateDashboard(period)
        }
    }


    /**
     * 更新仪表盘数据，根据当前时间段重新处理体重记录列表
     */
    private fun updateDashboard(period: WeightTimePeriod) {
        viewModelScope.launch(Dispatchers.Default) {
            // A snapshot of the list reference; the identity checks below use it to tell whether
            // loadData replaced the records during the merge.
            val currentWeightInfos = weightInfos

            if (currentWeightInfos.isEmpty()) {
                FileLogger.logDebug("处理体重记录差值等 period = $period  无体重数据 返回")
                withContext(Dispatchers.Main) {
                    // The empty result is neither cached nor checked against the selected period,
                    // and the loading flag is never raised on this path.
                    _dashboard.value = WeightDashboardData(emptyMap(),emptyList())
                }
                return@launch
            }

            _loading.postValue(true)

            // calendarItems is read at this moment, so it may still be empty if initStandardCache
            // has not finished.
            val data = WeightAnalysisHelper.mergeWithYearData(
                user,
                false,
                currentWeightInfos,
                calendarItems,
                period,
                calendarCache
            )

            // 缓存结果
            synchronized(dashboardCache) {
                if (weightInfos === currentWeightInfos) {
                    dashboardCache[period] = data
                }
            }

            withContext(Dispatchers.Main) {
                // A result built from records that loadData has since replaced is neither cached
                // nor shown. Otherwise it is cached even if the period changed meanwhile, but only
                // shown if it is still the selected period, so a slow result cannot overwrite a
                // newer one.
                if (this@NewWeightHistoryViewModel.period == period && weightInfos === currentWeightInfos) {
                    _dashboard.value = data
                }
                // Reset whether the result was shown or dropped.
                _loading.postValue(false)
            }
        }
    }

    /**
     * 删除体重数据
     */
    fun deleteWeights(toDeletedData: Map<Int,WeightDayRecord>?) {

        // A null or empty map does nothing, so no request is sent.
        if (toDeletedData.isNullOrEmpty()) return

        // Builds a comma-separated list of creation times in seconds; records at 1000 ms and 5000
        // ms give "1,5" once the trailing comma is cut below.
        val builder = StringBuilder()

        // 获取要删除的时间参数
        for (key in toDeletedData.keys) {
            val value = toDeletedData[key]!!
            builder.append(value.weightInfo.createTime.time / 1000).append(",")
        }

        var times = "$builder"
        if (times.endsWith(",")) {
            times = times.substring(0, times.length - 1)
        }
        FileLogger.debug("lina", " delectWeight times = $times")

        // The server request uses the family user's id, or 0 when there is none, while the local
        // queries below use the user given to setUser.
        var userId = 0
        if (UserInfoUtil.getInstance().familyUser != null) {
            userId = UserInfoUtil.getInstance().familyUser!!.userId
        }

        // A local subclass exists only to reach BaseModel's getRetrofitService.
        class WeightServiceProvider : BaseModel()

        // Every stage runs on IO schedulers, so onNext runs off the main thread, which is why
        // results are sent with postValue.
        val delete = WeightServiceProvider().getRetrofitService(WeightDataHttpService::class.java)
            .deleteWeightObservable(userId, times, 2)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())


        // Errors are handled only by the observer's base class; in that case local data is
        // untouched and markedDates is not posted.
        delete.subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<String>>(AppContextHolder.getContext()) {

            override fun onNext(stringHttpResponse: HttpResponse<String>) {

                // Only a non-null result with code 0 counts as success; any other response changes
                // nothing.
                if (stringHttpResponse.result != null && stringHttpResponse.result!!.code == 0) {
                    FileLogger.debug("lina", " delectWeight  = $stringHttpResponse")
                    for (key in toDeletedData.keys) {
                        val value = toDeletedData[key]!!

                        val weightInfo: WeightInfo = value.weightInfo

                        // Each local record is deleted by its id before its day's chart is
                        // rebuilt.
                        WeightInfoDBManager(AppContextHolder.getContext()).deleteById(WeightInfo::class.java, weightInfo.id, weightInfo)

                        // 删除体重缓存
                        val calDate = CalendarUtil.dateToIntDate(weightInfo.createTime)
                        // After the deletion, the records left on that calendar day are queried,
                        // and the first one becomes the source of the day's chart.
                        val all = WeightInfoDBManager(AppContextHolder.getContext(), 10, user!!.userId, calDate).query(WeightInfo::class.java)
                        if (all.size > 0) {

                            val weightInfo1 = all[0] as WeightInfo

                            val weightChart = weightInfo1.entityToWeightChart()

                            // 查询当天的体重图表记录
                            val dbManager = WeightChartDBManager(AppContextHolder.getContext(), 2, calDate, user!!.userId)
                            val quantityChart = dbManager.queryOne(WeightChart::class.java)

                            // When a chart row already exists for the day, its id and sync fields
                            // are copied so that update overwrites that row instead of adding a
                            // second one.
                            if (quantityChart != null) {
                                weightChart.id = quantityChart.id
                                weightChart.syncType = quantityChart.syncType
                                weightChart.setwChartId(quantityChart.getwChartId())
                                weightChart.weightId = weightInfo1.id
                                weightChart.syncTime = quantityChart.syncTime

                                FileLogger.debug("lina", " delectWeight  update = $weightChart")

                                WeightChartDBManager(AppContextHolder.getContext())
                                    .update(weightChart)
                            } else {
                                FileLogger.debug("lina", " delectWeight  create = $weightChart")
                                WeightChartDBManager(AppContextHolder.getContext())
                                    .create(weightChart)
                            }
                        } else {
                            // When no record is left on that day, the day's chart row is deleted
                            // as well.
                            val charts = WeightChartDBManager(AppContextHolder.getContext(), 2, calDate, user!!.userId).queryOne(WeightChart::class.java)
                            if (charts != null) {
                                WeightChartDBManager(AppContextHolder.getContext()).deleteById(WeightChart::class.java, charts.id, charts)
                                FileLogger.debug("lina", " delectWeight  deleteById = $charts")
                            }
                        }

                    }

                    // 通知删除结果
                    _markedDates.postValue( Pair(true, toDeletedData) )

                    // Reports how many entries were deleted, which is the size of the map that was
                    // passed in.
                    SensorsTracker.getInstance().trackHistoryWeightDataDelete(toDeletedData.size)
                }
            }
        })
    }
}
