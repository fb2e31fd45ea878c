/*
 * Loads a training report from CourseRepository and turns it into the view's charts. These are one
 * fat-burning bar per report day, plus weight, muscle-mass and fat-mass bars filled from locally
 * stored weight records. loadReport stores the response in trainReportBean before calling
 * showBurnChart and loadWeightChart, which both read it. The three weight bar lists are shared
 * with the asynchronous database callback, where their positions match the report's day list, so
 * they are rebuilt from that list before the query runs. Unit and decimal settings are read once
 * and used for all values.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.DateUtils2
import app.date.NumberUtils
import app.train.CourseRepository
import app.util7.UserInfoUtil
import java.util.Collections
import java.util.Date

class TrainReportPresenter(private val view: TrainReportContract.TrainReportView) : BasePresenter(), TrainReportContract.TrainReportPresenter {

    /**
     * Created on first use, so the repository is not built until a report is loaded.
     */
    private val reportServiceLazy = lazy { CourseRepository() }
    private val reportService: CourseRepository by reportServiceLazy

    /**
     * Kept as fields because the database callback fills these lists after loadWeightChart
     * returns; index i in each list stands for report day i.
     */
    private val weightBarsLazy = lazy { mutableListOf<ReportBarBean>() }
    private val weightBars: MutableList<ReportBarBean> by weightBarsLazy

    private val muscleBarsLazy = lazy { mutableListOf<ReportBarBean>() }
    private val muscleBars: MutableList<ReportBarBean> by muscleBarsLazy

    private val fatBarsLazy = lazy { mutableListOf<ReportBarBean>() }
    private val fatBars: MutableList<ReportBarBean> by fatBarsLazy

    /**
     * Read on first use and then kept, so a unit change made later is not seen by this presenter.
     */
    private val weightUnitLazy = lazy {
        UserInfoUtil.getInstance().weightUnit
    }
    val weightUnit: EnumWeightUnit by weightUnitLazy

    private val decimalEnabledLazy = lazy {
        UserInfoUtil.getInstance().hasTwoDecimalPrecision()
    }
    val isDecimalEnabled: Boolean by decimalEnabledLazy

    private lateinit var trainReportBean: TrainReportBean

    override fun loadReport(reportId: Int) {
        val report = reportService.getTrainReport2(reportId)
        // The loading dialog is shown in onStart and dismissed on the first onNext or on error. A response
        // with null data leaves the view unfilled.
        subscribeAndTrack(report, object : SimpleErrorToastDisposableObserver<HttpResponse<TrainReportBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<TrainReportBean>) {
                super.onNext(response)
                view.dismissLoadDialog()
                if (response.data != null) {
                    // Stored before the chart calls because both of them check and read this
                    // field.
                    trainReportBean = response.data
                    showBurnChart()
                    loadWeightChart()
                    view.showTrainData(trainReportBean)
                }
            }

            override fun onStart() {
                super.onStart()
                view.showLoadDialog()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.dismissLoadDialog()
            }
        })
    }

    fun showBurnChart() {
        if (this::trainReportBean.isInitialized) {
            val reportList = trainReportBean.userTrainEveryDayCourseReport
            val burnBars = mutableListOf<ReportBarBean>()
            if (reportList != null) {
                for (index in reportList.indices) {
                    val reportBean = reportList[index]
                    // startDate is in seconds, hence the factor of 1000 for Date; the label uses
                    // the day-dot-month format.
                    val formattedDate = DateUtils2.formatDate(Date(reportBean.startDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH.formatter)
                    ReportBarBean(reportBean.trainTime, formattedDate)
                    // Each burn bar carries the day's fatBurning value; a null day list still
                    // reaches the view as an empty chart.
                    val fatBar = ReportBarBean(reportBean.fatBurning, formattedDate)
                    burnBars.add(fatBar)
                }
            }
            view.showBurnChar(burnBars)
        }
    }

    private fun loadWeightChart() {
        if (this::trainReportBean.isInitialized) {
            val reportList = trainReportBean.userTrainEveryDayCourseReport
            // Cleared so a repeated load does not append to the previous report's bars.
            weightBars.clear()
            muscleBars.clear()
            fatBars.clear()
            if (reportList == null || reportList.isEmpty()) {
                view.showWeightChar(weightBars)
                view.showWeightMuscleChar(muscleBars)
                view.showWeightFatChar(fatBars)
                return
            }
            for (reportBean in reportList) {
                val date = Date(reportBean.startDate * 1000L)
                val formattedDate = DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_DOT_MONTH.formatter)
                // Placeholder bars with only a label and date; days with no weight record stay
                // this way.
                val weightBar = ReportBarBean(formattedDate, date)
                weightBars.add(weightBar)
                val muscleBar = ReportBarBean(formattedDate, date)
                muscleBars.add(muscleBar)
                val fatBar = ReportBarBean(formattedDate, date)
                fatBars.add(fatBar)
            }
        }

        // Report bounds are turned into DATE_NUM integers for the database range query.
        val startDate = DateUtils2.formatAsInt(Date(trainReportBean.startDate * 1000L), EnumDateFormatter.DATE_NUM)
        val endDate = DateUtils2.formatAsInt(Date(trainReportBean.endDate * 1000L), EnumDateFormatter.DATE_NUM)

        // Weight records of the user within the report period, matched to the report days by date
        val dbManager = WeightChartDBManager(AppContextHolder.getApplication(), 11,
            UserInfoUtil.getInstance().storedUId, startDate, endDate)
        dbManager.asyncQueryAll(WeightChart::class.java, { result ->
            val weightCharts = result as? MutableList<WeightChart>
            if (weightCharts != null && weightCharts.isNotEmpty()) {
                // Records are sorted by their own ordering; when several fall on one day, the last
                // one processed sets that day's bars.
                Collections.sort(weightCharts)
                if (weightCharts.isNotEmpty()) {
                    for (index in weightCharts.indices) {
                        val sqBean = DateUtils2.parse2(
                            weightCharts[index].dateNum.toString(),
                            EnumDateFormatter.DATE_NUM
                        )
                        val reportList = trainReportBean.userTrainEveryDayCourseReport
                        for (reportIndex in reportList.indices) {
                            val date = Date(reportList[reportIndex].startDate * 1000L)
                            // Only the first report day on the same calendar day as the record
                            // takes its values before the inner loop breaks; records matching no
                            // day are dropped.
                            if (DateUtils2.isSameDay(date, sqBean)) {
                                val weight = convertWeight(weightCharts[index].weight)
                                weightBars[reportIndex].setValuesF(weight)
                                weightBars[reportIndex].setValuesText(
                                    com.fenvatia.utils.common.NumberUtils.formatWeightText(weightUnit, weight, isDecimalEnabled)
                                )
                                // Two decimals for kilograms with decimal precision on, one
                                // decimal otherwise.
                                val scale = if (weightUnit == EnumWeightUnit.UNIT_KG && isDecimalEnabled) 2 else 1
                                val muscle = weightCharts[index].muscle
                                // Muscle is a percentage of body weight; for example, a weight of
                                // 60 with muscle 40 gives 60 * 40 / 100 = 24, in the display unit.
                                muscleBars[reportIndex].setValuesF(com.fenvatia.utils.common.NumberUtils.roundTo(weight * muscle / 100.0f, scale))
                                muscleBars[reportIndex].setValuesText(
                                    com.fenvatia.utils.common.NumberUtils.formatWeightText(weightUnit, weight * muscle / 100.0f, isDecimalEnabled)
                                )
                                val fat = weightCharts[index].fat
                                // Fat mass is derived the same way from the fat percentage and
                                // uses the same rounding scale.
                                fatBars[reportIndex].setValuesF(com.fenvatia.utils.common.NumberUtils.roundTo(weight * fat / 100.0f, scale))
                                fatBars[reportIndex].setValuesText(
                                    com.fenvatia.utils.common.NumberUtils.formatWeightText(weightUnit, weight * fat / 100.0f, isDecimalEnabled)
                                )
                                break
                            }
                        }
                    }
                }
                view.showWeightChar(weightBars)
                view.showWeightMuscleChar(muscleBars)
                view.showWeightFatChar(fatBars)
                return@asyncQueryAll
            }
            // With no records, the placeholder bars are still shown so all three charts are drawn.
            view.showWeightChar(weightBars)
            view.showWeightMuscleChar(muscleBars)
            view.showWeightFatChar(fatBars)
        })
    }

    /**
     * Uses the presenter's cached unit and decimal setting, so chart values and their text share
     * one unit.
     */
    fun convertWeight(weight: Float): Float {
        return NumberUtils.weightToFloat(weightUnit, weight, isDecimalEnabled)
    }

}
