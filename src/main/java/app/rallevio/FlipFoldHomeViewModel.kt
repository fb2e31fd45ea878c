/*
 * Feeds a home screen with the current user's latest weight record, its BMI, fat and muscle
 * figures, a comparison line and a day-by-day trend chart, all published through LiveData. init
 * registers database listeners and then queries the newest WeightChart; every path ends in
 * refreshView, which fills the LiveData, recreates the comparison helper and reloads the trend
 * range from a lazily built presenter. currentChart is the shared state: refreshView writes it,
 * and the listeners compare incoming records against it to choose between redrawing directly and
 * re-querying. The listeners stay registered until unregisterListeners removes them.
 */
package app.rallevio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import app.date.CalendarUtil
import app.date.DateUtils2
import app.date.NumberUtils
import app.date.StringUtil
import app.devicecontrol.ScaleCheckLogger
import app.logging.FileLogger
import app.storage.DatabaseConfig
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.util7.WeightCompareHelper
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.flip.fold.WeightCompareViewBean
import com.fenvatia.haoqing.ui.activity.flip.fold.WeightViewBean
import com.fenvatia.haoqing.ui.activity.flip.fold.view.FlipFoldWeightCurveLineView.ValueHolder
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import java.math.BigDecimal
import java.util.Date

class FlipFoldHomeViewModel : BaseViewModel() {


    /**
     * Kept so that a later registerListeners or unregisterListeners can remove these same
     * instances from DatabaseConfig.
     */
    private var currentChartListener: EntityClassHolder<WeightChart>? = null
    private var currentInfoListener: EntityClassHolder<WeightInfo>? = null


    /**
     * Only one comparison helper is held at a time: resetWeightObserver releases the old one
     * before replacing it.
     */
    private var weightObserver: WeightCompareHelper? = null

    /**
     * The record on screen. Null means there is none, and isTimeLastOther then treats any incoming
     * record as newer.
     */
    private var currentChart: WeightChart? = null

    private val weightViewData: MutableLiveData<WeightViewBean> = MutableLiveData()
    /**
     * Written only in refreshView's no-record branch and through updateCompare from the helper's
     * callback, so when a record exists the comparison text depends entirely on the helper.
     */
    private val compareViewData: MutableLiveData<WeightCompareViewBean> = MutableLiveData()
    private val bmiData: MutableLiveData<String> = MutableLiveData()
    private val fatData: MutableLiveData<String> = MutableLiveData()
    private val muscleData: MutableLiveData<String> = MutableLiveData()

    private val chartData: MutableLiveData<ValueHolder> = MutableLiveData()
    private val rangeData: MutableLiveData<String> = MutableLiveData()

    /**
     * The presenter is built on the first read of trendRepository, which happens in the first
     * refresh.
     */
    private val trendRepositoryLazy = lazy { FlipFoldWeightTrendPresenter() }

    /**
     * Each getter returns a private MutableLiveData typed as LiveData, so observers can read
     * values but only this class sets them.
     */
    fun getWeightView(): LiveData<WeightViewBean> = weightViewData

    fun getCompareView(): LiveData<WeightCompareViewBean> = compareViewData

    fun getBmiText(): LiveData<String> = bmiData

    fun getFatText(): LiveData<String> = fatData

    fun getMuscleText(): LiveData<String> = muscleData

    fun getChartValue(): LiveData<ValueHolder> = chartData

    fun getDateRange(): LiveData<String> = rangeData

    /**
     * Listeners are registered before the first query so that writes made while that query runs
     * are still reported. Both calls use the context from AppContextHolder.
     */
    fun init() {
        registerListeners(AppContextHolder.getContext())
        reloadLastWeight(AppContextHolder.getContext())
    }

    private fun refreshCurrentView(context: Context) {
        refreshView(context, currentChart)

    }

    /**
     * A null context is silently ignored. Listeners call this with either BaseApplication.mContext
     * or the registration context.
     */
    fun reloadLastWeight(context: Context?) {
        context ?: return
        loadLastWeight(context)
    }

    /**
     * Both texts are asserted with !!, so a null from the helper throws NullPointerException. The
     * third bean argument is true when mainText is null or empty.
     */
    private fun updateCompare(mainText: String?, subText: String?, hasData: Boolean) {
        compareViewData.value = WeightCompareViewBean(mainText!!, subText!!, StringUtil.isNullOrEmpty(mainText),
            hasData
        )
    }

    private fun onWeightPairLoaded(uid: String?, newChart: WeightChart?, weightInfo: WeightInfo?) {
    }

    /**
     * Calls LiveData.setValue, so it must run on the main thread. Listener paths reach it through
     * runOnUiThread or the ActivityStack handler. The record is stored in currentChart before
     * anything is drawn.
     */
    private fun refreshView(context: Context, weightChart: WeightChart?) {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        this.currentChart = weightChart


        // getExitDevice() equal to 0 selects the first branch and any other value selects the
        // second. Both branches set the same fields: values from the record, or zero values and
        // no-data texts when the record is null. The second branch also writes a debug log.
        if (user.getExitDevice().toInt() == 0) {
            if (weightChart != null) {
                val dateText = MagicWeightViewNew.formatDateText(weightChart.getCreateTime())
                weightViewData.value = WeightViewBean(formatWeight(weightChart.getWeight()), dateText)
                bmiData.value = formatPercent(weightChart.bmi)
                fatData.value = formatPercent(weightChart.fat)
                muscleData.value = formatPercent(weightChart.muscle)
            } else {
                weightViewData.value = WeightViewBean(formatWeight(0f), ResourceUtils.getString(
                    R.string.noweightdata))
                compareViewData.value = WeightCompareViewBean(
                    formatWeight(0f),
                    ResourceUtils.getString(R.string.weight_compare_no_data),
                    true,
                    false
                )
                bmiData.value = formatPercent(0f)
                fatData.value = formatPercent(0f)
                muscleData.value = formatPercent(0f)
            }
        } else {
            FileLogger.debug("debugtag11", "roofcard refreshView 有体脂秤！")
            if (weightChart != null) {
                val dateText = MagicWeightViewNew.formatDateText(weightChart.getCreateTime())
                weightViewData.value = WeightViewBean(formatWeight(weightChart.getWeight()), dateText)
                bmiData.value = formatPercent(weightChart.bmi)
                fatData.value = formatPercent(weightChart.fat)
                muscleData.value = formatPercent(weightChart.muscle)
            } else {
                weightViewData.value = WeightViewBean(formatWeight(0f),
                    ResourceUtils.getString(
                        R.string.noweightdata))
                compareViewData.value = WeightCompareViewBean(
                    formatWeight(0f),
                    ResourceUtils.getString(R.string.weight_compare_no_data),
                    true,
                    false
                )
                bmiData.value = formatPercent(0f)
                fatData.value = formatPercent(0f)
                muscleData.value = formatPercent(0f)
            }
        }
        // The helper is recreated and the trend is reloaded on every refresh, including the
        // empty-record case.
        resetWeightObserver()
        updateTrendData(user)
    }

    /**
     * Releasing first means only the newest helper is held. refreshCurrentUser then starts the new
     * helper for the current user, and it reports back through the two callbacks.
     */
    private fun resetWeightObserver() {
        weightObserver?.release()
        weightObserver = WeightCompareHelper(
            BaseApplication.mContext,
            { main, sub, noData -> updateCompare(main, sub, noData) },
            { uid, newWeight, weightInfo ->
                onWeightPairLoaded(uid, newWeight, weightInfo)
            }
        )
        weightObserver?.refreshCurrentUser()
    }

    /**
     * Counterpart of registerListeners. Clearing the fields leaves nothing for a later
     * registerListeners to remove.
     */
    fun unregisterListeners() {
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(currentChartListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(currentInfoListener)
        currentChartListener = null
        currentInfoListener = null
    }

    /**
     * Rounds only when the float's text has three or more digits after the point. Zero, negative
     * values and shorter fractions pass through unchanged. Example: 65.125f prints "65.125", which
     * has three fractional digits, so it goes to roundHalfUp with 2; 65.5f prints "65.5" and is
     * returned as is. An exception is printed and the unrounded value is returned.
     */
    private fun trimWeight(value: Float): Float {
        if (value > 0) {
            val weightCheck = value.toString()
            val index = weightCheck.indexOf(".")
            if (index > 0) {
                try {
                    val st = weightCheck.substring(index + 1)
                    if (st.length >= 3) {
                        return NumberUtils.roundHalfUp(value, 2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return value
    }

    /**
     * The unit code comes from the current user through EnumWeightUnit.get, and the precision flag
     * comes from UserInfoUtil. The same float can therefore print differently after a user or
     * settings change.
     */
    private fun formatWeight(value: Float): String {
        ScaleCheckLogger.logInfo("unit测试   parseWeight单位：" + UserInfoUtil.getInstance().getCurrentUser().unit)

        val weight = trimWeight(value)
        return NumberUtils.weightToString(
            EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().unit),
            weight,
            UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        )
    }


    /**
     * The result is cast with as?, so a null or a non-WeightChart result reaches refreshView as
     * null and shows the empty state.
     */
    private fun loadLastWeight(context: Context) {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        WeightChartDBManager(context, 4, user.getUserId()).asyncQueryOne(
            WeightChart::class.java
        ) { result: Any? ->
            val lastWeightChart = result as? WeightChart
            FileLogger.debug("FlipFoldHomeViewModel", " loadLastWeightData  onResult = " + lastWeightChart)
            refreshView(context, lastWeightChart)
        }
    }
    /**
     * Values above zero go to formatFloatHalfUp with 1 and the result is asserted non-null. Zero
     * or negative values show "--", which is what the empty state gets by passing 0f.
     */
    private fun formatPercent(value: Float): String {
        return if (value > 0) NumberUtils.formatFloatHalfUp(value, 1)!! else "--"
    }

    /**
     * Each read goes through the lazy holder, so the first read creates the presenter.
     */
    private val trendRepository: FlipFoldWeightTrendPresenter
        get() = trendRepositoryLazy.value

    /**
     * loadRange must run first, because buildChartValue and the start and end dates all read
     * presenter state that it fills. The range text is the two formatted dates joined by "~".
     */
    private fun updateTrendData(user: UserBase) {
        trendRepository.loadRange(user.userId)
        chartData.setValue(buildChartValue())

        val startDate = DateUtils2.formatWithPattern(
            trendRepository.startDate.getTime(),
            EnumDateFormatter.DATE_MONTH_NUM_1.formatter
        )
        val endDate = DateUtils2.formatWithPattern(
            trendRepository.endDate.getTime(),
            EnumDateFormatter.DATE_MONTH_NUM_1.formatter
        )
        rangeData.setValue(startDate + "~" + endDate)
    }


    /**
     * Lays the stored WeightInfo records onto the presenter's day keys, one chart slot per day,
     * and records which slots hold data and where the highest and lowest values sit.
     */
    private fun buildChartValue(): ValueHolder {
        val list: MutableList<WeightInfo> = trendRepository.weights
        val dataSize = list.size
        val noValueTips: String = ResourceUtils.getString(R.string.assistant_weight_trend_empty_tip)
        val oneValueTips: String =
            ResourceUtils.getString(R.string.assistant_weight_trend_once_tip)

        // Keys are int dates, so two records on the same day collide and the later one in the list
        // wins.
        val infoMap: MutableMap<Int, WeightInfo> = HashMap<Int, WeightInfo>()
        for (info in list) {
            infoMap.put(CalendarUtil.dateToIntDate(info.getCreateTime()), info)
        }

        val labels = trendRepository.labels
        val dateList: List<Int> =
            trendRepository.dayKeys

        val builder: ValueHolder.ValueHolderBuilder = ValueHolder.ValueHolderBuilder()
            .setBottomDates2(labels)
            .setDateNums2(dateList.toIntArray())
            .setNoValuesTips2(noValueTips)
            .setOneValuesTips2(oneValueTips)

        // An empty list sets only labels, day numbers, tips and the no-values flag. If the list
        // has records but none fall on a day key, the else branch still runs: every slot stays 0,
        // availableIndexes stays empty and indexes stays [0, 0].
        if (dataSize == 0) {
            builder.setNoValues2(true).setNeedDrawDots2(true)
        } else {
            var index: Int = 0
            // Slots are indexed by position in dayKeys and there are seven of them, so dayKeys
            // must hold at most seven entries or the writes throw ArrayIndexOutOfBoundsException.
            val weightValues: FloatArray = FloatArray(7)
            val showValues: Array<String?> = arrayOfNulls<String>(7)
            val indexes: IntArray = IntArray(2)
            val availableIndexes: MutableList<Int> = mutableListOf<Int>()
            var max: Float = 0f
            // Weights are compared in the display unit, with max starting at 0 and min at 1000.
            // Because the tests use <= and >=, a tie moves the index to the later day. Example:
            // days [missing, 60.2, 59.8, 60.2] give indexes [3, 2] and availableIndexes [1, 2, 3].
            var min: Float = 1000f
            for (dateNum in dateList) {
                if (infoMap.containsKey(dateNum)) {
                    val info: WeightInfo? = infoMap.get(dateNum)
                    if (info != null) {
                        val weightVal: BigDecimal = NumberUtils.weightToBigDecimal(
                            UserInfoUtil.getInstance().getWeightUnit(),
                            info.getWeight(),
                            UserInfoUtil.getInstance().hasTwoDecimalPrecision()
                        )
                        val weight: Float = weightVal.toFloat()
                        val theShowValue: String = weightVal.toString()
                        showValues[index] = theShowValue
                        weightValues[index] = weight
                        if (max <= weight) {
                            indexes[0] = index
                            max = weight
                        }
                        if (min >= weight) {
                            indexes[1] = index
                            min = weight
                        }
                        availableIndexes.add(index)
                    }
                } else {
                    // Days without a record get 0 and "0" and are left out of availableIndexes, so
                    // the view can tell them apart from real values.
                    showValues[index] = "0"
                    weightValues[index] = 0f
                }
                index++
            }

            builder.setValues2(weightValues)
                .setShowValues2(showValues)
                .setMaxAndMinIndexes2(indexes)
                .setValueInfoIndexes2(availableIndexes.toIntArray())
                .setNeedDrawDots2(true)
                .setNeedDrawDates2(false)
                .setNeedDrawXAxis2(false)
        }

        // A null from build() is asserted with !! and throws.
        val value: ValueHolder? = builder.build()
        FileLogger.logError(">>>>>>>>>>>>>>>> value: " + value)
        return value!!
    }

    /**
     * Any listeners from an earlier call are removed first, so calling init twice does not
     * register duplicates. The current user is captured here, and the listeners keep filtering by
     * this id until this method runs again.
     */
    private fun registerListeners(context: Context) {

        val user: UserBase = UserInfoUtil.getInstance().getCurrentUser()

        if (null != currentChartListener) {
            DatabaseConfig.getInstance(context.getApplicationContext())
                .removeDaoListener(currentChartListener)
        }

        if (currentInfoListener != null) {
            DatabaseConfig.getInstance(context.getApplicationContext())
                .removeDaoListener(currentInfoListener)
        }

        // Chart listener. Records for other users are ignored, records not dated today trigger a
        // full re-query, and today's records are drawn directly.
        currentChartListener = object : EntityClassHolder<WeightChart>() {

            /**
             * 延时刷新数据的任务
             */
            var mDeleteSmoothRunnable: Runnable? = null

            // 记录是否比当前记录更新；没有当前记录时视为更新
            private fun isTimeLastOther(chart: WeightChart): Boolean {
                val lastChart = currentChart
                if (lastChart != null) {
                    return chart.getCreateTime().time > lastChart.getCreateTime().time
                }
                return true
            }

            // Shown on the main thread when there is no current record or it is newer.
            private fun showBatchLast(batchLastChart: WeightChart) {
                // currentChart is read and written inside the UI-thread block, so the comparison
                // and the refresh happen together on the main thread.
                ActivityStack.getInstance().runOnUiThread {
                    if (currentChart == null) {
                        currentChart = batchLastChart
                        refreshCurrentView(context)
                    } else {
                        // Equal creation times count as not newer, so a record with the same
                        // timestamp is not redrawn here.
                        if (isTimeLastOther(batchLastChart)) {
                            currentChart = batchLastChart
                            refreshView(context, currentChart)
                        }
                    }
                }
            }

            override fun onBatchInserted(t: MutableList<WeightChart>?) {
                super.onBatchInserted(t)
                if (!t.isNullOrEmpty()) {
                    // Only the last element of the batch is examined.
                    val batchLastChart = t.get(t.size - 1)

                    if (batchLastChart != null && batchLastChart.getUserId() != user.getUserId()) {
                        return
                    }

                    //如果记录不是今天的  重新加载最后一条记录
                    if (batchLastChart.getDateNum() != DateUtils2.getDateNum(Date())) {
                        reloadLastWeight(BaseApplication.mContext)
                        return
                    }
                    showBatchLast(batchLastChart)
                }
            }

            override fun onBatchUpdated(t: MutableList<WeightChart>?) {
                super.onBatchUpdated(t)
                if (!t.isNullOrEmpty()) {
                    val batchLastChart = t.get(t.size - 1)

                    // The same filtering as onBatchInserted, written as a positive condition:
                    // processing continues only when the last record's user matches.
                    if (batchLastChart == null || batchLastChart.getUserId() == user.getUserId()) {
                        //如果记录不是今天的  重新加载最后一条记录
                        if (batchLastChart.getDateNum() != DateUtils2.getDateNum(Date())) {
                            reloadLastWeight(BaseApplication.mContext)
                            return
                        }
                        showBatchLast(batchLastChart)
                    }
                }
            }


            // A reset or a single-row update re-queries the newest record instead of inspecting
            // the changed row.
            override fun onReset() {
                super.onReset()
                reloadLastWeight(context)
            }

            override fun onAfterUpdate(t: WeightChart?) {
                super.onAfterUpdate(t)
                reloadLastWeight(context)
            }

            // Runs before the row is stored. currentChart is set on the calling thread and only
            // the redraw is posted to the UI thread.
            override fun onBeforeInsert(t: WeightChart) {
                super.onBeforeInsert(t)

                if (t.userId != user.getUserId()) {
                    return
                }

                // 不是今日记录则重新加载；今日记录直接刷新
                if (t.dateNum != DateUtils2.getDateNum(Date())) {
                    reloadLastWeight(BaseApplication.mContext)
                    return
                }

                currentChart = t
                FileLogger.debug(
                    "FlipFoldHomeViewModel",
                    " AbstractDBChange onCreate WeightChart t = " + t
                )

                ActivityStack.getInstance().runOnUiThread {
                    refreshView(context, currentChart)
                    t.getVisceraFat()
                }
            }

            override fun onAfterDelete(t: WeightChart) {
                super.onAfterDelete(t)
                if (t.userId != user.getUserId()) {
                    return
                }
                //如果记录不是今天的  重新加载最后一条记录
                if (t.dateNum != DateUtils2.getDateNum(Date())) {
                    reloadLastWeight(BaseApplication.mContext)
                    return
                }

                // Deletion handling stops when a current record exists and either has no creation
                // time or is not older than the deleted one. It continues only with no current
                // record or an older one.
                if (currentChart != null && (currentChart!!.getCreateTime() == null ||
                            t.getCreateTime().time <= currentChart!!.getCreateTime().time)
                ) {
                    return
                }

                // Each qualifying delete cancels the pending runnable and posts a new one 400 ms
                // later, so a burst of deletes leaves a single refresh, run with the last record
                // deleted.
                if (mDeleteSmoothRunnable != null) {
                    ActivityStack.getInstance().getHandler().removeCallbacks(mDeleteSmoothRunnable!!)
                }
                mDeleteSmoothRunnable = Runnable {
                    refreshView(context, t)
                    t.getVisceraFat()
                }
                ActivityStack.getInstance().getHandler()
                    .postDelayed(mDeleteSmoothRunnable!!, 400)
            }
        }


        // WeightInfo listener. A non-empty inserted batch re-queries the newest chart on the UI
        // thread, but only while currentChart is set. It does not filter by user.
        currentInfoListener = object : EntityClassHolder<WeightInfo>() {
            override fun onBatchInserted(t: MutableList<WeightInfo>?) {
                super.onBatchInserted(t)
                if (!t.isNullOrEmpty()) {
                    if (currentChart == null) {
                        return
                    }
                    ActivityStack.getInstance().runOnUiThread {
                        reloadLastWeight(context)
                    }
                }
            }
        }

        // Both listeners are added only after the fields hold the new objects, so
        // unregisterListeners removes exactly these instances.
        DatabaseConfig.getInstance(context.applicationContext)
            .addDaoListener(currentChartListener)

        DatabaseConfig.getInstance(context.applicationContext).addDaoListener(currentInfoListener)
    }


}
