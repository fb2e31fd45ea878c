/*
 * Loads sport statistics for a screen and deletes single sport records. Requests are built from
 * the date type and sport type and subscribed through subscribeAndTrack. Their results go to the
 * optional view, which may be null, so every callback reaches it through a safe call.
 * selectDateType is the entry point: it fans out into chart or total requests and, for rope, into
 * best, trend and year-trend requests. Detail pages pass through buildDetailTimeLabels, which
 * fills dayMap and timeMap before the view sees them. totalBean and bestBean cache the latest
 * results for getShareBundle.
 */
package com.fenvatia.haoqing.statistics.sport

import com.fenvatia.haoqing.ui.ActivityStack
import android.os.Bundle
import android.util.Log
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.statistics.bean.StatisticsSportBestBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTrendBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportYearTrendBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiutils.R
import com.fenvatia.utils.common.EnumDateFormatter
import io.reactivex.Observable
import app.util7.ResourceUtils
import app.pet.provider.RopeApi
import app.pet.provider.repositoryOf
import app.rope.device.RopeDeviceApi
import app.rope.device.service
import app.locator.RunStepCallback
import app.locator.getTService
import statistics.request.StatisticsRequestRepository
import app.date.CalendarUtil
import app.date.DateUtils2
import app.date.StringUtil
import java.text.SimpleDateFormat
import java.util.Date

class StatisticsSportPresenter(val view: SportContract.SportView?) :
    BasePresenter(), SportContract.SportPresenter {
    /**
     * Holds the most recent detail page that had data; it is set only in the onNext of
     * requestSportDetailPage.
     */
    var detailBean: StatisticsSportDetailBean? = null

    /**
     * Cache for rope only, written by StatisticsSportTotalObserver. getShareBundle reads it when
     * the date type is not DAY, WEEK, MONTH or YEAR.
     */
    var totalBean: StatisticsSportTotalBean? = null
    /**
     * Filled by requestSportTrend from the best-record response. Its maxSingleSkipCount becomes
     * the last key of every rope share bundle.
     */
    var bestBean: StatisticsSportBestBean? = null

    /**
     * Day labels keyed by a record's createTime in seconds. An entry marks a row where a new day
     * label starts, not every row.
     */
    val dayMap: HashMap<Int, String> = HashMap()
    /**
     * Time text keyed by createTime in seconds, with one entry per labelled row. Both maps keep
     * entries across pages and are cleared only when a detail page is requested with pageSize 0.
     */
    val timeMap: HashMap<Int, String> = HashMap()

    /**
     * Created on first use, then shared by every request here that goes through the statistics
     * repository.
     */
    private val service: StatisticsRequestRepository by lazy {
        StatisticsRequestRepository()
    }

    /**
     * Fetches chart data for one sport and date unit. selectDateType passes the date type's string
     * and timeStamps 0.
     */
    override fun requestSportChart(dateUnit: String, timeStamps: Int, sportType: StatisticsSportType) {
        subscribeAndTrack(
            service.fetchSportChart(dateUnit, timeStamps, sportType.sportTypeString),
            object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportChartBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(response: HttpResponse<StatisticsSportChartBean>) {
                    super.onNext(response)

                    // A response without data leaves the chart unchanged and is reported as an
                    // error, so the view still clears its loading flag.
                    if (response.data != null) {
                        view?.updateChartData(response.data!!)
                    } else {
                        view?.updateChartDataError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.updateChartDataError()
                }
            }
        )
    }

    /**
     * Fetches one page of sport records and labels their times before the view receives them.
     * dateType is not read here.
     */
    override fun requestSportDetailPage(
        dateType: RopeV2Enums.DateType,
        timeStamps: Int,
        offset: Int,
        pageSize: Int,
        sportType: StatisticsSportType
    ) {
        // A zero page size, as sent by selectDateType for TOTAL, resets the labels gathered so
        // far, so the new list does not inherit entries from the old one.
        if (pageSize == 0) {
            dayMap.clear()
            timeMap.clear()
            Log.d("tubage", "清理map表！！！")
        }
        // flatMap runs buildDetailTimeLabels on each emitted response, so both maps are filled
        // before onNext below runs. The same response object is then emitted onward.
        val rawObservable =
            service.fetchSportDetail(timeStamps, offset, pageSize, sportType.sportTypeString)

        //加工二级数据，生成一级展示index

        subscribeAndTrack(
            rawObservable.flatMap(::buildDetailTimeLabels),
            object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportDetailBean>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<StatisticsSportDetailBean>) {
                    super.onNext(response)

                    // The bean is cached and shown only when data is present.
                    if (response.data != null) {
                        detailBean = response.data
                        view?.showDetail(response.data!!)
                    }
                    view?.onDataEmpty()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onDataEmpty()
                }
            }
        )

    }

    /**
     * Annotates a detail response in place. Each row's createTime, in seconds since the epoch,
     * gets a time text in timeMap, and the first row of each new day label gets that label in
     * dayMap. Null data or an empty row list passes the response on without touching either map.
     */
    fun buildDetailTimeLabels(response: HttpResponse<StatisticsSportDetailBean>): Observable<HttpResponse<StatisticsSportDetailBean>> {
        val data = response.data ?: return Observable.just(response)
        if (data.rows.isEmpty()) {
            return Observable.just(response)
        }

        val rows = data.rows
        // The bean receives the presenter's maps, which hold entries from earlier pages as well as
        // this one.
        data.timeMap = timeMap
        data.dayMap = dayMap

        val todayStart = DateUtils2.startOfDaySeconds(Date())
        // Days are compared as start-of-day seconds. A record counts as today or yesterday only
        // when its own start of day equals one of these two values.
        val yesterdayStart = todayStart - 86400

        // Starts empty on each call, so the first row of every page can get a day entry even if
        // the previous page ended on the same day.
        var lastDisplayDate = ""
        rows.forEach { item ->
            val createTime = item.createTime.toInt()
            val createTimeLong = item.createTime * 1000L
            val recordDayStart = DateUtils2.startOfDaySeconds(Date(createTimeLong))

            // Example: rows at today 10:00, today 09:00 and yesterday 20:00 give dayMap entries
            // for the first and third rows only. The second row's label equals lastDisplayDate, so
            // it is skipped. A createTime already in the map is never overwritten.
            val displayDate = when (recordDayStart) {
                todayStart -> {
                    // Day labels come from string resources here, while timeText below uses fixed
                    // prefixes.
                    ResourceUtils.getString(R.string.today).also { label ->
                        if (!dayMap.containsKey(createTime) && !label.equals(lastDisplayDate)) {
                            dayMap.put(createTime, label)
                            lastDisplayDate = label
                        }
                    }
                }

                yesterdayStart -> {
                    ResourceUtils.getString(com.fenvatia.haoqing.scale.export.R.string.yesterday).also { label ->
                        if (!dayMap.containsKey(createTime) && !label.equals(lastDisplayDate)) {
                            dayMap.put(createTime, label)
                            lastDisplayDate = label
                        }
                    }
                }

                else -> {
                    // Records from the current year use the month-number format. Older records use
                    // the full year-month-day format so that different years stay apart.
                    val format = if (DateUtils2.isSameYear(
                            createTime,
                            DateUtils2.startOfDaySeconds(Date())
                        )
                    ) {
                        EnumDateFormatter.DATE_MONTH_NUM
                    } else {
                        EnumDateFormatter.DATE_YEAR_MONTH_DAY
                    }
                    DateUtils2.format2(Date(createTimeLong), format).also { label ->
                        if (!dayMap.containsKey(createTime) && !label.equals(lastDisplayDate)) {
                            dayMap.put(createTime, label)
                            lastDisplayDate = label
                        }
                    }
                }
            }
            // Today and yesterday get a fixed prefix plus the short hour format; any other day
            // uses the month-day-hour-minute format. Unlike dayMap, every row gets an entry here,
            // keyed by createTime.
            val timeText: String = when (recordDayStart) {
                todayStart -> {
                    "今天" + DateUtils2.format2(
                        Date(createTimeLong),
                        EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR
                    )
                }

                yesterdayStart -> {
                    "昨天" + DateUtils2.format2(
                        Date(createTimeLong),
                        EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR
                    )
                }

                else -> {
                    DateUtils2.format2(Date(createTimeLong), EnumDateFormatter.DATE_MDHM)
                }
            }
            timeMap.put(createTime, timeText)


        }
        return Observable.just(response)
    }

    /**
     * Deletes a course record by id, sending an empty id when the id is null. Success calls
     * onLoadFinish, and an error calls onLoadStart without calling super.onError, unlike the fetch
     * callbacks.
     */
    fun deleteCourseRecord(trainId: String?) {
        subscribeAndTrack(
            service.deleteCourse(trainId.orEmpty()),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    view?.onLoadFinish()
                }

                override fun onError(e: Throwable) {
                    view?.onLoadStart()
                }
            }
        )
    }

    /**
     * Same flow as deleteCourseRecord, for an EMS record id.
     */
    fun deleteEmsRecord(emsId: String?) {
        subscribeAndTrack(
            service.deleteEmsData2(emsId.orEmpty()),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(
                BaseApplication.mContext
            ) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    view?.onLoadFinish()
                }

                override fun onError(e: Throwable) {
                    view?.onLoadStart()
                }
            }
        )
    }

    /**
     * Deletes the given record through the method that matches its sportType string. A type that
     * matches none of the branches sends no request.
     */
    override fun showDetailPage(recordBean: StatisticsSportDetailPageBean) {
        val type = recordBean.sportType

        if (type == StatisticsSportDetailType.SPORT_DETAIL_TYPE_COURSE.sportTypeString) {
            deleteCourseRecord(recordBean.id)
        } else if (type == StatisticsSportDetailType.SPORT_DETAIL_TYPE_TRAIN
                .sportTypeString
        ) {
            deleteTrainRecord(recordBean.id)
        } else if (type == StatisticsSportDetailType.SPORT_DETAIL_TYPE_ROPE
                .sportTypeString
        ) {
            // Rope records are deleted by createTime for version 1 and by id for version 2. Any
            // other version sends no request.
            if (recordBean.ropeVersion == 1) {
                deleteRopeV1Record(recordBean.createTime)
            } else if (recordBean.ropeVersion == 2) {
                deleteRopeV2Record(recordBean.id)
            }
        } else if (type == StatisticsSportDetailType.SPORT_DETAIL_TYPE_EMS
                .sportTypeString
        ) {
            deleteEmsRecord(recordBean.id)
        } else if (type == StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD
                .sportTypeString
        ) {
            deleteRecordItem(recordBean.id)
        } else if (type == StatisticsSportDetailType.SPORT_DETAIL_TYPE_RUN
                .sportTypeString
        ) {
            deleteRunRecord(recordBean.id)
        }
    }

    /**
     * Same flow as deleteCourseRecord, for a step record id.
     */
    fun deleteRecordItem(recordItemId: String?) {
        subscribeAndTrack(
            service.deleteStepData2(recordItemId.orEmpty()),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    view?.onLoadFinish()
                }

                override fun onError(e: Throwable) {
                    view?.onLoadStart()
                }
            }
        )
    }

    /**
     * Queries the rope repository with the record's createTime as a string. Only a true result
     * finishes loading and stores createTime through saveRopeLocally; false does nothing further.
     */
    fun deleteRopeV1Record(createDateTime: Int) {
        subscribeAndTrack(
            RopeApi.repositoryOf().queryRope(createDateTime.toString()),
            object : SimpleErrorToastDisposableObserver<Boolean>(BaseApplication.mContext) {
                override fun onNext(value: Boolean) {
                    super.onNext(value)
                    if (value) {
                        view?.onLoadFinish()
                        saveRopeLocally(createDateTime)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onLoadStart()
                }
            }
        )

    }

    /**
     * Deletes a version-2 rope record through the device service, passing the id as given.
     * Callbacks follow deleteCourseRecord.
     */
    fun deleteRopeV2Record(jumpRopeRecordId: String?) {
        subscribeAndTrack(
            RopeDeviceApi.INSTANCE.service.deleteRopeRecord(jumpRopeRecordId),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    view?.onLoadFinish()
                }

                override fun onError(e: Throwable) {
                    view?.onLoadStart()
                }
            }
        )
    }

    /**
     * Hands a version-1 rope record's createTime to the repository's setRopeState.
     */
    private fun saveRopeLocally(data: Int) {
        RopeApi.repositoryOf().setRopeState(data)
    }

    /**
     * Fetches best-record data for the window from startTimeStamps to endTimeStamps, in seconds,
     * and caches it in bestBean. dateType is not read, and errors are left to the superclass.
     */
    override fun requestSportTrend(startTimeStamps: Int, endTimeStamps: Int, dateType: RopeV2Enums.DateType) {
        subscribeAndTrack(
            service.fetchSportBest(startTimeStamps, endTimeStamps),
            object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportBestBean>>(BaseApplication.mContext) {
                override fun onNext(responese: HttpResponse<StatisticsSportBestBean>) {
                    super.onNext(responese)
                    val data = responese.data
                    if (data != null) {
                        bestBean = data
                        view?.showBest(data)
                    }
                }
            }
        )
    }

    /**
     * Only an id made of digits is parsed and sent. Any other id sends no request and leaves the
     * view as it is.
     */
    fun deleteRunRecord(runRecordId: String?) {
        if (StringUtil.isDigits(runRecordId)) {
            subscribeAndTrack(
                RunStepCallback.INSTANCE.getTService().deleteRunRecord(Integer.parseInt(runRecordId)),
                object : SimpleErrorToastDisposableObserver<HttpResponse<Any>>(BaseApplication.mContext) {
                    override fun onNext(responese: HttpResponse<Any>) {
                        super.onNext(responese)
                        view?.onLoadFinish()
                    }

                    override fun onError(e: Throwable) {
                        view?.onLoadStart()
                    }
                }
            )
        }
    }

    /**
     * Same flow as deleteCourseRecord, for a training record id.
     */
    fun deleteTrainRecord(trainId: String?) {
        subscribeAndTrack(
            service.deleteTrainData2(trainId.orEmpty()),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    view?.onLoadFinish()
                }

                override fun onError(e: Throwable) {
                    view?.onLoadStart()
                }
            }
        )
    }

    /** 详情分享Bundle */
    fun getShareBundle(sportType: StatisticsSportType, dateType: RopeV2Enums.DateType): Bundle {
        // Only rope fills the bundle; any other sport returns it empty. For DAY the keys zero to
        // four hold count, duration, burn, record count and best single skip. WEEK, MONTH and YEAR
        // insert record days before record count, which moves the best value to five. Chart values
        // come from the view's chartPage, so a missing view or page leaves those keys out, while
        // bestBean can still fill its key.
        val bundle = Bundle()
        when (sportType) {
            StatisticsSportType.SPORT_TYPE_ROPE -> {
                if (dateType == RopeV2Enums.DateType.DAY) {
                    val chartBean = view?.chartPage
                    chartBean?.let {
                        bundle.putString("date",chartBean.getShareDisplayTime(dateType))
                        bundle.putString("zero", chartBean.displayRopeCount)

                        bundle.putString("one", chartBean.hourMinuteSecond)
                        bundle.putString("two", chartBean.burn_2.toString())
                        bundle.putString("three", chartBean.recordCount.toString())
                    }
                    // The local copy lets the smart cast hold, because the property is a mutable
                    // var.
                    val bestBean = this.bestBean
                    bestBean?.let {
                        bundle.putString("four", bestBean.maxSingleSkipCount.toString())
                    }
                } else if (dateType == RopeV2Enums.DateType.WEEK || dateType == RopeV2Enums.DateType.MONTH || dateType == RopeV2Enums.DateType.YEAR) {
                    val chartBean = view?.chartPage
                    chartBean?.let {
                        bundle.putString("date",chartBean.getShareDisplayTime(dateType))
                        bundle.putString("zero", chartBean.displayRopeCount)

                        bundle.putString("one", chartBean.hourMinuteSecond)
                        bundle.putString("two", chartBean.burn_2.toString())
                        bundle.putString("three", chartBean.recordDays.toString())
                        bundle.putString("four", chartBean.recordCount.toString())
                    }
                    val bestBean = this.bestBean
                    bestBean?.let {
                        bundle.putString("five", bestBean.maxSingleSkipCount.toString())
                    }
                } else {
                    // Other date types, such as TOTAL, read totalBean, which is set only after a
                    // rope total response has arrived.
                    val totalBean = this.totalBean
                    totalBean?.let {
                        bundle.putString("zero", totalBean.displayRopeCount)
                        bundle.putString("one", totalBean.minute)
                        bundle.putString("two", totalBean.burnValue.toString())
                        bundle.putString("three", totalBean.recordDays.toString())
                        bundle.putString("four", totalBean.recordCount.toString())
                    }
                    val bestBean = this.bestBean
                    bestBean?.let {
                        bundle.putString("five", bestBean.maxSingleSkipCount.toString())
                    }
                }
            }

            else -> {}
        }
        return bundle
    }

    /** 时间类型筛选 */
    override fun selectDateType(sportType: StatisticsSportType, dateType: RopeV2Enums.DateType) {
        // TOTAL loads the sport total plus the first record page, where pageSize 0 also clears the
        // labels. Other date types load the chart. requestSportDetail always runs afterwards, and
        // for TOTAL it sends nothing.
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            selectSportType(sportType)
            requestSportDetailPage(dateType, 0, 0, 0, sportType)
        } else {
            requestSportChart(dateType.getDateString(), 0, sportType)
        }
        requestSportDetail(0, 0, sportType, dateType)
    }


    /**
     * Acts for rope only, outside TOTAL. It first requests best data from the start of the current
     * day, week, month or year up to now, in epoch seconds. It then requests the trend for WEEK or
     * MONTH, or the year trend for YEAR; DAY gets no second request. year and month are not read.
     */
    override fun requestSportDetail(year: Int, month: Int, sportType: StatisticsSportType, dateType: RopeV2Enums.DateType) {
        if (sportType == StatisticsSportType.SPORT_TYPE_ROPE && dateType != RopeV2Enums.DateType.TOTAL) {
            when (dateType) {
                RopeV2Enums.DateType.DAY -> {
                    requestSportTrend(
                        DateUtils2.startOfDaySeconds(Date()),
                        (System.currentTimeMillis() / 1000).toInt(),
                        dateType
                    )
                }

                RopeV2Enums.DateType.WEEK -> {
                    requestSportTrend(
                        CalendarUtil.weekStartTimestamp(CalendarUtil.now()),
                        (System.currentTimeMillis() / 1000).toInt(),
                        dateType
                    )
                }

                RopeV2Enums.DateType.MONTH -> {
                    requestSportTrend(
                        CalendarUtil.firstDayStartTimestamp(CalendarUtil.now()),
                        (System.currentTimeMillis() / 1000).toInt(),
                        dateType
                    )
                }

                RopeV2Enums.DateType.YEAR -> {
                    requestSportTrend(
                        CalendarUtil.yearStartTimestamp(CalendarUtil.now()),
                        (System.currentTimeMillis() / 1000).toInt(),
                        dateType
                    )
                }

                else -> {
                    requestSportTrend(0, (System.currentTimeMillis() / 1000).toInt(), dateType)
                }
            }
            when (dateType) {
                RopeV2Enums.DateType.WEEK, RopeV2Enums.DateType.MONTH -> {
                    var startTime = 0
                    if (dateType == RopeV2Enums.DateType.WEEK) {
                        startTime = CalendarUtil.weekStartTimestamp(CalendarUtil.now())
                    } else if (dateType == RopeV2Enums.DateType.MONTH) {
                        startTime = CalendarUtil.firstDayStartTimestamp(CalendarUtil.now())
                    }
                    requestSportTotal(startTime, (System.currentTimeMillis() / 1000).toInt(), dateType)
                }

                RopeV2Enums.DateType.YEAR -> {
                    // Today's date is formatted with the year pattern, and those digits are parsed
                    // to an Int for requestYearTrend.
                    val dateFormat = SimpleDateFormat(
                        EnumDateFormatter.DATE_YEAR_NUM.formatter
                    )
                    requestYearTrend(Integer.parseInt(dateFormat.format(Date())))
                }

                else -> {}
            }
        }
    }



    /**
     * Fetches totals for the sport. StatisticsSportTotalObserver shows them and, for rope, caches
     * them in totalBean.
     */
    override fun selectSportType(sportType: StatisticsSportType) {
        subscribeAndTrack(
            service.fetchSportTotal(sportType.sportTypeString),
            StatisticsSportTotalObserver(sportType, this, BaseApplication.mContext)
        )
    }



    /**
     * Keeps asking while the server reports status 0, posting each retry 500 ms later on the
     * ActivityStack handler. Null data, an error or any other status ends the cycle, and only a
     * non-zero status reaches the view.
     */
    override fun requestYearTrend(year: Int) {
        subscribeAndTrack(
            service.fetchSportYearTrend(year),
            object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportYearTrendBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(t: HttpResponse<StatisticsSportYearTrendBean>) {
                    t.data?.let {
                        if (it.status == 0) {
                            // status 0: ask again after a short delay
                            ActivityStack.getInstance().getHandler().postDelayed(
                                { requestYearTrend(year) },
                                500
                            )
                        } else {
                            view?.showYearTrend(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * Fetches trend data for the window and shows it through showTrend. The unit string is "week"
     * or "month", and it stays empty for any other date type.
     */
    override fun requestSportTotal(
        startTimeStamps: Int,
        endTimeStamps: Int,
        dateType: RopeV2Enums.DateType
    ) {
        var timeStamp = ""
        if (dateType == RopeV2Enums.DateType.WEEK) {
            timeStamp = "week"
        } else if (dateType == RopeV2Enums.DateType.MONTH) {
            timeStamp = "month"
        }
        subscribeAndTrack(
            service.fetchSportTrend(timeStamp, startTimeStamps, endTimeStamps),
            object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportTrendBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(response: HttpResponse<StatisticsSportTrendBean>) {
                    super.onNext(response)
                    val data = response.data
                    if (data != null) {
                        view?.showTrend(data)
                    }
                }
            }
        )
    }
}
