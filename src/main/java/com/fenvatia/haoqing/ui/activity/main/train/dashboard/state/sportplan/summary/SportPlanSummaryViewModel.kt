/*
 * Loads the report of an ended sport plan and turns it into chart data. fetchLastState posts the
 * state and calls requestReport only when statuss is 2. requestReport posts the report and runs
 * buildDailyBars and buildBars. Daily bars carry each day's fatBurning. The weight, muscle and fat
 * lists get one bar per report day and are filled from local weight records for the plan's date
 * range. Every LiveData is set with postValue, because results arrive in network and database
 * callbacks.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.health4.ResultHolders
import org.greenrobot.eventbus.EventBus
import app.train.CourseRepository
import app.util7.UserInfoUtil
import com.fenvatia.utils.common.DateUtils
import app.date.NumberUtils
import java.util.Date

class SportPlanSummaryViewModel : BaseViewModel() {

    private val repository by lazy { createRepository() }

    // 计划概述
    private val lastState: MutableLiveData<TrainLastStateBean> = MutableLiveData()
    fun getLastState(): LiveData<TrainLastStateBean> {
        return lastState
    }

    // 课程完成情况
    private val report: MutableLiveData<TrainReportBean> = MutableLiveData()
    fun getReport(): LiveData<TrainReportBean> {
        return report
    }

    private val dailyBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()
    fun getDailyBars(): LiveData<List<ReportBarBean>> {
        return dailyBars
    }

    /**
     * The weight, muscle and fat lists have the same length and order as the report's day list, so
     * index j means the same day in each.
     */
    private val weightBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()
    fun getWeightBars(): LiveData<List<ReportBarBean>> {
        return weightBars
    }

    private val muscleBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()
    fun getMuscleBars(): LiveData<List<ReportBarBean>> {
        return muscleBars
    }

    private val fatBars: MutableLiveData<List<ReportBarBean>> = MutableLiveData()
    fun getFatBars(): LiveData<List<ReportBarBean>> {
        return fatBars
    }

    // 获取最近一次的课程状态
    fun fetchLastState() {
        repository.getLastTrainState2().subscribe(
            object : SimpleDisposableObserver<HttpResponse<TrainLastStateBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<TrainLastStateBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        response.data.let {
                            if (it.statuss == 2) {
                                lastState.postValue(it)
                                requestReport(it.userTrainId)
                            }
                        }
                        // The change event is sent for any successful response, whether or not
                        // statuss is 2.
                        EventBus.getDefault().post(ResultHolders.SportPlanChangeEvent())
                    }
                }
            }
        )
    }

    // 获取实时训练进度
    fun requestReport(trainId: Int) {
        repository.getTrainReport2(trainId).subscribe(
            object : SimpleDisposableObserver<HttpResponse<TrainReportBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<TrainReportBean>) {
                    super.onNext(response)
                    // Only non-null data is used; this path has no checkIsAskSuccess gate.
                    response.data?.let {
                        report.postValue(it)
                        buildDailyBars(it)
                        buildBars(it)
                    }
                }
            }
        )
    }

    fun buildDailyBars(report: TrainReportBean) {
        val everyDayCourseReportList = report.userTrainEveryDayCourseReport
        val dailyBars = mutableListOf<ReportBarBean>()

        everyDayCourseReportList?.forEach {
            // startDate is in seconds; multiplying by 1000L gives milliseconds as a Long for Date.
            val date = DateUtils.formatDateOf(Date(it.startDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
            ReportBarBean(it.trainTime, date)
            dailyBars.add(ReportBarBean(it.fatBurning, date))
        }

        // A null day list still posts an empty list, so observers always receive a value.
        this.dailyBars.postValue(dailyBars)
    }

    // 构建图表数据
    fun buildBars(report: TrainReportBean) {

        val everyDayCourseReportList = report.userTrainEveryDayCourseReport
        // With no report days there is nothing to fill, so all three lists are posted empty and
        // the database is not queried.
        if (everyDayCourseReportList.isNullOrEmpty()) {
            weightBars.postValue(mutableListOf())
            muscleBars.postValue(mutableListOf())
            fatBars.postValue(mutableListOf())
            return
        }

        val unit = UserInfoUtil.getInstance().weightUnit
        val isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()

        val barsForWeight: MutableList<ReportBarBean> = mutableListOf()
        val barsForMuscle: MutableList<ReportBarBean> = mutableListOf()
        val barsForFat: MutableList<ReportBarBean> = mutableListOf()
        // Each day first gets a placeholder bar with only its label and date. Days without a
        // matching weight record keep it unfilled.
        everyDayCourseReportList.forEach {
            val dayDate = Date(it.startDate * 1000L)
            val date = DateUtils.formatDate(dayDate, EnumDateFormatter.DATE_DOT_MONTH.formatter)
            barsForWeight.add(ReportBarBean(date, dayDate))
            barsForMuscle.add(ReportBarBean(date, dayDate))
            barsForFat.add(ReportBarBean(date, dayDate))
        }

        // 查询计划期间的体重记录
        val startDate = DateUtils.getDateNum(Date(report.startDate * 1000L))
        val endDate = DateUtils.getDateNum(Date(report.endDate * 1000L))
        val userId = UserInfoUtil.getInstance().storedUId
        // asyncQueryAll delivers its result in a callback, so the three lists are posted from
        // inside it, after the loops, and not when buildBars returns.
        WeightChartDBManager(AppContextHolder.getApplication(), 11, arrayOf<Any>(userId, startDate, endDate)).asyncQueryAll(
            WeightChart::class.java,
        ) { queryData ->
            (queryData as? MutableList<WeightChart>?)?.let { chartList ->
                chartList.sort()
                if (chartList.isNotEmpty()) {
                    // Each record matches the first report day on the same calendar day, and the
                    // inner loop breaks there. If two records share a day, the one later in the
                    // sorted list overwrites the earlier values.
                    for (i in chartList.indices) {
                        val curDate = DateUtils.parseDate(chartList[i].dateNum.toString(), EnumDateFormatter.DATE_NUM)
                        for (j in everyDayCourseReportList.indices) {
                            if (!DateUtils.isSameDay(Date(everyDayCourseReportList[j].startDate * 1000L), curDate)) continue

                            // 给体重柱形数据赋值
                            val weightValue = convertWeight(chartList[i].weight, unit, isTwoDecimal)
                            // The bar value is the weight converted for the user's unit. Its text
                            // comes from formatWeightDisplay with the same unit and precision.
                            barsForWeight[j].valuesF = weightValue
                            barsForWeight[j].valuesText = NumberUtils.formatWeightDisplay(unit, weightValue, isTwoDecimal)

                            // Two decimals are kept only for kilograms with two-decimal precision;
                            // every other case rounds to one.
                            val scale = if (unit == EnumWeightUnit.UNIT_KG && isTwoDecimal) 2 else 1
                            // 给肌肉率柱形数据赋值
                            val muscle = chartList[i].muscle
                            // muscle is a percentage of weight, for example 60.0 * 40 / 100 =
                            // 24.0. The bar value is rounded half-up to scale, while the text is
                            // formatted from the unrounded result.
                            val muscleValue = weightValue * muscle / 100
                            barsForMuscle[j].valuesF = NumberUtils.roundHalfUp(muscleValue, scale)
                            barsForMuscle[j].valuesText = NumberUtils.formatWeightDisplay(unit, muscleValue, isTwoDecimal)

                            // 给脂肪率柱形数据赋值
                            val fat = chartList[i].fat
                            // This works the same way as muscle: 60.0 with fat 25 gives 15.0.
                            val fatValue = weightValue * fat / 100
                            barsForFat[j].valuesF = NumberUtils.roundHalfUp(fatValue, scale)
                            barsForFat[j].valuesText = NumberUtils.formatWeightDisplay(unit, fatValue, isTwoDecimal)
                            break
                        }
                    }
                }

                weightBars.postValue(barsForWeight)
                muscleBars.postValue(barsForMuscle)
                fatBars.postValue(barsForFat)
            } ?: run {
                weightBars.postValue(barsForWeight)
                muscleBars.postValue(barsForMuscle)
                fatBars.postValue(barsForFat)
            }
        }
    }

    /**
     * 根据单位转换体重。
     */
    private fun convertWeight(weight: Float, unit: EnumWeightUnit, hasTwoDecimal: Boolean): Float {
        return NumberUtils.weightToFloat(unit, weight, hasTwoDecimal)
    }

    private fun createRepository() = CourseRepository()
}
