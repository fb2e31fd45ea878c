/*
 * Turns the current user's latest weight record into display text published through LiveData: the
 * weight with a friendly time, BMI, fat and muscle, a comparison result, a seven-slot trend holder
 * and a date-range label. start() registers two database change listeners and then queries the
 * latest record asynchronously. Every path ends in refreshViews, which stores lastWeight, fills
 * the weight fields, restarts the compare helper and reloads the week data. The listeners accept
 * records only for the user captured at registration and dated today; records for other days
 * trigger a fresh query instead. unregisterListeners detaches both listeners from DatabaseManager
 * and clears their references.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.ai.chatroom.AssistantChatWeightPresenter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.WeightCompareHelper
import com.fenvatia.haoqing.db.DatabaseManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.DbChangeListener
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.flip.fold.view.FlipFoldWeightCurveLineView
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.utils.common.CalendarUtils
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import logging.Logger
import appcontext.AppContextHolder
import java.util.Date

class FlipFoldHomeViewModel : BaseViewModel() {

    /**
     * Backing holders stay private and mutable; the getters below hand out read-only LiveData.
     * Values are written with setValue, which LiveData allows only on the main thread, so listener
     * paths switch to the main thread before calling refreshViews.
     */
    private val weightLiveData = MutableLiveData<WeightViewBean>()
    private val compareLiveData = MutableLiveData<WeightCompareViewBean>()
    private val bmiLiveData = MutableLiveData<String>()
    private val fatLiveData = MutableLiveData<String>()
    private val muscleLiveData = MutableLiveData<String>()
    private val trendLiveData = MutableLiveData<FlipFoldWeightCurveLineView.ValueHolder>()
    private val dateRangeLiveData = MutableLiveData<String>()
    /**
     * loadWeekData fills startDate, endDate, weightInfos, dateLabels and dateKeys, which
     * updateDateRange and buildTrendHolder read afterwards, so they are only valid after that
     * call.
     */
    private val weightPresenter by lazy { AssistantChatWeightPresenter() }

    /**
     * Replaced on every refresh; restartCompare releases the old helper before it creates the next
     * one.
     */
    private var compareHelper: WeightCompareHelper? = null
    /**
     * Both listener references are kept so that registerListeners and unregisterListeners can
     * detach them from DatabaseManager.
     */
    private var lastWeightListener: DbChangeListener<WeightChart>? = null
    private var weightInfoListener: DbChangeListener<WeightInfo>? = null
    /**
     * The record currently shown. refreshViews and the listeners write it, and onUpdate and
     * showListLast compare incoming records against its createTime.
     */
    private var lastWeight: WeightChart? = null

    fun getWeightData(): LiveData<WeightViewBean> = weightLiveData
    fun getCompareData(): LiveData<WeightCompareViewBean> = compareLiveData
    fun getBmiData(): LiveData<String> = bmiLiveData
    fun getFatData(): LiveData<String> = fatLiveData
    fun getMuscleData(): LiveData<String> = muscleLiveData
    fun getTrendData(): LiveData<FlipFoldWeightCurveLineView.ValueHolder> = trendLiveData
    fun getDateRange(): LiveData<String> = dateRangeLiveData

    /**
     * Both steps use the context from AppContextHolder. The query result reaches refreshViews
     * later, from its callback.
     */
    fun start() {
        registerListeners(AppContextHolder.getContext())
        reloadLastWeight(AppContextHolder.getContext())
    }

    /**
     * A null context is ignored silently, so nothing is refreshed.
     */
    fun reloadLastWeight(context: Context?) {
        if (context == null) return
        queryLastWeight(context)
    }

    fun unregisterListeners() {
        DatabaseManager.getInstance(BaseApplication.mContext).unregister(lastWeightListener)
        DatabaseManager.getInstance(BaseApplication.mContext).unregister(weightInfoListener)
        lastWeightListener = null
        weightInfoListener = null
    }

    /**
     * Asks WeightChartDBManager for one WeightChart for the current user id. Whatever comes back
     * goes straight to refreshViews, and a null result shows the empty state.
     */
    private fun queryLastWeight(context: Context) {
        val user = UserManager.getInstance().getCurrentUser()
        WeightChartDBManager(context, 4, user.userId)
            .asyncQueryOne(WeightChart::class.java) {
                // A result that is not a WeightChart becomes null and is shown as "no data".
                val chart = it as? WeightChart
                Logger.debug(
                    "FlipFoldHomeViewModel",
                    " loadLastWeightData  onResult = $chart"
                )
                refreshViews(context, chart)
            }
    }

    private fun registerListeners(context: Context) {
        // The user is captured once here. Every callback below compares against this user's id,
        // even if the current user changes later.
        val user = UserManager.getInstance().getCurrentUser()
        // Any earlier listeners are removed first, so a repeated start() does not leave duplicate
        // registrations.
        lastWeightListener?.let { DatabaseManager.getInstance(context.applicationContext).unregister(it) }
        weightInfoListener?.let { DatabaseManager.getInstance(context.applicationContext).unregister(it) }

        lastWeightListener = object : DbChangeListener<WeightChart>() {
            override fun onCreate(t: WeightChart) {
                super.onCreate(t)
                if (t.userId != user.userId) {
                    return
                }
                // A record for another day is not shown directly. The latest record is re-queried
                // from the database instead.
                if (t.dateNum != DateUtils.toDateNum(Date())) {
                    reloadLastWeight(BaseApplication.mContext)
                    return
                }
                // onCreate does not check createTime, so any record created today replaces the one
                // shown.
                lastWeight = t
                Logger.debug(
                    "FlipFoldHomeViewModel",
                    " AbstractDBChange onCreate WeightChart t = $t"
                )
                // refreshViews writes LiveData, so it runs on the main thread. It reads lastWeight
                // at run time, which a later callback may already have replaced.
                ActivityStack.getInstance().runOnMainThread {
                    refreshViews(context, lastWeight)
                    t.visceraFat
                }
            }

            override fun onCreateList(list: List<WeightChart>?) {
                super.onCreateList(list)
                showListLast(list)
            }

            // Shared by onCreateList and onUpdateList.
            private fun showListLast(list: List<WeightChart>?) {
                // Only the last element of the batch is considered. A null or empty list changes
                // nothing.
                if (list.isNullOrEmpty()) return
                val lastDateNum = list[list.size - 1]
                if (lastDateNum.userId != user.userId) {
                    return
                }
                if (lastDateNum.dateNum != DateUtils.toDateNum(Date())) {
                    reloadLastWeight(BaseApplication.mContext)
                    return
                }
                // If nothing is shown yet, the record is adopted. Otherwise it must be strictly
                // newer, for example shown createTime 1000 ms and incoming 1000 ms is ignored,
                // while 1001 ms replaces it.
                ActivityStack.getInstance().runOnMainThread({
                    if (lastWeight == null) {
                        lastWeight = lastDateNum
                        refreshWithLastWeight(context)
                    } else if (isNewerThanCurrent(lastDateNum)) {
                        lastWeight = lastDateNum
                        refreshViews(context, lastWeight)
                    }
                })
            }

            // A delete may remove the record on screen, so the latest record is reloaded from the
            // database rather than patched.
            override fun onDeleteAll() {
                super.onDeleteAll()
                reloadLastWeight(context)
            }

            override fun onDelete(t: WeightChart?) {
                super.onDelete(t)
                reloadLastWeight(context)
            }

            override fun onUpdate(t: WeightChart) {
                super.onUpdate(t)
                if (t.userId != user.userId) {
                    return
                }
                if (t.dateNum != DateUtils.toDateNum(Date())) {
                    reloadLastWeight(BaseApplication.mContext)
                    return
                }
                // With nothing shown, any update passes. With a shown record that has no
                // createTime, every update is dropped.
                if (lastWeight != null) {
                    if (lastWeight?.createTime == null) {
                        return
                    } else if (t.createTime.time <= (lastWeight?.createTime?.time ?: 0)) {
                        // 如果新的最新称重小于当前的，直接return
                        return
                    }
                }
                // Updates are debounced: a pending refresh is cancelled and a new one is posted
                // 400 ms later, so a burst of updates within that window shows only the last.
                // lastWeight is not set until the runnable runs, so checks during the window still
                // compare against the older record.
                if (pendingRefresh != null) {
                    ActivityStack.getInstance().getMainHandler().removeCallbacks(pendingRefresh!!)
                }
                pendingRefresh = Runnable {
                    refreshViews(context, t)
                    t.visceraFat
                }
                ActivityStack.getInstance().getMainHandler().postDelayed(pendingRefresh!!, 400L)
            }

            // Belongs to this listener object and holds the refresh that is currently scheduled on
            // the main handler.
            private var pendingRefresh: Runnable? = null

            override fun onUpdateList(list: List<WeightChart>?) {
                super.onUpdateList(list)
                showListLast(list)
            }

            // A missing lastWeight or createTime counts as time 0. showListLast only calls this
            // after it has handled the null case itself.
            private fun isNewerThanCurrent(newLastWeight: WeightChart): Boolean {
                return lastWeight == null || newLastWeight.createTime.time > (lastWeight?.createTime?.time?:0)
            }
        }
        // Reacts only to batch inserts of WeightInfo, and only once a weight is shown. It then
        // re-queries the latest record on the main thread.
        weightInfoListener = object : DbChangeListener<WeightInfo>() {
            override fun onCreateList(list: List<WeightInfo>?) {
                super.onCreateList(list)
                if (list.isNullOrEmpty()) return
                if (lastWeight == null) return
                ActivityStack.getInstance().runOnMainThread({ reloadLastWeight(context) })
            }
        }
        // Registration uses the application context, so the listeners do not hold an activity.
        DatabaseManager.getInstance(context.applicationContext).register(lastWeightListener)
        DatabaseManager.getInstance(context.applicationContext).register(weightInfoListener)
    }

    private fun refreshWithLastWeight(context: Context) {
        refreshViews(context, lastWeight)
    }

    /**
     * The first callback wraps the result. The third constructor flag is true when the result text
     * is empty. The second callback ignores everything.
     */
    private fun restartCompare() {
        compareHelper?.release()
        compareHelper = WeightCompareHelper(
            BaseApplication.mContext,
            { result, desc, compareFlag ->
                compareLiveData.value =
                    WeightCompareViewBean(
                        result,
                        desc,
                        StringUtils.isEmpty(result),
                        compareFlag
                    )
            },
            { _, _, _ -> }
        )
        compareHelper?.start()
    }

    private fun updateDateRange(user: UserBase) {
        // Must run first, because both the trend holder and the "start~end" label read presenter
        // fields that this call fills.
        weightPresenter.loadWeekData(user.userId)
        trendLiveData.value = buildTrendHolder()
        dateRangeLiveData.value = "${
            DateUtils.format(
                weightPresenter.startDate.time,
                EnumDateFormatter.DATE_MONTH_NUM_1.formatter
            )
        }~${DateUtils.format(weightPresenter.endDate.time, EnumDateFormatter.DATE_MONTH_NUM_1.formatter)}"
    }

    private fun buildTrendHolder(): FlipFoldWeightCurveLineView.ValueHolder {
        val weekInfoList = weightPresenter.weightInfos
        val infoSize = weekInfoList.size
        val emptyText = ResourceUtils.getString(R.string.assistant_weight_trend_empty_tip)
        val onceText = ResourceUtils.getString(R.string.assistant_weight_trend_once_tip)
        // Infos are keyed by date number. If two infos fall on the same day, associateBy keeps the
        // later one in the list.
        val infoMap = weekInfoList.associateBy { CalendarUtils.getDateNum(it.createTime) }

        val labels = weightPresenter.dateLabels
        val dateList = weightPresenter.dateKeys
        val builder = FlipFoldWeightCurveLineView.ValueHolder.ValueHolderBuilder()
            .setDateLabels(labels)
            .setDateNums(dateList.toIntArray())
            .setEmptyTip(emptyText)
            .setOnceTip(onceText)

        // With no infos, the view is put into empty mode and shows only the date labels and the
        // empty tip.
        if (infoSize == 0) {
            builder.setEmpty(true).setShowLabels(true)
        } else {
            // Seven slots are filled in dateKeys order. index advances for every date, with or
            // without data.
            val valueArray = FloatArray(7)
            val currentWeightArray = arrayOfNulls<String>(7)
            // Because the comparisons use <= and >=, ties move the index to the later slot. For
            // example, weights 60, 62, 62 give max index 2 and min index 0.
            var maxValue = 0f
            var minValue = 1000f
            val maxMinValueIndex = intArrayOf(0, 0)
            val weightIndexList = ArrayList<Int>()
            var index = 0
            dateList.forEach { date ->
                if (infoMap.containsKey(date)) {
                    val weightInfo = infoMap[date]
                    if (weightInfo != null) {
                        // Converted into the user's weight unit before it becomes a float, so the
                        // curve and its labels use that unit.
                        val weight = NumberUtils.convertWeightByUnit(
                            UserManager.getInstance().getWeightUnit(),
                            weightInfo.weight,
                            UserManager.getInstance().isUnitSupportDouble()
                        )
                        val weightFloat = weight.toFloat()
                        currentWeightArray[index] = weight.toString()
                        valueArray[index] = weightFloat
                        if (maxValue <= weightFloat) {
                            maxMinValueIndex[0] = index
                            maxValue = weightFloat
                        }
                        if (minValue >= weightFloat) {
                            maxMinValueIndex[1] = index
                            minValue = weightFloat
                        }
                        weightIndexList.add(index)
                    }
                } else {
                    // A day without data gets the value 0 and the text "0". It is left out of
                    // weightIndexList, so the view can tell gaps from measurements.
                    currentWeightArray[index] = 0.toString()
                    valueArray[index] = 0f
                }
                index++
            }
            builder.setValues(valueArray)
                .setValueTexts(currentWeightArray)
                .setMaxMinIndexes(maxMinValueIndex)
                .setValidIndexes(weightIndexList.toIntArray())
                .setShowLabels(true)
                .setShowAverageLine(false)
                .setShowTargetLine(false)
        }
        val holder = builder.build()
        Logger.print(">>>>>>>>>>>>>>>> value: $holder")
        return holder
    }

    /**
     * Rounds first, then formats in the unit stored on the current user.
     */
    private fun formatWeight(weight: Float): String {
        BleLogger.LOG.log("unit测试   parseWeight单位：${UserManager.getInstance().getCurrentUser().unit.toInt()}")
        val newWeight = roundWeight(weight)
        return NumberUtils.formatWeightByUnit(
            EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().unit),
            newWeight,
            UserManager.getInstance().isUnitSupportDouble()
        )
    }

    private fun formatComposition(value: Float): String {
        // Zero or negative values show "--". Positive values are formatted with one decimal place.
        return if (value > 0) NumberUtils.floatToString(value, 1) else "--"
    }

    private fun refreshViews(context: Context, weightChart: WeightChart?) {
        val user = UserManager.getInstance().getCurrentUser()
        // Set even when weightChart is null, so a null result clears the shown record and the next
        // update passes the newer-than check.
        lastWeight = weightChart
        // Both exitDevice branches set the same values; only the debug log differs. With no
        // record, the weight shows formatWeight(0f) with the no-data text, the composition fields
        // show "--", and the compare holder gets a placeholder.
        if (user.exitDevice == 0) {
            if (weightChart != null) {
                val time = MagicWeightViewNew.calculateFriendlyCreateTime(weightChart.createTime)
                val weightString = formatWeight(weightChart.weight)
                weightLiveData.value = WeightViewBean(
                    weightString,
                    time
                )
                bmiLiveData.value = formatComposition(weightChart.bmi)
                fatLiveData.value = formatComposition(weightChart.fat)
                muscleLiveData.value = formatComposition(weightChart.muscle)
            } else {
                val weightString = formatWeight(0f)
                weightLiveData.value = WeightViewBean(
                    weightString,
                    ResourceUtils.getString(R.string.noweightdata)
                )
                val compareWeight = formatWeight(0f)
                compareLiveData.value = WeightCompareViewBean(
                    compareWeight,
                    ResourceUtils.getString(R.string.weight_compare_no_data),
                    true,
                    false
                )
                bmiLiveData.value = formatComposition(0f)
                fatLiveData.value = formatComposition(0f)
                muscleLiveData.value = formatComposition(0f)
            }
        } else {
            Logger.debug("trace77","roofcard refreshView 有体脂秤！")
            if (weightChart != null) {
                val time = MagicWeightViewNew.calculateFriendlyCreateTime(weightChart.createTime)
                val weightString = formatWeight(weightChart.weight)
                weightLiveData.value = WeightViewBean(
                    weightString,
                    time
                )
                bmiLiveData.value = formatComposition(weightChart.bmi)
                fatLiveData.value = formatComposition(weightChart.fat)
                muscleLiveData.value = formatComposition(weightChart.muscle)
            } else {
                val weightString = formatWeight(0f)
                weightLiveData.value = WeightViewBean(
                    weightString,
                    ResourceUtils.getString(R.string.noweightdata)
                )
                val compareWeight = formatWeight(0f)
                compareLiveData.value = WeightCompareViewBean(
                    compareWeight,
                    ResourceUtils.getString(R.string.weight_compare_no_data),
                    true,
                    false
                )
                bmiLiveData.value = formatComposition(0f)
                fatLiveData.value = formatComposition(0f)
                muscleLiveData.value = formatComposition(0f)
            }
        }
        // Runs for every refresh, including the no-data case, so the compare callback may later
        // overwrite the placeholder set above.
        restartCompare()
        updateDateRange(user)
    }

    /**
     * Only positive weights are touched. The Float string is split at the first "." and, with
     * three or more digits after it, the value is rounded to two places. For example, 65.125 is
     * rounded, while 65.5 is left as is. A string such as "1.0E-4" also counts four characters
     * after the point and is rounded.
     */
    private fun roundWeight(weight: Float): Float {
        var newWeight = weight
        if (newWeight > 0) {
            val wt = weight.toString()
            val index = wt.indexOf(".")
            if (index > 0) {
                try {
                    val xs = wt.substring(index + 1)
                    if (xs.length >= 3) {
                        newWeight =
                            NumberUtils.roundTo(newWeight, 2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return newWeight
    }
}
