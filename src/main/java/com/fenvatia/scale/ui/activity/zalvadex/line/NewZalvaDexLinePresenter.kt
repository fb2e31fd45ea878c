/*
 * Drives the weight-summary line chart: it turns the view's period, show-type and line-type
 * intents, custom date ranges and weight-delete signals into LoadedViewState objects, and the view
 * renders them. The date range, show type and line type are combined twice. One pipeline scans
 * each change against the previous state so it can reuse data. The other re-queries everything
 * whenever a delete is pushed. Both pipelines query WeightInfoManager on the IO scheduler and
 * build chart data in buildChartState and change figures in fillWeightChange. Results are
 * delivered on the main scheduler. The required call order is attachView, then bindIntents, then
 * release.
 */
package com.fenvatia.scale.ui.activity.zalvadex.line

import android.content.Context
import android.text.format.DateUtils
import androidx.core.util.Pair
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.scale.scale.activity.family.FamilyMemberChecker
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao
import com.fenvatia.haoqing.ui.activity.zalvadex.ZalvaDexSharedPreferences
import com.fenvatia.scale.ui.activity.zalvadex.line.ZalvaDexViewState.InitialViewState
import com.fenvatia.scale.ui.activity.zalvadex.line.ZalvaDexViewState.LoadedViewState
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.utils.common.DateUtil
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.ChangeDateSubject
import unnamed.Combiner4
import unnamed.DeleteWeightSubject
import unnamed.EventMessages
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler
import unnamed.WeightInfoManager

/**
 * 描述：weight summary折线presenter
 */
class NewZalvaDexLinePresenter @Inject
/**
 * userBase is nullable, but every data query and unit fallback dereferences it with !!, so the
 * pipelines started by bindIntents need a non-null userBase. changeDateSubject and
 * deleteWeightSubject are injected, so pairs and delete signals pushed into them come from
 * wherever else they are shared.
 */
constructor(
    private val applicationContext: Context,
    private val zalvaDexDBManager: WeightInfoManager, // 获取数据的方法
    @ChangeDateSubject private val changeDateSubject: PublishSubject<Pair<Int, Int>>,
    @DeleteWeightSubject private val deleteWeightSubject: PublishSubject<Boolean>,
    private val userBase: UserBase?,
    private val zalvaDexSharedPreferences: ZalvaDexSharedPreferences
) : BasePresenter {

    // Sentinel returned by calculateChanges for a change that could not be computed;
    // fillWeightChange renders it as "--".
    private val invalidValue = -10000.0f
    // Cache for loadPlanEndWeight; -1 means no plan weight has been loaded yet.
    private var planEndWeight = -1f //计划的体重

    // Must be set through attachView before bindIntents, which reads it immediately.
    lateinit var view: ZalvaDexLineView

    // Holds only the guide-close subscription; every other subscription goes into
    // compositeDisposable.
    private var dataDisposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    init {
        if (userBase != null) Logger.log("tubage1", "ZalvaDexLinePresenter mUserBase:$userBase")
    }

    /**
     * 周期点击上报
     *
     * @param period 周期
     */
    private fun reportPeriod(period: Int) {
        // Periods 6, 29 and 89 are the only ones reported; any other value sends no event.
        when (period) {
            6 -> AnalyticsTracker.trackEvent("c_briefreport_week")
            29 -> AnalyticsTracker.trackEvent("c_briefreport_month")
            89 -> {
                AnalyticsTracker.trackEvent("c_briefreport_90dates")
            }
        }
    }

    /**
     * type 类型点击上报
     */
    private fun reportShowType(typeName: Int) {
        // Any value other than the three show-type constants is not reported.
        when (typeName) {
            SHOW_TYPE_WEIGHT ->
                //体重
                AnalyticsTracker.trackEvent("c_briefreport_weight")
            SHOW_TYPE_FAT ->
                //脂肪
                AnalyticsTracker.trackEvent("c_briefreport_fat")
            SHOW_TYPE_MUSCLE ->
                //肌肉
                AnalyticsTracker.trackEvent("c_briefreport_muscle")
        }
    }

    // Builds every pipeline and subscribes at once, so attachView must already have run. Calling
    // it again after release does not work, because a disposed CompositeDisposable disposes
    // anything added to it.
    fun bindIntents() {
        Logger.log("tubage1", "ZalvaDexLinePresenter bindIntents!!!")
        // EventBus throws if the same subscriber registers twice, so the check lets bindIntents
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //周期点击的intent
        val periodClickIntent = view.periodClickIntent()
        //日期修改的intent
        val changeDateIntent = Observable.merge<Pair<Int, IntArray>>(periodClickIntent.startWith(6).map<Pair<Int, IntArray>> { period ->
            Timber.d("periodClick thread - %s", Thread.currentThread().name)
            // Both calendars start at today; the start moves back by the period, so the default
            // period of 6 gives a range from six days ago through today, seven dates inclusive.
            // Pairs coming from changeDateSubject are tagged with -1 instead of a period.
            val endTime = DateUtil.getTodayCalendar()
            val startTime = DateUtil.getTodayCalendar()
            // 加上天数
            startTime.add(Calendar.DAY_OF_YEAR, -period)
            // 获取开始时间
            val start = DateUtil.calendarToDateNum(startTime)
            val end = DateUtil.calendarToDateNum(endTime)
            // The first element keeps the period so that buildChartState can choose
            // period-specific empty-data tips.
            Pair.create(period, intArrayOf(start, end))
        }, changeDateSubject.map<Pair<Int, IntArray>> { integerPair -> Pair.create(-1, intArrayOf(integerPair.first!!, integerPair.second!!)) })
                .subscribeOn(IoScheduler.get())

        // 周期点击事件
        compositeDisposable.add(periodClickIntent.doOnNext { period -> reportPeriod(period) }.subscribeOn(IoScheduler.get()).subscribe())

        // 显示类型
        val showTypeChangeIntent = view.showDataTypeChangeIntent()
        // Only user clicks are reported; the startWith defaults used by the chart pipelines are
        // added to other subscriptions, so they send no analytics event.
        compositeDisposable.add(showTypeChangeIntent.doOnNext { integer -> reportShowType(integer) }.subscribeOn(IoScheduler.get()).subscribe())

        //体重线中的类型
        val lineTypeIntent = view.showLineTypeChangeIntent()

        /*打包3个事件，为以后再组装viewState*/
        val lastIntent = Observable.combineLatest<Pair<Int, IntArray>, Int, Int, Array<Any>>(changeDateIntent, showTypeChangeIntent.startWith(SHOW_TYPE_WEIGHT), lineTypeIntent.startWith(LINE_TYPE_WEIGHT)) { changeDatePair, changedShowType, changeLineType ->
            Timber.d("lastIntent thread 1 - %s", Thread.currentThread().name)
            // Array order is date pair, show type, line type; latestScan casts by these indexes.
            // Show and line types start as SHOW_TYPE_WEIGHT and LINE_TYPE_WEIGHT, so the first
            // emission waits only for the first date pair.
            arrayOf<Any>(changeDatePair, changedShowType, changeLineType) // 修改时间，显示类型
        }

        // 处理前面三个事件，和删除事件
        val otherIntent = Observable.combineLatest<Boolean, Pair<Int, IntArray>, Int, Int, Array<Any>>(deleteWeightSubject,
                changeDateIntent,
                showTypeChangeIntent.startWith(SHOW_TYPE_WEIGHT),
                lineTypeIntent.startWith(LINE_TYPE_WEIGHT), ChangeStateCombiner())
                .observeOn(IoScheduler.get()).map { objects -> // 删除和修改时间
                    val changeDatePair = objects[0] as Pair<Int, IntArray>
                    // otherIntent combines deleteWeightSubject with the same three intents.
                    // combineLatest emits only after every source has emitted, so this branch
                    // stays silent until the first delete is pushed, then reloads on each later
                    // delete or intent change. ChangeStateCombiner drops the Boolean, so indexes 0
                    // to 2 match the lastIntent layout.
                    val isDefaultPeriod = changeDatePair.first == -1
                    val time = changeDatePair.second
                    val start = time[0]
                    val end = time[1]
                    val changedShowType: Int = objects[1] as Int
                    val lineType: Int = objects[2] as Int
                    // Weight uses queryWeightLists; fat and muscle both use queryFatMuscleLists.
                    // The returned array is indexed by line type in buildChartState.
                    val lists: Array<List<WeightInfo>> = //全体重
                            if (changedShowType == SHOW_TYPE_WEIGHT) zalvaDexDBManager.queryWeightLists(userBase!!.userId, start, end)
                                    /*脂肪 或者 肌肉*/
                            else zalvaDexDBManager.queryFatMuscleLists(userBase!!.userId, start, end)
                    val state: LoadedViewState = buildChartState(lists, changedShowType, changeDatePair.first, start, end, lineType)
                    state.showType = changedShowType
                    state.startDate = start // 开始时间
                    state.endDate = end // 结束时间
                    state.showType = changedShowType // 显示类型
                    state.recordLists = lists
                    state.isDefaultPeriod = isDefaultPeriod
                    state.lineType = lineType
                    // This branch always recomputes the change figures, because a delete can alter
                    // the first or last record of the range.
                    fillWeightChange(state, start, end, lineType)
                    state
                }
                .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())

        /*处理最新的事件，导致的new state*/
        val latestScan = lastIntent.distinctUntilChanged().observeOn(IoScheduler.get()).scan(InitialViewState() as ZalvaDexViewState) { previous, objects ->

            Timber.d("latestScan thread - " + Thread.currentThread().name)

            // scan is seeded with InitialViewState, so the view gets that state first. Each later
            // state is built with the previous one available for reuse.
            val changeDatePair = objects[0] as Pair<Int, IntArray> // 修改数据的时间
            val isDefaultPeriod = changeDatePair.first == -1
            val time = changeDatePair.second
            val startTime = time[0]
            val endTime = time[1]

            val changedShowType = objects[1] as Int
            val lineType = objects[2] as Int

            // Stays null for the first real emission, so neither reuse flag below can be true
            // then.
            val lastState = if (previous is LoadedViewState) previous else null //这是最近加载的状态
            // Fat and muscle come from the same query, so switching between them with an unchanged
            // range reuses the previous lists instead of querying again. For example, going from
            // fat to muscle for the same range reuses the lists, while going from weight to fat
            // queries again.
            val showTypeIsChangeInSameDateRange = lastState != null && lastState.startDate == startTime && lastState.endDate == endTime && (changedShowType == SHOW_TYPE_FAT && lastState.showType == SHOW_TYPE_MUSCLE || changedShowType == SHOW_TYPE_MUSCLE && lastState.showType == SHOW_TYPE_FAT) //相同时间更改脂肪，肌肉的显示
            // calculateChanges depends only on the dates and line type, not the show type. When
            // only the show type differs, the change strings are copied from the previous state
            // rather than re-queried.
            val onlyShowTypeChanged = lastState != null && lastState.startDate == startTime && lastState.endDate == endTime && changedShowType != lastState.showType

            val lists: Array<List<WeightInfo>> = //全体重
                    when {
                        changedShowType == SHOW_TYPE_WEIGHT -> zalvaDexDBManager.queryWeightLists(userBase!!.userId, startTime, endTime)
                        showTypeIsChangeInSameDateRange -> lastState!!.recordLists
                        else -> zalvaDexDBManager.queryFatMuscleLists(userBase!!.userId, startTime, endTime)
                    }
            val state: LoadedViewState = buildChartState(lists, changedShowType, changeDatePair.first, startTime, endTime, lineType)
            // The guide flag is read for every new state, so it reflects what the guide-close
            // subscription wrote before this state was built.
            state.showGuide = !zalvaDexSharedPreferences.isGuideClosed(userBase!!.userId)
            state.showType = changedShowType
            state.startDate = startTime // 开始时间
            state.endDate = endTime // 结束时间
            state.showType = changedShowType // 显示类型
            state.recordLists = lists
            state.isDefaultPeriod = isDefaultPeriod
            state.lineType = lineType

            // Only the four change strings are copied here; dateRange is set only by
            // fillWeightChange.
            if (onlyShowTypeChanged) {
                state.weightChangeLabel = lastState!!.weightChangeLabel
                state.weightChange = lastState.weightChange
                state.fatChange = lastState.fatChange
                state.muscleChange = lastState.muscleChange
            } else {
                fillWeightChange(state, startTime, endTime, lineType)
            }
            state
        }.subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())

        // Persists the closed guide flag for this user on the IO scheduler; later scan states then
        // report showGuide as false.
        dataDisposable = view.closeGuidePopupIntent().observeOn(IoScheduler.get()).doOnNext { b ->
            Timber.d("closeGuidePopupIntent thread - " + Thread.currentThread().name)
            zalvaDexSharedPreferences.setGuideClosed(userBase!!.userId, true)
        }.subscribe()

        Logger.log("tubage1", "ZalvaDexLinePresenter subscribeViewState start!!!!!")

        // Both state streams feed one observer, so the view renders whichever arrives, scan states
        // and delete reloads alike.
        latestScan.mergeWith(otherIntent).subscribe(object : Observer<ZalvaDexViewState> {
            override fun onSubscribe(d: Disposable) {
                // Adding the upstream disposable here lets release stop the merged stream.
                compositeDisposable.add(d)
            }

            override fun onNext(zalvaDexViewState: ZalvaDexViewState) {
                view.render(zalvaDexViewState)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }
        })
    }

    // Only delete events are forwarded. Pushing true into deleteWeightSubject wakes otherIntent,
    // which reloads the current range.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelectWeightChaneg(onWeightChangeEvent: EventMessages.WeightChangeEvent) {
        if (onWeightChangeEvent.isDeleteWeight) {
            deleteWeightSubject.onNext(true)
        }
    }

    /**
     * 构建lineChart的state
     *
     * 当自己或者别人的时间范围内，孩子 宠物体脂维度无数据，显示暂无数据样式
     *
     * @param dayListArray 数据集
     * @param showType     显示类型
     * @param showDateRecent 周期
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param lineType     线的类型
     */
    private fun buildChartState(dayListArray: Array<List<WeightInfo>>, showType: Int, showDateRecent: Int, startTime: Int, endTime: Int, lineType: Int): LoadedViewState {
        // lineType picks one of four lists, indexes 0 to 3 for weight, fat, muscle and fat-muscle.
        // Any other value leaves the list empty, which produces the no-data chart.
        var lists: List<WeightInfo> = ArrayList()
        when (lineType) {
            LINE_TYPE_WEIGHT -> lists = dayListArray[0]
            LINE_TYPE_FAT -> lists = dayListArray[1]
            LINE_TYPE_MUSCLE -> lists = dayListArray[2]
            LINE_TYPE_FAT_MUSCLE -> lists = dayListArray[3]
        }
        val dataSize = lists.size
        val state = LoadedViewState()
        val builder = ZalvaDexCurveLineView.ValueHolder.Builder()

        // The unsupported-data branch is taken only when a current user exists, userBase is that
        // user, FamilyMemberChecker does not report an adult, and the show type is fat or muscle.
        // Every other case draws normally.
        if (UserManager.getInstance().getCurrentUser() == null
                || userBase!!.userId != UserManager.getInstance().getCurrentUser()!!.userId
                || FamilyMemberChecker.isAdult(userBase.age, userBase.petMark) || showType != SHOW_TYPE_FAT && showType != SHOW_TYPE_MUSCLE) { // 正常显示
            // An empty list still gets date labels for the whole range from buildDateLabels. The
            // tip text depends on the show type and the period.
            if (dataSize == 0) {
                var noDataTips: String
                when (showType) {
                    SHOW_TYPE_WEIGHT -> noDataTips = getNoWeightTips(showDateRecent)
                    SHOW_TYPE_FAT -> noDataTips = getNoFatTips(showDateRecent)
                    else -> noDataTips = getNoMuscleTips(showDateRecent)
                }
                builder.noData(true)
                        .bottomLabels(buildDateLabels(startTime, endTime))
                        .noDataText(noDataTips)
            } else {
                val values = FloatArray(dataSize)
                val popupLabels = arrayOfNulls<String>(dataSize)
                val topLabels = arrayOfNulls<String>(dataSize)
                val clickIndexes = IntArray(dataSize)
                val lineIndexes = IntArray(2)
                // More than seven records shrink the bottom axis to three labels and hide the
                // individual dots (showAllDots is false).
                val tempShowSize = if (dataSize > 7) 3 else dataSize
                val bottomLabels = arrayOfNulls<String>(tempShowSize)
                // max starts at 0 and min at 1000; the first value that beats either sets the line
                // index for that extreme.
                var max = 0f
                var min = 1000f
                val bottomTimeFormatter = SimpleDateFormat("MM/dd", Locale.getDefault())
                val topTimeFormatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                var preCalendar: Calendar? = null

                for (i in 0 until dataSize) {
                    val info = lists[i]
                    var value: Float
                    when (showType) {
                        SHOW_TYPE_WEIGHT -> {
                            // The global unit is used first. If its name is empty, the value is
                            // converted again with userBase.unit, and that unit's name is used for
                            // the label.
                            var unitStr = UserManager.getInstance().getUnitName()
                            value = NumberUtils.convertWeight(UserManager.getInstance().getWeightUnit(), info.weight, 1)
                            if (StringUtils.isEmpty(unitStr)) {
                                val unit = EnumWeightUnit.get(userBase!!.unit)
                                value = NumberUtils.convertWeight(unit, info.weight, 1)
                                unitStr = ResourceUtils.getString(unit.getName())
                            }
                            popupLabels[i] = "$value$unitStr"
                        }
                        SHOW_TYPE_FAT -> {
                            value = NumberUtils.round(info.fat, 1)
                            popupLabels[i] = "$value%"
                        }
                        else -> {
                            value = NumberUtils.round(info.muscle, 1)
                            popupLabels[i] = "$value%"
                        }
                    }
                    values[i] = value
                    // 顶部label
                    val calendar = DateUtil.millisToCalendar(info.createTime.time)
                    topLabels[i] = topTimeFormatter.format(calendar.time)
                    clickIndexes[i] = DateUtil.dateToDateNum(calendar.time)
                    // bottom label
                    if (dataSize > 7) {
                        // For 10 records, middle is 5, so labels go to records 0, 5 and 9 and fill
                        // label slots 0, 1 and 2.
                        val middle = dataSize / 2
                        if (i == 0 || i == middle || i == dataSize - 1) {
                            val labelIndex = if (i == 0) 0 else if (i == middle) 1 else if (i == dataSize - 1) 2 else 0
                            bottomLabels[labelIndex] = bottomTimeFormatter.format(calendar.time)
                        }
                    } else {
                        //与上一条记录同年同月时只显示日，否则显示“MM/dd”
                        val mYear = calendar.get(Calendar.YEAR)
                        val mMonth = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        // Records dated 05/30, 05/31 and 06/01 get the labels "05/30", "31" and
                        // "06/01". A day alone is used only when the year and month match the
                        // previous record.
                        if (preCalendar != null && mYear == preCalendar.get(Calendar.YEAR) && mMonth == preCalendar.get(Calendar.MONTH) + 1) {
                            bottomLabels[i] = padTwoDigits(day)
                        } else {
                            bottomLabels[i] = bottomTimeFormatter.format(calendar.time)
                        }
                    }
                    // 折线点位置
                    if (max < value) {
                        max = value
                        // The comparisons are strict, so ties keep the earliest index for both the
                        // maximum and the minimum.
                        lineIndexes[0] = i
                    }
                    if (min > value) {
                        min = value
                        lineIndexes[1] = i
                    }
                    preCalendar = calendar
                }
                // When all values are equal, for example [60, 60], both indexes would be 0, so
                // they are spread to the first and last record instead.
                if (max == min) {
                    lineIndexes[0] = 0
                    lineIndexes[1] = dataSize - 1
                }
                builder.values(values)
                        .pointLabels(popupLabels)
                        .topLabels(topLabels)
                        .clickIndexes(clickIndexes)
                        .lineIndexes(lineIndexes)
                        .bottomLabels(bottomLabels)
                        .showAllDots(dataSize <= 7)
                // 计划目标线的绘制
                val planEndWeight = loadPlanEndWeight()
                // The target line is added only for the weight show type and only when
                // loadPlanEndWeight found a plan. It is converted with the global unit.
                if (planEndWeight != -1f && showType == SHOW_TYPE_WEIGHT) {
                    val finalValue = NumberUtils.convertWeight(UserManager.getInstance().getWeightUnit(), planEndWeight, 1)
                    builder.targetValue(finalValue).targetLabel(finalValue.toString())
                }
            }
        } else { // 家庭成员维度为孩子或宠物，且查看的是体脂维度
            val nonSupportDataTips: String
            // FamilyMemberChecker chooses between the pet tip and the child tip for the
            // unsupported fat and muscle view.
            if (FamilyMemberChecker.isPet(userBase.age, userBase.getPetMark())) {
                nonSupportDataTips = ResourceUtils.getString(R.string.weight_summary_pet_empty_muscle_and_fat)
            } else {
                nonSupportDataTips = ResourceUtils.getString(R.string.weight_summary_child_empty_muscle_and_fat)
            }
            builder.noData(true)
                    .bottomLabels(buildDateLabels(startTime, endTime))
                    .noDataText(nonSupportDataTips)
        }
        state.chartState = builder.build()
        // 底部类型label
        val countLabel: String
        when (showType) {
            SHOW_TYPE_WEIGHT -> countLabel = StringUtils.getString(R.string.weight_summary_weight_days_count, applicationContext)
            SHOW_TYPE_FAT -> countLabel = StringUtils.getString(R.string.weight_summary_weight_days_count_fat, applicationContext)
            else -> countLabel = StringUtils.getString(R.string.weight_summary_weight_days_count_muscle, applicationContext)
        }
        state.countLabel = countLabel
        // The count is the size of the list selected by lineType; an empty list shows "--".
        state.countValue = if (dataSize == 0) "--" else dataSize.toString() + ""
        return state
    }

    /**
     * 构建底部日期
     */
    private fun buildDateLabels(startTime: Int, endTime: Int): Array<String> {
        // More than seven days between the dates gives three labels: start, start plus half the
        // day count, and end. Otherwise there is one label per day, dateCount + 1 in all, so a
        // count of 6 yields seven labels.
        val startCalendar = DateUtil.dateNumToCalendar(startTime)
        val endCalendar = DateUtil.dateNumToCalendar(endTime)
        val dateCount = DateUtil.daysBetween(startCalendar.time, endCalendar.time)
        val realCount = if (dateCount > 7) 3 else dateCount + 1
        val dateLabels = Array(realCount) { "" }
        val defaultSdf = SimpleDateFormat("MM/dd", Locale.getDefault())
        if (dateCount > 7) {
            dateLabels[0] = defaultSdf.format(startCalendar.time)
            // For a day count of 29 the middle label is the start date plus 14 days.
            startCalendar.add(Calendar.DAY_OF_YEAR, dateCount / 2)
            dateLabels[1] = defaultSdf.format(startCalendar.time)
            dateLabels[2] = defaultSdf.format(endCalendar.time)
        } else if (dateCount >= 0) {
            var lastMonth = -1
            var index = 0
            while (index <= dateCount) {
                val month = startCalendar.get(Calendar.MONTH) + 1
                val day = startCalendar.get(Calendar.DAY_OF_MONTH)
                // Only the month is compared with the previous day, so later days in the same
                // month show just the zero-padded day number.
                if (lastMonth != -1 && lastMonth == month) {
                    dateLabels[index] = padTwoDigits(day)
                } else {
                    dateLabels[index] = defaultSdf.format(startCalendar.time)
                }
                startCalendar.add(Calendar.DAY_OF_YEAR, 1)
                lastMonth = month
                index++
            }
        }
        return dateLabels
    }

    // Fills the date range, three signed change strings and the change label. Both scan and delete
    // reloads use it, whenever the change figures cannot be reused.
    private fun fillWeightChange(state: LoadedViewState, startTime: Int, endTime: Int, lineType: Int) {
        state.dateRange = formatDateRange(startTime, endTime)
        val changes = calculateChanges(startTime, endTime, lineType)
        val weightChange = changes[0]
        val fatChange = changes[1]
        val muscleChange = changes[2]

        // Positive values get a leading "+": 1.2 becomes "+1.2", -0.5 stays "-0.5", 0.0 is shown
        // as "0.0", and the sentinel becomes "--".
        state.weightChange = if (weightChange == invalidValue)
            "--"
        else
            if (weightChange > 0.0f) "+" + weightChange else "" + weightChange
        state.fatChange = if (fatChange == invalidValue)
            "--"
        else
            if (fatChange > 0.0f) "+" + fatChange else "" + fatChange
        state.muscleChange = if (muscleChange == invalidValue)
            "--"
        else
            if (muscleChange > 0.0f) "+" + muscleChange else "" + muscleChange

        // The label unit follows the same fallback as the chart: the global unit name, or the name
        // of userBase.unit when that is empty.
        var unitStr = UserManager.getInstance().getUnitName()
        if (StringUtils.isEmpty(unitStr)) {
            unitStr = ResourceUtils.getString(EnumWeightUnit.get(userBase!!.unit).getName())
        }
        state.weightChangeLabel = StringUtils.getFormatString(R.string.weight_summary_weight_change, applicationContext, unitStr)
    }

    /**
     * 格式化时间
     */
    private fun formatDateRange(startTime: Int, endTime: Int): String {
        // Dates in different years show year and month only; dates in the same year show month and
        // day without the year. The two parts are joined with "-".
        val startCalendar = DateUtil.dateNumToCalendar(startTime)
        val endCalendar = DateUtil.dateNumToCalendar(endTime)
        val startDate: String
        val endDate: String
        if (startCalendar.get(Calendar.YEAR) != endCalendar.get(Calendar.YEAR)) {
            startDate = DateUtils.formatDateTime(applicationContext, startCalendar.timeInMillis, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
            endDate = DateUtils.formatDateTime(applicationContext, endCalendar.timeInMillis, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
        } else {
            startDate = DateUtils.formatDateTime(applicationContext, startCalendar.timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            endDate = DateUtils.formatDateTime(applicationContext, endCalendar.timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
        }
        return "$startDate-$endDate"
    }

    /**
     * 体重变化
     * 当展示肌肉率 脂肪率变化
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 体重 脂肪 肌肉的变化率
     */
    private fun calculateChanges(startTime: Int, endTime: Int, lineType: Int): FloatArray {
        // Each figure stays at the sentinel unless both a first and a last record exist in the
        // range and they are different records. So a range holding a single record shows "--".
        var weightChange = invalidValue
        var fatChange = invalidValue
        var muscleChange = invalidValue

        // The first and last lookups are filtered by lineType, so the change follows the currently
        // selected line.
        val startInfo = zalvaDexDBManager.queryFirstWeightInfo(userBase!!.userId, startTime, endTime, lineType)
        val endInfo = zalvaDexDBManager.queryLastWeightInfo(userBase.userId, startTime, endTime, lineType)

        val startFatMuscleInfo = zalvaDexDBManager.queryFirstFatMuscleInfo(userBase.userId, startTime, endTime, lineType)
        val endFatMuscleInfo = zalvaDexDBManager.queryLastFatMuscleInfo(userBase.userId, startTime, endTime, lineType)

        if (startInfo != null && endInfo != null && startInfo.id != endInfo.id) {
            val unit = if (StringUtils.isEmpty(UserManager.getInstance().getUnitName())) EnumWeightUnit.get(userBase.unit) else UserManager.getInstance().getWeightUnit()
            // Both weights are converted and rounded to one decimal before they are subtracted.
            // For example, 70.4 and 71.0 give a change of +0.6 in the displayed unit.
            val startWeight = NumberUtils.convertWeight(unit, startInfo.weight, 1)
            val endWeight = NumberUtils.convertWeight(unit, endInfo.weight, 1)
            val change = endWeight - startWeight
            weightChange = NumberUtils.round(change, 1)
        }

        // Fat and muscle use their own first and last records, independent of the weight records,
        // read at one decimal place.
        if (startFatMuscleInfo != null && endFatMuscleInfo != null && startFatMuscleInfo.id != endFatMuscleInfo.id) {
            val startFat = startFatMuscleInfo.getFat(1)
            val startMuscle = startFatMuscleInfo.getMuscle(1)
            val endFat = endFatMuscleInfo.getFat(1)
            val endMuscle = endFatMuscleInfo.getMuscle(1)
            fatChange = NumberUtils.round(endFat - startFat, 1)

            muscleChange = NumberUtils.round(endMuscle - startMuscle, 1)
        }
        return floatArrayOf(weightChange, fatChange, muscleChange)
    }

    private fun padTwoDigits(value: Int): String {
        // Pads a single-digit day to two characters so it matches the "dd" part of the "MM/dd"
        // labels.
        return if (value < 10) "0$value" else value.toString()
    }

    // Has to run before bindIntents, because view is lateinit.
    fun attachView(view: ZalvaDexLineView) {
        this.view = view
    }

    /** **体重数据范围**  */

    private fun getNoWeightTips(showDateRecent: Int): String {
        // Period 6 maps to the 7-day tip and 29 to the 30-day tip. Any other value, including -1
        // for a custom range, gets the 90-day tip.
        val tips: String
        when (showDateRecent) {
            6 -> tips = StringUtils.getString(R.string.weight_summary_line_recent_7_days_no_weight_tips, applicationContext)
            29 -> tips = StringUtils.getString(R.string.weight_summary_line_recent_30_days_no_weight_tips, applicationContext)
            else -> tips = StringUtils.getString(R.string.weight_summary_line_recent_90_days_no_weight_tips, applicationContext)
        }
        return tips
    }

    private fun getNoFatTips(showDateRecent: Int): String {
        val tips: String
        when (showDateRecent) {
            6 -> tips = StringUtils.getString(R.string.weight_summary_line_recent_7_days_no_fat_tips, applicationContext)
            29 -> tips = StringUtils.getString(R.string.weight_summary_line_recent_30_days_no_fat_tips, applicationContext)
            else -> tips = StringUtils.getString(R.string.weight_summary_line_recent_90_days_no_fat_tips, applicationContext)
        }
        return tips
    }

    private fun getNoMuscleTips(showDateRecent: Int): String {
        val tips: String
        when (showDateRecent) {
            6 -> tips = StringUtils.getString(R.string.weight_summary_line_recent_7_days_no_muscle_tips, applicationContext)
            29 -> tips = StringUtils.getString(R.string.weight_summary_line_recent_30_days_no_muscle_tips, applicationContext)
            else -> tips = StringUtils.getString(R.string.weight_summary_line_recent_90_days_no_muscle_tips, applicationContext)
        }
        return tips
    }

    /**
     * 读取目标计划的结束体重
     */
    private fun loadPlanEndWeight(): Float {
        // The DAO is queried only while the cache is still -1 and AppPreferences reports a plan.
        // If no bean is found, the value stays -1 and the query repeats on the next chart build.
        // The lookup uses the current user's id from UserManager, not userBase.
        if (planEndWeight == -1f && AppPreferences.hasTargetPlan()) {
            val dao = NewTargetDao(applicationContext, 0, arrayOf<Any>(UserManager.getInstance().getUserId()))
            val bean: NewTargetBean? = dao.queryLast(NewTargetBean::class.java)
            if (bean != null) {
                planEndWeight = bean.planEndWeight
            }
        }
        return planEndWeight
    }

    // Disposes the guide subscription and every other pipeline subscription, and unregisters from
    // EventBus. After this, delete events no longer reach deleteWeightSubject.
    fun release() {

        dataDisposable?.dispose()
        EventBus.getDefault().unregister(this)

        compositeDisposable.dispose()
    }

    // Used by otherIntent to drop the delete Boolean and return the same date, show-type and
    // line-type array that lastIntent builds.
    internal class ChangeStateCombiner : Combiner4<Boolean, Pair<Int, IntArray>, Int, Int, Array<Any>> {
        override fun apply(t1: Boolean, t2: Pair<Int, IntArray>, t3: Int, t4: Int): Array<Any> {
            Timber.d("lastIntent thread 1 - %s", Thread.currentThread().name)
            return arrayOf<Any>(t2, t3, t4)
        }
    }

    companion object {

        /** **维度 weight / fat / muscle**  */
        private val SHOW_TYPE_WEIGHT = 1000
        /**
         * Show-type values come from the view's show-type intent. They choose the query, value
         * field, labels and tips, and whether the child or pet restriction applies.
         */
        private val SHOW_TYPE_FAT = 1001
        private val SHOW_TYPE_MUSCLE = 1002

        /** **线类型 体重 脂肪 肌肉 脂肪肌肉**  */
        private val LINE_TYPE_WEIGHT = 100
        /**
         * Line types select indexes 0 to 3 of the list array and are also passed to the first and
         * last record queries.
         */
        private val LINE_TYPE_FAT = 101
        private val LINE_TYPE_MUSCLE = 102
        private val LINE_TYPE_FAT_MUSCLE = 103

    }
}
