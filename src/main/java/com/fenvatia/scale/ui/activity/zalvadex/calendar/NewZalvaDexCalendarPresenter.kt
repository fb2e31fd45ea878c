/*
 * Drives a month-by-month calendar picker. It builds one item per month with the days that have
 * records marked, lets the user tap a start day and an end day, and publishes the chosen range.
 * bindIntents merges three streams into one stream of CalendarViewState objects: the initial load,
 * loading older months, and day taps. List building and database reads run on the IO scheduler,
 * and rendering runs on the main thread. Tap handling, selectDateRange and the OK handler share
 * selectStartIndex and selectEndIndex, so the view must be attached before bindIntents, and
 * unsubscribe disposes what bindIntents started.
 */
package com.fenvatia.scale.ui.activity.zalvadex.calendar

import android.content.Context
import android.util.SparseIntArray

import androidx.core.util.Pair

import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.ui.activity.zalvadex.calendar.CalendarViewState.CalendarState
import com.fenvatia.scale.ui.activity.zalvadex.calendar.CalendarViewState.CalendarViewStateBuilder
import com.fenvatia.scale.ui.activity.zalvadex.calendar.CalendarViewState.WscDataState
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarDayItem
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.utils.common.DateUtil
import com.fenvatia.utils.common.DateUtils2

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

import unnamed.AnalyticsTracker
import unnamed.ChangeDateQualifier
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler
import colorutil.SkinManager
import unnamed.WeightInfoManager

class NewZalvaDexCalendarPresenter @Inject constructor(
    mApplicationContext: Context, mZalvaDexDBManager: WeightInfoManager,
    mUserBase: UserBase, @ChangeDateQualifier
    mChangeDateSubject: PublishSubject<Pair<Int, Int>>,
    mZalvaDexCalendarOkCallback: CalendarDataService
) : BasePresenter {

    /**
     * Set through setView or attachView; because it is lateinit, getView and bindIntents throw
     * UninitializedPropertyAccessException if either runs before a view is set.
     */
    private lateinit var view: CalendarView

    private val context: Context = mApplicationContext
    private val zalvaDexDbManager = mZalvaDexDBManager
    private val userBase: UserBase = mUserBase
    /**
     * Assigned in init; gets Pair(startDateNum, endDateNum) each time the OK intent fires.
     */
    private val changeDateSubject: PublishSubject<Pair<Int, Int>>
    private val okCallback: CalendarDataService
    /**
     * Both are kept so unsubscribe can dispose them; calendarDisposable is filled in from
     * onSubscribe of the merged observer, not from a return value.
     */
    private var okCallbackDisposable: Disposable? = null
    private var calendarDisposable: Disposable? = null
    /**
     * Default number of months built per load or load-more; on the first load, a preselected start
     * further back raises it.
     */
    private val loadMonthCount = 6
    /**
     * Captured once at construction. The load step hands it out as the first date when no record
     * exists, and load-more treats a first date equal to it as having nothing older.
     */
    private val today: Date = Date()

    /**
     * List positions of the months holding the selected start and end, with -1 meaning unset; the
     * pair also records how far a selection has progressed, which selectDateStateStream branches
     * on.
     */
    private var selectStartIndex = -1
    private var selectEndIndex = -1

    init {

        this.changeDateSubject = mChangeDateSubject
        this.okCallback = mZalvaDexCalendarOkCallback
    }

    /**
     * Walks backwards from startDate's month, one month per step, and stops after monthSize items
     * or once the month is earlier than endDate's month. Example: with endDate three months before
     * startDate and monthSize 6, four items are built (the start month and the three before it),
     * and the step to four months back breaks. Index 0 is therefore the newest month.
     */
    private fun buildCalendarItems(
        startDate: Date,
        endDate: Date,
        showDataType: Int,
        monthSize: Int
    ): MutableList<CalendarDayItem> {
        val startCalendar = DateUtil.getCalendar(startDate)
        val endCalendar = DateUtil.getCalendar(endDate)
        val loadDataList = mutableListOf<CalendarDayItem>()
        var i = 0
        while (i < monthSize) {
            // Kotlin binds && before ||, so this reads as (same year and earlier month) or earlier
            // year; a month equal to endDate's month is still built.
            if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) &&
                startCalendar.get(Calendar.MONTH) < endCalendar.get(Calendar.MONTH) ||
                startCalendar.get(Calendar.YEAR) < endCalendar.get(Calendar.YEAR)
            ) {
                break
            }

            var item = CalendarDayItem()
            item.setColor(getCalendarColor(showDataType))
            item.setMonthTitle(
                DateUtil.formatDate(
                    context,
                    startCalendar, true, true, false
                )
            )
            item.setMonthDate(CustomDate(startCalendar.time))
            // init data
            fillWeightMarks(startCalendar, item, showDataType)
            loadDataList.add(item)
            // Changes startCalendar in place; Calendar.add moves into the previous year when
            // stepping back past January.
            startCalendar.add(Calendar.MONTH, -1)
            i++
        }
        return loadDataList
    }

    /**
     * Marks the days of the calendar's month that have a record. It turns the first and last days
     * of the month into date numbers, reads the current user's records in that range, and stores 1
     * under each record's day of month. Several records on one day write the same key again, and a
     * null result leaves the item's mark days unset, which hasWeightInRange reads as no data.
     */
    private fun fillWeightMarks(calendar: Calendar, item: CalendarDayItem, showDataType: Int) {
        val calendar1 = DateUtil.getCalendarFrom(calendar)
        calendar1.set(Calendar.DATE, 1)
        val firstDateNum = DateUtil.getDateNum(calendar1)
        val calendar2 = DateUtil.getCalendarFrom(calendar)
        // getActualMaximum returns 28 to 31 depending on the month and leap year, so the queried
        // range always covers the whole month.
        calendar2.set(Calendar.DATE, calendar2.getActualMaximum(Calendar.DATE))
        val lastDateNum = DateUtil.getDateNum(calendar2)
        // Type 1000 reads weight records and any other type reads measure records, the same split
        // the load step uses for the first record.
        val weightInfoList = if (showDataType == 1000) {
            zalvaDexDbManager.getWeightListInRange(
                userBase.getUserId(), firstDateNum, lastDateNum
            )
        } else {
            zalvaDexDbManager.getMeasureListInRange(
                userBase.getUserId(), firstDateNum, lastDateNum
            )
        }
        if (weightInfoList != null) {
            val sparseArray = SparseIntArray(weightInfoList.size)
            for (weightInfo in weightInfoList) {
                // The !! throws a NullPointerException if the returned list holds a null entry.
                val markDate = DateUtil.getCalendarByMillis(weightInfo!!.getCreateTime().getTime())
                sparseArray.put(markDate.get(Calendar.DAY_OF_MONTH), 1)
            }
            item.setMarkDays(sparseArray)
        }
    }

    /**
     * Types 1001 and 1000 each get their own skin color; any other type gets a third.
     */
    private fun getCalendarColor(showDataType: Int): Int {
        when (showDataType) {
            1001 -> return SkinManager.getInstance().getColor(R.color.color_fcb635)
            1000 -> return SkinManager.getInstance().getColor(R.color.skin_color_4a90e2)
            else -> return SkinManager.getInstance().getColor(R.color.color_fc2d79)
        }
    }

    /**
     * Turns each day tap into a CalendarState. The intent carries the tapped date and the list
     * currently shown. The list is copied into a new ArrayList, but the items in it are the same
     * objects, so selection changes land on the shared items. The branch taken depends on
     * selectStartIndex and selectEndIndex: nothing selected, start only, or both selected.
     */
    private fun selectDateStateStream(): Observable<CalendarViewState> {
        return view.selectStartAndEndDateIntent()
            .observeOn(IoScheduler.io())
            .map({ customDateListPair ->
                Timber.d("selectStartAndEndDate thread - ${Thread.currentThread().name}")
                // init
                var hasDataWeightSelect = false
                var startDate = customDateListPair.first
                var endDate: CustomDate?
                var startDateStr: String?
                var endDateStr: String?
                val wscDataListNew = ArrayList<CalendarDayItem>(customDateListPair.second)
                val listSize = wscDataListNew.size
                // First tap: the tapped day becomes the start on its month's item. If no month
                // matches, selectStartIndex stays -1 and the next tap is again handled as a first
                // tap.
                if (selectStartIndex == -1 && selectEndIndex == -1) {
                    //选择第一个时间
                    for (i in 0 until listSize) {
                        val date = wscDataListNew[i].getMonthDate()
                        if ((date.getYear() == startDate.getYear()) && (date.getMonth() == startDate.getMonth())
                        ) {
                            val dateNew = startDate.copy()
                            wscDataListNew[i].setSelectStartDate(dateNew)
                            selectStartIndex = i
                            break
                        }
                    }
                    startDateStr = DateUtil.formatDate(
                        context,
                        startDate.toCalendar(), true, true, true
                    )
                    endDateStr = null
                } else if (selectStartIndex != -1 && selectEndIndex == -1) {
                    // 选择第二个时间
                    for (i in 0 until listSize) {
                        // Second tap: the position of the tapped date's month becomes
                        // selectEndIndex.
                        val date = wscDataListNew[i].getMonthDate()
                        if ((date.getYear() == startDate.getYear()) && (date.getMonth() == startDate.getMonth())
                        ) {
                            selectEndIndex = i
                            break
                        }
                    }

                    // Both ends in one month: the two days are ordered so the earlier one is the
                    // start. Example: the start is on day 20 and day 5 is tapped; the comparison
                    // is positive, so the item becomes day 5 to day 20.
                    if (selectStartIndex == selectEndIndex) {
                        val item = wscDataListNew[selectStartIndex]
                        val defDate = item.getSelectStartDate()
                        if (defDate.compareTo(startDate) != 0) {
                            val dateNew = startDate.copy()
                            if (defDate.compareTo(startDate) > 0) {
                                item.setSelectStartDate(dateNew)
                                item.setSelectEndDate(defDate)
                            } else {
                                val start = defDate
                                item.setSelectStartDate(start)
                                item.setSelectEndDate(dateNew)
                            }
                            startDate = item.getSelectStartDate().copy()
                            endDate = item.getSelectEndDate().copy()
                            startDateStr = DateUtil.formatDate(
                                context,
                                startDate.toCalendar(), true, true, true
                            )
                            endDateStr = DateUtil.formatDate(context, endDate!!.toCalendar(), true, true, true)
                            hasDataWeightSelect = hasWeightInRange(item, startDate, endDate!!)
                        } else {
                            // Tapping the start day a second time clears it and resets both
                            // indices, returning to the nothing-selected state.
                            item.setSelectStartDate(null)
                            selectStartIndex = -1
                            selectEndIndex = -1
                            startDateStr = null
                            endDateStr = null
                        }
                    } else {
                        // Ends in different months: both end items carry the full range, and each
                        // shows the part that falls in its own month.
                        val endItem = wscDataListNew[selectEndIndex]
                        val startItem = wscDataListNew[selectStartIndex]
                        val defDateStart = startItem.getSelectStartDate()

                        // The tapped date is earlier than the current start, so it becomes the new
                        // start and the old start becomes the end. The indices are swapped so
                        // selectStartIndex still names the month holding the earlier date.
                        if (startDate.compareTo(defDateStart) < 0) {
                            val dateNew = startDate.copy()
                            val old = defDateStart.copy()
                            startItem.setSelectStartDate(dateNew)
                            startItem.setSelectEndDate(old)
                            endItem.setSelectStartDate(dateNew)
                            endItem.setSelectEndDate(old)

                            val index = selectStartIndex
                            selectStartIndex = selectEndIndex
                            selectEndIndex = index

                        } else {
                            // The tapped date is later, so the original start stays and the tapped
                            // date becomes the end on both items.
                            val dateNew = startItem.getSelectStartDate().copy()
                            val old = startDate.copy()
                            startItem.setSelectEndDate(old)
                            endItem.setSelectStartDate(dateNew)
                            endItem.setSelectEndDate(old)
                        }
                        startDate = startItem.getSelectStartDate().copy()
                        endDate = endItem.getSelectEndDate().copy()
                        startDateStr = DateUtil.formatDate(
                            context,
                            startDate.toCalendar(), true, true, true
                        )
                        endDateStr = DateUtil.formatDate(
                            context,
                            endDate!!.toCalendar(), true, true, true
                        )
                        // True if either end month has a marked day inside the range; the months
                        // between are checked further down.
                        hasDataWeightSelect = hasWeightInRange(
                            startItem,
                            startDate, endDate!!
                        ) ||
                                hasWeightInRange(
                                    endItem,
                                    startDate, endDate!!
                                )

                        // fill the months between the two selected ones
                        if (abs(selectStartIndex - selectEndIndex) != 1) {
                            // Months strictly between the ends get the full range. Example:
                            // indices 2 and 6 give start 3 and end 5, so items 3 to 5 are filled
                            // and every other item except 2 and 6 is cleared. Indices 2 and 4 give
                            // start = end = 3, which the single-item branch handles.
                            val min = min(selectStartIndex, selectEndIndex)
                            val max = max(selectStartIndex, selectEndIndex)
                            val start = min + 1
                            val end = max - 1
                            if (start != end) {
                                run {
                                    var i = 0
                                    while (i < listSize) {
                                        if (i != selectStartIndex && i != selectEndIndex) {
                                            val item = wscDataListNew[i]
                                            if (i in start..end) {
                                                item.setSelectStartDate(startDate)
                                                item.setSelectEndDate(endDate)
                                            } else {
                                                if (item.getSelectStartDate() != null) {
                                                    item.setSelectStartDate(null)
                                                }
                                                if (item.getSelectEndDate() != null) {
                                                    item.setSelectEndDate(null)
                                                }
                                            }

                                            // Only marks inside the range count, so the cleared
                                            // months outside it cannot make this true.
                                            if (!hasDataWeightSelect) {
                                                hasDataWeightSelect =
                                                    hasWeightInRange(item, startDate, endDate!!)
                                            }
                                        }
                                        i++
                                    }
                                }
                            } else {
                                val item = wscDataListNew[start]
                                item.setSelectStartDate(startDate)
                                item.setSelectEndDate(endDate)
                                if (!hasDataWeightSelect) {
                                    hasDataWeightSelect =
                                        hasWeightInRange(item, startDate, endDate!!)
                                }
                            }
                        }
                    }
                } else if (selectStartIndex != -1 && selectEndIndex != -1) {
                    //已选择两个时间
                    for (i in 0 until listSize) {

                        // Third tap: every item's selection is cleared, then the tapped day starts
                        // a new selection on its month and that position is recorded.
                        val item = wscDataListNew[i]
                        if (item.getSelectStartDate() != null) {
                            item.setSelectStartDate(null)
                        }
                        if (item.getSelectEndDate() != null) {
                            item.setSelectEndDate(null)
                        }

                        val date = item.getMonthDate()

                        if ((date.getYear() == startDate.getYear()) && (date.getMonth() == startDate.getMonth())
                        ) {
                            // next selected other one date
                            item.setSelectStartDate(startDate.copy())
                            selectStartIndex = i
                        }
                    }
                    // set new selected
                    selectEndIndex = -1
                    startDateStr = DateUtil.formatDate(
                        context,
                        startDate.toCalendar(), true, true, true
                    )
                    endDateStr = null
                }else{
                    // Reached only when an end index is set without a start index; no labels are
                    // shown.
                    endDateStr = null
                    startDateStr = null
                }

                // The state carries the updated list, the formatted labels (null when there is no
                // end or no selection) and the data flag.
                val resultStatus = CalendarState()
                resultStatus.setDataList(wscDataListNew)
                resultStatus.setStartDateStr(startDateStr)
                resultStatus.setEndDateStr(endDateStr)
                resultStatus.setHasWeightData(hasDataWeightSelect)
                return@map resultStatus
            })
    }

    /**
     * Reports whether any marked day of the item's month lies within the range. Each mark key is a
     * day of the month, so it is rebuilt into a full CustomDate from the item's year and month and
     * compared as a date number. min and max order the bounds, so either argument order works.
     * Example: with marks on days 3 and 18 and a range from day 10 to day 25 of that month, day 3
     * is outside, day 18 is inside, and the result is true.
     */
    private fun hasWeightInRange(
        item: CalendarDayItem,
        startDate: CustomDate,
        endDate: CustomDate
    ): Boolean {
        val markDays = item.getMarkDays()
        var currentMonth = item.getMonthDate()
        var marketDate: CustomDate
        var hasWeight = false

        // A missing mark array or month gives false rather than an error.
        if (markDays == null || currentMonth == null) return false

        val keySize = markDays.size()

        val startNum = startDate.toDateNum()
        val endNum = endDate.toDateNum()

        val start = min(startNum, endNum)
        val end = max(startNum, endNum)

        for (i in 0 until keySize) {
            val day = markDays.keyAt(i)
            val isHasWeight = markDays.valueAt(i)
            marketDate =
                CustomDate(
                    currentMonth.getYear(), currentMonth.getMonth(),
                    day
                )
            val marketDateNum = marketDate.toDateNum()
            if (marketDateNum in start..end) {
                // A stored value of 0 does not count; fillWeightMarks only ever stores 1.
                if (isHasWeight != 0) {
                    hasWeight = true
                    break
                }
            }
        }

        return hasWeight

    }

    /**
     * Applies a known range, given as two date numbers, to the list in place without any taps. It
     * sets both index fields, so the OK handler and later taps see a complete selection. Each
     * end's month item gets its date. With distinct months, the start item also takes the end
     * date, the end item also takes the start date, and the months between get the full range, as
     * in the tap branch.
     */
    fun selectDateRange(
        wscDataList: List<CalendarDayItem>,
        startDateNum: Int,
        endDateNum: Int
    ): CalendarState {

        val startDate = DateUtil.getCalendarByDateNum(startDateNum)
        val endDate = DateUtil.getCalendarByDateNum(endDateNum)
        val startCustomDate = CustomDate(startDate.time)
        val endCustomDate = CustomDate(endDate.time)

        val resultState = CalendarState()

        val listSize = wscDataList.size
        for (i in 0 until listSize) {
            val item = wscDataList[i]
            val date = item.getMonthDate()
            // A month that matches both dates gets both ends, and both indices point to it.
            if ((date.getYear() == startCustomDate.getYear()) && (date.getMonth() == startCustomDate.getMonth())
            ) {
                item.setSelectStartDate(startCustomDate.copy())
                selectStartIndex = i
            }
            if ((date.getYear() == endCustomDate.getYear()) && (date.getMonth() == endCustomDate.getMonth())
            ) {
                item.setSelectEndDate(endCustomDate.copy())
                selectEndIndex = i
            }
        }

        val startDateStr = DateUtil.formatDate(context, startDate, true, true, true)
        val endDateStr = DateUtil.formatDate(context, endDate, true, true, true)
        resultState.setStartDateStr(startDateStr)
        resultState.setEndDateStr(endDateStr)

        // Same month: the single item holds both ends.
        if (selectStartIndex == selectEndIndex) {
            val item = wscDataList[selectStartIndex]
            item.setSelectStartDate(startCustomDate)
            item.setSelectEndDate(endCustomDate)
        } else {
            val endItem = wscDataList[selectEndIndex]
            val startItem = wscDataList[selectStartIndex]

            // The loop above set the start item's start to a copy of the start date, so dateNew is
            // that start again.
            val dateNew = startItem.getSelectStartDate().copy()
            val old = endCustomDate.copy()
            startItem.setSelectEndDate(old)
            endItem.setSelectStartDate(dateNew)
            endItem.setSelectEndDate(old)

            // Read after the updates above, so these are the final start and end dates used to
            // fill the months between.
            val dateNew3 = startItem.getSelectStartDate().copy()
            val old3 = endItem.getSelectEndDate().copy()

            // Same filling rule as the tap branch: only ends that are not adjacent have months
            // between them to fill.
            if (abs(selectStartIndex - selectEndIndex) != 1) {
                val min = min(selectStartIndex, selectEndIndex)
                val max = max(selectStartIndex, selectEndIndex)
                val start = min + 1
                val end = max - 1
                if (start != end) {
                    run {
                        for (i in 0 until wscDataList.size) {
                            if (i != selectStartIndex && i != selectEndIndex) {
                                val item = wscDataList[i]
                                if (i in start..end) {
                                    item.setSelectStartDate(dateNew3)
                                    item.setSelectEndDate(old3)
                                } else {
                                    if (item.getSelectStartDate() != null) {
                                        item.setSelectStartDate(null)
                                    }
                                    if (item.getSelectEndDate() != null) {
                                        item.setSelectEndDate(null)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val item = wscDataList[start]
                    item.setSelectStartDate(dateNew3)
                    item.setSelectEndDate(old3)
                }
            }
        }
        resultState.setStartDate(startCustomDate)
        resultState.setEndDate(endCustomDate)
        // Always true here; no marks are checked.
        resultState.setHasWeightData(true)
        resultState.setDataList(wscDataList)
        return resultState
    }

    fun setView(view: CalendarView) {
        this.view = view
    }

    fun attachView(zalvaDexCalendarView: CalendarView) {
        setView(zalvaDexCalendarView)
    }

    /**
     * Disposes the OK subscription and the merged calendar subscription; the null checks cover a
     * call made before bindIntents has run.
     */
    override fun unsubscribe() {
        if (okCallbackDisposable != null) {
            okCallbackDisposable!!.dispose()
        }
        if (calendarDisposable != null) {
            calendarDisposable!!.dispose()
        }
    }

    fun getView(): CalendarView {
        return this.view!!
    }

    /**
     * Subscribes to the view's intents and needs the view attached first. The OK stream and the
     * merged calendar stream are two separate subscriptions, kept in the two disposable fields.
     */
    fun bindIntents() {
        // On OK, the range is read on the IO scheduler from the items at selectStartIndex and
        // selectEndIndex, so both must be set, as they are after a completed second tap or
        // selectDateRange. okCallback is then called on the main thread, after the subject has
        // been notified.
        okCallbackDisposable = getView().okBtnClickIntent().observeOn(IoScheduler.io())
            .doOnNext { wscDataList ->
                Timber.d("okIntent thread - ${Thread.currentThread().name}")
                Logger.debug("alex1", "mOkCallbackDisposable.......")
                val startCalendar = wscDataList[selectStartIndex].getSelectStartDate()
                val endCalendar = wscDataList[selectEndIndex].getSelectEndDate()
                val dateRangePair = Pair.create(startCalendar.toDateNum(), endCalendar.toDateNum())
                // PublishSubject delivers synchronously, so the subject's subscribers receive the
                // pair on this IO thread.
                changeDateSubject.onNext(dateRangePair)
                AnalyticsTracker.trackEvent("c_briefreport_changedate")
            }.observeOn(MainScheduler.mainThread())
            .doOnNext { wscDataList ->
                okCallback.onOkClick()
            }.subscribe()


        //load Intent
        val loadIntent = getView().loadCalendarIntent()
        // Initial load, load-more and day taps all feed one render path; whichever stream emits,
        // the view gets a CalendarViewState on the main thread.
        Observable.merge(
            loadIntent.observeOn(IoScheduler.io())
                .map({
                    Timber.d("loadIntent thread - ${Thread.currentThread().name}")
                    // The load intent is read as showDataType, the preselected start date number
                    // and the end date number; a list shorter than three yields an empty builder.
                    if (it.size < 3) {
                        return@map CalendarViewStateBuilder()
                    }
                    val showDataType = it[0]
                    val selectStartDate = it[1]
                    val selectEndDate = it[2]
                    // Only the oldest record is fetched, because its date is the earliest month
                    // the list may reach.
                    val firstWeightInfo = if (showDataType == 1000) {
                        zalvaDexDbManager.getFirstWeightInfo(userBase.getUserId())
                    } else {
                        zalvaDexDbManager.getFirstMeasureInfo(userBase.getUserId())
                    }

                    val builder = CalendarViewStateBuilder()

                    val today = DateUtil.getTodayCalendar()
                    if (firstWeightInfo == null) {
                        Logger.debug("sam", " loadIntent firstWeightInfo = null ")
                        // no record yet: show the months back from three months ago
                        val monthList: MutableList<CalendarDayItem>
                        val defaultSelectStartDate = DateUtil.getCalendarFrom(today)
                        defaultSelectStartDate.add(Calendar.MONTH, -3)
                        // With no records, the list runs from the current month back to three
                        // months ago; with the cap of 6, this gives four items.
                        monthList = buildCalendarItems(
                            today.time,
                            defaultSelectStartDate.time,
                            showDataType,
                            loadMonthCount
                        )
                        builder.setFirstDate(this.today)
                        builder.setDataList(monthList)
                        return@map builder
                    }
                    Timber.d("loadIntent mSelectStartDateNum - $selectStartDate mSelectEndDateNum =  $selectEndDate")
                    var monthLen = loadMonthCount
                    // If DateUtils2.getMonthsBetween gives more than six months back to a
                    // preselected start, that larger count is used so the selected month is built;
                    // a start of 0 means no preselection.
                    if (selectStartDate != 0) {
                        val calendar = DateUtil.getCalendarByDateNum(selectStartDate)
                        val value = DateUtils2.getMonthsBetween(today.time, calendar.time)
                        if (value > monthLen) {
                            monthLen = value
                        }
                    }
                    // the list starts at the first record's date
                    val dateDefault = firstWeightInfo.getCreateTime()
                    // Built from the current month back toward the first record's month, with at
                    // most monthLen items.
                    val wscDataList =
                        buildCalendarItems(today.time, dateDefault, showDataType, monthLen)
                    Timber.d("loadIntent wscDataList - ${wscDataList.size}")
                    builder.setFirstDate(dateDefault)
                    builder.setDataList(wscDataList)
                    return@map builder
                }),
            Observable.combineLatest(
                loadIntent,
                getView().loadMoreIntent(),
                BiFunction { t1, t2 ->
                    return@BiFunction Pair.create(t1, t2)
                }
            ).observeOn(IoScheduler.io())
                .map<CalendarViewState> {
                    Timber.d("loadMoreIntent thread - ${Thread.currentThread().name}")
                    // combineLatest emits only after the load intent has emitted. It pairs each
                    // load-more request with the latest load parameters, and a new load emission
                    // also reruns this step with the last load-more pair.
                    val showDataType = it.first[0]
                    // The load-more intent carries the first date, which is the lower limit, and
                    // the list now shown; new months are appended to a copy of that list.
                    val pairDate: Pair<Date, MutableList<CalendarDayItem>> = it.second
                    val startDate = pairDate.first
                    val wscDataListNew = ArrayList<CalendarDayItem>(pairDate.second)
                    val state = WscDataState()
                    // A first date equal to the today field is the one handed out when no record
                    // exists, so nothing older is loaded.
                    if (startDate == today) {
                        state.setNoMoreData(true)
                        state.setDataList(wscDataListNew)
                        return@map state
                    }
                    // The last item is the oldest month, because lists are built newest first.
                    val start = wscDataListNew[wscDataListNew.size - 1].getMonthDate()
                    val startCalendar =
                        DateUtil.createCalendar(start.getYear(), start.getMonth() - 1, start.getDay())
                    val endCalendar = DateUtil.getCalendar(startDate)
                    // Stop once the oldest loaded month is not later than the first date's month.
                    if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) &&
                        startCalendar.get(Calendar.MONTH) <= endCalendar.get(Calendar.MONTH) ||
                        startCalendar.get(Calendar.YEAR) < endCalendar.get(Calendar.YEAR)
                    ) {
                        state.setNoMoreData(true)
                        state.setDataList(wscDataListNew)
                        return@map state
                    }

                    // Steps one month further back so the batch starts just below the oldest
                    // loaded month. Example: the oldest loaded month is M and the first record is
                    // in M-3, so the batch is M-1, M-2 and M-3, and the next load-more stops at
                    // the check above.
                    startCalendar.add(Calendar.MONTH, -1)
                    val startDateNew = startCalendar.time

                    val listTemp =
                        buildCalendarItems(startDateNew, startDate, showDataType, loadMonthCount)
                    wscDataListNew.addAll(listTemp)

                    state.setDataList(wscDataListNew)
                    return@map state
                },
            selectDateStateStream()
        ).observeOn(MainScheduler.mainThread())
            .subscribe(object : Observer<CalendarViewState> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so unsubscribe can dispose the merged stream.
                    calendarDisposable = d
                }

                override fun onNext(valueWsc: CalendarViewState) {
                    // Runs on the main thread because of the observeOn just before subscribe.
                    getView().render(valueWsc)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

}// end presenter
