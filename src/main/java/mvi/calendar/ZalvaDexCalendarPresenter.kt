/*
 * Builds and drives a month-by-month calendar picker for a user's weight records, where each entry
 * is a CalendarDayState for one month, ordered from the current month backwards. It marks with
 * dots the days that hold records, and the months are never older than the month of the first
 * record. bindIntents wires the view's load, load-more, range-select and OK streams. The first
 * three are merged into one render stream, while OK publishes the chosen range to a shared subject
 * and then calls the callback. The presenter's startDateIndex and endDateIndex carry the selection
 * between calls. Because view is lateinit, bindView must run before bindIntents, and
 * disposeSubscription releases both subscriptions.
 */
package mvi.calendar

import observer.HttpObserver
import io.reactivex.Observable
import android.content.Context
import android.util.SparseIntArray
import androidx.core.util.Pair
import calendar.CalendarLoadResult
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLinePresenter
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import app.widgets.CalendarDayState
import schedulers.RxSchedulers
import logging.Logger
import app.logging.FileLogger
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import colorutil.SkinManager
import app.date.CalendarUtil
import app.date.DateUtils2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor keeps the context, callback and user, and builds the database manager from the
 * application context, so each presenter queries records for one user id.
 */
class ZalvaDexCalendarPresenter(
    mApplicationContext: Context,
    mZalvaDexCalendarOkCallback: OkClickListener,
    mUserBase: UserBase
) : BasePresenter2 {

    val context: Context = mApplicationContext

    /**
     * Captured once at construction. It is used as the first date when the user has no record, and
     * load-more treats a date equal to it as meaning no older months exist.
     */
    private val mCurrentDate: Date = Date()

    // 每次加载的月份数
    private val mLoadMonthCount = 12

    /**
     * Holds the OK-button subscription.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the merged load, load-more and select subscription; it is assigned in onSubscribe.
     */
    private var calendarDisposable: Disposable? = null

    /**
     * 当前选中开始日期index
     */
    private var startDateIndex = -1

    /**
     * 当前选中结束日期index
     */
    private var endDateIndex = -1

    val okCallback: OkClickListener = mZalvaDexCalendarOkCallback

    val mUserBase: UserBase = mUserBase

    /**
     * Every month's dots and the first-record lookup are read through this manager.
     */
    val dbManager: ZalvaDexDBManager = ZalvaDexDBManager(mApplicationContext)

    /**
     * The subject is obtained from NewZalvaDexLinePresenter, and OK pushes the chosen range
     * to it as a pair of date numbers.
     */
    val selectSubject: PublishSubject<Pair<Int, Int>> = NewZalvaDexLinePresenter.changeDateSubject

    /**
     * Set by bindView. Reading it before then, in bindIntents or selectDateIntent, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CalendarMviView

    /**
     * 绑定视图接口
     *
     * @param zalvaDexCalendarView view
     */
    fun bindView(zalvaDexCalendarView: CalendarMviView) {
        view = zalvaDexCalendarView
    }

    /**
     * 释放订阅事件
     */
    fun disposeSubscription() {
        // The safe calls make this a no-op for a subscription that was never made, such as when
        // bindIntents was not called.
        disposable?.dispose()
        calendarDisposable?.dispose()
    }

    /**
     * 绑定意图
     */
    fun bindIntents() {
        // OK 按钮意图
        val okIntentConsumer: (List<CalendarDayState>) -> Unit = { list ->
            Logger.debug("okIntent thread - " + Thread.currentThread().getName())
            FileLogger.debug("devtag1", "mOkCallbackDisposable.......")

            val startDay = list[startDateIndex].firstDate
            val endDay = list[endDateIndex].lastDate

            val startDayNum = startDay.toDateNum()
            val endDayNum = endDay.toDateNum()

            selectSubject.onNext(
                Pair.create(startDayNum, endDayNum)
            )
        }

        // The subject push runs on an IO thread. Only after it returns is the item passed on to
        // the main thread, so subscribers of selectSubject always get the range before onOkClick
        // runs for the same click.
        val okIntent = view
            .okBtnClickIntent()
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnNext { okIntentConsumer(it) }
            .observeOn(RxSchedulers.mainThread())

        // Ignores the list and only signals the click; the range itself has already gone out
        // through selectSubject.
        val okClickConsumer: (List<CalendarDayState>) -> Unit = {
            okCallback.onOkClick()
        }

        // 发布
        disposable =
            okIntent
                .doOnNext { okClickConsumer(it) }
                .subscribe()

        // 页面加载
        val loadIntentMap: (List<Int>) -> CalendarLoadResult = loadIntent@{ intArray ->
            Logger.debug("loadIntent thread - " + Thread.currentThread().getName())

            // The input is read as [show type, selected start date number, selected end date
            // number]. A shorter list yields an empty page builder instead of an index error.
            if (intArray.size < 3) {
                return@loadIntent CalendarLoadResult.CalendarPageBuilder()
            }

            val showDataType = intArray[0]
            val selectStartDateNum = intArray[1]
            val selectEndDateNum = intArray[2]

            // Type 1000 takes the first record of any kind, and other types take the first valid
            // one, matching the two queries in fillMonthDots.
            val firstWeightInfo: WeightInfo? = if (showDataType == 1000) {
                dbManager.getFirstWeight(mUserBase.getUserId())
            } else {
                dbManager.getFirstValidWeight(mUserBase.getUserId())
            }

            val bBuilder = CalendarLoadResult.CalendarPageBuilder()

            val now = CalendarUtil.now()
            if (firstWeightInfo == null) {
                FileLogger.debug("devtag2", " loadIntent firstWeightInfo = null ")
                // Copied so that moving back three months leaves now untouched for nowDate.
                val nowAgo = CalendarUtil.copyCalendar(now)
                nowAgo.add(Calendar.MONTH, -3)

                val nowDate = now.getTime() // 当前时间
                val firstWeightDate = nowAgo.getTime() // 测量信息为空，默认展示前三个月的

                // From the current month back to three months ago, inclusive, this builds four
                // entries, well under the 12-month cap.
                val list = buildCalendarDataList(
                    nowDate,
                    firstWeightDate,
                    showDataType,
                    mLoadMonthCount
                )

                bBuilder.setMonths(list)
                // This sets the sentinel date. When load-more later receives it back, it reports
                // finished without querying.
                bBuilder.setFirstDate(mCurrentDate)
            } else {
                Logger.debug("loadIntent mSelectStartDateNum - " + selectStartDateNum + " mSelectEndDateNum =  " + selectEndDateNum)

                // Starts at 12. It is only raised, never lowered, so an old saved selection still
                // has its start month loaded on first show.
                var loadMonthCount = mLoadMonthCount

                // A start date chosen earlier widens the initial load beyond the default 12 months
                // when the months from the start month through the current one, both counted, are more.
                if (selectStartDateNum != 0) {
                    val startCal = CalendarUtil.compactDateToCalendar(selectStartDateNum)
                    val count = DateUtils2.monthsBetween(now.getTime(), startCal.getTime()) + 1

                    // For example, if monthsBetween returns 14, count is 15 and replaces 12.
                    if (count > loadMonthCount) {
                        loadMonthCount = count
                    }
                }

                val firstWeightDate = firstWeightInfo.getCreateTime()
                val nowDate = now.getTime()

                // Stops at whichever comes first: the first record's month or loadMonthCount
                // entries.
                val list = buildCalendarDataList(
                    nowDate,
                    firstWeightDate,
                    showDataType,
                    loadMonthCount
                )

                Logger.debug("loadIntent wscDataList - " + list.size)

                // The first record's time becomes the lower bound that load-more compares against.
                bBuilder.setFirstDate(firstWeightDate)
                bBuilder.setMonths(list)
            }

            return@loadIntent bBuilder
        }

        // Receives the load input list paired with (lower-bound date, months already shown), and
        // returns the list with older months appended or a finished flag.
        val loadMoreFunction: (Pair<List<Int>, Pair<Date, List<CalendarDayState>>>) -> CalendarLoadResult = loadMore@{ integerPairPair ->
            Logger.debug("loadMoreIntent thread - " + Thread.currentThread().getName())

            val intArray = integerPairPair.first

            val showDataType = intArray[0]

            val dateListPair = integerPairPair.second
            val currentLastDate = dateListPair.first
            // This is a shallow copy. The month objects are shared with the caller, and only the
            // list itself is new, so months can be appended without changing the caller's list.
            val resultList = ArrayList(dateListPair.second)

            val moreData = CalendarLoadResult.MoreData()

            // 请求更多
            if (currentLastDate == mCurrentDate) { // 已加载到最早的日期
                moreData.setFinished(true)
                moreData.setMonths(resultList)
            } else {
                // The last entry is the oldest month, because lists are built from newest to
                // oldest.
                val firstDay = resultList[resultList.size - 1].selectedDate
                val nextLoadDateCopy = CalendarUtil.makeDate(
                    firstDay!!.getYear(),
                    firstDay.getMonth() - 1,
                    firstDay.getDay()
                )

                // The bound's month is compared with the month just before the oldest loaded one.
                // If that month is not later than the bound, nothing older remains.
                val firstWeightCal = CalendarUtil.fromDate(currentLastDate)

                // Compares year first, then month within the same year, to stop once the earliest
                // loaded month is not later than the first-record month.
                if ((nextLoadDateCopy.get(Calendar.YEAR) == firstWeightCal!!.get(Calendar.YEAR)
                            && nextLoadDateCopy.get(Calendar.MONTH) <= firstWeightCal.get(Calendar.MONTH))
                    || nextLoadDateCopy.get(Calendar.YEAR) < firstWeightCal.get(Calendar.YEAR)
                ) {// 要插入的时间小于第一次用户输入体重的时间，则停止加载更多
                    moreData.setFinished(true)
                    moreData.setMonths(resultList)
                } else {
                    // Steps one more month back, so the new batch begins with the month just
                    // before the oldest shown.
                    nextLoadDateCopy.add(Calendar.MONTH, -1)
                    val endCal = nextLoadDateCopy.getTime()

                    // Example: 12 months are shown and the first record is 20 months back. The
                    // batch runs from 13 to 20 months back, so it has 8 entries, under the cap of
                    // 12.
                    val insertDataList = buildCalendarDataList(
                        endCal!!,
                        currentLastDate!!,
                        showDataType,
                        mLoadMonthCount
                    )

                    // Older months go on the end, which keeps the newest-to-oldest order that
                    // load-more relies on.
                    resultList.addAll(insertDataList)

                    moreData.setMonths(resultList)
                }
            }

            return@loadMore moreData
        }

        // This stream is used twice: directly for the initial load, and inside combineLatest for
        // the show type.
        val loadCalendarIntent = view.loadCalendarIntent()

        val loadIntent =
            loadCalendarIntent.observeOn(io.reactivex.schedulers.Schedulers.io()).map { loadIntentMap(it) }

        // combineLatest emits nothing until loadCalendarIntent has emitted once. After that it
        // emits whenever either source emits, pairing each with the other's latest value.
        val loadMoreIntent =
            Observable.combineLatest(
                loadCalendarIntent,
                view.loadMoreIntent()
            ) { list, pair -> Pair.create(list, pair) }
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map { loadMoreFunction(it) }

        // 发布
        Observable.merge(
            loadIntent,
            loadMoreIntent,
            selectDateIntent()
        )
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<CalendarLoadResult>() {
                override fun onSubscribe(d: Disposable) {
                    calendarDisposable = d
                }

                override fun onNext(renderState: CalendarLoadResult) {
                    // All three result kinds, the page builder, the more-months data and the day
                    // model, reach the view through this one call on the main thread.
                    view.render(renderState)
                }

                // An error from any merged source ends the whole merged stream. Nothing is
                // rendered or logged here, so later intents are not handled.
                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * 选择区间
     */
    fun selectDateIntent(): Observable<CalendarLoadResult> {
        // Handles one click on a day and returns the updated months, the start and end texts, and
        // whether the range holds dots. It steps through three states: no endpoint chosen, only a
        // start chosen, or both chosen.
        val selectDateMapFunction: (Pair<CustomDate, List<CalendarDayState>>) -> CalendarLoadResult = { customDateListPair ->
            Logger.debug("selectStartAndEndDate thread - " + Thread.currentThread().getName())

            val selectDate = customDateListPair.first
            val dateList = ArrayList(customDateListPair.second)

            val listSize = dateList.size
            var startDateStr: String? = null
            var endDateStr: String? = null
            var hasDots = false

            if (startDateIndex != -1 || endDateIndex != -1) {
                // 已选择开始，尚未选择结束
                if (startDateIndex != -1 && endDateIndex == -1) {
                    // 循环查找下一个点击的日期对应的坐标
                    for (i in 0 until listSize) {
                        // A month matches on year and month only, so any day inside a month picks
                        // that month's index.
                        val selectedDate = (dateList.get(i)).selectedDate
                        if ((selectedDate!!.getYear() == selectDate.getYear())
                            && (selectedDate.getMonth() == selectDate.getMonth())
                        ) {
                            // 下个点击的坐标找到
                            endDateIndex = i
                            break
                        }
                    }

                    // The endpoints lie in different months. In both branches below, each endpoint
                    // month ends up holding the full range in its first and last dates.
                    if (startDateIndex != endDateIndex) {// (首次选择后重新选择)
                        val clickStartDay = dateList.get(startDateIndex)
                        val clickEndDay = dateList.get(endDateIndex)

                        val clickStartCustomDate = clickStartDay.firstDate
                        var startDate: CustomDate
                        var endDate: CustomDate
                        // The click is earlier than the start, so the click becomes the range
                        // start and the old start becomes its end.
                        if (selectDate.compareTo(clickStartCustomDate!!) < 0) {// 向前选择,开始时间大于结束时间
                            startDate = selectDate.copy()
                            endDate = clickStartCustomDate.copy()

                            clickStartDay.setFirstDate(startDate)
                            clickStartDay.setLastDate(endDate)

                            clickEndDay.setFirstDate(startDate)
                            clickEndDay.setLastDate(endDate)

                            // 颠倒坐标
                            val ttIndex = startDateIndex
                            // After the swap, startDateIndex points to the earlier month, which
                            // has the larger index. clickStartDay and clickEndDay keep their
                            // original meaning.
                            startDateIndex = endDateIndex
                            endDateIndex = ttIndex
                        } else { // 向后选择
                            startDate = clickStartDay.firstDate.copy()
                            endDate = selectDate.copy()
                            clickStartDay.setLastDate(endDate)

                            clickEndDay.setFirstDate(startDate)
                            clickEndDay.setLastDate(endDate)
                        }

                        // Both branches have set these two fields to the range bounds, so the
                        // result is the same whichever direction was chosen.
                        startDate = clickStartDay.firstDate.copy()
                        endDate = clickEndDay.lastDate.copy()

                        startDateStr = CalendarUtil.formatRelativeDate(context, startDate!!.toCalendar(), true, true, true)
                        endDateStr = CalendarUtil.formatRelativeDate(context, endDate!!.toCalendar(), true, true, true)

                        // Only the endpoint months are checked here; the months between them are
                        // checked below.
                        hasDots = (hasMarkedDateInRange(clickStartDay, startDate, endDate)
                                || hasMarkedDateInRange(clickEndDay, startDate, endDate))

                        // 开始和结束的坐标相邻时，中间没有月份，不用对中间进行判断了
                        if (abs(startDateIndex - endDateIndex) == 1) {// 中间跨度为1，说明中间无月份
                            // 中间无月份
                        } else {
                            // 开始定位的tag和结束定位的tag
                            var selectStartTag = min(startDateIndex, endDateIndex)
                            // Indices grow into the past, so the smaller index is the later month.
                            // Example: endpoints at 2 and 6 give middle months 3 to 5, while 2 and
                            // 4 give only month 3.
                            var selectEndTag = max(startDateIndex, endDateIndex)

                            selectStartTag += 1 // 选中开始的下一个位置
                            selectEndTag -= 1 // 选中结束的上一个位置

                            if (selectStartTag != selectEndTag) {// 中间还有多个月份
                                // 处理中间的月份，并清除区间外的选择
                                for (j in 0 until listSize) {
                                    // The endpoint months already hold the range and must not be
                                    // cleared by the else branch.
                                    if ((j == startDateIndex) || (j == endDateIndex)) {
                                        // 开始和结束点跳过
                                        continue
                                    }
                                    val tCustomDay = dateList.get(j)

                                    if (j in selectStartTag..selectEndTag) {// 开始和结束中间
                                        tCustomDay.setFirstDate(startDate)
                                        tCustomDay.setLastDate(endDate)
                                    } else {
                                        // Any month outside the new range loses an earlier
                                        // selection.
                                        if (tCustomDay.getFirstDate() != null) {
                                            tCustomDay.setFirstDate(null)
                                        }
                                        if (tCustomDay.getLastDate() != null) {
                                            tCustomDay.setLastDate(null)
                                        }
                                    }
                                    if (!hasDots) {
                                        // The check stops once a dot is found. Months outside the
                                        // range have no days between the bounds, so they add
                                        // nothing.
                                        hasDots = hasMarkedDateInRange(tCustomDay, startDate, endDate)
                                    }
                                }
                            } else {// 中间只有一个月份
                                // 这个月份置为选中
                                val tCustomDay = dateList.get(selectStartTag)
                                // With exactly one month in between, only that month is set, and
                                // no other months are cleared.
                                tCustomDay.setFirstDate(startDate)
                                tCustomDay.setLastDate(endDate)
                                if (!hasDots) {
                                    hasDots = hasMarkedDateInRange(tCustomDay, startDate, endDate)
                                }
                            }
                        }
                    } else {// 再次点击同一个月份，如果不是自己，就更换选择坐标，如果是自己，就取消选择
                        // Start and end are in the same month. endDateIndex equals startDateIndex
                        // here because the search above found this month.
                        val clickStartDay = dateList.get(startDateIndex)
                        val startDate = clickStartDay.firstDate

                        // Clicking the start day again cancels the selection. Both indices go back
                        // to -1, and both texts stay null.
                        if (startDate!!.compareTo(selectDate) == 0) { // 重复选择开始以及结束
                            clickStartDay.setFirstDate(null)

                            // 没有开始/结束
                            startDateIndex = -1
                            endDateIndex = -1

                            endDateStr = null
                        } else {// 选择完一个点(只需要点击开始/结束中的一个点)
                            val aStartDate: CustomDate
                            val endDate: CustomDate

                            // The two days are put in order, so that aStartDate is never later
                            // than endDate, whichever was clicked first.
                            if (startDate.compareTo(selectDate) > 0) {
                                aStartDate = selectDate.copy()
                            } else {
                                aStartDate = startDate
                            }

                            if (startDate.compareTo(selectDate) <= 0) {
                                endDate = selectDate.copy()
                            } else {
                                endDate = startDate
                            }

                            // endDateIndex keeps its value equal to startDateIndex, so the next
                            // click goes to the both-chosen state and starts a new range.
                            clickStartDay.setFirstDate(aStartDate)
                            clickStartDay.setLastDate(endDate)

                            startDateStr = CalendarUtil.formatRelativeDate(context, aStartDate.toCalendar(), true, true, true)
                            endDateStr = CalendarUtil.formatRelativeDate(context, endDate.toCalendar(), true, true, true)

                            hasDots = hasMarkedDateInRange(clickStartDay, aStartDate, endDate)
                        }
                    }
                } else if (startDateIndex != -1 && endDateIndex != -1) { // 当前的开始，结束坐标都存在
                    // A click after a complete range clears every month and begins a new range
                    // with the clicked day as its start.
                    for (i in 0 until listSize) {
                        val calendarDay = dateList.get(i)

                        if (calendarDay.getFirstDate() != null) {
                            calendarDay.setFirstDate(null)
                        }
                        if (calendarDay.getLastDate() != null) {
                            calendarDay.setLastDate(null)
                        }

                        val selectedDate = calendarDay.selectedDate

                        // There is no break here, so the loop also goes on to clear the months
                        // after the match.
                        if ((selectedDate!!.getYear() == selectDate.getYear())
                            && (selectedDate.getMonth() == selectDate.getMonth())
                        ) { // 与点击的日期年月相同，作为开始
                            calendarDay.setFirstDate(selectDate.copy())
                            startDateIndex = i
                        }
                    }

                    // The new range has only a start. hasDots stays false until an end is chosen.
                    endDateIndex = -1

                    startDateStr = CalendarUtil.formatRelativeDate(
                        context,
                        selectDate.toCalendar(),
                        true,
                        true,
                        true
                    )
                    endDateStr = null
                }
            } else { // 尚未选择开始和结束
                // First selection: this marks the clicked month's start and stops at the first
                // match. If no month matches, startDateIndex stays -1.
                for (i in 0 until listSize) {
                    val calendarDay = dateList.get(i)
                    val selectedDate = calendarDay.selectedDate

                    if ((selectedDate!!.getYear() == selectDate.getYear())
                        && (selectedDate.getMonth() == selectDate.getMonth())
                    ) { // 与点击的日期年月相同，作为开始
                        calendarDay.setFirstDate(selectDate.copy())
                        startDateIndex = i
                        break
                    }
                }

                startDateStr = CalendarUtil.formatRelativeDate(context, selectDate.toCalendar(), true, true, true)
                // 结束日期为空
                endDateStr = null
            }

            val bean = CalendarLoadResult.CalendarDayModel()
            bean.setMonths(dateList)
            bean.setStartDateText(startDateStr)
            bean.setEndDateText(endDateStr)
            bean.setHasData(hasDots)

            bean
        }

        // The mapping, and so every change to the indices and months, runs on an IO thread. The
        // result reaches the main thread only through the merged stream in bindIntents.
        return view.selectStartAndEndDateIntent().observeOn(io.reactivex.schedulers.Schedulers.io()).map { selectDateMapFunction(it) }
    }

    /**
     * 按已选的开始、结束日期初始化选中区间
     *
     * @param wscDataList 月份数据列表
     * @param startDateNum 开始日期数字
     * @param endDateNum 结束日期数字
     */
    fun initSelectedRange(
        wscDataList: List<CalendarDayState>,
        startDateNum: Int,
        endDateNum: Int
    ): CalendarLoadResult.CalendarDayModel {
        val startCal = CalendarUtil.compactDateToCalendar(startDateNum)
        val endCal = CalendarUtil.compactDateToCalendar(endDateNum)
        val startDate = CustomDate(startCal.getTime())
        val endDate = CustomDate(endCal.getTime())
        val bean = CalendarLoadResult.CalendarDayModel()

        val size = wscDataList.size
        // No break: the start and end months are both searched in one pass, and they may match the
        // same entry.
        for (i in 0 until size) {
            val calendarDay = wscDataList[i]
            val selectedDate = calendarDay.selectedDate
            if (selectedDate.getYear() == startDate.getYear() && selectedDate.getMonth() == startDate.getMonth()) {
                calendarDay.setFirstDate(startDate.copy())
                startDateIndex = i
            }
            if (selectedDate.getYear() == endDate.getYear() && selectedDate.getMonth() == endDate.getMonth()) {
                calendarDay.setLastDate(endDate.copy())
                endDateIndex = i
            }
        }

        // 开始月份不在列表中时，使用最早的月份
        if (startDateIndex == -1) {
            // The fallback uses the last entry, which is the oldest month, so a start earlier than
            // any loaded month is pinned to the oldest shown.
            wscDataList[wscDataList.size - 1].setFirstDate(startDate.copy())
            startDateIndex = wscDataList.size - 1
        }

        bean.setStartDateText(CalendarUtil.formatRelativeDate(context, startCal, true, true, true))
        bean.setEndDateText(CalendarUtil.formatRelativeDate(context, endCal, true, true, true))

        // Both dates fall in one month, so that one entry holds the whole range.
        if (startDateIndex == endDateIndex) {
            val calendarDay = wscDataList[startDateIndex]
            calendarDay.setFirstDate(startDate)
            calendarDay.setLastDate(endDate)
        } else {
            // Example: a start two months back and an end in the current month give indices 2 and
            // 0. Those two entries hold the range, and the middle tag range is 1..1.
            val clickEndDay = wscDataList[endDateIndex]
            val clickStartDay = wscDataList[startDateIndex]
            val rangeStart = clickStartDay.firstDate.copy()
            val rangeEnd = endDate.copy()
            clickStartDay.setLastDate(rangeEnd)
            clickEndDay.setFirstDate(rangeStart)
            clickEndDay.setLastDate(rangeEnd)

            val middleStart = clickStartDay.firstDate.copy()
            val middleEnd = clickEndDay.lastDate.copy()

            // Adjacent endpoint months have no month between them to fill.
            if (abs(startDateIndex - endDateIndex) != 1) {
                val selectStartTag = min(startDateIndex, endDateIndex) + 1
                val selectEndTag = max(startDateIndex, endDateIndex) - 1

                // If two or more months lie between, each one is filled and every month outside is
                // cleared. If exactly one lies between, only that month is set.
                if (selectStartTag != selectEndTag) {
                    for (j in 0 until wscDataList.size) {
                        if (j != startDateIndex && j != endDateIndex) {
                            val tCustomDay = wscDataList[j]
                            if (j in selectStartTag..selectEndTag) {
                                tCustomDay.setFirstDate(middleStart)
                                tCustomDay.setLastDate(middleEnd)
                            } else {
                                if (tCustomDay.getFirstDate() != null) {
                                    tCustomDay.setFirstDate(null)
                                }
                                if (tCustomDay.getLastDate() != null) {
                                    tCustomDay.setLastDate(null)
                                }
                            }
                        }
                    }
                } else {
                    val tCustomDay = wscDataList[selectStartTag]
                    tCustomDay.setFirstDate(middleStart)
                    tCustomDay.setLastDate(middleEnd)
                }
            }
        }

        bean.setStartDate(startDate)
        bean.setEndDate(endDate)
        bean.setHasData(true)
        bean.setMonths(wscDataList)
        return bean
    }

    /**
     * 检测传进来的 一段日期的范围有没标记点
     */
    private fun hasMarkedDateInRange(
        day: CalendarDayState,
        start: CustomDate, end: CustomDate
    ): Boolean {
        // A month without dot data or without its own date counts as having no marks.
        val dotCounts = day.dotCounts ?: return false
        val currentMonth = day.selectedDate ?: return false

        val size = dotCounts.size()
        var time: Int
        var date: CustomDate?
        var count: Int

        val startNum = start.toDateNum()
        val endNum = end.toDateNum()

        // The range is normalized, so the order of start and end does not matter, and both bounds
        // are inclusive.
        val min = min(startNum, endNum)
        val max = max(startNum, endNum)

        for (i in 0 until size) {
            // Keys are days of the month, built by fillMonthDots. The date number is rebuilt from
            // this month's year and month.
            time = dotCounts.keyAt(i)
            count = dotCounts.valueAt(i)
            date = CustomDate(
                currentMonth.getYear(),
                currentMonth.getMonth(), time
            )
            val dateNum = date.toDateNum()
            if (dateNum in min..max) {
                // A zero count is not a mark. fillMonthDots only stores 1, so any key in range
                // returns true.
                if (count != 0)
                    return true
            }
        }

        return false
    }

    /**
     * 从 weightEndDate 所在月份开始逐月向前构建月份数据列表，
     * 直到 weightStartDate 所在月份或达到 loadMonthCount 个月
     *
     * @param weightEndDate 开始构建的时间
     * @param weightStartDate 最早的时间
     * @param type 类型
     * @param loadMonthCount 最多构建的月份数
     */
    fun buildCalendarDataList(
        weightEndDate: Date,
        weightStartDate: Date,
        type: Int,
        loadMonthCount: Int
    ): List<CalendarDayState> {
        val endCal = CalendarUtil.fromDate(weightEndDate)
        val startCal = CalendarUtil.fromDate(weightStartDate)

        val wscDataList = ArrayList<CalendarDayState>()

        var i = 0
        // Each pass adds the month of endCal and then steps back a month. The loop stops after
        // loadMonthCount entries, or once endCal is before startCal's month, comparing years
        // first. Example: from the current month back to three months ago gives four entries.
        while (i < loadMonthCount
            && (endCal.get(Calendar.YEAR) != startCal.get(Calendar.YEAR) || endCal.get(Calendar.MONTH) >= startCal.get(Calendar.MONTH))
            && endCal.get(Calendar.YEAR) >= startCal.get(Calendar.YEAR)
        ) {
            val calendarDay = CalendarDayState()
            // The type's color from getTypeColor is what goes into setRowIndex.
            calendarDay.setRowIndex(getTypeColor(type))
            // The month's label text is made from endCal before it is moved back.
            calendarDay.setText(CalendarUtil.formatRelativeDate(context, endCal, true, true, false))
            calendarDay.setSelectedDate(CustomDate(endCal.getTime()))
            // This makes one database query per month, so the cost of a batch grows with the
            // number of months in it.
            fillMonthDots(endCal, calendarDay, type)
            wscDataList.add(calendarDay)
            endCal.add(Calendar.MONTH, -1)
            i++
        }

        return wscDataList
    }

    /**
     * 查询该月份中有记录的日期，作为标记点
     */
    fun fillMonthDots(calendar: Calendar, calendarDay: CalendarDayState, type: Int) {
        // Copies are used so that setting the day does not move the caller's calendar, which the
        // build loop keeps stepping back.
        val monthStart = CalendarUtil.copyCalendar(calendar)
        monthStart.set(Calendar.DAY_OF_MONTH, 1)
        val startNum = CalendarUtil.calendarToIntDate(monthStart)

        val monthEnd = CalendarUtil.copyCalendar(calendar)
        // getActualMaximum gives the real month length, from 28 to 31, so the query covers the
        // whole month.
        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endNum = CalendarUtil.calendarToIntDate(monthEnd)

        // Type 1000 shows every record, and other types show each day's latest valid record.
        val weightList: List<WeightInfo>? = if (type == 1000) {
            dbManager.getWeightsInRange(mUserBase.getUserId(), startNum, endNum)
        } else {
            dbManager.getDailyLatestValidWeights(mUserBase.getUserId(), startNum, endNum)
        }

        if (weightList != null) {
            // Several records on the same day write the same key, so each day holds one dot.
            val dotCounts = SparseIntArray(weightList.size)
            for (info in weightList) {
                dotCounts.put(CalendarUtil.fromMillis(info.getCreateTime().getTime()).get(Calendar.DAY_OF_MONTH), 1)
            }
            // If the query returns null, no dots are set on this month, and hasMarkedDateInRange
            // then returns false for it.
            calendarDay.setDotCounts(dotCounts)
        }
    }

    /**
     * 按类型取标记颜色
     */
    fun getTypeColor(type: Int): Int {
        // Type 1000 maps to the skin color and 1001 to its own color. Every other value falls
        // through to the third color.
        if (type != 1000) {
            if (type != 1001) {
                return SkinManager.getInstance().getColor(com.fenvatia.haoqing.base.view.R.color.color_fc2d79)
            }
            return SkinManager.getInstance().getColor(com.fenvatia.haoqing.base.view.R.color.color_fcb635)
        }
        return SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_4a90e2)
    }
}
