/*
 * Turns calendar-screen intents from the view into view states: an initial list of months, older
 * months on request, and a start/end range picked by tapping days. When OK is pressed, it
 * publishes the chosen range as a pair of date numbers. After attachView, bindIntents subscribes
 * to the OK stream and to a merged stream of load, load-more and select branches. Those branches
 * do their mapping on the io scheduler, and their states are rendered on the main thread. Month
 * lists run newest first, and each item holds the days that have database records for a data type
 * (1000 reads weight records, any other value reads body records). selectStartIndex and
 * selectEndIndex are shared by the select branch, restoreSelection and the OK handler.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.calendar

import android.content.Context
import android.util.SparseIntArray
import androidx.core.util.Pair
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLinePresenter
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.zalvadex.calendar.adapter.CalendarDayItem
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import colorutil.SkinManager
import com.fenvatia.utils.common.CalendarUtils
import com.fenvatia.utils.common.DateUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import logging.Logger
import timber.log.Timber
import viewstate.CalendarViewState
import java.util.Calendar
import java.util.Date

/**
 * The selection indices it keeps point into the month list the view sends with each intent, so
 * they stay meaningful only while that list keeps the newest-first order this class builds.
 */
class NewZalvaDexCalendarPresenter(val mApplicationContext: Context, val mZalvaDexCalendarOkCallback: ZalvaDexCalendarOkCallback, val mUserBase: UserBase) : IBasePresenter {

    val dbManager: ZalvaDexDBManager = ZalvaDexDBManager(mApplicationContext)
    /**
     * Subject obtained from NewZalvaDexLinePresenter; the OK handler pushes the chosen range into
     * it, so its subscribers receive a pair of start and end date numbers.
     */
    val dateRangeSubject: PublishSubject<Pair<Int, Int>> = NewZalvaDexLinePresenter.getDateRangeSubject()
    /** 单页数据大小 */
    private val PAGE_SIZE = 12

    private val today: Date

    init {
        // Captured once at construction; the no-records load stores this same Date as firstDate,
        // and load-more compares against it to report that nothing older exists.
        today = Date()
    }

    /**
     * Index of the month item holding the range start, or -1 when nothing is selected; together
     * with selectEndIndex it decides which tap branch runs.
     */
    private var selectStartIndex = -1
    /**
     * Stays -1 while only a start is chosen; once it is set, the next tap clears the old range and
     * begins a new one.
     */
    private var selectEndIndex = -1

    private var disposable: Disposable? = null
    private var calendarDisposable: Disposable? = null

    /**
     * lateinit, so attachView must run before bindIntents or selectDateRangeIntent, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: ZalvaDexCalendarView

    fun attachView(zalvaDexCalendarView: ZalvaDexCalendarView) {
        view = zalvaDexCalendarView
    }

    /**
     * Call after attachView; each call creates new subscriptions and overwrites both stored
     * disposables.
     */
    fun bindIntents() {
        //ok点击事件
        disposable = view.okBtnClickIntent().observeOn(Schedulers.io()).doOnNext {

            Timber.d("okIntent thread - " + Thread.currentThread().name)

            //通知选择的时间
            Logger.log("calendar_dev1", "mOkCallbackDisposable.......")
            // The OK intent emits the current month list; the start item's startDate and the end
            // item's endDate bound the range, so both indices must point into that list.
            val start = it[selectStartIndex].startDate
            val end = it[selectEndIndex].endDate
            // Emitted on the io thread before the observeOn switch, so the subject's subscribers
            // get the range before onOkClick is scheduled on the main thread.
            dateRangeSubject.onNext(Pair.create(start.toDateNum(), end.toDateNum()))
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext { _ ->
            mZalvaDexCalendarOkCallback.onOkClick()
        }.subscribe()


        // The same observable feeds the load branch and the load-more combineLatest, so once
        // load-more has emitted, each new load emission also reruns load-more with the last
        // load-more payload.
        val loadCalendarIntent = view.loadCalendarIntent()

        // Merging the three branches lets render receive LoadCalendar, LoadMore and SelectDate
        // states from one subscription.
        val min: Observable<CalendarViewState> = Observable.merge(
            //数据加载
            loadCalendarIntent.observeOn(Schedulers.io()).map(object : Function<List<Int>, CalendarViewState> {
                override fun apply(integers: List<Int>): CalendarViewState {
                    Timber.d("loadIntent thread - " + Thread.currentThread().name)

                    // The expected payload is [data type, selected start date num, selected end
                    // date num]; a shorter list yields a LoadCalendar with nothing filled in.
                    if (integers.size < 3) {
                        return CalendarViewState.LoadCalendar()
                    }
                    val showDataType = integers[0]
                    val mSelectStartDateNum = integers[1]
                    val mSelectEndDateNum = integers[2]

                    //加载第一条数据
                    val firstWeightInfo: WeightInfo? = if (showDataType == 1000) dbManager.getFirstWeightInfo(mUserBase.userId) else dbManager.getFirstBodyInfo(mUserBase.userId)
                    val state = CalendarViewState.LoadCalendar()

                    // Today's calendar is the newest month; buildCalendarItems walks back from it.
                    val endCal = CalendarUtils.todayCalendar()
                    if (firstWeightInfo == null) {
                        //如果没有，只加载连续三个月
                        Logger.log("calendar_dev2", " loadIntent firstWeightInfo = null ")
                        val beginCal = CalendarUtils.copyCalendar(endCal)
                        // With no records, the list covers the current month and the three before
                        // it: four items, since the floor month itself is built.
                        beginCal.add(Calendar.MONTH, -3)

                        state.wscDataList = buildCalendarItems(endCal.time, beginCal.time, showDataType, PAGE_SIZE)
                        state.firstDate = today
                        return state
                    } else {
                        Timber.d("loadIntent mSelectStartDateNum - $mSelectStartDateNum mSelectEndDateNum =  $mSelectEndDateNum")

                        //动态修改展示月份数据范围，默认是12月，如果初始化有已选数据，只显示12月或者选择的月份范围
                        var page_size = PAGE_SIZE
                        // A zero start date num means no earlier selection; otherwise the page
                        // grows to the month count getMonthsBetween returns when that exceeds 12,
                        // e.g. 20 instead of 12, so loading reaches further back toward the
                        // selected start.
                        if (mSelectStartDateNum != 0) {
                            val startCal = CalendarUtils.dateNumToCalendar(mSelectStartDateNum)
                            val end = DateUtils.getMonthsBetween(endCal.time, startCal.time)
                            if (end > page_size) {
                                page_size = end
                            }
                        }
                        // The oldest record's createTime is the floor: months before it are never
                        // built, and it is kept as firstDate for load-more.
                        val firstDate = firstWeightInfo.createTime
                        val list = buildCalendarItems(endCal.time, firstDate, showDataType, page_size)
                        Timber.d("loadIntent wscDataList - ${list.size}")

                        state.firstDate = firstDate
                        state.wscDataList = list

                        return state
                    }
                }
            }),
            //加载更多历史
            Observable.combineLatest(loadCalendarIntent, view.loadMoreIntent(), BiFunction<List<Int>, Pair<Date, List<CalendarDayItem>>, Pair<List<Int>, Pair<Date, List<CalendarDayItem>>>> { integers, dateListPair -> Pair.create(integers, dateListPair) })
                .observeOn(Schedulers.io())
                .map<CalendarViewState> { integerPairPair ->
                    Timber.d("loadMoreIntent thread - " + Thread.currentThread().name)

                    // The first element is the latest load payload, which supplies the data type;
                    // the second pair is the firstDate the view passes back and its current month
                    // list.
                    val showDataType = integerPairPair.first[0]
                    val dateListPair = integerPairPair.second
                    val firstDate = dateListPair.first
                    // A new ArrayList, so appending leaves the view's list untouched, though the
                    // items inside are the same objects.
                    val wscDataList = ArrayList(dateListPair.second)
                    val result = CalendarViewState.LoadMore()
                    // Kotlin == calls Date.equals, so this matches the today value stored by the
                    // no-records load whenever the view passes it back.
                    if (firstDate == today) {
                        //当前
                        result.noMoreData = true
                        result.wscDataList = wscDataList
                        return@map result
                    }
                    // The list is newest first, so the last item is the oldest month loaded so
                    // far.
                    val lastDate = wscDataList[wscDataList.size - 1].date

                    val lastDateCalendar = CalendarUtils.newCalendar(lastDate.getYear(), lastDate.getMonth() - 1, lastDate.getDay())
                    val beginDateCalendar = CalendarUtils.dateToCalendar(firstDate)
                    // Stops once the oldest loaded month is not later than the first record's
                    // month.
                    if (lastDateCalendar.get(Calendar.YEAR) == beginDateCalendar.get(Calendar.YEAR) && lastDateCalendar.get(Calendar.MONTH) <= beginDateCalendar.get(Calendar.MONTH) || lastDateCalendar.get(Calendar.YEAR) < beginDateCalendar.get(Calendar.YEAR)) {
                        result.noMoreData = true
                        result.wscDataList = wscDataList
                        return@map result
                    } else {
                        // Steps back one month so the appended page starts just below the oldest
                        // loaded month. For example, with March the oldest loaded and the first
                        // record in January of the same year, this appends February and January,
                        // and the next load-more then stops.
                        lastDateCalendar.add(Calendar.MONTH, -1)
                        wscDataList.addAll(buildCalendarItems(lastDateCalendar.time, firstDate, showDataType, PAGE_SIZE))
                    }
                    result.wscDataList = wscDataList
                    // Returned with the grown list; whether anything older remains is decided on
                    // the next load-more call.
                    result
                },
            //选择日期范围
            selectDateRangeIntent())

        // States render on the main thread; the Disposable from onSubscribe is kept so dispose can
        // end the merged stream.
        min.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CalendarViewState> {
            override fun onNext(t: CalendarViewState) {
                view.render(t)
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
                calendarDisposable = d
            }
        })
    }

    /**
     * 判断是否包含有记录的体重
     *
     * @param wscData
     * @param startDate
     * @param endDate
     * @return
     */
    private fun hasDataInRange(wscData: CalendarDayItem, startDate: CustomDate, endDate: CustomDate): Boolean {
        // weightDays maps day of month to a flag that fillWeightDays sets to 1. Each day becomes a
        // full date num in the item's month and is tested against the range, so only days of this
        // item's month count. Returns false when the item has no weightDays or date.
        val weightDays = wscData.weightDays
        val date = wscData.date
        if (weightDays != null && date != null) {
            val size = weightDays!!.size()

            val startNum = startDate.toDateNum()
            val endNum = endDate.toDateNum()
            // Ordering the bounds lets a range given end-first still match.
            val start = Math.min(startNum, endNum)
            val end = Math.max(startNum, endNum)
            for (i in 0 until size) {
                val day = weightDays!!.keyAt(i)
                val state = weightDays!!.valueAt(i)
                val cuDate = CustomDate(date.getYear(), date.getMonth(), day)
                val dateNum = cuDate.toDateNum()
                // Inclusive at both ends: with a range of days 5 to 20 of this month and flags on
                // days 3 and 12, day 12 makes the result true.
                if (dateNum in start..end) {
                    if (state != 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 选择日期
     *
     * @return
     */
    private fun selectDateRangeIntent(): Observable<CalendarViewState> {
        // Each tap emits the tapped CustomDate and the current month list. Based on the two
        // indices, the map either starts a selection, completes it, or discards it and starts
        // over. Months are matched by year and month only.
        return view.selectStartAndEndDateIntent().observeOn(Schedulers.io()).map<CalendarViewState> { states ->
            Timber.d("selectStartAndEndDate thread - " + Thread.currentThread().name)
            // Becomes true only when the chosen range contains a day with a record; a start-only
            // selection leaves it false.
            var hasSelection = false
            var startDate: String? = null
            var endDate: String? = null

            val customDate = states.first
            val wscDataList = ArrayList(states.second)
            val listSize = wscDataList.size
            // No selection yet: the tapped month's item gets startDate and its index becomes the
            // start. If no loaded month matches, the index stays -1, but the start text is still
            // formatted.
            if (selectStartIndex == -1 && selectEndIndex == -1) {
                for (i in 0 until listSize) {
                    val day = wscDataList[i]
                    val dayDate = day.date
                    if (dayDate.getYear() == customDate.getYear() && dayDate.getMonth() == customDate.getMonth()) {
                        day.startDate = customDate.copy()
                        selectStartIndex = i
                        break
                    }
                }
                val startCal = customDate.toCalendar()
                startDate = CalendarUtils.formatDate(mApplicationContext, startCal, true, true, true)
            } else if (selectStartIndex != -1 && selectEndIndex == -1) {
                // A start is chosen but no end: find the tapped month to serve as the end.
                var i = 0
                while (i < listSize) {
                    val day = wscDataList[i]
                    val dayDate = day.date
                    if (dayDate.getYear() == customDate.getYear() && dayDate.getMonth() == customDate.getMonth()) {
                        selectEndIndex = i
                        break
                    }
                    i++
                }
                // Different months: both boundary items end up carrying the same full range, so
                // each month can mark its part.
                if (selectStartIndex != selectEndIndex) {
                    val endDay = wscDataList[selectEndIndex]
                    val startDay = wscDataList[selectStartIndex]
                    // A tap before the start reverses roles: the tapped date becomes the start and
                    // the old start the end, and the indices are swapped so selectStartIndex names
                    // the range start again.
                    if (customDate < startDay.startDate) {
                        val startDate1 = customDate.copy()
                        val endDate1 = startDay.startDate.copy()
                        startDay.startDate = startDate1
                        startDay.endDate = endDate1
                        endDay.startDate = startDate1
                        endDay.endDate = endDate1
                        val temIndex = selectStartIndex
                        selectStartIndex = selectEndIndex
                        selectEndIndex = temIndex
                    } else {
                        val startDate1 = startDay.startDate.copy()
                        val endDate1 = customDate.copy()
                        startDay.endDate = endDate1
                        endDay.startDate = startDate1
                        endDay.endDate = endDate1
                    }

                    // Both boundary items now hold the same range, so these copies supply its
                    // bounds for the texts and for marking the months between.
                    val useStartDate = startDay.startDate.copy()
                    val useEndDate = endDay.endDate.copy()
                    val startCal = useStartDate.toCalendar()
                    val endCal = useEndDate.toCalendar()
                    startDate = CalendarUtils.formatDate(mApplicationContext, startCal, true, true, true)
                    endDate = CalendarUtils.formatDate(mApplicationContext, endCal, true, true, true)
                    // Only the two boundary months are checked here; months in between are checked
                    // below.
                    hasSelection = hasDataInRange(startDay, useStartDate, useEndDate) || hasDataInRange(endDay, useStartDate, useEndDate)

                    // Marks the months between the boundaries. With indices 2 and 6, items 3 to 5
                    // get the range and every other non-boundary item is cleared. With 2 and 4,
                    // only item 3 lies between, and the else branch sets it. Adjacent indices such
                    // as 2 and 3 skip this block.
                    if (Math.abs(selectStartIndex - selectEndIndex) != 1) {
                        val start = Math.min(selectStartIndex, selectEndIndex) + 1
                        val end = Math.max(selectStartIndex, selectEndIndex) - 1
                        if (start != end) {
                            for (i in 0 until listSize) {
                                if (i == selectStartIndex || i == selectEndIndex) {
                                    continue
                                }
                                val date = wscDataList[i]
                                if (i in start..end) {
                                    date.startDate = useStartDate
                                    date.endDate = useEndDate
                                } else {
                                    if (date.startDate != null) {
                                        date.startDate = null
                                    }
                                    if (date.endDate != null) {
                                        date.endDate = null
                                    }
                                }
                                // Once a recorded day is found, later items are no longer checked.
                                if (!hasSelection) {
                                    hasSelection = hasDataInRange(date, useStartDate, useEndDate)
                                }
                            }
                        } else {
                            //中间只有一个月
                            val data = wscDataList[start]
                            data.startDate = useStartDate
                            data.endDate = useEndDate
                            if (!hasSelection) {
                                hasSelection = hasDataInRange(data, useStartDate, useEndDate)
                            }
                        }
                    }
                } else {
                    //如果在一个月内进行选择
                    val startDate2 = wscDataList[selectStartIndex]
                    // Same month tapped again: the earlier date becomes the start and the later
                    // the end, both on this one item. The indices are now equal, so the next tap
                    // clears everything and starts over.
                    val cStartDate = startDate2.startDate
                    if (cStartDate.compareTo(customDate) != 0) {
                        val useStart: CustomDate
                        val useEnd: CustomDate
                        if (cStartDate.compareTo(customDate) > 0) {
                            useStart = customDate.copy()
                        } else {
                            useStart = cStartDate
                        }
                        if (cStartDate.compareTo(customDate) > 0) {
                            useEnd = cStartDate
                        } else {
                            useEnd = customDate.copy()
                        }
                        startDate2.startDate = useStart
                        startDate2.endDate = useEnd
                        val startCal = useStart.toCalendar()
                        val endCal = useEnd.toCalendar()
                        startDate = CalendarUtils.formatDate(mApplicationContext, startCal, true, true, true)
                        endDate = CalendarUtils.formatDate(mApplicationContext, endCal, true, true, true)
                        hasSelection = hasDataInRange(startDate2, useStart, useEnd)
                    } else {
                        //同个日子点击
                        startDate2.startDate = null
                        // Tapping the start day itself cancels the selection; both indices reset,
                        // so the next tap starts fresh and endText stays null.
                        selectStartIndex = -1
                        selectEndIndex = -1
                    }
                }
            } else if (selectStartIndex != -1 && selectEndIndex != -1) {
                // A full range already exists: every item's start and end are cleared and the
                // tapped month becomes the new start, so this tap begins a new selection.
                var i = 0
                while (i < listSize) {
                    val data = wscDataList[i]
                    if (data.startDate != null) {
                        data.startDate = null
                    }
                    if (data.endDate != null) {
                        data.endDate = null
                    }

                    val dayDate = data.date
                    if (dayDate.getYear() == customDate.getYear() && dayDate.getMonth() == customDate.getMonth()) {
                        data.startDate = customDate.copy()
                        selectStartIndex = i
                    }
                    i++
                }
                selectEndIndex = -1
                val startCal = customDate.toCalendar()
                startDate = CalendarUtils.formatDate(mApplicationContext, startCal, true, true, true)
            }
            // The state carries the copied list with its mutated items, the formatted texts (null
            // where not chosen) and hasSelection.
            val viewState = CalendarViewState.SelectDate()
            viewState.wscDataList = wscDataList
            viewState.startText = startDate
            viewState.endText = endDate
            viewState.hasSelection = hasSelection
            viewState
        }
    }

    /**
     * This cancels the OK-button subscription and the merged view-state subscription.
     */
    fun dispose() {
        // The null checks let dispose run before bindIntents or twice without error.
        if (disposable != null) {
            disposable!!.dispose()
        }
        if (calendarDisposable != null) {
            calendarDisposable!!.dispose()
        }
    }


    /**
     * 恢复选中范围
     *
     * @param wscDataList         data
     * @param mSelectStartDateNum select start
     * @param mSelectEndDateNum   select end
     */
    fun restoreSelection(wscDataList: List<CalendarDayItem>, mSelectStartDateNum: Int, mSelectEndDateNum: Int): CalendarViewState.SelectDate {
        // Reapplies a saved range, given as date nums, to a loaded list and returns a SelectDate
        // state. It also sets the shared indices, so later taps and OK continue from the restored
        // range. It runs on the caller's thread, outside the intent streams.
        val startCal = CalendarUtils.dateNumToCalendar(mSelectStartDateNum)
        val endCal = CalendarUtils.dateNumToCalendar(mSelectEndDateNum)
        val startD = CustomDate(startCal.time)
        val endD = CustomDate(endCal.time)
        val obj = CalendarViewState.SelectDate()
        val size = wscDataList.size

        // Scans every item rather than stopping early, so both the start and end months are found
        // in one pass; when both fall in one month, both indices point to it.
        for (i in 0 until size) {
            val wscData = wscDataList[i]
            val dataDate = wscData.date
            if (dataDate.getYear() == startD.getYear() && dataDate.getMonth() == startD.getMonth()) {
                wscData.startDate = startD.copy()
                selectStartIndex = i
            }
            if (dataDate.getYear() == endD.getYear() && dataDate.getMonth() == endD.getMonth()) {
                wscData.endDate = endD.copy()
                selectEndIndex = i
            }

        }
        // A start older than every loaded month falls back to the last item, which is the oldest.
        if (selectStartIndex == -1) {
            wscDataList[wscDataList.size - 1].startDate = startD.copy()
            selectStartIndex = wscDataList.size - 1
        }

        obj.startText = CalendarUtils.formatDate(mApplicationContext, startCal, true, true, true)
        obj.endText = CalendarUtils.formatDate(mApplicationContext, endCal, true, true, true)
        // Same month: the item holds both dates directly.
        if (selectStartIndex == selectEndIndex) {
            val date = wscDataList[selectStartIndex]

            date.startDate = startD
            date.endDate = endD
        } else {
            //前后月份都有
            val endDay = wscDataList[selectEndIndex]
            val startDay = wscDataList[selectStartIndex]
            // Same boundary marking as the start-before-end case in selectDateRangeIntent: both
            // boundary items share one range.
            val startDate1 = startDay.startDate.copy()
            val endDate1 = endD.copy()
            startDay.endDate = endDate1
            endDay.startDate = startDate1
            endDay.endDate = endDate1

            val useStartDate = startDay.startDate.copy()
            val useEndDate = endDay.endDate.copy()


            // Fills the months between as selectDateRangeIntent does, but without checking for
            // records.
            if (Math.abs(selectStartIndex - selectEndIndex) != 1) {
                val start = Math.min(selectStartIndex, selectEndIndex) + 1
                val end = Math.max(selectStartIndex, selectEndIndex) - 1
                if (start != end) {
                    for (i in 0 until wscDataList.size) {
                        if (i == selectStartIndex || i == selectEndIndex) {
                            continue
                        }
                        val date = wscDataList[i]
                        if (i in start..end) {

                            date.startDate = useStartDate
                            date.endDate = useEndDate
                        } else {
                            if (date.startDate != null) {
                                date.startDate = null
                            }
                            if (date.endDate != null) {
                                date.endDate = null
                            }
                        }
                    }
                } else {
                    //中间只有一个月
                    val data = wscDataList[start]


                    data.startDate = useStartDate
                    data.endDate = useEndDate
                }
            }

        }
        obj.startDate = startD
        obj.endDate = endD
        // Set true for any restored range; unlike tap selection, no record check is made.
        obj.hasSelection = true
        obj.wscDataList = wscDataList
        return obj
    }

    /**
     * Builds calendar items month by month, going back from [lastDate] to [beginDate].
     *
     * @param lastDate 本次开始加载的月份（当前时间或加载更多的起始时间）
     * @param beginDate 最早显示的日期
     * @param lineType 展示的线的类型，用来初始化颜色及查询数据
     * @param pageSize 最多加载的月份数
     */
    private fun buildCalendarItems(lastDate: Date, beginDate: Date, lineType: Int, pageSize: Int): List<CalendarDayItem> {
        //倒序时间
        val beginCalendar = CalendarUtils.dateToCalendar(lastDate)

        // The local names run opposite to the parameters: beginCalendar walks back from lastDate,
        // and lastCalendar is the floor taken from beginDate. Each pass adds one month, newest
        // first, until pageSize items exist or the walk drops below the floor month.
        val lastCalendar = CalendarUtils.dateToCalendar(beginDate)
        val cuList = ArrayList<CalendarDayItem>()
        for (i in 0 until pageSize) {
            // Compares year and month only, so the floor month itself is built: walking from June
            // with a floor in April builds June, May and April.
            if (beginCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR) && beginCalendar.get(Calendar.MONTH) < lastCalendar.get(Calendar.MONTH) || beginCalendar.get(Calendar.YEAR) < lastCalendar.get(Calendar.YEAR)) {
                //当前月份 < 最早的月份， 即超过第一个月份了
                break
            } else {

                val calendarDay = CalendarDayItem()
                calendarDay.color = getShowTypeColor(lineType)
                calendarDay.dateText = CalendarUtils.formatDate(mApplicationContext, beginCalendar, true, true, false)
                // Calendar.add keeps the day of month where it can and clamps it in shorter
                // months, so item dates carry that walking day; matching elsewhere reads only
                // their year and month.
                calendarDay.date = CustomDate(beginCalendar.time)

                // This is one database query per month built.
                fillWeightDays(beginCalendar, calendarDay, lineType)

                cuList.add(calendarDay)
                beginCalendar.add(Calendar.MONTH, -1)
            }
        }
        return cuList
    }

    /**
     * Fill weight days.标记某一天是否有记录
     *
     * @param calendar     calendar
     * @param calendarDay  calendar day
     * @param lineType     show type
     */
    private fun fillWeightDays(calendar: Calendar, calendarDay: CalendarDayItem, lineType: Int) {
        // Queries records from the first to the last day of the calendar's month (getActualMaximum
        // gives 28 to 31), as date nums, and sets each record's day of month to 1. Several records
        // on one day collapse into one key. A null result leaves weightDays unset, which
        // hasDataInRange treats as no data.
        val startDaySevenCalendar = CalendarUtils.copyCalendar(calendar)
        startDaySevenCalendar.set(Calendar.DAY_OF_MONTH, 1)
        val startDay = CalendarUtils.toDateNum(startDaySevenCalendar)

        val endDaySevenCalendar = CalendarUtils.copyCalendar(calendar)
        endDaySevenCalendar.set(Calendar.DAY_OF_MONTH, endDaySevenCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endDay = CalendarUtils.toDateNum(endDaySevenCalendar)

        // Type 1000 reads weight records; every other type reads body records, matching the
        // first-record query in the load branch.
        val infoList: List<WeightInfo>? = if (lineType == 1000) dbManager.getWeightInfoBetween(mUserBase.userId, startDay, endDay) else dbManager.getBodyInfoBetween(mUserBase.userId, startDay, endDay)
        //有数据的日期，如果item的dateNum存在数组中，设置为1
        val weightDays: SparseIntArray?
        if (infoList != null) {
            weightDays = SparseIntArray(infoList.size)
            for (wi in infoList) {
                val cr = CalendarUtils.millisToCalendar(wi.getCreateTime().time)
                weightDays.put(cr.get(Calendar.DAY_OF_MONTH), 1)
            }
            calendarDay.weightDays = weightDays
        }
    }

    /**
     * 1000 and 1001 each map to their own skin color; any other type gets a third color.
     */
    private fun getShowTypeColor(lineType: Int): Int {
        var color = 0
        when (lineType) {
            1000 -> color = SkinManager.getInstance().getColor(R.color.skin_color_4a90e2)
            1001 -> color = SkinManager.getInstance().getColor(R.color.color_fcb635)
            else -> color = SkinManager.getInstance().getColor(R.color.color_fc2d79)
        }
        return color
    }
}
