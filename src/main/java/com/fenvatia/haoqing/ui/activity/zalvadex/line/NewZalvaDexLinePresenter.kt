/*
 * Turns the chosen period, data kind (weight, fat or muscle) and record group into chart specs and
 * pushes them to a view. bindIntents merges the view's period, data-type and line-type streams
 * with the shared custom-date subject and the refresh subject. Each combined state is queried from
 * ZalvaDexDBManager on the io scheduler, shaped by buildLineSpec, completed by fillSummary and
 * rendered on the main thread. The user is fixed at construction, the target weight is cached
 * after its first successful read, and the scan step carries the previous spec so fat and muscle
 * switches can reuse data. attachView must run before bindIntents, and unbindIntents ends all
 * subscriptions.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.line

import android.content.Context
import android.text.format.DateUtils
import androidx.core.util.Pair
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.family.FamilyMemberChecker
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.activity.zalvadex.ZalvaDexSharedPreferences
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.CalendarUtil
import app.date.NumberUtils
import app.date.StringUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.logging.FileLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import app.storage.UserDataFacade
import observer.HttpObserver
import io.reactivex.Observable
import schedulers.RxSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.scale.config.ScaleModels.ChartDisplayState
import summary.WeightChartExistChecker

/**
 * Works for one user for its whole life; every database query and summary uses mUserBase.userId.
 */
class NewZalvaDexLinePresenter(mApplicationContext: Context) : BasePresenter2 {

    val context: Context = mApplicationContext
    val zalvaDexDBManager = ZalvaDexDBManager(mApplicationContext)
    /**
     * Fed only by onDelectWeightChaneg; because combineLatest waits for every source, the
     * refresh-driven stream in bindIntents emits nothing until the first refresh event arrives.
     */
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Stores a per-user guide-shown flag, which decides whether rendered specs are animated.
     */
    val sharedPreferences = ZalvaDexSharedPreferences(mApplicationContext)

    /**
     * Must be set through attachView before bindIntents reads it, or the lateinit access throws.
     */
    lateinit var view: WeightChartExistChecker
    /**
     * Assigned once in init, preferring the family user, and never reassigned, so a later change
     * of family user is not seen here.
     */
    lateinit var mUserBase: UserBase

    /**
     * Sentinel returned by calcSummary when a change cannot be computed; fillSummary turns it into
     * "--".
     */
    private val invalidValue = -10000f
    /**
     * -1 means not loaded yet; it stays -1 while no target exists or the premium check fails, so
     * the query is repeated on every call until a target is found.
     */
    private var cachedTargetWeight = -1f
    /**
     * Kept outside the composite so unbindIntents can dispose it on its own.
     */
    private var closeGuideSubscription: Disposable? = null

    init {
        // 优先使用家庭成员信息
        mUserBase = UserInfoUtil.getInstance().familyUser
            ?: UserInfoUtil.getInstance().currentUser
    }

    /**
     * Once disposed in unbindIntents, a CompositeDisposable disposes anything added later, so
     * subscriptions from a second bindIntents on this instance would end at once.
     */
    private val disposables = CompositeDisposable()

    // 当前用户偏好单位，类内共享
    private val weightUnit: EnumWeightUnit by lazy { UserInfoUtil.getInstance().weightUnit }
    /**
     * Lazy values are read on first use only; later changes to the unit or precision setting do
     * not reach this instance.
     */
    private val hasTwoDecimal: Boolean by lazy { UserInfoUtil.getInstance().hasTwoDecimalPrecision() }

    /**
     * Returns the fixed empty-chart tip for fat; the two methods below do the same for muscle and
     * weight.
     */
    fun noFatTipsText(index: Int): String {
        return StringUtil.getStringRes(R.string.weight_summary_line_no_fat_tips, context)
    }

    fun noMuscleTipsText(index: Int): String {
        return StringUtil.getStringRes(R.string.weight_summary_line_no_muscle_tips, context)
    }

    fun noWeightTipsText(index: Int): String {
        return StringUtil.getStringRes(R.string.weight_summary_line_no_weight_tips, context)
    }

    /**
     * Reads the newest target plan for the stored user id only when none is cached and premium is
     * active. It returns the raw planEndWeight, which buildLineSpec converts into the display
     * unit, or -1 when nothing is available. After one success the premium state is not checked
     * again.
     */
    fun loadTargetWeight(): Float {
        if (cachedTargetWeight == -1f && UserDataFacade.isPremiumActive()) {
            val mNewTargetDBManager = NewTargetDBManager(
                context,
                0,
                arrayOf<Any>(UserInfoUtil.getInstance().storedUId)
            )
            val target: NewTargetBean? =
                mNewTargetDBManager.queryLast(NewTargetBean::class.java)
            if (target != null) {
                cachedTargetWeight = target.planEndWeight
            }
        }
        return cachedTargetWeight
    }

    /**
     * Pads to two characters for axis labels, e.g. 7 gives "07" and 12 gives "12".
     */
    fun twoDigits(n: Int): String {
        return if (n < 10) "0$n" else n.toString()
    }

    /**
     * Builds the curve data for one group and data kind. There are three cases: a non-adult family
     * member viewing fat or muscle gets an explanatory title, an empty group gets a no-data tip,
     * and otherwise values, labels, highlights and an optional target line are filled in. Every
     * case gets a subtitle and a point count.
     */
    fun buildLineSpec(
        groupData: Array<List<WeightInfo>>,
        showType: Int,
        period: Int,
        startDate: Int,
        endDate: Int,
        lineType: Int
    ): ZalvaDexLineSpec.LineSpecData {
        // lineType 100 to 103 selects groupData index 0 to 3; any other value yields an empty list
        // and so takes the no-data case.
        val weightInfos: List<WeightInfo> = when (lineType) {
            100 -> groupData[0]
            101 -> groupData[1]
            102 -> groupData[2]
            103 -> groupData[3]
            else -> ArrayList()
        }
        val count = weightInfos.size
        val lineDataModel = ZalvaDexLineSpec.LineSpecData()
        val valueHolder =
            ZalvaDexCurveLineView.CurveValueHolder.CurveValueHolderBuilder()

        // 家庭成员为儿童或宠物时，不展示体脂和肌肉
        if (UserInfoUtil.getInstance().familyUser != null && mUserBase.userId == UserInfoUtil.getInstance().familyUser.userId && !FamilyMemberChecker.isAdult(
                mUserBase.age, mUserBase.petMark
            ) && (showType == 1001 || showType == 1002)
        ) {
            val resStr =
                if (FamilyMemberChecker.isPet(mUserBase.age, mUserBase.petMark)) ResourceUtils.getString(
                    R.string.weight_summary_pet_empty_muscle_and_fat
                ) else ResourceUtils.getString(
                    R.string.weight_summary_child_empty_muscle_and_fat
                )
            valueHolder.setTitleVisible(true)
                .setLabels(buildBottomLabels(startDate, endDate))
                .setTitle(resStr)
        } else if (count == 0) {
            var resStr: String
            if (showType == 1000) {
                resStr = noWeightTipsText(period)
            } else if (showType == 1001) {
                resStr = noFatTipsText(period)
            } else {
                resStr = noMuscleTipsText(period)
            }
            valueHolder.setTitleVisible(true)
                .setLabels(buildBottomLabels(startDate, endDate))
                .setTitle(resStr)
        } else {
            // Parallel arrays indexed by point; entry i of each describes the same record.
            val values = FloatArray(count)
            val bottomLabels = arrayOfNulls<String>(count)
            val subLabels = arrayOfNulls<String>(count)
            val indexes = IntArray(count)
            val bottomTitles: Array<String?>
            var maxIndex = 0
            var minIndex = 0
            // Starting from 0 and 1000, the first value normally sets both extremes; <= and >=
            // make ties pick the last occurrence, e.g. values 60, 62, 62 give maxIndex 2.
            var max = 0f
            var min = 1000f
            var value = 0f
            var previous: Calendar? = null
            val axisFormatMonth = SimpleDateFormat("MM/dd", Locale.getDefault())
            val axisFormatFull = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            var wInfo: WeightInfo?
            if (count > 7) bottomTitles = arrayOfNulls(3) else bottomTitles = arrayOfNulls(count)
            for (i in 0..<count) {
                wInfo = weightInfos[i]
                if (showType == 1000) {
                    // Weight is converted to the user's display unit and precision before
                    // charting; the label falls back to the name of mUserBase's unit when the
                    // stored unit name is empty.
                    val unitName = UserInfoUtil.getInstance().weightUnitName
                    val weightValue = NumberUtils.weightToBigDecimal(
                        weightUnit, wInfo.weight, hasTwoDecimal
                    )
                    value = weightValue.toFloat()
                    bottomLabels[i] = weightValue.toString() + (
                        if (StringUtil.isNullOrEmpty(unitName)) ResourceUtils.getString(
                            EnumWeightUnit.get(mUserBase.unit).getName()
                        ) else unitName
                    )
                } else if (showType == 1001) {
                    // Fat and muscle are rounded half-up to one decimal and labelled as
                    // percentages.
                    value = NumberUtils.roundHalfUp(wInfo.fat, 1)
                    bottomLabels[i] = value.toString() + "%"
                } else {
                    value = NumberUtils.roundHalfUp(wInfo.muscle, 1)
                    bottomLabels[i] = value.toString() + "%"
                }
                values[i] = value
                val current = CalendarUtil.fromMillis(wInfo.createTime.time)
                subLabels[i] = axisFormatFull.format(current.getTime())
                // The compact integer date of each point is passed as its click index.
                indexes[i] = CalendarUtil.dateToIntDate(current.getTime())

                // 轴数据
                // count小于等于7时，显示每天数据, 超过7时只显示首、中、尾三个日期
                if (count > 7) {
                    // Maps the three kept points to title slots 0, 1 and 2; for count 10 these are
                    // i = 0, 5 and 9, for count 8 they are 0, 4 and 7.
                    if (i == 0 || i == count / 2 || i == count - 1) {
                        val arr: Int
                        if (i == 0) {
                            arr = 0
                        } else if (i == count / 2) {
                            arr = 1
                        } else if (i == count - 1) {
                            arr = 2
                        } else {
                            arr = 0
                        }
                        bottomTitles[arr] = axisFormatMonth.format(current.getTime())
                    }
                } else {
                    val year: Int = current.get(Calendar.YEAR)
                    val month: Int = current.get(Calendar.MONTH) + 1
                    val day: Int = current.get(Calendar.DATE)

                    // 只有当前日期和上一个日期同年同月时显示 dd 格式
                    if (previous == null || year != previous.get(Calendar.YEAR) || month != previous.get(
                            Calendar.MONTH
                        ) + 1
                    ) {
                        bottomTitles[i] = axisFormatMonth.format(current.getTime())
                    } else {
                        bottomTitles[i] = twoDigits(day)
                    }
                }

                if (max <= value) {
                    maxIndex = i
                    max = value
                }
                if (min >= value) {
                    minIndex = i
                    min = value
                }
                previous = current
            }

            // With all values equal, both indexes would otherwise land on the last point, so the
            // first and last points are highlighted instead; with one point both stay 0.
            if (max == min) {
                maxIndex = 0
                minIndex = count - 1
            }
            valueHolder.setValues(values)
                .setBottomLabels(bottomLabels)
                .setSubLabels(subLabels)
                .setClickIndexes(indexes)
                .setHighlightIndexes(
                    intArrayOf(
                        maxIndex,
                        minIndex
                    )
                )
                .setLabels(bottomTitles)
                .setShowAllPoints(count <= 7)

            // The target line is added only for weight charts and only once loadTargetWeight has
            // produced a value.
            val targetWeightKg = loadTargetWeight()
            if (targetWeightKg != -1f && showType == 1000) {
                val targetWeight = NumberUtils.weightToBigDecimal(
                    weightUnit,
                    targetWeightKg, hasTwoDecimal
                )

                // When a family user exists, the target line is drawn only if the presenter's user
                // is someone else; the target label is set in both cases.
                if (UserInfoUtil.getInstance().familyUser != null) {
                    if (mUserBase.userId != UserInfoUtil.getInstance().familyUser.userId) {
                        valueHolder.setTargetValue(targetWeight.toFloat())
                    }
                } else {
                    valueHolder.setTargetValue(targetWeight.toFloat())
                }
                valueHolder.setTargetLabel(targetWeight.toString())
            }
        }
        // Built after every case so the spec always carries a curve holder, even for the tip-only
        // cases.
        lineDataModel.setCurveCallback(valueHolder.build())

        // showType 1000 picks the weight wording, 1001 the fat wording and anything else the
        // muscle wording, matching the value branches above.
        var subTitle: String
        if (showType == 1000) {
            subTitle = StringUtil.getStringRes(R.string.weight_summary_weight_days_count, context)
        } else if (showType == 1001) {
            subTitle =
                StringUtil.getStringRes(R.string.weight_summary_weight_days_count_fat, context)
        } else {
            subTitle =
                StringUtil.getStringRes(R.string.weight_summary_weight_days_count_muscle, context)
        }
        lineDataModel.setSubtitle(subTitle)

        // Shows the number of charted records, or "--" when the group is empty.
        lineDataModel.setSecondValue(if (count == 0) "--" else count.toString())
        return lineDataModel
    }

    /**
     * Gives "start-end". Across years it shows month and year, with the start moved up to a fixed
     * floor date; within one year it shows month and day without the year. Dates are compact
     * integers read by CalendarUtil.parseCompactDate.
     */
    fun formatDateRange(start: Int, end: Int): String {
        val startCal = CalendarUtil.parseCompactDate(start)
        val endCal = CalendarUtil.parseCompactDate(end)
        var startString: String?
        var endString: String?

        // 不同年份
        if (startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)) {
            // 起始时间不早于 2014-01-01
            var hContactCal = CalendarUtil.makeDate(2014, Calendar.JANUARY, 1)
            var startTime = startCal.getTimeInMillis()
            val endTime = endCal.getTimeInMillis()

            // Raises only the start; the end time is used unchanged.
            if (startTime < hContactCal.getTimeInMillis()) {
                startTime = hContactCal.getTimeInMillis()
            }

            startString = DateUtils.formatDateTime(
                context,
                startTime,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
            endString = DateUtils.formatDateTime(
                context,
                endTime,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
        } else {
            // 同年
            startString = DateUtils.formatDateTime(
                context,
                startCal.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )
            endString = DateUtils.formatDateTime(
                context,
                endCal.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )
        }

        return startString + "-" + endString
    }

    /**
     * 填充周期标题、体重/体脂/肌肉变化及体重单位
     */
    fun fillSummary(
        lineData: ZalvaDexLineSpec.LineSpecData,
        start: Int,
        end: Int,
        index: Int,
    ) {
        lineData.setTitle(formatDateRange(start, end))

        val changes = calcSummary(start, end, index)
        val changeWeight = changes[0]
        val changeFat = changes[1]
        val changeMuscle = changes[2]

        // Formatted before the sentinel check; the text is replaced by "--" for invalidValue, and
        // only positive changes get an added "+".
        var changeWeightStr: String = NumberUtils.formatWeightDisplay(
            weightUnit, changeWeight, hasTwoDecimal
        )

        if (changeWeight == invalidValue) {
            changeWeightStr = "--"
        } else if (changeWeight > 0f) {
            changeWeightStr = "+$changeWeightStr"
        }

        lineData.setThirdValue(changeWeightStr)
        // Fat and muscle use Float.toString, so 1.5 becomes "+1.5" and -0.3 stays "-0.3".
        lineData.setFourthValue(
            if (changeFat == invalidValue) "--"
            else if (changeFat > 0f) "+$changeFat"
            else changeFat.toString()
        )
        lineData.setFifthValue(
            if (changeMuscle == invalidValue) "--"
            else if (changeMuscle > 0f) "+$changeMuscle"
            else changeMuscle.toString()
        )

        // Same fallback as buildLineSpec: when the stored unit name is empty, the name of
        // mUserBase's unit is used.
        var unitStr = UserInfoUtil.getInstance().weightUnitName
        if (StringUtil.isNullOrEmpty(unitStr)) {
            unitStr = ResourceUtils.getString(EnumWeightUnit.get(mUserBase.unit).getName())
        }
        lineData.setFirstValue(unitStr)
    }

    /**
     * Axis labels for a range with no data. Above seven days between start and end it returns
     * start, start plus count/2 days, and end; otherwise it returns count+1 daily labels, e.g.
     * three days between gives four labels. For a negative count the loop is skipped.
     */
    fun buildBottomLabels(start: Int, end: Int): Array<String?> {
        val startCal = CalendarUtil.parseCompactDate(start)
        val endCal = CalendarUtil.parseCompactDate(end)
        val count = CalendarUtil.daysBetween(startCal.getTime(), endCal.getTime())

        val labels =
            if (count > 7) arrayOfNulls<String>(3)
            else arrayOfNulls<String>(count + 1)
        var format = SimpleDateFormat("MM/dd", Locale.getDefault())
        if (count > 7) {
            labels[0] = format.format(startCal.getTime())
            // Moves startCal forward, which is why the last label is read from endCal.
            startCal.add(Calendar.DAY_OF_YEAR, count / 2)
            labels[1] = format.format(startCal.getTime())
            labels[2] = format.format(endCal.getTime())
        } else if (count >= 0) {
            var lastMonth = -1
            var i = 0
            // Writes index i, advances the day, and stops after writing index count. lastMonth
            // holds the previous label's month so same-month days show only dd; only the month is
            // compared, not the year.
            while (true) {
                val month = startCal.get(Calendar.MONTH) + 1
                val day = startCal.get(Calendar.DATE)

                // 与上一个日期同月时只显示日
                labels[i] = if (lastMonth != -1 && lastMonth == month) {
                    twoDigits(day)
                } else {
                    format.format(startCal.getTime())
                }

                startCal.add(Calendar.DAY_OF_YEAR, 1)
                if (i == count) {
                    break
                }
                i++
                lastMonth = month
            }
        }
        return labels
    }

    /**
     * 计算 周期内 change
     */
    fun calcSummary(start: Int, end: Int, lineType: Int): FloatArray {
        var fatChange = invalidValue
        val before =
            zalvaDexDBManager.getLatestDailyWeight(mUserBase.userId, start, end, lineType)
        val current =
            zalvaDexDBManager.getLastDailyWeight(mUserBase.userId, start, end, lineType)
        val validBefore =
            zalvaDexDBManager.getLatestDailyValidWeight(mUserBase.userId, start, end, lineType)
        val validCurrent =
            zalvaDexDBManager.getLastDailyValidWeight(mUserBase.userId, start, end, lineType)

        val weightChange: Float
        if (before != null && current != null && before.id != current.id) {
            val beforeWeight = NumberUtils.weightToFloat(weightUnit, before.weight, hasTwoDecimal)
            weightChange = NumberUtils.weightToFloat(weightUnit, current.weight, hasTwoDecimal) - beforeWeight
        } else {
            weightChange = invalidValue
        }

        val muscleChange: Float
        if (validBefore != null && validCurrent != null && validBefore.id != validCurrent.id) {
            val fatBefore = validBefore.getFat(1)
            val muscleBefore = validBefore.getMuscle(1)
            val fatCurrent = validCurrent.getFat(1)
            val muscleCurrent = validCurrent.getMuscle(1)
            fatChange = NumberUtils.roundHalfUp(fatCurrent - fatBefore, 1)
            muscleChange = NumberUtils.roundHalfUp(muscleCurrent - muscleBefore, 1)
        } else {
            muscleChange = fatChange
        }
        return floatArrayOf(weightChange, fatChange, muscleChange)
    }

    /**
     * Must be called before bindIntents, which reads every intent stream from this view.
     */
    fun attachView(zalvaDexLineView: WeightChartExistChecker) {
        view = zalvaDexLineView
    }

    fun onPeriodChange(period: Int) {
    }

    fun onShowTypeChange(showType: Int) {
    }

    /**
     * Wires all streams and starts rendering. It calls view, so attachView must come first; the
     * EventBus check skips registering an already registered subscriber, which EventBus would
     * reject.
     */
    fun bindIntents() {
        FileLogger.debug("tubage1", "ZalvaDexLinePresenter bindIntents!!!")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val periodClick = view.periodClickIntent()
        // startWith(6) gives an initial period so the chart loads without a click. Period 0 starts
        // at the date of the newest record before now, or at a fixed compact date when none
        // exists; any other period starts that many days before today, so 6 covers seven calendar
        // days including today.
        val firstRange = periodClick
            .startWith(6)
            .observeOn(Schedulers.io())
            .map { period ->
                Logger.d("periodClick thread - %s", Thread.currentThread().name)
                val current = CalendarUtil.now()
                val end = CalendarUtil.calendarToIntDate(current)
                val start: Int
                if (period == 0) {
                    val latest = zalvaDexDBManager.getWeightsBefore(
                        mUserBase.userId, current.time, 1
                    )
                    if (latest.size == 0) {
                        start = Integer.valueOf("20140101")
                    } else {
                        start = CalendarUtil.dateToIntDate(latest.get(0).createTime)
                    }
                } else {
                    val from = CalendarUtil.now()
                    from.add(Calendar.DAY_OF_YEAR, -period)
                    start = CalendarUtil.calendarToIntDate(from)
                }
                Pair.create(period, intArrayOf(start, end))
            }
        // Separate subscription, so periodClick is subscribed both here and through firstRange.
        disposables.add(periodClick.doOnNext { period ->
            onPeriodChange(
                period
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe())

        // Custom ranges from the shared changeDateSubject are tagged with period -1, which later
        // becomes setHighlighted(true). Because the subject lives in the companion, a range sent
        // for one instance reaches every bound instance.
        val changePeriodRange =
            Observable.merge(
                firstRange, changeDateSubject.map { dateRange ->
                    Pair.create(
                        -1,
                        intArrayOf(
                            dateRange.first,
                            dateRange.second
                        )
                    )
                }
            ).subscribeOn(Schedulers.io())


        val changeDataType = view.showDataTypeChangeIntent()
        disposables.add(changeDataType.doOnNext { showTypeChange ->
            onShowTypeChange(
                showTypeChange
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe())

        val changeLineType = view.showLineTypeChangeIntent()

        //取最新状态
        val lastIntent = Observable.combineLatest(
            changePeriodRange,
            changeDataType.startWith(1000),
            changeLineType.startWith(100)
        ) { periodRange, showType, lineType ->
            Logger.d("lastIntent thread 1 - %s", Thread.currentThread().name)
            arrayOf<Any>(periodRange, showType, lineType)
        }
        // 数据变化刷新时重新计算状态
        val changeState = Observable.combineLatest(
            refreshSubject,
            changePeriodRange,
            changeDataType.startWith(1000),
            changeLineType.startWith(100),
            object :
                Function4<Boolean, Pair<Int, IntArray>, Int, Int, Array<Any>> {
                @Throws(Exception::class)
                override fun apply(
                    refresh: Boolean,
                    changeDatePair: Pair<Int, IntArray>,
                    showType: Int,
                    lineType: Int
                ): Array<Any> {
                    Logger.d("lastIntent thread 1 - %s", Thread.currentThread().name)
                    return arrayOf(changeDatePair, showType, lineType)
                }
            }
        )
            .observeOn(Schedulers.io())
            .map { lineSpecValue ->
                val changePeriodRange1 = lineSpecValue[0] as Pair<Int, IntArray>
                val needRefresh = changePeriodRange1.first == -1
                val startDate = changePeriodRange1.second[0]
                val endDate = changePeriodRange1.second[1]
                val showType = lineSpecValue[1] as Int
                val lineType = lineSpecValue[2] as Int
                //分类分组
                val weights = if (showType == 1000) {
                    zalvaDexDBManager.getSplitWeightsByDate(mUserBase.userId, startDate, endDate)
                } else {
                    zalvaDexDBManager.getSplitValidWeightsByDate(mUserBase.userId, startDate, endDate)
                }
                // The setters below store showType as start index, start date as max value, end
                // date as min value and lineType as end index; the scan below reads these back to
                // compare states, so the fields must stay paired this way.
                val lineSpecData =
                    buildLineSpec(weights, showType, changePeriodRange1.first, startDate, endDate, lineType)
                lineSpecData.setStartIndex(showType)
                lineSpecData.setMaxValue(startDate)
                lineSpecData.setMinValue(endDate)
                lineSpecData.setStartIndex(showType)
                lineSpecData.setWeightInfoGroups(weights)
                lineSpecData.setHighlighted(needRefresh)
                lineSpecData.setEndIndex(lineType)
                fillSummary(lineSpecData, startDate, endDate, lineType)
                lineSpecData
            }
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())
        // scan emits its NoopLineSpec seed first, so the view's first render is that empty spec.
        // Each later step receives the previously built spec as preViewState.
        val updateWithLastState = lastIntent.distinctUntilChanged()
            .observeOn(Schedulers.io()).scan(
                ZalvaDexLineSpec.NoopLineSpec() as ZalvaDexLineSpec
            ) { preViewState, lineSpecValue ->
                Logger.d("latestScan thread - " + Thread.currentThread().name)
                val changePeriodRange1 = lineSpecValue[0] as Pair<Int, IntArray>
                val needRefresh = changePeriodRange1.first == -1
                val startDate = changePeriodRange1.second[0]
                val endDate = changePeriodRange1.second[1]
                val showType = lineSpecValue[1] as Int
                val lineType = lineSpecValue[2] as Int

                // 范围不变时，判断能否复用上一次的数据和汇总
                var lastState: ZalvaDexLineSpec.LineSpecData? = null
                var needRedraw = false
                var sameSpan = false

                // needRedraw means the same range with a switch between fat and muscle, whose
                // groups come from the same valid-weight query, so they can be reused. sameSpan
                // means the same range with any showType change; the summary does not depend on
                // showType, so it is copied.
                if (preViewState is ZalvaDexLineSpec.LineSpecData) {
                    lastState = preViewState
                    needRedraw = lastState.getMaxValue() == startDate && lastState.getMinValue() == endDate
                            && (showType == 1001 && lastState.getStartIndex() == 1002
                            || showType == 1002 && lastState.getStartIndex() == 1001)

                    sameSpan =
                        lastState.getMaxValue() == startDate && lastState.getMinValue() == endDate && showType != lastState.getStartIndex()
                }

                var weights: Array<List<WeightInfo>>
                if (showType == 1000) {
                    weights = zalvaDexDBManager.getSplitWeightsByDate(
                        mUserBase.userId,
                        startDate,
                        endDate
                    )
                } else {
                    weights = if (needRedraw) {
                        // 体脂与肌肉互相切换，复用上一次的数据
                        lastState!!.getWeightInfoGroups()
                    } else {
                        zalvaDexDBManager.getSplitValidWeightsByDate(
                            mUserBase.userId,
                            startDate,
                            endDate
                        )
                    }
                }

                val lineSpecData = buildLineSpec(
                    weights,
                    showType,
                    changePeriodRange1.first,
                    startDate,
                    endDate,
                    lineType
                )
                // Stays animated until the guide for this user is marked as shown.
                lineSpecData.setAnimated(!sharedPreferences.isGuideShown(mUserBase.userId))

                lineSpecData.setStartIndex(showType)
                lineSpecData.setMaxValue(startDate)
                lineSpecData.setMinValue(endDate)
                lineSpecData.setStartIndex(showType)
                lineSpecData.setWeightInfoGroups(weights)
                lineSpecData.setHighlighted(needRefresh)
                lineSpecData.setEndIndex(lineType)

                if (sameSpan) {
                    lineSpecData.setFirstValue(lastState!!.getFirstValue())
                    lineSpecData.setThirdValue(lastState.getThirdValue())
                    lineSpecData.setFourthValue(lastState.getFourthValue())
                    lineSpecData.setFifthValue(lastState.getFifthValue())
                } else {
                    fillSummary(lineSpecData, startDate, endDate, lineType)
                }

                lineSpecData
            }
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())

        // Closing the guide stores the flag on the io scheduler; later states from the scan stream
        // are then built without animation.
        val closeGuideIntent = view.closeGuidePopupIntent().observeOn(Schedulers.io())
        closeGuideSubscription = closeGuideIntent.doOnNext {
            Logger.d("closeGuidePopupIntent thread - " + Thread.currentThread().name)
            sharedPreferences.setGuideShown(mUserBase.userId, true)
        }.subscribe()

        FileLogger.debug("tubage1", "ZalvaDexLinePresenter subscribeViewState start!!!!!")
        // Both streams observe on the main thread, so render is called there; onSubscribe places
        // the subscription in disposables so unbindIntents can end it.
        updateWithLastState.mergeWith(changeState)
            .subscribe(object : HttpObserver<ZalvaDexLineSpec>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: ZalvaDexLineSpec) {
                    view.render(t)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Disposes the guide subscription and every tracked subscription, and stops EventBus delivery
     * to this instance.
     */
    fun unbindIntents() {
        closeGuideSubscription?.dispose()
        EventBus.getDefault().unregister(this)
        disposables.dispose()
    }

    // 数据变化时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelectWeightChaneg(onWeightChangeEvent: ChartDisplayState) {
        // Delivered on the main thread; only events with isRefresh set push into refreshSubject,
        // and the chain it feeds moves work to the io scheduler.
        if (onWeightChangeEvent.isRefresh) {
            refreshSubject.onNext(true)
        }
    }

    companion object {
        /**
         * Shared by all instances; each Pair holds a compact start date and end date that
         * bindIntents turns into a period -1 range.
         */
        val changeDateSubject: PublishSubject<Pair<Int, Int>> =
            PublishSubject.create<Pair<Int, Int>>()
    }
}
