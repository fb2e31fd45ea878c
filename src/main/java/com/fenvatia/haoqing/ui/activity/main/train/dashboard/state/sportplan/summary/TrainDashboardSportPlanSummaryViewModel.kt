/*
 * Loads the user's latest training plan state and, when that state's status is 2, fetches the
 * plan's report and turns it into chart bars. The bars are exposed as read-only LiveData.
 * fetchLastState is the entry point: it posts the state, calls fetchTrainReport, and posts a
 * SportPlanChangeEvent on the EventBus. fetchTrainReport posts the report and then builds the
 * daily bars and the weight, muscle and fat bars. The body bars start as one empty bar per report
 * day and are filled from an async local query of weight records over the report's date range. All
 * results go out through postValue, so they may be set from background callbacks.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder as AppContext
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.health4.ResultHolders
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.logic.db.ResultCallback2 as QueryCallback
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import app.train.CourseRepository as TrainModel
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.ListUtils
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.Date

class TrainDashboardSportPlanSummaryViewModel : BaseViewModel() {
    /**
     * Created only when first used, by either fetch method.
     */
    private val trainModel by lazy { TrainModel() }

    /**
     * Each holder below is private and mutable, and only the matching read-only getter with the 1
     * suffix is exposed to observers.
     */
    private val lastState: MutableLiveData<TrainLastStateBean> = MutableLiveData()

    private val report: MutableLiveData<TrainReportBean> = MutableLiveData()
    private val dailyBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()

    private val weightBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()
    private val muscleBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()
    private val fatBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()


    /**
     * Called only from fetchLastState with the userTrainId of a status-2 state. A response whose
     * data is null posts nothing, so observers keep their previous values.
     */
    private fun fetchTrainReport(trainId: Int) {
        trainModel.getTrainReport2(trainId).subscribe(object : SimpleDisposableObserver<HttpResponse<TrainReportBean>>(
            AppContext.getContext()
        ) {
            override fun onNext(result: HttpResponse<TrainReportBean>) {
                super.onNext(result)
                result.data?.let {
                    report.postValue(it)
                    // Both builders read the same report object; buildReportBars posts its three
                    // lists later, from the database callback.
                    buildDailyBars(it)
                    buildReportBars(it)
                }
            }
        })
    }

    /**
     * Read-only view of the per-day bars built by buildDailyBars.
     */
    val dailyBars1: LiveData<List<ReportBarBean>>
        get() = dailyBars


    /**
     * Builds one bar per day from the report, labelled by the day's start date.
     */
    fun buildDailyBars(reportBean: TrainReportBean) {
        // The list may be null; the check below then yields an empty list.
        val everyDayCourseReportBeans =
            reportBean.userTrainEveryDayCourseReport

        val dailyBars: MutableList<ReportBarBean> = ArrayList<ReportBarBean>()
        if (everyDayCourseReportBeans != null) {
            for (i in everyDayCourseReportBeans.indices) {
                val bean = everyDayCourseReportBeans.get(i)

                // startDate is in seconds and Date expects milliseconds, so 86400 becomes
                // 86400000.
                val date = bean.getStartDate() * 1000L
                val xValue: String = DateUtils.formatDateOf(
                    Date(date),
                    EnumDateFormatter.DATE_DOT_MONTH
                )

                val timeBar = ReportBarBean(
                    bean.getTrainTime(),
                    xValue
                )

                // The bar value is the day's fat burning, labelled with the day/month text
                // computed above.
                val calBar = ReportBarBean(
                    bean.getFatBurning(),
                    xValue
                )
                dailyBars.add(calBar)
            }
        }
        // Posts even when the report has no day list, so observers then receive an empty list.
        this.dailyBars.postValue(dailyBars)
    }

    val fatBars1: LiveData<List<ReportBarBean>>
        get() = fatBars

    val muscleBars1: LiveData<List<ReportBarBean>>
        get() = muscleBars

    val lastState1: LiveData<TrainLastStateBean>
        get() = lastState

    val report1: LiveData<TrainReportBean>
        get() = report

    val weightBars1: LiveData<List<ReportBarBean>>
        get() = weightBars

    // 根据训练报告详情中的日期范围，获取对应的体重记录并构建图表数据
    private fun buildReportBars(reportBean: TrainReportBean) {
        val everyDayList = reportBean.userTrainEveryDayCourseReport
        // Null or empty day lists post three empty lists and skip the database query entirely.
        if (everyDayList.isNullOrEmpty()) {
            weightBars.postValue(mutableListOf())
            muscleBars.postValue(mutableListOf())
            fatBars.postValue(mutableListOf())
            return
        }
        // The unit and the precision flag are read once, so every bar in this run uses the same
        // conversion and formatting.
        val weightUnit = UserManager.getInstance().weightUnit
        val isUnitKgSupportDouble = UserManager.getInstance().isKgUnitSupportDouble

        // These three lists run parallel to everyDayList: index i of each belongs to day i, and
        // the callback writes into them by dayIndex.
        val weightDrawBeans = mutableListOf<ReportBarBean>()
        val muscleBars = mutableListOf<ReportBarBean>()
        val fatBars = mutableListOf<ReportBarBean>()
        // 为每一天创建容器
        everyDayList.forEach { bean ->
            val timeStr = bean.startDate * 1000L
            val xValue = DateUtils.formatDate(Date(timeStr), EnumDateFormatter.DATE_DOT_MONTH.formatter)
            // Bars get only a label and a date here; a day with no matching record keeps whatever
            // value ReportBarBean starts with.
            val weightBar = ReportBarBean(xValue, Date(timeStr))
            weightDrawBeans.add(weightBar)
            val muscleBar = ReportBarBean(xValue, Date(timeStr))
            muscleBars.add(muscleBar)
            val fatBar = ReportBarBean(xValue, Date(timeStr))
            fatBars.add(fatBar)
        }

        // 查询这段日期范围的体重记录填充到对应日期
        val dateNumBegin =
            DateUtils.getDateNum(Date(reportBean.startDate * 1000L))
        val dateNumEnd =
            DateUtils.getDateNum(Date(reportBean.endDate * 1000L))

        WeightChartDBManager(
            AppContext.getContext(),
            11,
            arrayOf<Any?>(UserManager.getInstance().userId, dateNumBegin, dateNumEnd)
        ).asyncQueryAll(WeightChart::class.java, QueryCallback { o: Any? ->
            val list = o as? MutableList<WeightChart>
            // With no records the unfilled bars are still posted, so each chart shows every day's
            // label without values.
            if (list == null || list.isEmpty()) {
                weightBars.postValue(weightDrawBeans)
                this.muscleBars.postValue(muscleBars)
                this.fatBars.postValue(fatBars)
                return@QueryCallback
            }

            // Records are sorted by WeightChart's own ordering. Several records on one day each
            // overwrite that day's bars, so the last one in sorted order wins.
            Collections.sort(list)
            if (!list.isEmpty()) {
                val recordCount = list.size

                // 逐条将体重匹配到天报容器中
                var i = 0
                while (i < recordCount) {
                    val rDate = DateUtils.parseDate(
                        list[i].dateNum.toString(),
                        EnumDateFormatter.DATE_NUM
                    )
                    // A linear scan over the days that stops at the first match, so the work grows
                    // with records times days.
                    for (dayIndex in everyDayList.indices) {
                        val dayBean = everyDayList[dayIndex]
                        if (DateUtils.isSameDay(Date(dayBean.startDate * 1000L), rDate)) {
                            val weightValue = convertWeight(
                                list[i].weight, weightUnit, isUnitKgSupportDouble
                            )
                            weightDrawBeans[dayIndex].setValuesF(weightValue)
                            weightDrawBeans[dayIndex].setValuesText(
                                ListUtils.formatWeight(
                                    weightUnit,
                                    weightValue,
                                    isUnitKgSupportDouble
                                )
                            )
                            // Precision is 2 only for kilograms with double support and 1
                            // otherwise. It is passed to roundWeight for the muscle and fat bar
                            // values.
                            val accuracy: Int = if (weightUnit == EnumWeightUnit.UNIT_KG
                                && isUnitKgSupportDouble
                            ) 2 else 1
                            // Muscle is a percentage of the converted weight: weight 70 with
                            // muscle 40 gives 70 * 40 / 100 = 28. The text is formatted from the
                            // unrounded value, while the bar value is rounded.
                            val muscleValue = weightValue * list.get(i).getMuscle() / 100f
                            muscleBars[dayIndex].setValuesF(ListUtils.roundWeight(muscleValue, accuracy))
                            muscleBars[dayIndex].setValuesText(
                                ListUtils.formatWeight(
                                    weightUnit,
                                    muscleValue,
                                    isUnitKgSupportDouble
                                )
                            )
                            // Fat works the same way: weight 70 with fat 20 gives 14.
                            val fatValue = weightValue * list.get(i).getFat() / 100f
                            fatBars[dayIndex].setValuesF(ListUtils.roundWeight(fatValue, accuracy))
                            fatBars[dayIndex].setValuesText(
                                ListUtils.formatWeight(
                                    weightUnit,
                                    fatValue,
                                    isUnitKgSupportDouble
                                )
                            )
                            break
                        }
                    }
                    i++
                }
            }
            // Posted only after every record has been matched, so observers receive each list once
            // per query.
            weightBars.postValue(weightDrawBeans)
            this.muscleBars.postValue(muscleBars)
            this.fatBars.postValue(fatBars)
        })
    }

    /**
     * Public entry point. A response must pass checkIsAskSuccess(false); only status 2 updates
     * lastState and loads the report. The change event is sent for every successful response,
     * whatever the status.
     */
    fun fetchLastState() {
        trainModel.getLastTrainState2().subscribe(object : SimpleDisposableObserver<HttpResponse<TrainLastStateBean>>(
            AppContext.getContext()
        ) {
            override fun onNext(result: HttpResponse<TrainLastStateBean>) {
                super.onNext(result)
                if (result.checkIsAskSuccess(false)) {
                    val data = result.data
                    if (data.statuss == 2) {
                        lastState.postValue(data)
                        fetchTrainReport(data.userTrainId)
                    }

                    EventBus.getDefault().post(ResultHolders.SportPlanChangeEvent())
                }
            }
        })
    }

    // 单位转换辅助：统一处理单位转换
    private fun convertWeight(
        weight: Float,
        weightUnit: EnumWeightUnit,
        isUnitKgSupportDouble: Boolean
    ): Float {
        return ListUtils.convertWeight(weightUnit, weight, isUnitKgSupportDouble)
    }
}
